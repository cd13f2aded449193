/*
 * Shows one person's leave statistics: a grid of totals per leave type and that person's leave
 * requests, both filled from a single request. The LeaveStatisticsInfo passed in the Intent
 * supplies the title name, the user id and the date range. requestData sends these with
 * statis_type "user" and parses the result into a LeaveStatisticsDetailInfo. Its typeList goes to
 * the grid adapter and its leaveList to the list adapter. A ViewTipModule switches among data,
 * empty and failure states and can repeat the request, and tapping a leave row opens its detail
 * screen.
 */
package com.bravalio.school.activity;

import android.view.View;
import android.widget.AdapterView;

import com.google.gson.JsonObject;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.bravalio.school.R;
import com.bravalio.school.base.XYDBaseActivity;
import com.bravalio.school.bean.LeaveInfo;
import com.bravalio.school.bean.LeaveStatisticsDetailInfo;
import com.bravalio.school.bean.LeaveStatisticsInfo;
import com.bravalio.school.data.ParameterHelper;
import com.bravalio.school.data.ResponseBody;
import com.bravalio.school.data.RetrofitHelper;
import com.bravalio.school.data.service.CommonService;
import com.bravalio.school.data.url.LeaveAppServerUrl;
import com.bravalio.school.databinding.LeaveStatisticsPersonDetailBinding;
import com.bravalio.school.sys.ActivityNav;
import com.bravalio.school.sys.AppHelper;
import com.bravalio.school.util.JsonUtil;
import com.bravalio.school.util.ViewTipModule;

import java.util.Map;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LeavePersonDetailActivity extends XYDBaseActivity<LeaveStatisticsPersonDetailBinding> {

    /**
     * Holds one statistics row rather than a single leave; userName, userId, beginDate and endDate
     * are read from it.
     */
    LeaveStatisticsInfo leaveInfo;
    QuickAdapter<LeaveInfo> mDataQuickAdapter;
    QuickAdapter<LeaveStatisticsInfo> mTypeDataQuickAdapter;
    ViewTipModule mViewTipModule;

    @Override
    protected void initData() {
        // Read first, because the title and every request parameter come from this object.
        leaveInfo = (LeaveStatisticsInfo) getIntent().getSerializableExtra("leaveInfo");
        initTopBarQmui(leaveInfo.userName);

        initTypeDataAdapter();
        initDataAdapter();
        // requestData runs before mViewTipModule is assigned. This works because Retrofit delivers
        // enqueue callbacks on Android to the main thread after initData has returned, and by then
        // the field is set.
        requestData();
        mViewTipModule = new ViewTipModule(me, bindingView.mainLayout, bindingView.dataLayout, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                requestData();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.leave_statistics_person_detail;
    }

    @Override
    protected void initListener() {
    }

    void initTypeDataAdapter() {
        if (mTypeDataQuickAdapter == null) {
            // Each grid cell shows one leave type with its count, taken from typeList in the
            // reply.
            mTypeDataQuickAdapter = new QuickAdapter<LeaveStatisticsInfo>(me, R.layout.leave_person_type_grid_item) {
                @Override
                protected void convert(BaseAdapterHelper helper, LeaveStatisticsInfo item) {
                    // type and leaveNum are written into the cell as they arrive in the reply.
                    helper.setText(R.id.type_text, item.type);
                    helper.setText(R.id.day_text, item.leaveNum);
                }
            };
        }
        bindingView.typeListView.setAdapter(mTypeDataQuickAdapter);
    }

    void initDataAdapter() {
        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = new QuickAdapter<LeaveInfo>(me, R.layout.leave_my_list_item) {
                @Override
                protected void convert(BaseAdapterHelper helper, LeaveInfo item) {
                    String begin = item.beginTime;
                    String end = item.endTime;
                    // A missing begin or end time shows "无"; otherwise each time must contain ':',
                    // because the text is cut at its last colon to drop the seconds.
                    if(begin == null || end == null) {
                        helper.setText(R.id.time_text, "无");
                    } else {
                        helper.setText(R.id.time_text, begin.substring(0, begin.lastIndexOf(":")) + "至" + end.substring(0, end.lastIndexOf(":")));
                    }
                    helper.setText(R.id.type_text, "请假类型：" + item.type);
                    helper.setText(R.id.day_text, "时间：" + item.days + "天");
                    // The values -1, 0 and 1 pick the rejected, pending and approved icons; any
                    // other value leaves the image unset.
                    if (item.agree == -1) {
                        helper.setImageResource(R.id.state_iv, R.mipmap.leave_unagree);
                    } else if (item.agree == 0) {
                        helper.setImageResource(R.id.state_iv, R.mipmap.leave_pending);
                    } else if (item.agree == 1) {
                        helper.setImageResource(R.id.state_iv, R.mipmap.leave_agree);
                    }
                    // the month header is shown only when it differs from the previous item's month
                    String currentTime = new DateTime(item.createTime.replace(" ", "T")).toString("yyyy-MM");
                    // Both this row and the row above are parsed to "yyyy-MM" after the space
                    // becomes 'T', so the header appears only where the month changes.
                    int position = helper.getPosition();
                    if (position > 0) {
                        LeaveInfo previousItem = getItem(position - 1);
                        String previousTime = new DateTime(previousItem.createTime.replace(" ", "T")).toString("yyyy-MM");
                        if (previousTime.equals(currentTime)) {
                            helper.setVisible(R.id.date_text, false);
                        } else {
                            helper.setVisible(R.id.date_text, true);
                            helper.setText(R.id.date_text, currentTime);
                        }
                    } else {
                        // Position 0 has no row above it, so its month header is always shown.
                        helper.setVisible(R.id.date_text, true);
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
                // The LeaveInfo from the list row is passed to the same detail screen that the
                // personal list opens.
                ActivityNav.startLeaveDetailActivity(me, leaveInfo);
            }
        });
    }

    void requestData() {
        CommonService service = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        // Only page 1 with 48 items is requested. Because uid is the viewed person's id,
        // "statis_type" "user" scopes the query to that person, over the dates of the tapped row.
        Map<String, Object> params = ParameterHelper.getPageMap(1, 48);
        params.put("schId", AppHelper.getInstance().getSchId());
        params.put("uid", leaveInfo.userId);
        params.put("statis_type", "user");
        // The row's beginDate and endDate are sent as the request's beginTime and endTime
        // parameters.
        params.put("beginTime", leaveInfo.beginDate);
        params.put("endTime", leaveInfo.endDate);

        service.getObjData(LeaveAppServerUrl.getLeaveStatisDetail(), params).enqueue(new Callback<ResponseBody<JsonObject>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonObject>> call, Response<ResponseBody<JsonObject>> response) {
                if (response.body() == null || response.body().getResult() == null) {
                    mViewTipModule.showFailState();
                    return;
                }
                // The result is one object holding two lists, not an array; only a null parse
                // result shows the no-data state. An object with empty lists still shows the
                // success state.
                LeaveStatisticsDetailInfo leaveList = JsonUtil.toBean(response.body().getResult().toString(), LeaveStatisticsDetailInfo.class);
                if (leaveList != null) {
                    mViewTipModule.showSuccessState();

                    // Both adapters append, so a retry adds its rows after any already present in
                    // the grid and the list.
                    mTypeDataQuickAdapter.addAll(leaveList.typeList);
                    mTypeDataQuickAdapter.notifyDataSetChanged();

                    mDataQuickAdapter.addAll(leaveList.leaveList);
                    mDataQuickAdapter.notifyDataSetChanged();
                } else {
                    mViewTipModule.showNoDataState();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonObject>> call, Throwable t) {
                // A network or parsing failure shows the failure state; the tip module's callback
                // can run requestData again.
                mViewTipModule.showFailState();
            }
        });

    }
}
