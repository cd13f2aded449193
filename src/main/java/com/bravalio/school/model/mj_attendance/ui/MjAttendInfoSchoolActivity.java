/*
 * Shows a school-wide attendance list for one day, and tapping a row opens a more detailed screen.
 * The query key, its id and the day all come from the launching intent, and the day is also
 * formatted into the header. Pull-to-refresh is the only path to requestData, and initData starts
 * it once automatically. requestData sends a map keyed by the intent's type value to the
 * attendance detail endpoint and swaps the parsed rows into the adapter. The mList field is both
 * the adapter's data and the source read on item clicks, so the two must stay the same list.
 */
package com.bravalio.school.model.mj_attendance.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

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
import com.bravalio.school.model.mj_attendance.adapter.MjAttendInfoSchoolAdapter;
import com.bravalio.school.model.mj_attendance.bean.MjAttendInfoList;
import com.bravalio.school.util.ActivityUtil;
import com.bravalio.school.util.JsonUtil;
import com.bravalio.school.util.ToastUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

/**
 * 描述:
 *
 * 全校考勤信息列表
 *
 */
public class MjAttendInfoSchoolActivity extends XYDBaseActivity<ActivityMjAttendInfoListBinding> implements View.OnClickListener, OnRefreshListener {

    /**
     * endDate, dataType and dataId stay null if their extra is absent; endDate serves both as the
     * header date and as the query's date parameter.
     */
    private String endDate;
    private String dataType;
    private String dataId;
    private String formatDateStr;

    private MjAttendInfoSchoolAdapter mAdapter;
    private List<MjAttendInfoList> mList;

    @Override
    protected void initGetBundle() {
        super.initGetBundle();
        dataType = getIntent().getStringExtra("val_type");
        dataId = getIntent().getStringExtra("dataId");
        endDate = getIntent().getStringExtra("endTime");
    }

    @Override
    protected void initData() {
        initTopView("全校考勤详情");

        // The pattern gives year-month-day, two spaces, then the default locale's short
        // day-of-week name.
        formatDateStr = "yyyy-MM-dd  E";

        // A missing or empty endTime leaves the header text as the layout set it; a non-empty
        // value goes to Joda's DateTime constructor, which throws if it cannot parse the string.
        if (endDate != null && !endDate.isEmpty()){
            DateTime dateTime = new DateTime(endDate);
            String dateStr = dateTime.toString(formatDateStr);
            bindingView.tvTime.setText(dateStr);
        }

        // 刷新
        bindingView.refreshLayout.autoRefresh();

    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        // mList is still null at this point; rows appear only once a response in requestData calls
        // setNewData.
        mAdapter = new MjAttendInfoSchoolAdapter(R.layout.rv_item_mj_attend_info_school, mList);
        bindingView.rv.setHasFixedSize(true);
        bindingView.rv.setLayoutManager(new LinearLayoutManager(me));
        bindingView.rv.setAdapter(mAdapter);

        // item点击
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Bundle bundle = new Bundle();
                bundle.putString("val_type", "gradeId");
                // position indexes mList, which lines up with the adapter because setNewData
                // receives that same list; the bundle reuses the keys initGetBundle reads, with
                // the type fixed to gradeId and the tapped row's id and name.
                bundle.putString("dataId", mList.get(position).getId());
                bundle.putString("endTime", endDate);
                bundle.putString("subject_grade", mList.get(position).getName());
                ActivityUtil.goForward(me, MjAttendInfoGradeActivity.class, bundle, false);
            }
        });
    }

    @Override
    protected void initListener() {
        // 刷新
        bindingView.refreshLayout.setOnRefreshListener(this);

    }

    private void requestData(){

        Map<String,String> map = new HashMap<>();
        // The map key is the type string from the intent, so one request shape serves whatever
        // level the caller chose; if val_type was absent the key is null, which HashMap accepts.
        map.put(dataType, dataId);
        map.put("date",endDate);

        // 访问网络
        RetrofitUtils.createAppServer(CommonService.class)
                .getArray(AttendAppServerUrl.getAttendDetail(),  map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody<JsonArray>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(ResponseBody<JsonArray> responseBody) {
                        // A parse error keeps the list shown before this response and says so.
                        try {
                            mList = JsonUtil.jsonToListJudgeNotEmpty(responseBody, MjAttendInfoList[].class);
                            // An empty result clears the rows and shows the shared empty layout in
                            // the list's parent, so rows from an earlier refresh do not linger.
                            if (mList.size() > 0) {
                                mAdapter.setNewData(mList);
                            }else{
                                mAdapter.setNewData(null);
                                mAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) bindingView.rv.getParent());
                            }
                        } catch (Exception e){
                            e.printStackTrace();
                            ToastUtil.INSTANCE.error(e.getMessage(), 0);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both this path and onComplete end the refresh animation, so the pull
                        // indicator stops whether or not the request succeeds.
                        ToastUtil.INSTANCE.error(e.getMessage(), 0);
                        bindingView.refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onComplete() {
                        bindingView.refreshLayout.finishRefresh();
                    }
                });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reached both by the user's pull and by the autoRefresh call in initData, through the
        // listener set in initListener.
        requestData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mj_attend_info_list;
    }

    @Override
    public void onClick(View v) {

    }

}
