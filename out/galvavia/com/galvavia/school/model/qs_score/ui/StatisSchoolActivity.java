/*
 * Shows per-grade statistics for the current school over a chosen date range, in a list that can
 * be sorted by either of two columns. initData sets today's range, builds the date dialog and the
 * adapter, loads the grade/class structure once with getGrade, then starts a refresh. Each
 * refresh, whether from the today/week/month buttons, a confirmed custom range or a pull, ends in
 * requestData, which loads the rows and orders them through sortData. STATE makes the sort
 * direction flip on every sortData call. Tapping a row opens StatisGradeActivity with the grade
 * and class lists, that row's grade id, the date range and a code for the selected range button.
 */
package com.galvavia.school.model.qs_score.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.galvavia.school.R;
import com.galvavia.school.base.XYDBaseActivity;
import com.galvavia.school.data.ParameterHelper;
import com.galvavia.school.data.ResponseBody;
import com.galvavia.school.data.RetrofitUtils;
import com.galvavia.school.data.service.CommonService;
import com.galvavia.school.data.url.QsKouFenUrl;
import com.galvavia.school.databinding.ActivityStatisSchoolBinding;
import com.galvavia.school.model.qs_score.bean.ClazzList;
import com.galvavia.school.model.qs_score.bean.GradeList;
import com.galvavia.school.model.qs_score.bean.IdentityList;
import com.galvavia.school.model.qs_score.bean.RateList;
import com.galvavia.school.sys.AppHelper;
import com.galvavia.school.util.ActivityUtil;
import com.galvavia.school.util.JsonUtil;
import com.galvavia.school.util.ObjectHelper;
import com.galvavia.school.util.SpannableStringUtils;
import com.galvavia.school.widget.CommonChoseDateDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

/**
 * 学校总体概况
 */
public class StatisSchoolActivity extends XYDBaseActivity<ActivityStatisSchoolBinding> implements View.OnClickListener, OnRefreshListener {
    /**
     * Rows from the last response. It is null until the first response arrives, is replaced on
     * every refresh, and is sorted in place by the four sort helpers.
     */
    private List<RateList> mList;
    private BaseQuickAdapter<RateList, BaseViewHolder> mAdapter;
    private CommonChoseDateDialog commonChoseDateDialog;
    /**
     * Sort toggle: at 1, the next sortData applies the first order (left descending, right
     * ascending) and sets 2; at 2, it applies the reverse and sets 1.
     */
    private int STATE = 1;
    /**
     * Set once in initData, so the today, week and month ranges always stay tied to the moment the
     * screen was opened.
     */
    private DateTime dateTime;
    private String beginTime;
    private String endTime;
    private String formatDateStr;

    /**
     * gradeList and clazzList are parallel: clazzList.get(i) holds the classes of
     * gradeList.get(i). Both stay null until getGrade gets a non-empty list.
     */
    private List<GradeList> gradeList;
    private List<List<ClazzList>> clazzList;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_statis_school;
    }

    @Override
    protected void initListener() {
        // The same onClick handles every view listed below and dispatches on the view id.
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

        // rbLeft is preselected, so the first load is ordered by stuNum descending.
        bindingView.sortLayout.rbLeft.setChecked(true);
        bindingView.dataChooseLayout.rbToday.setChecked(true);

        // The sort controls stay disabled until requestData gets a non-empty result, so sortData
        // cannot run before mList is filled.
        bindingView.sortLayout.rbLeft.setEnabled(false);
        bindingView.sortLayout.rbRight.setEnabled(false);
        bindingView.sortLayout.llSort.setEnabled(false);

    }

    @Override
    protected void initData() {
        // The range starts as today only: for example, beginTime and endTime are the same
        // yyyy-MM-dd string.
        dateTime = new DateTime();
        formatDateStr = "yyyy-MM-dd";
        beginTime = dateTime.toString(formatDateStr);
        endTime = dateTime.toString(formatDateStr);
        commonChoseDateDialog = new CommonChoseDateDialog(me, getSupportFragmentManager());
        // Confirming the dialog replaces both range ends and starts a refresh. The custom radio
        // alone changes nothing.
        commonChoseDateDialog.setOnCommentPopupClickListener(new CommonChoseDateDialog.OnPopupClickListener() {
            @Override
            public void onConfirmClick(View view, String beginTimeTemp, String endTimeTemp) {
                beginTime = beginTimeTemp;
                endTime = endTimeTemp;
                bindingView.refreshLayout.autoRefresh();
            }
        });
        // The adapter must exist before autoRefresh, because the response handlers call mAdapter.
        // getGrade runs alongside the refresh, and a row tap before it finishes shows the "no
        // grade info" toast.
        initAdapter();
        getGrade();
        bindingView.refreshLayout.autoRefresh();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.rb_today:
                //今天
                beginTime = endTime = dateTime.toString(formatDateStr);
                bindingView.refreshLayout.autoRefresh();
                break;
            case R.id.rb_week:
                //本周
                beginTime = dateTime.dayOfWeek().withMinimumValue().toString(formatDateStr);
                endTime = dateTime.dayOfWeek().withMaximumValue().toString(formatDateStr);
                bindingView.refreshLayout.autoRefresh();
                break;
            case R.id.rb_month:
                //本月
                beginTime = dateTime.dayOfMonth().withMinimumValue().toString(formatDateStr);
                endTime = dateTime.dayOfMonth().withMaximumValue().toString(formatDateStr);
                bindingView.refreshLayout.autoRefresh();
                break;
            case R.id.rb_custom:
                //自定义
                commonChoseDateDialog.showPopupWindow(bindingView.viewLine);
                break;
            // A radio's checked state has already changed when onClick runs. Clicking the other
            // column therefore sorts by the new key, in whatever direction STATE currently holds.
            case R.id.rb_left:
            case R.id.rb_right:
            case R.id.ll_sort:
                sortData();
                break;
        }
    }

    /**
     * 获取所有年级
     */
    private void getGrade() {
        // Only the uid parameters are sent. The response is read as a tree where each outer entry
        // is a grade that carries its classes.
        Map<String, Object> map = ParameterHelper.getUidMap();
        Observable<ResponseBody<JsonObject>> obj = RetrofitUtils.createAppServer(CommonService.class)
                .getObj(QsKouFenUrl.querySchoolData(), map);
        Observer<ResponseBody<JsonObject>> observer = new Observer<ResponseBody<JsonObject>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(ResponseBody<JsonObject> preResp) {
                try {
                    //身份
                    IdentityList identityList = JsonUtil.toBean(preResp, IdentityList.class);
                    // If the list is empty, gradeList and clazzList keep their previous values,
                    // which are null on the first call.
                    if (ObjectHelper.isNotEmpty(identityList.getClazzList())) {
                        //年级
                        List<IdentityList.ClazzListBean> clazzListBeans = identityList.getClazzList();
                        // Both lists are rebuilt from scratch, so a repeated call cannot leave
                        // entries from an older response.
                        gradeList = new ArrayList<>();
                        clazzList = new ArrayList<>();
                        for (int i = 0; i < clazzListBeans.size(); i++) {
                            //年级
                            GradeList grade = new GradeList();
                            grade.setGradeId(clazzListBeans.get(i).getId());
                            grade.setGradeName(clazzListBeans.get(i).getName());
                            gradeList.add(grade);
                            //班级
                            List<IdentityList.ClazzListBean.ClazzesBean> clazzesList = clazzListBeans.get(i).getClazzes();
                            List<ClazzList> clazzListTemp = new ArrayList<>();
                            for (int j = 0; j < clazzesList.size(); j++) {
                                ClazzList clazz = new ClazzList();
                                clazz.setClazzId(clazzesList.get(j).getId());
                                clazz.setClazzName(clazzesList.get(j).getName());
                                clazzListTemp.add(clazz);
                            }
                            // Appended at the same index as its grade, which keeps the two lists
                            // aligned.
                            clazzList.add(clazzListTemp);
                        }
                    }
                } catch (Exception e) {
                    // Any exception while mapping, such as a grade with no classes, is shown as a
                    // toast and leaves the lists half built.
                    Toasty.error(me, e.getMessage()).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                Toasty.error(me, e.getMessage()).show();
            }

            @Override
            public void onComplete() {
            }
        };
        // The network call runs on the io scheduler and the callbacks run on the main thread, so
        // views and fields are only touched on the UI thread. addDisposable registers the
        // subscription with the base activity.
        obj.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);

    }

    private void requestData() {
        // Queries at school level: the current school id, the fixed type "school" and the selected
        // range.
        Map<String, Object> map = new HashMap<>();
        map.put("dataId", AppHelper.getInstance().getSchId());
        map.put("dataType", "school");
        map.put("beginDate", beginTime);
        map.put("endDate", endTime);
        Observable<ResponseBody<JsonArray>> obj = RetrofitUtils.createAppServer(CommonService.class)
                .getArray(QsKouFenUrl.queryStuScoreByDataId(), map);
        Observer<ResponseBody<JsonArray>> observer = new Observer<ResponseBody<JsonArray>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(ResponseBody<JsonArray> preResp) {
                try {
                    mList = JsonUtil.jsonToListJudgeNotEmpty(preResp, RateList[].class);
                    // STATE is reset to 1 so that new data always starts in the first order.
                    // sortData applies it and then leaves STATE at 2.
                    if (mList.size() > 0) {
                        STATE = 1;
                        sortData();
                        bindingView.sortLayout.rbLeft.setEnabled(true);
                        bindingView.sortLayout.rbRight.setEnabled(true);
                        bindingView.sortLayout.llSort.setEnabled(true);
                    } else {
                        // An empty result clears the list and shows the empty view. Sort controls
                        // enabled by an earlier load stay enabled.
                        mAdapter.setNewData(null);
                        mAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) bindingView.rv.getParent());
                    }
                } catch (Exception e) {
                    // Parse or sort failures, such as a non-numeric stuNum, end up here as a
                    // toast. onComplete still stops the refresh spinner.
                    Toasty.error(me, e.getMessage()).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                Toasty.error(me, e.getMessage()).show();
                // Without this call the spinner would keep running after a failed request, because
                // onComplete is not called after onError.
                bindingView.refreshLayout.finishRefresh();
            }

            @Override
            public void onComplete() {
                bindingView.refreshLayout.finishRefresh();
            }
        };
        obj.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    private void initAdapter() {
        // mList is still null here, so the adapter starts empty and gets its rows later through
        // setNewData.
        mAdapter = new BaseQuickAdapter<RateList, BaseViewHolder>(R.layout.rv_item_qs_rate_statis_list, mList) {
            @Override
            protected void convert(BaseViewHolder holder, RateList item) {
                holder.setText(R.id.tv_grade, SpannableStringUtils.getBuilder(item.getGradeName()).setBold().create());
                holder.setText(R.id.tv_parent_num, SpannableStringUtils.getBuilder(item.getStuNum()).setBold().create());
                // sumScore is shown as the text the server sent. It is only parsed when sorting by
                // it.
                holder.setText(R.id.tv_total_num, SpannableStringUtils.getBuilder(item.getSumScore() + "").setBold().create());
            }
        };
        bindingView.rv.setHasFixedSize(true);
        bindingView.rv.setLayoutManager(new LinearLayoutManager(me));
        bindingView.rv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Both lists must come from a successful getGrade, because the next screen needs
                // them to offer grade and class choices.
                if (ObjectHelper.isNotEmpty(gradeList) && ObjectHelper.isNotEmpty(clazzList)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("identity", "room:student:all");
                    bundle.putSerializable("grade_list", (Serializable) gradeList);
                    bundle.putSerializable("clazz_list", (Serializable) clazzList);
                    // position indexes mList, the same list passed to setNewData after sorting, so
                    // it matches the row that was tapped.
                    bundle.putString("gradeId", mList.get(position).getGradeId());
                    bundle.putString("startTime", beginTime);
                    bundle.putString("endTime", endTime);
                    // The range code is 1 for today, 2 for week, 3 for month and 4 for custom. At
                    // most one radio is checked, so at most one value is stored.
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
                    Toasty.error(me, "未获取到年级信息").show();
                }
            }
        });
    }

    /**
     * 倒序
     */
    private void leftDESC() {
        // Compares the parsed integers, not the strings, so "40", "12" and "3" sort as 40, 12, 3
        // rather than in text order. A stuNum that is not an integer makes Integer.parseInt throw
        // NumberFormatException.
        Collections.sort(mList, new Comparator<RateList>() {
            @Override
            public int compare(RateList o1, RateList o2) {
                return Integer.compare(Integer.parseInt(o2.getStuNum()), Integer.parseInt(o1.getStuNum()));
            }
        });
    }

    /**
     * 正序
     */
    private void leftASC() {
        // Same integer comparison with the arguments swapped, so "40", "12" and "3" become 3, 12,
        // 40.
        Collections.sort(mList, new Comparator<RateList>() {
            @Override
            public int compare(RateList o1, RateList o2) {
                return Integer.compare(Integer.parseInt(o1.getStuNum()), Integer.parseInt(o2.getStuNum()));
            }
        });
    }

    /**
     * 正序
     */
    private void rightASC() {
        // Parses as double so that fractional scores compare correctly: "7.5", "10" and "2" become
        // 2, 7.5, 10, where text order would put "10" first.
        Collections.sort(mList, new Comparator<RateList>() {
            @Override
            public int compare(RateList o1, RateList o2) {
                return Double.compare(Double.parseDouble(o1.getSumScore()), Double.parseDouble(o2.getSumScore()));
            }
        });
    }

    /**
     * 倒序
     */
    private void rightDESC() {
        // Reverse of rightASC: "7.5", "10" and "2" become 10, 7.5, 2.
        Collections.sort(mList, new Comparator<RateList>() {
            @Override
            public int compare(RateList o1, RateList o2) {
                return Double.compare(Double.parseDouble(o2.getSumScore()), Double.parseDouble(o1.getSumScore()));
            }
        });
    }

    /**
     * Each call sorts by the checked column and flips STATE. With rbLeft checked, the calls
     * alternate descending, ascending, descending; with rbRight they alternate ascending,
     * descending. The icon follows STATE, not the column.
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
            // setNewData is passed the sorted mList, so the list on screen and mList stay the same
            // list for the position lookup in the click handler.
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
    public void onRefresh(RefreshLayout refreshLayout) {
        // Every refresh path ends here: the initial autoRefresh, the date buttons, a confirmed
        // custom range and a manual pull.
        requestData();
    }
}
