/*
 * Shows attendance details for one class on one day. initData reads the class id and the day from
 * the intent, shows the day as a header and starts a refresh. The refresh listener calls
 * requestData, which fetches the class detail list and loads it into the adapter. Both the history
 * list (for a class scope) and rows of the grade detail screen open this screen, and both pass the
 * day under "endTime".
 */
package com.galvavia.school.model.mj_attendance.ui;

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
import com.galvavia.school.model.mj_attendance.adapter.MjAttendInfoClazzAdapter;
import com.galvavia.school.model.mj_attendance.bean.MjAttendInfoClazzList;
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
 * 班级考勤详情
 */
public class MjAttendInfoClazzActivity extends XYDBaseActivity<ActivityMjAttendInfoListBinding> implements OnRefreshListener, View.OnClickListener {

    private MjAttendInfoClazzAdapter mAdapter;
    private List<MjAttendInfoClazzList> mList;

    /**
     * endDate holds the day received as the "endTime" extra; formatDateStr is set in initData.
     */
    private String dataId, endDate, formatDateStr;  //班级id   结束日期


    @Override
    protected int getLayoutId() {
        return R.layout.activity_mj_attend_info_list;
    }

    @Override
    protected void initData() {
        initTopView("班级考勤详情");
        // The pattern prints the date, two spaces, then the short day-of-week name.
        formatDateStr = "yyyy-MM-dd  E";
        dataId = getIntent().getStringExtra("dataId");
        endDate = getIntent().getStringExtra("endTime");
        // Joda parses the string as an ISO date-time, so endDate must be in that form; otherwise
        // this line throws before the list loads.
        bindingView.tvTime.setText(new DateTime(endDate).toString(formatDateStr));
        // The shared layout's name view is switched on here; the grade screen, which uses the same
        // layout, leaves it as it is.
        bindingView.tvName.setVisibility(View.VISIBLE);
        initAdapter();

        bindingView.refreshLayout.autoRefresh();
    }

    private void initAdapter() {
        mAdapter = new MjAttendInfoClazzAdapter(R.layout.rv_item_mj_attend_info_clazz, mList);
        bindingView.rv.setHasFixedSize(true);
        bindingView.rv.setLayoutManager(new LinearLayoutManager(me));
        bindingView.rv.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    @Override
    protected void initListener() {
        bindingView.refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onClick(View view) {

    }


    private void requestData() {
        Map<String, String> map = new HashMap<>();
        // The key here is always classId, and the single day goes under date instead of a
        // begin/end range.
        map.put("classId", dataId);
        map.put("date", endDate);

        Observable<ResponseBody<JsonArray>> observable = RetrofitUtils.createAppServer(CommonService.class).getArray(AttendAppServerUrl.getAttendClassDetail(), map);
        Observer<ResponseBody<JsonArray>> observer = new Observer<ResponseBody<JsonArray>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(ResponseBody<JsonArray> resBody) {
                try {
                    // On a parse exception the trace is printed and the adapter keeps whatever it
                    // showed before.
                    mList = JsonUtil.jsonToListJudgeNotEmpty(resBody, MjAttendInfoClazzList[].class);

                    if (mList.size() > 0) {
                        // A non-empty result replaces the rows; an empty one clears them and shows
                        // the empty view under the recycler view's parent.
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
                // The spinner is stopped here and in onComplete, so it stops whether the request
                // fails or finishes.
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
}
