/*
 * Shows per-grade score statistics for the current school over a chosen date range and lets the
 * user reorder them by student count or by total score. initData fixes one reference date, sets
 * the range to that day and triggers a refresh. Each range change (today, week, month, or the
 * custom-date dialog) rewrites beginTime and endTime and calls autoRefresh, which reaches
 * requestData through onRefresh. Separately, getGrade loads the grade and class lists that a row
 * click needs to open StatisGradeActivity. Sorting reorders mList in place, and STATE alternates
 * the direction on every sort.
 */
package com.bravalio.school.model.qs_score.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.bravalio.school.R;
import com.bravalio.school.base.XYDBaseActivity;
import com.bravalio.school.data.ParameterHelper;
import com.bravalio.school.data.ResponseBody;
import com.bravalio.school.data.RetrofitUtils;
import com.bravalio.school.data.service.CommonService;
import com.bravalio.school.data.url.QsKouFenUrl;
import com.bravalio.school.databinding.ActivityStatisSchoolBinding;
import com.bravalio.school.model.qs_score.bean.ClazzList;
import com.bravalio.school.model.qs_score.bean.GradeList;
import com.bravalio.school.model.qs_score.bean.IdentityList;
import com.bravalio.school.model.qs_score.bean.RateList;
import com.bravalio.school.sys.AppHelper;
import com.bravalio.school.util.ActivityUtil;
import com.bravalio.school.util.JsonUtil;
import com.bravalio.school.util.ObjectHelper;
import com.bravalio.school.util.SpannableStringUtils;
import com.bravalio.school.util.ToastUtil;
import com.bravalio.school.widget.CommonChoseDateDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

public class StatisSchoolActivity extends XYDBaseActivity<ActivityStatisSchoolBinding> implements View.OnClickListener, OnRefreshListener {

    /**
     * Rows of the current statistics, replaced on each successful request and sorted in place, so
     * adapter positions map straight to indexes in this list.
     */
    private List<RateList> mList;
    private BaseQuickAdapter<RateList, BaseViewHolder> mAdapter;

    /**
     * Reference moment taken once in initData; the today, week and month ranges are all derived
     * from it rather than from the clock at click time.
     */
    private DateTime dateTime;
    private String formatDateStr;
    /**
     * Range sent as beginDate and endDate in formatDateStr format, and also forwarded to
     * StatisGradeActivity on a row click.
     */
    private String beginTime;
    private String endTime;
    private CommonChoseDateDialog commonChoseDateDialog;
    // 排序
    private int STATE = 1;//控制升降序
    /**
     * Grades from getGrade; clazzList holds one class list per grade at the same index. Both stay
     * null until getGrade parses a non-empty result.
     */
    private List<GradeList> gradeList;
    private List<List<ClazzList>> clazzList;


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                this.finish();
                break;
            case R.id.rb_today:
                // Single-day range: begin and end are the same yyyy-MM-dd string.
                endTime = beginTime = dateTime.toString(formatDateStr);
                bindingView.refreshLayout.autoRefresh();
                break;
            case R.id.rb_week:
                // Joda-Time numbers Monday as 1 and Sunday as 7, so a Wednesday reference gives
                // the Monday two days before and the Sunday four days after.
                beginTime = dateTime.withDayOfWeek(1).toString(formatDateStr);
                endTime = dateTime.withDayOfWeek(7).toString(formatDateStr);
                bindingView.refreshLayout.autoRefresh();
                break;
            case R.id.rb_custom:
                // The custom range is applied later by the dialog's confirm callback set in
                // initData, not here.
                commonChoseDateDialog.showPopupWindow(bindingView.viewLine);
                break;
            case R.id.rb_month:
                beginTime = dateTime.withDayOfMonth(1).toString(formatDateStr);
                // Last day of the reference month, e.g. the 30th in a 30-day month, so the range
                // covers the whole month.
                endTime = dateTime.dayOfMonth().withMaximumValue().toString(formatDateStr);
                bindingView.refreshLayout.autoRefresh();
                break;
            case R.id.rb_left:
                // Either sort tab and the sort area all call sortData, which flips the direction
                // on each call and sorts by whichever tab is checked.
                sortData();
                break;
            case R.id.rb_right:
                sortData();
                break;
            case R.id.ll_sort:
                sortData();
                break;
            default:
                break;
        }
    }

    private void getGrade() {
        // Fetches the school's grades with their classes and flattens them into gradeList and the
        // parallel clazzList, which are used only to build the Bundle for a row click.
        Map<String, Object> params = ParameterHelper.getUidMap();
        Observable<ResponseBody<JsonObject>> observable = RetrofitUtils.createAppServer(CommonService.class).getObj(QsKouFenUrl.querySchoolData(), params);
        Observer<ResponseBody<JsonObject>> observer = new Observer<ResponseBody<JsonObject>>() {

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(ResponseBody<JsonObject> stringResponseBody) {
                try {
                    IdentityList identityList = JsonUtil.toBean(stringResponseBody, IdentityList.class);
                    List<IdentityList.ClazzListBean> clazzBeanList = identityList.getClazzList();
                    // An empty or missing class list leaves both fields as they were, null on the
                    // first call.
                    if (ObjectHelper.isNotEmpty(clazzBeanList)) {
                        gradeList = new ArrayList<>();
                        clazzList = new ArrayList<>();
                        for (int i = 0; i < clazzBeanList.size(); i++) {
                            // 加载年级
                            GradeList gradeList2 = new GradeList();
                            gradeList2.setGradeId(clazzBeanList.get(i).getId());
                            gradeList2.setGradeName(clazzBeanList.get(i).getName());
                            gradeList.add(gradeList2);
                            // 加载班级
                            List<IdentityList.ClazzListBean.ClazzesBean> clazzesList = clazzBeanList.get(i).getClazzes();
                            List<ClazzList> clazzLists = new ArrayList<>();
                            for (int i1 = 0; i1 < clazzesList.size(); i1++) {
                                ClazzList clazzList1 = new ClazzList();
                                clazzList1.setClazzId(clazzesList.get(i1).getId());
                                clazzList1.setClazzName(clazzesList.get(i1).getName());
                                clazzLists.add(clazzList1);
                            }
                            clazzList.add(clazzLists);
                        }
                    }
                } catch (Exception ex) {
                    // A parse failure only shows a toast; if it happens mid-loop, the fields keep
                    // the grades already added.
                    ToastUtil.INSTANCE.error(ex.getMessage(), 0);
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.INSTANCE.error(e.getMessage(), 0);
            }

            @Override
            public void onComplete() {

            }
        };
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * 请求统计数据
     */
    private void requestData() {
        // The range is read from the fields at call time, so callers must set beginTime and
        // endTime before they trigger a refresh.
        Map<String, Object> params = new HashMap<>();
        params.put("dataId", AppHelper.getInstance().getSchId());
        params.put("dataType", "school");
        params.put("beginDate", beginTime);
        params.put("endDate", endTime);
        Observable<ResponseBody<JsonArray>> observable = RetrofitUtils.createAppServer(CommonService.class).getArray(QsKouFenUrl.queryStuScoreByDataId(), params);
        Observer<ResponseBody<JsonArray>> observer = new Observer<ResponseBody<JsonArray>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(ResponseBody<JsonArray> jsonObjectResponseBody) {
                try {
                    mList = JsonUtil.jsonToListJudgeNotEmpty(jsonObjectResponseBody, RateList[].class);
                    if (mList.size() > 0) {
                        // A fresh result always restarts at STATE 1, so the first sort after
                        // loading is student count descending (left tab) or score ascending (right
                        // tab), and it leaves STATE at 2.
                        STATE = 1;
                        sortData();
                        // The sort controls start disabled in initListener and are enabled only
                        // once there is data to sort.
                        bindingView.sortLayout.rbLeft.setEnabled(true);
                        bindingView.sortLayout.rbRight.setEnabled(true);
                        bindingView.sortLayout.llSort.setEnabled(true);
                    } else {
                        // An empty result clears the rows and shows the empty layout in the
                        // RecyclerView's parent; the sort controls keep whatever enabled state
                        // they had.
                        mAdapter.setNewData(null);
                        mAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) bindingView.rv.getParent());
                    }
                } catch (Exception e) {
                    ToastUtil.INSTANCE.error(e.getMessage(), 0);
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.INSTANCE.error(e.getMessage(), 0);
                // onComplete does not follow an error, so the refresh ends here too.
                bindingView.refreshLayout.finishRefresh();
            }

            @Override
            public void onComplete() {
                // Stops the refresh indicator started by autoRefresh or by a pull.
                bindingView.refreshLayout.finishRefresh();

            }
        };
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }


    @Override
    protected void initListener() {
        bindingView.ibBack.setOnClickListener(this);
        bindingView.tvHeaderSubTitle.setOnClickListener(this);
        bindingView.refreshLayout.setOnRefreshListener(this);
        bindingView.dataChooseLayout.rbToday.setOnClickListener(this);
        bindingView.dataChooseLayout.rbCustom.setOnClickListener(this);
        bindingView.dataChooseLayout.rbMonth.setOnClickListener(this);
        bindingView.dataChooseLayout.rbWeek.setOnClickListener(this);
        bindingView.sortLayout.rbLeft.setOnClickListener(this);
        bindingView.sortLayout.rbRight.setOnClickListener(this);
        bindingView.sortLayout.llSort.setOnClickListener(this);
        // Defaults are the left sort tab (student count) and the today range, which matches the
        // range initData sets.
        bindingView.sortLayout.rbLeft.setChecked(true);
        bindingView.dataChooseLayout.rbToday.setChecked(true);
        // Sorting stays off until requestData gets a non-empty result.
        bindingView.sortLayout.rbLeft.setEnabled(false);
        bindingView.sortLayout.rbRight.setEnabled(false);
        bindingView.sortLayout.llSort.setEnabled(false);

    }

    @Override
    protected void initData() {
        dateTime = new DateTime();
        formatDateStr = "yyyy-MM-dd";
        // The first range is the single day of the reference date.
        endTime = beginTime = dateTime.toString(formatDateStr);
        // 选择日期对话框
        commonChoseDateDialog = new CommonChoseDateDialog(me, getSupportFragmentManager());
        // The dialog returns both ends already formatted; they are stored as given and sent by the
        // refresh.
        commonChoseDateDialog.setOnCommentPopupClickListener(new CommonChoseDateDialog.OnPopupClickListener() {
            @Override
            public void onConfirmClick(View v, String beginDateStr, String endDateStr) {
                beginTime = beginDateStr;
                endTime = endDateStr;
                // 请求网络
                bindingView.refreshLayout.autoRefresh();
            }
        });
        // getGrade and the first statistics request run independently, and neither waits for the
        // other.
        getGrade();
        bindingView.refreshLayout.autoRefresh();
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        mAdapter = new BaseQuickAdapter<RateList, BaseViewHolder>(R.layout.rv_item_qs_rate_statis_list, mList) {
            @Override
            protected void convert(BaseViewHolder helper, RateList item) {
                // Grade name, student count and score are shown in bold. A score with no minus
                // sign gets a leading plus, so "5" shows as "+5" and "-3" stays "-3".
                helper.setText(R.id.tv_grade, SpannableStringUtils.getBuilder(item.getGradeName()).setBold().create());
                helper.setText(R.id.tv_parent_num, SpannableStringUtils.getBuilder(item.getStuNum()).setBold().create());
                helper.setText(R.id.tv_total_num, SpannableStringUtils.getBuilder(item.getSumScore().contains("-") ? item.getSumScore() : "+" + item.getSumScore()).setBold().create());

            }
        };
        bindingView.rv.setHasFixedSize(true);
        bindingView.rv.setLayoutManager(new LinearLayoutManager(me));
        bindingView.rv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Needs the grade data from getGrade; until it has arrived, a click only shows a
                // toast.
                if (ObjectHelper.isNotEmpty(gradeList) && ObjectHelper.isNotEmpty(clazzList)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("identity", "room:student:all");
                    bundle.putSerializable("grade_list", (Serializable) gradeList);
                    bundle.putSerializable("clazz_list", (Serializable) clazzList);
                    // Reads the tapped row from mList, which matches the display because sortData
                    // passes mList itself to setNewData.
                    bundle.putString("gradeId", mList.get(position).getGradeId());
                    bundle.putString("startTime", beginTime);
                    bundle.putString("endTime", endTime);
                    // rb tells the next screen which range option was active: 1 today, 2 week, 3
                    // month, 4 custom. If none is checked, the key is left out.
                    if (bindingView.dataChooseLayout.rbToday.isChecked()) {
                        bundle.putInt("rb", 1);
                    }
                    if (bindingView.dataChooseLayout.rbWeek.isChecked()) {
                        bundle.putInt("rb", 2);
                    }
                    if (bindingView.dataChooseLayout.rbMonth.isChecked()) {
                        bundle.putInt("rb", 3);
                    }
                    if (bindingView.dataChooseLayout.rbCustom.isChecked()) {
                        bundle.putInt("rb", 4);
                    }
                    ActivityUtil.goForward(me, StatisGradeActivity.class, bundle, false);
                } else {
                    ToastUtil.INSTANCE.fail("未获取到年级信息", 0);
                }
            }
        });
    }

    // 排序
    private void leftDESC() {
        // Orders by stuNum, largest first; every stuNum must parse as an integer.
        Collections.sort(mList, new Comparator<RateList>() {
            public int compare(RateList item1, RateList item2) {
                Integer s2 = Integer.parseInt(item2.getStuNum());
                Integer s1 = Integer.parseInt(item1.getStuNum());
                return s2.compareTo(s1);
            }
        });
    }

    private void leftASC() {
        // Orders by stuNum, smallest first.
        Collections.sort(mList, new Comparator<RateList>() {
            public int compare(RateList item1, RateList item2) {
                Integer s2 = Integer.parseInt(item1.getStuNum());
                Integer s1 = Integer.parseInt(item2.getStuNum());
                return s2.compareTo(s1);
            }
        });
    }

    private void rightASC() {
        // Orders by sumScore as a double, lowest first; every sumScore must parse as a number,
        // such as "-3" or "12.5".
        Collections.sort(mList, new Comparator<RateList>() {
            public int compare(RateList item1, RateList item2) {
                Double s2 = Double.parseDouble(item1.getSumScore());
                Double s1 = Double.parseDouble(item2.getSumScore());
                return s2.compareTo(s1);
            }
        });
    }

    private void rightDESC() {
        // Orders by sumScore, highest first.
        Collections.sort(mList, new Comparator<RateList>() {
            public int compare(RateList item1, RateList item2) {
                Double s2 = Double.parseDouble(item2.getSumScore());
                Double s1 = Double.parseDouble(item1.getSumScore());
                return s2.compareTo(s1);
            }
        });
    }

    /**
     * Applies the direction chosen by STATE to the checked tab, pushes mList to the adapter and
     * flips STATE, so two calls in a row give opposite orders, and the icon shows the direction
     * just applied. Example: with the left tab checked and STATE 1, counts 10, 30, 20 become 30,
     * 20, 10 and STATE becomes 2; the next call gives 10, 20, 30.
     */
    private void sortData() {
        if (STATE == 1) {
            bindingView.sortLayout.ivSort.setImageResource(R.mipmap.qs_rate_sort);
            if (bindingView.sortLayout.rbLeft.isChecked()) {
                leftDESC();
            }
            if (bindingView.sortLayout.rbRight.isChecked()) {
                rightASC();
            }
            mAdapter.setNewData(mList);
            STATE = 2;
        } else if (STATE == 2) {
            bindingView.sortLayout.ivSort.setImageResource(R.mipmap.qs_rate_sort_2);
            if (bindingView.sortLayout.rbLeft.isChecked()) {
                leftASC();
            }
            if (bindingView.sortLayout.rbRight.isChecked()) {
                rightDESC();
            }
            mAdapter.setNewData(mList);
            STATE = 1;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_statis_school;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh and every autoRefresh call both arrive here.
        requestData();
    }
}
