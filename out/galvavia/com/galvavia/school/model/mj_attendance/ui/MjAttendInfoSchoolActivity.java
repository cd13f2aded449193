/*
 * Shows the whole-school attendance detail for one date as a pull-to-refresh list, where each row
 * opens a grade-level screen. initData reads the filter key, the id and the end date from the
 * intent, shows the formatted date and starts a refresh. onRefresh calls requestData, which sends
 * the filter to the attendance-detail endpoint and, on the main thread, replaces mList and the
 * adapter data. Row clicks read mList by position, so mList and the adapter's data must stay the
 * same list.
 */
package com.galvavia.school.model.mj_attendance.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.galvavia.school.R;
import com.galvavia.school.base.XYDBaseActivity;
import com.galvavia.school.data.ResponseBody;
import com.galvavia.school.data.RetrofitUtils;
import com.galvavia.school.data.service.CommonService;
import com.galvavia.school.data.url.AttendAppServerUrl;
import com.galvavia.school.databinding.ActivityMjAttendInfoListBinding;
import com.galvavia.school.model.mj_attendance.adapter.MjAttendInfoSchoolAdapter;
import com.galvavia.school.model.mj_attendance.bean.MjAttendInfoList;
import com.galvavia.school.util.ActivityUtil;
import com.galvavia.school.util.JsonUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

/**
 * Description: 全校考勤总览之全校
 **/
public class MjAttendInfoSchoolActivity extends XYDBaseActivity<ActivityMjAttendInfoListBinding> implements View.OnClickListener, OnRefreshListener {
    private MjAttendInfoSchoolAdapter mAdapter;
    /**
     * Starts null and is replaced by each successful response; row clicks index into it, so it
     * must match what the adapter shows.
     */
    private List<MjAttendInfoList> mList;
    private String formatDateStr;
    private String endDate;
    /**
     * Holds the "val_type" extra, which requestData uses as a request parameter name rather than
     * as a value.
     */
    private String dataType;
    private String dataId;





    @Override
    protected int getLayoutId() {
        return R.layout.activity_mj_attend_info_list;
    }

    @Override
    protected void initData() {
        initTopView("全校考勤详情");
        // Joda pattern: the date, two spaces, then the short day-of-week text; it is used only for
        // the header label.
        formatDateStr = "yyyy-MM-dd  E";
        dataType = getIntent().getStringExtra("val_type");//全校  年级/班级  学生id
        dataId = getIntent().getStringExtra("dataId");
        endDate = getIntent().getStringExtra("endTime");
        // endDate is parsed by Joda's DateTime constructor, so it must be an ISO-style string; a
        // null extra gives the current time.
        bindingView.tvTime.setText(new DateTime(endDate).toString(formatDateStr));
        initAdapter();
        // This fires onRefresh, which sends the first request; nothing else loads data on start.
        bindingView.refreshLayout.autoRefresh();

    }


    private void initAdapter() {
        // mList is still null here; the adapter gets its real rows later through setNewData.
        mAdapter = new MjAttendInfoSchoolAdapter(R.layout.rv_item_mj_attend_info_school, mList);
        bindingView.rv.setHasFixedSize(true);
        bindingView.rv.setLayoutManager(new LinearLayoutManager(me));
        bindingView.rv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The next screen receives "gradeId" as its val_type, so its request keys the
                // row's id under that name; passing the same endDate keeps both screens on one
                // day.
                bundle.putString("val_type", "gradeId");
                bundle.putString("dataId", mList.get(position).getId());
                bundle.putString("endTime", endDate);
                bundle.putString("subject_grade", mList.get(position).getName());
                ActivityUtil.goForward(me, MjAttendInfoGradeActivity.class, bundle, false);
            }
        });
    }

    @Override
    protected void initListener() {
        bindingView.refreshLayout.setOnRefreshListener(this);
    }

    private void requestData() {

        Map map = new HashMap<>();
        // Example: with val_type "gradeId" and dataId "7", the map is {gradeId=7, date=endDate}.
        map.put(dataType, dataId);
        map.put("date", endDate);
        RetrofitUtils.createAppServer(CommonService.class)
                .getArray(AttendAppServerUrl.getAttendDetail(), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody<JsonArray>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(ResponseBody<JsonArray> t) {

                        try {
                            mList = JsonUtil.jsonToListJudgeNotEmpty(t, MjAttendInfoList[].class);
                            // An empty result clears the rows and shows the shared empty layout
                            // inside the RecyclerView's parent.
                            if (mList.size() > 0) {
                                mAdapter.setNewData(mList);
                            } else {
                                mAdapter.setNewData(null);
                                mAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) bindingView.rv.getParent());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toasty.error(me, e.getMessage()).show();
                        bindingView.refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onComplete() {
                        // The refresh indicator is closed here after a normal completion, and in
                        // onError after a failure.
                        bindingView.refreshLayout.finishRefresh();
                    }
                });

    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Each pull, and the autoRefresh in initData, reloads the whole list.
        requestData();
    }
}
