/*
 * Lists the students on leave for an area on a chosen day, with an optional floor filter. Launch
 * extras supply the area, floor, date and head count. initData turns them into a weekday label, a
 * formatted date and a styled count, sets up an empty adapter and triggers a refresh. Every
 * refresh runs requestData against the default app server through createAppServer. The JSON array
 * result is parsed into VacateStudentList rows on the main thread; an empty or unparsable result
 * shows a placeholder view, and the refresh indicator is closed in onComplete or onError.
 */
package com.galvavia.school.model.qs_attendance.ui.for_life_teacher;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonArray;
import com.galvavia.school.R;
import com.galvavia.school.base.XYDBaseActivity;
import com.galvavia.school.data.ResponseBody;
import com.galvavia.school.data.RetrofitUtils;
import com.galvavia.school.data.service.CommonService;
import com.galvavia.school.data.url.AttendAppServerUrl;
import com.galvavia.school.databinding.ActivityVacateStudentListBinding;
import com.galvavia.school.model.qs_attendance.adapter.VacateStudentListAdapter;
import com.galvavia.school.model.qs_attendance.bean.VacateStudentList;
import com.galvavia.school.util.JsonUtil;
import com.galvavia.school.util.ObjectHelper;
import com.galvavia.school.util.SpannableStringUtils;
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
 * @desc： 请假详情
 */
public class VacateStudentListActivity extends XYDBaseActivity<ActivityVacateStudentListBinding> implements OnRefreshListener {

    /**
     * Holds the rows shown in the RecyclerView; onNext swaps its data on each response.
     */
    private VacateStudentListAdapter mAdapter;
    private String areaId;
    private String floorNum;
    /**
     * Read from the "endTime" extra; it is used both for the date header and as the checkDate
     * request parameter.
     */
    private String endDate;
    private String stuNum;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vacate_student_list;
    }

    @Override
    protected void initData() {
        initTopView("请假详情");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            areaId = bundle.getString("AreaId");
            floorNum = bundle.getString("floor_num");
            endDate = bundle.getString("endTime");
            stuNum = bundle.getString("studentAllNumber");
            // The extra must be a string Joda can parse as ISO-8601. "EE" gives the abbreviated
            // weekday in the default locale, and the other pattern puts 年, 月 and 日 after the year,
            // month and day.
            DateTime dateTime = new DateTime(endDate);
            bindingView.superButtonWeek.setText(dateTime.toString("EE"));
            bindingView.tvDate.setText(dateTime.toString("yyyy年MM月dd日"));
            // With a count of "30" the text becomes "30人": 30 in bold orange, then 人 in bold
            // common_color2 at proportion 0.5.
            final SpannableStringBuilder sss = SpannableStringUtils.getBuilder(stuNum)
                    .setBold()
                    .setForegroundColor(getResources().getColor(R.color.orange_ff9900))
                    .append("人")
                    .setBold()
                    .setForegroundColor(getResources().getColor(R.color.common_color2))
                    .setProportion(0.5f)
                    .create();
            bindingView.tvNum.setText(sss);
            initAdapter();
            // Starts the refresh through the listener registered in initListener, so loading takes
            // the same path as a pull-to-refresh.
            bindingView.refreshLayout.autoRefresh();
        }
    }

    @Override
    protected void initListener() {
        bindingView.refreshLayout.setOnRefreshListener(this);
    }


    private void initAdapter() {
        mAdapter = new VacateStudentListAdapter(R.layout.rv_item_vacate_student_list, null);
        bindingView.rv.setHasFixedSize(true);
        bindingView.rv.setLayoutManager(new LinearLayoutManager(me));
        bindingView.rv.setAdapter(mAdapter);
    }


    private void requestData() {
        Map<String, String> map = new HashMap<>();
        map.put("areaId", areaId);
        map.put("checkDate", endDate);
        // floorNum is sent only when non-empty, so a missing floor extra leaves the query at area
        // level.
        if (ObjectHelper.isNotEmpty(floorNum))
            map.put("floorNum", floorNum);

        // Uses the default app server client from createAppServer and the queryStuLeaveByAreaId
        // endpoint, passing the map as parameters.
        Observable<ResponseBody<JsonArray>> advanced = RetrofitUtils.createAppServer(CommonService.class).getArray(AttendAppServerUrl.queryStuLeaveByAreaId(), map);

        Observer<ResponseBody<JsonArray>> observer = new Observer<ResponseBody<JsonArray>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(ResponseBody<JsonArray> jsonArray) {

                try {
                    // Any exception from parsing falls into the catch, which clears the list and
                    // shows the empty view just as a zero-row result does.
                    List<VacateStudentList> mData = JsonUtil.jsonToListJudgeNotEmpty(jsonArray, VacateStudentList[].class);
                    if (mData.size() > 0) {
                        mAdapter.setNewData(mData);
                    } else {
                        mAdapter.setNewData(null);
                        // The empty layout is inflated into the RecyclerView's parent, which is
                        // passed in as its container.
                        mAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) bindingView.rv.getParent());

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mAdapter.setNewData(null);
                    mAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) bindingView.rv.getParent());
                }

            }


            @Override
            public void onError(Throwable e) {
                // Shows the error message as a toast and closes the refresh indicator, since
                // onComplete is not called after an error.
                Toasty.error(me, e.getMessage()).show();
                bindingView.refreshLayout.finishRefresh();
            }

            @Override
            public void onComplete() {
                bindingView.refreshLayout.finishRefresh();
            }
        };

        // Subscribes on the io scheduler and observes on the main thread, so every callback that
        // updates views runs on the UI thread.
        advanced.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);


    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh and the initial autoRefresh both end here and repeat the query with the
        // stored extras.
        requestData();
    }
}
