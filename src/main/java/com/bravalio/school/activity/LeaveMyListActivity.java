/*
 * Shows the current user's leave requests as a list with a month header above the first row of
 * each month. initData builds the adapter and a ViewTipModule that switches among data, empty and
 * failure states and can run requestData again, then makes the first request. requestData asks for
 * page 1 of 20 items with dateType "week", turns the JSON array into LeaveInfo objects and appends
 * them to the adapter. Tapping a row opens the leave detail screen for that item.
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

public class LeaveMyListActivity extends XYDBaseActivity<LeaveReceiveListBinding> {

    QuickAdapter<LeaveInfo> mDataQuickAdapter;
    /**
     * Created in initData before the first request, so the reply callbacks can always switch its
     * state.
     */
    ViewTipModule mViewTipModule;

    @Override
    protected void initData() {
        initTopBarQmui("我的请假条");
        initDataAdapter();
        // The callback lets the tip views trigger requestData again, for example after a failed
        // load.
        mViewTipModule = new ViewTipModule(me, bindingView.mainLayout, bindingView.dataLayout, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                requestData();
            }
        });
        requestData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.leave_receive_list;
    }

    @Override
    protected void initListener() {
    }


    void initDataAdapter() {
        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = new QuickAdapter<LeaveInfo>(me, R.layout.leave_my_list_item) {
                @Override
                protected void convert(BaseAdapterHelper helper, LeaveInfo item) {
                    String begin = item.beginTime;
                    String end = item.endTime;
                    // Cutting at the last ':' drops the seconds, e.g. "08:30:00" becomes "08:30".
                    // Both times must contain ':', or substring throws; a missing time shows "无".
                    if (begin != null && end != null) {
                        helper.setText(R.id.time_text, begin.substring(0, begin.lastIndexOf(":")) + "至" + end.substring(0, end.lastIndexOf(":")));
                    } else {
                        helper.setText(R.id.time_text, "无");
                    }
                    // type and days are shown as received, with only a label and the "天" unit
                    // added.
                    helper.setText(R.id.type_text, "请假类型：" + item.type);
                    helper.setText(R.id.day_text, "时间：" + item.days + "天");
                    // An agree value of -1 shows the rejected icon, 0 shows the pending icon and 1
                    // shows the approved icon; any other value sets no image.
                    if (item.agree == -1) {
                        helper.setImageResource(R.id.state_iv, R.mipmap.leave_unagree);
                    } else if (item.agree == 0) {
                        helper.setImageResource(R.id.state_iv, R.mipmap.leave_pending);
                    } else if (item.agree == 1) {
                        helper.setImageResource(R.id.state_iv, R.mipmap.leave_agree);
                    }
                    // the month header is shown only when it differs from the previous item's month
                    String currentTime = new DateTime(item.createTime.replace(" ", "T")).toString("yyyy-MM");
                    // Replacing the space with 'T' turns "yyyy-MM-dd HH:mm:ss" text into the ISO
                    // form that DateTime parses; only year and month are kept for comparison.
                    int position = helper.getPosition();
                    if (position > 0) {
                        // The header marks a change from the row directly above, so rows from one
                        // month form a single group only when the server returns them next to each
                        // other.
                        LeaveInfo previousItem = getItem(position - 1);
                        String previousTime = new DateTime(previousItem.createTime.replace(" ", "T")).toString("yyyy-MM");
                        if (previousTime.equals(currentTime)) {
                            helper.setVisible(R.id.date_text, false);
                        } else {
                            helper.setVisible(R.id.date_text, true);
                            helper.setText(R.id.date_text, currentTime);
                        }
                    } else {
                        helper.setVisible(R.id.date_text, true);
                        // The first row has no row above it, so it always shows its month.
                        helper.setText(R.id.date_text, currentTime);
                    }
                }
            };
        }
        bindingView.dataListView.setAdapter(mDataQuickAdapter);
        bindingView.dataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LeaveInfo leaveInfo = mDataQuickAdapter.getItem(position);
                // The tapped LeaveInfo is handed to the detail screen as is.
                ActivityNav.startLeaveDetailActivity(me, leaveInfo);
            }
        });
    }

    void requestData() {
        CommonService service = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        // Only page 1 with 20 items is requested; this screen never asks for later pages.
        Map<String, Object> params = ParameterHelper.getUidAndPageMap(1, 20);
        params.put("schId", AppHelper.getInstance().getSchId());
        params.put("dateType", "week");

        service.getArrayData(LeaveAppServerUrl.getLeaveMyList(), params).enqueue(new Callback<ResponseBody<JsonArray>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                // A missing body or result counts as a failure, the same as a network error.
                if (response.body() == null || response.body().getResult() == null) {
                    mViewTipModule.showFailState();
                    return;
                }
                // Parsing through the LeaveInfo[] array class gives a list of LeaveInfo objects.
                List<LeaveInfo> list = JsonUtil.jsonToList(response.body().getResult().toString(), LeaveInfo[].class);
                if (list.size() > 0) {
                    mViewTipModule.showSuccessState();
                    // addAll appends, so rows loaded by a retry are added after any already
                    // present.
                    mDataQuickAdapter.addAll(list);
                    mDataQuickAdapter.notifyDataSetChanged();
                } else {
                    // An empty array shows the no-data state instead of an empty list.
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
