/*
 * Lists the students on leave for an area, and optionally a floor, on one date, queried through
 * the queryStuLeaveByAreaId endpoint. initGetBundle copies intent extras into fields. initData
 * formats the date header and headcount and triggers a refresh. Each refresh calls requestData,
 * whose observer updates the adapter on the main thread and finishes the refresh on completion or
 * error.
 */
package com.bravalio.school.model.qs_attendance.ui.for_life_teacher;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonArray;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.bravalio.school.R;
import com.bravalio.school.base.XYDBaseActivity;
import com.bravalio.school.data.ResponseBody;
import com.bravalio.school.data.RetrofitUtils;
import com.bravalio.school.data.service.CommonService;
import com.bravalio.school.data.url.AttendAppServerUrl;
import com.bravalio.school.databinding.ActivityVacateStudentListBinding;
import com.bravalio.school.model.qs_attendance.adapter.VacateStudentListAdapter;
import com.bravalio.school.model.qs_attendance.bean.VacateStudentList;
import com.bravalio.school.util.JsonUtil;
import com.bravalio.school.util.ObjectHelper;
import com.bravalio.school.util.SpannableStringUtils;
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

//请假学生列表
public class VacateStudentListActivity extends XYDBaseActivity<ActivityVacateStudentListBinding> implements OnRefreshListener {
    private VacateStudentListAdapter mAdapter;

    private String areaId;  // 区域ID
    private String floorNum;  // 楼层
    /**
     * Serves as both the header date and the checkDate sent to the server.
     */
    private String endDate;//查询日期
    /**
     * Used only for the headcount label and never included in the query.
     */
    private String stuNum;//学生人数

    /**
     * If the intent carries no extras, every field remains null.
     */
    @Override
    protected void initGetBundle() {
        super.initGetBundle();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            areaId = extras.getString("AreaId");
            floorNum = extras.getString("floor_num");
            endDate = extras.getString("endTime");
            stuNum = extras.getString("studentAllNumber");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vacate_student_list;
    }

    @Override
    protected void initData() {
        initTopView("请假详情");
        // Joda parses endDate; "EE" gives the abbreviated weekday in the default locale.
        DateTime dateTime = new DateTime(endDate);
        bindingView.superButtonWeek.setText(dateTime.toString("EE"));
        bindingView.tvDate.setText(dateTime.toString("yyyy年MM月dd日"));

        // Joins stuNum, in bold orange, with 人, in bold common_color2 at half proportion, so 30
        // becomes 30人 with the unit drawn smaller.
        SpannableStringBuilder builder = SpannableStringUtils.getBuilder(stuNum)
                .setBold()
                .setForegroundColor(getResources().getColor(R.color.orange_ff9900))
                .append("人")
                .setBold()
                .setForegroundColor(getResources().getColor(R.color.common_color2))
                .setProportion(0.5f)
                .create();
        bindingView.tvNum.setText(builder);

        // Data loading is driven by the refresh listener, so this call leads to onRefresh and then
        // to requestData.
        bindingView.refreshLayout.autoRefresh();
    }

    @Override
    protected void initListener() {
        bindingView.refreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        // A null list means nothing is shown before the first response.
        mAdapter = new VacateStudentListAdapter(R.layout.rv_item_vacate_student_list, null);
        bindingView.rv.setHasFixedSize(true);
        bindingView.rv.setLayoutManager(new LinearLayoutManager(me));
        bindingView.rv.setAdapter(mAdapter);
    }

    private void requestData() {
        Map<String, String> map = new HashMap<>();
        map.put("areaId",areaId);
        map.put("checkDate",endDate);
        // floorNum is added only when non-empty; areaId and checkDate are always put, even if
        // null.
        if(ObjectHelper.isNotEmpty(floorNum)){
            map.put("floorNum",floorNum);
        }
        Observable<ResponseBody<JsonArray>> observable = RetrofitUtils.createAppServer(CommonService.class)
                .getArray(AttendAppServerUrl.queryStuLeaveByAreaId(), map);
        Observer<ResponseBody<JsonArray>> observer = new Observer<ResponseBody<JsonArray>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(ResponseBody<JsonArray> body) {
                // An empty result, or any exception thrown while converting, leaves the adapter
                // empty with empty_view attached to the RecyclerView's parent.
                try {
                    //json转集合 并判空
                    List<VacateStudentList> result = JsonUtil.jsonToListJudgeNotEmpty(body, VacateStudentList[].class);
                    if (result.size() > 0) {
                        mAdapter.setNewData(result);
                    } else {
                        mAdapter.setNewData(null);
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
                // Toasts the error text and stops the spinner; onComplete will not follow an
                // error.
                ToastUtil.INSTANCE.error(e.getMessage(), 0);
                bindingView.refreshLayout.finishRefresh();
            }

            @Override
            public void onComplete() {
                // The normal path ends the refresh here, since onNext leaves it running.
                bindingView.refreshLayout.finishRefresh();
            }
        };
        // The network work runs on the IO scheduler and the callbacks return to the main thread
        // for view updates.
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Each pull-to-refresh, and the automatic refresh from initData, sends a new request.
        requestData();

    }
}
