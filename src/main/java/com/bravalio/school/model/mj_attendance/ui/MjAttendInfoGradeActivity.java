/*
 * Shows a grade's attendance detail for one day and opens the class detail for a tapped row. It
 * reads the type key, id, day and subject_grade extras sent by the history screen, shows the day
 * as a heading and starts a refresh. onRefresh runs requestData, which sends the type key with the
 * id, plus date, on an IO thread. On the main thread it then fills mList and the adapter. The item
 * click takes the tapped row's id from mList and passes it, with the same day, to the class detail
 * screen as its class id.
 */
package com.bravalio.school.model.mj_attendance.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.bravalio.school.R;
import com.bravalio.school.base.XYDBaseActivity;
import com.bravalio.school.data.ResponseBody;
import com.bravalio.school.data.RetrofitUtils;
import com.bravalio.school.data.service.CommonService;
import com.bravalio.school.data.url.AttendAppServerUrl;
import com.bravalio.school.databinding.ActivityMjAttendInfoListBinding;
import com.bravalio.school.model.mj_attendance.adapter.MjAttendInfoGradeAdapter;
import com.bravalio.school.model.mj_attendance.bean.MjAttendInfoList;
import com.bravalio.school.util.ActivityUtil;
import com.bravalio.school.util.JsonUtil;
import com.bravalio.school.util.ToastUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

public class MjAttendInfoGradeActivity extends XYDBaseActivity<ActivityMjAttendInfoListBinding> implements OnRefreshListener,
        View.OnClickListener {

    /**
     * dataType is the key name sent with dataId, which is gradeId when this screen is opened from
     * the history list. grade is used only by the adapter.
     */
    private String dataId, dataType, grade;
    private String endDate;
    private List<MjAttendInfoList> mList;
    private MjAttendInfoGradeAdapter mAdapter;
    private String formatDateStr;

    @Override
    protected void initGetBundle() {
        super.initGetBundle();
        dataType = getIntent().getStringExtra("val_type");
        dataId = getIntent().getStringExtra("dataId");
        // The caller names this extra endTime, but it is used as a single day and sent as date.
        endDate = getIntent().getStringExtra("endTime");
        grade = getIntent().getStringExtra("subject_grade");
    }

    @Override
    protected void initData() {
        initTopView("年级考勤详情");
        formatDateStr = "yyyy-MM-dd  E";
        if (endDate != null && !endDate.isEmpty()) {
            bindingView.tvTime.setText(new DateTime(endDate).toString(formatDateStr));
        }
        bindingView.refreshLayout.autoRefresh();
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        // grade is passed once, when the adapter is built; reassigning the field afterwards would
        // not reach the adapter.
        mAdapter = new MjAttendInfoGradeAdapter(R.layout.rv_item_mj_attend_info_grade, mList, grade);
        bindingView.rv.setHasFixedSize(true);
        bindingView.rv.setLayoutManager(new LinearLayoutManager(me));
        bindingView.rv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The row's id becomes the class screen's dataId, which that screen sends as
                // classId. The day is passed on unchanged.
                bundle.putString("dataId", mList.get(position).getId());
                bundle.putString("endTime", endDate);
                ActivityUtil.goForward(me, MjAttendInfoClazzActivity.class, bundle, false);
            }
        });
    }

    @Override
    protected void initListener() {
        bindingView.refreshLayout.setOnRefreshListener(this);
    }

    private void requestData() {
        Map map = new HashMap();
        // As in the history screen, the type name itself is the parameter key.
        map.put(dataType, dataId);
        map.put("date", endDate);
        Observable<ResponseBody<JsonArray>> objectObservable = RetrofitUtils.createAppServer(CommonService.class).getArray(AttendAppServerUrl.getAttendDetail(), map);
        objectObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody<JsonArray>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull ResponseBody<JsonArray> responseBody) {
                        try {
                            // Reassigning mList keeps the item click's positions in line with the
                            // rows the adapter shows.
                            mList = JsonUtil.jsonToListJudgeNotEmpty(responseBody, MjAttendInfoList[].class);
                            if (mList.size() > 0) {
                                mAdapter.setNewData(mList);
                            } else {
                                mAdapter.setNewData(null);
                                mAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) bindingView.rv.getParent());
                            }
                        } catch (Exception e) {
                            // On a parse failure only a toast appears, and the adapter keeps its
                            // previous rows.
                            e.printStackTrace();
                            ToastUtil.INSTANCE.error(e.getMessage(), 0);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        ToastUtil.INSTANCE.error(e.getMessage(), 0);
                        bindingView.refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onComplete() {
                        // This is not called after onError, which finishes the refresh indicator
                        // itself.
                        bindingView.refreshLayout.finishRefresh();
                    }
                });
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Runs for both the pull gesture and the autoRefresh in initData.
        requestData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mj_attend_info_list;
    }

    @Override
    public void onClick(@NonNull View v) {

    }
}
