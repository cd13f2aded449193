/*
 * Shows the students on leave for one area, and optionally one floor, on a given day. initData
 * reads the area, floor, date and total count from the launch intent's extras. It then renders the
 * weekday, date and a styled count header, builds the list adapter and starts an automatic
 * refresh. Each refresh calls requestData, which queries a server created through
 * createCustomServer on a background thread. Back on the main thread it fills the adapter or shows
 * an empty view, then stops the refresh spinner.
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

public class VacateStudentListAct2 extends XYDBaseActivity<ActivityVacateStudentListBinding> implements OnRefreshListener {

    /**
     * Created with no rows in initAdapter; requestData's callbacks replace its contents on each
     * refresh.
     */
    private VacateStudentListAdapter mAdapter;
    private String areaId;
    private String floorNum;
    /**
     * Taken from the "endTime" extra; it is parsed for the header and sent unchanged as checkDate
     * in every request.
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
            // Joda parses the extra as an ISO-8601 date string. "EE" then yields the short weekday
            // name in the default locale, and the second pattern yields year, month and day joined
            // by the 年/月/日 characters.
            DateTime dateTime = new DateTime(endDate);
            bindingView.superButtonWeek.setText(dateTime.toString("EE"));
            bindingView.tvDate.setText(dateTime.toString("yyyy年MM月dd日"));
            // For stuNum "12" the header reads "12人": the number is bold orange, and the appended
            // 人 is bold in the second colour with proportion 0.5.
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
            // autoRefresh fires the refresh listener set in initListener, so the first load also
            // runs through onRefresh and requestData.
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
        // The floor is optional; when the extra is null or empty the key is left out of the query
        // parameters.
        if (ObjectHelper.isNotEmpty(floorNum))
            map.put("floorNum", floorNum);

        // The client is built by createCustomServer with a fixed base address, and the
        // reading-room leave endpoint is called with the map as parameters.
        Observable<ResponseBody<JsonArray>> advanced = RetrofitUtils.createCustomServer(CommonService.class, "http://api.attendance.example/").getArray(AttendAppServerUrl.checkReadRoomQueryStuLeaveByAreaId(), map);

        Observer<ResponseBody<JsonArray>> observer = new Observer<ResponseBody<JsonArray>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(ResponseBody<JsonArray> jsonArray) {

                try {
                    // A parse error is caught below and handled like an empty result: the rows are
                    // cleared and the empty layout is shown.
                    List<VacateStudentList> mData = JsonUtil.jsonToListJudgeNotEmpty(jsonArray, VacateStudentList[].class);
                    if (mData.size() > 0) {
                        mAdapter.setNewData(mData);
                    } else {
                        mAdapter.setNewData(null);
                        // The RecyclerView's parent is passed as the container in which the empty
                        // layout is inflated.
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
                // The spinner is stopped here as well as in onComplete, because a stream that
                // errors never calls onComplete.
                Toasty.error(me, e.getMessage()).show();
                bindingView.refreshLayout.finishRefresh();
            }

            @Override
            public void onComplete() {
                bindingView.refreshLayout.finishRefresh();
            }
        };

        // The request runs on the io scheduler, and callbacks arrive on the Android main thread,
        // where the adapter and refresh layout are updated.
        advanced.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);


    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Each refresh sends a new request built from the fields stored in initData.
        requestData();
    }
}
