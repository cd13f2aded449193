/*
 * Shows one day's attendance for a grade, one row per returned item, and opens the class detail
 * screen for a tapped row. initData reads the scope key type, id, day and grade label from the
 * intent, shows the day as a header, builds the adapter with the grade label and starts a refresh.
 * Each refresh runs requestData, which sends the scope under its own key plus the day to the
 * detail endpoint. It then loads the parsed rows into mList and the adapter, which the row click
 * handler relies on.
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
import com.galvavia.school.model.mj_attendance.adapter.MjAttendInfoGradeAdapter;
import com.galvavia.school.model.mj_attendance.bean.MjAttendInfoList;
import com.galvavia.school.util.ActivityUtil;
import com.galvavia.school.util.JsonUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

/**
 * 年级考勤详情
 */
public class MjAttendInfoGradeActivity extends XYDBaseActivity<ActivityMjAttendInfoListBinding> implements OnRefreshListener, View.OnClickListener {

    private MjAttendInfoGradeAdapter mAdapter;
    private List<MjAttendInfoList> mList;

    private String formatDateStr;

    /**
     * When this screen is opened from the history list, dataType is "gradeId" and grade comes from
     * that screen's "subject_grade" extra.
     */
    private String dataId, endDate, dataType, grade;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_mj_attend_info_list;
    }

    @Override
    protected void initData() {
        initTopView("年级考勤详情");
        formatDateStr = "yyyy-MM-dd  E";
        dataType = getIntent().getStringExtra("val_type");
        dataId = getIntent().getStringExtra("dataId");
        endDate = getIntent().getStringExtra("endTime");
        grade = getIntent().getStringExtra("subject_grade");
        // Joda parses endDate as an ISO string; it is printed as the date, two spaces and the
        // short weekday name.
        bindingView.tvTime.setText(new DateTime(endDate).toString(formatDateStr));
        initAdapter();

        bindingView.refreshLayout.autoRefresh();
    }

    private void initAdapter() {
        // The grade label is given to the adapter once, at construction.
        mAdapter = new MjAttendInfoGradeAdapter(R.layout.rv_item_mj_attend_info_grade, mList, grade);
        bindingView.rv.setHasFixedSize(true);
        bindingView.rv.setLayoutManager(new LinearLayoutManager(me));
        bindingView.rv.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bd = new Bundle();
                // The row's id becomes the class id on the next screen, and this screen's day is
                // passed through unchanged as endTime; this depends on mList being the list the
                // adapter shows.
                bd.putString("dataId", mList.get(position).getId());
                bd.putString("endTime", endDate);
                ActivityUtil.goForward(me, MjAttendInfoClazzActivity.class, bd, false);
            }
        });
    }

    @Override
    protected void initListener() {
        bindingView.refreshLayout.setOnRefreshListener(this);
    }

    private void requestData() {
        Map<String, String> map = new HashMap<>();
        // The parameter name comes from the val_type extra, so "gradeId" with dataId "3" sends
        // gradeId=3 together with date set to endDate.
        map.put(dataType, dataId);
        map.put("date", endDate);

        Observable<ResponseBody<JsonArray>> observable = RetrofitUtils.createAppServer(CommonService.class).getArray(AttendAppServerUrl.getAttendDetail(), map);
        Observer<ResponseBody<JsonArray>> observer = new Observer<ResponseBody<JsonArray>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(ResponseBody<JsonArray> resBody) {
                try {
                    // A parse exception only prints the trace; the previous rows or empty view
                    // stay as they were.
                    mList = JsonUtil.jsonToListJudgeNotEmpty(resBody, MjAttendInfoList[].class);

                    // An empty result clears the rows and shows the empty view under the recycler
                    // view's parent.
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
                // Both this and onComplete stop the spinner, so it stops whether the request fails
                // or finishes.
                bindingView.refreshLayout.finishRefresh();
            }

            @Override
            public void onComplete() {
                //关闭刷新
                bindingView.refreshLayout.finishRefresh();
            }
        };
        // The network call runs on IO, and the callbacks run on the main thread, where the adapter
        // and refresh layout are updated.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        requestData();
    }

    @Override
    public void onClick(View view) {

    }
}
