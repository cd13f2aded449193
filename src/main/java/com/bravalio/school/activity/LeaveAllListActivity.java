/*
 * Shows the school's leave requests for the current week in one request: page 1, up to 48 entries,
 * filtered by the school id and dateType "week". Each row shows the applicant, the leave span, the
 * type, the number of days and an approval icon. A date header appears where the day changes from
 * the row above. Tapping a row opens its detail screen, and the top bar button opens the
 * statistics screen. ViewTipModule switches between the data, no-data and failure views, and its
 * retry runs requestData again.
 */
package com.bravalio.school.activity;

import android.view.View;
import android.widget.AdapterView;

import com.google.gson.JsonArray;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.bravalio.school.R;
import com.bravalio.school.base.XYDBaseActivity;
import com.bravalio.school.bean.LeaveInfo;
import com.bravalio.school.data.ParameterHelper;
import com.bravalio.school.data.ResponseBody;
import com.bravalio.school.data.RetrofitHelper;
import com.bravalio.school.data.service.CommonService;
import com.bravalio.school.data.url.LeaveAppServerUrl;
import com.bravalio.school.databinding.LeaveReceiveListBinding;
import com.bravalio.school.sys.ActivityNav;
import com.bravalio.school.sys.AppHelper;
import com.bravalio.school.util.JsonUtil;
import com.bravalio.school.util.ViewTipModule;

import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LeaveAllListActivity extends XYDBaseActivity<LeaveReceiveListBinding> {
    QuickAdapter<LeaveInfo> mDataQuickAdapter;
    ViewTipModule mViewTipModule;

    @Override
    protected int getLayoutId() {
        return R.layout.leave_receive_list;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        getTopBarQmui("全校假条", true)
                .addRightTextButton("统计查询", R.id.header_right_btn)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityNav.startLeaveStatisticsHomeActivity(me);
                    }
                });
        // Pure scroll mode keeps the layout's overscroll but turns off refresh and load-more, so
        // only the single 48-entry page is ever loaded.
        bindingView.refreshLayout.setEnablePureScrollMode(true);

        initDataAdapter();

        // The retry callback simply repeats the same one-page request.
        mViewTipModule = new ViewTipModule(me, bindingView.mainLayout, bindingView.dataLayout, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                requestData();
            }
        });

        // The request starts after mViewTipModule is assigned, because every callback branch uses
        // it.
        requestData();
    }

    /**
     * 配置并设置Adapter
     */
    private void initDataAdapter() {
        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = new QuickAdapter<LeaveInfo>(me, R.layout.leave_receive_list_item) {
                @Override
                protected void convert(BaseAdapterHelper helper, LeaveInfo item) {
                    helper.setText(R.id.name_text, item.userName);
                    String beginTime = item.beginTime;
                    String endTime = item.endTime;
                    if (beginTime != null && endTime != null) {
                        // Cutting at the last colon drops the seconds, so 08:30:00 is shown as
                        // 08:30.
                        beginTime = beginTime.substring(0, beginTime.lastIndexOf(":"));
                        endTime = endTime.substring(0, endTime.lastIndexOf(":"));

                        helper.setText(R.id.time_text, beginTime + "至" + endTime);
                    } else {
                        // If either end of the span is missing, the row shows "无" instead of a
                        // time span.
                        helper.setText(R.id.time_text, "无");
                    }

                    helper.setText(R.id.type_text, "请假类型：" + item.type);
                    helper.setText(R.id.day_text, "请假天数：" + item.days);

                    // An agree value of -1 shows the rejected icon, 0 the pending icon and 1 the
                    // approved icon. Any other value leaves the icon as it was.
                    if (item.agree == -1) {
                        helper.setImageResource(R.id.state_iv, R.mipmap.leave_unagree);
                    } else if (item.agree == 0) {
                        helper.setImageResource(R.id.state_iv, R.mipmap.leave_pending);
                    } else if (item.agree == 1) {
                        helper.setImageResource(R.id.state_iv, R.mipmap.leave_agree);
                    }

                    // Date headers use the same previous-row comparison as the points list, so a
                    // run of rows from the same day shows one date.
                    DateTime dateTime = new DateTime(item.createTime.replace(" ", "T"));
                    String dateStr = dateTime.toString("yyyy-MM-dd");

                    int position = helper.getPosition();
                    if (position > 0) {
                        LeaveInfo previousItem = getItem(position - 1);
                        DateTime previousDateTime = new DateTime(previousItem.createTime.replace(" ", "T"));
                        String previousDateStr = previousDateTime.toString("yyyy-MM-dd");
                        if(previousDateStr.equals(dateStr)) {
                            helper.setVisible(R.id.date_text, false);
                        } else {
                            helper.setVisible(R.id.date_text, true);
                            helper.setText(R.id.date_text, dateStr);
                        }
                    } else {
                        helper.setVisible(R.id.date_text, true);
                        helper.setText(R.id.date_text, dateStr);
                    }
                }
            };
        }
        bindingView.dataListView.setAdapter(mDataQuickAdapter);
        bindingView.dataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LeaveInfo leaveInfo = mDataQuickAdapter.getItem(position);
                // The tapped LeaveInfo object itself is passed on to the detail screen.
                ActivityNav.startLeaveDetailActivity(me, leaveInfo);
            }
        });
    }

    /**
     * 请求数据
     */
    private void requestData() {
        CommonService service = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        // Only page 1 with a size of 48 is ever requested; entries beyond that are not fetched.
        Map<String, Object> parames = ParameterHelper.getUidAndPageMap(1, 48);
        parames.put("schId", AppHelper.getInstance().getSchId());
        parames.put("dateType", "week");
        service.getArrayData(LeaveAppServerUrl.getLeaveAllList(), parames)
                .enqueue(new Callback<ResponseBody<JsonArray>>() {
                    @Override
                    public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                        // A response without a body, such as an HTTP error, shows the failure view
                        // just as a network failure does.
                        if (response.body() == null) {
                            mViewTipModule.showFailState();
                            return;
                        }
                        List<LeaveInfo> roles = JsonUtil.jsonToList(response.body().getResult().toString(), LeaveInfo[].class);
                        // An empty list shows the no-data view instead of an empty list.
                        if (roles.size() > 0) {
                            mViewTipModule.showSuccessState();
                            // The rows are appended to whatever the adapter already holds; the
                            // list is not cleared first.
                            mDataQuickAdapter.addAll(roles);
                            mDataQuickAdapter.notifyDataSetChanged();
                        } else {
                            mViewTipModule.showNoDataState();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                        mViewTipModule.showFailState();
                    }
                });
    }
}
