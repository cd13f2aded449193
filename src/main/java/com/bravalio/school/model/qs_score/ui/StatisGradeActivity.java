/*
 * Shows per-class score statistics for one grade over a chosen date range, with a grade picker,
 * preset or custom date ranges and a two-way sort. initData reads the "identity" extra: for
 * "message:grademaster" it loads grades and their classes from the school-data service, and for
 * "room:student:all" it takes them, the grade id and the date range from the extras. Either path
 * fills gradeId and selectIndex and calls autoRefresh. That call reaches onRefresh and then
 * requestData, whose rows are sorted by sortData into the adapter. Tapping a row opens
 * StatisClazzActivity with the same grade lists and date range.
 */
package com.bravalio.school.model.qs_score.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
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
import com.bravalio.school.databinding.ActivityStatisGradeBinding;
import com.bravalio.school.model.qs_score.bean.ClazzList;
import com.bravalio.school.model.qs_score.bean.GradeList;
import com.bravalio.school.model.qs_score.bean.IdentityList;
import com.bravalio.school.model.qs_score.bean.RateList;
import com.bravalio.school.util.ActivityUtil;
import com.bravalio.school.util.JsonUtil;
import com.bravalio.school.util.MyTools;
import com.bravalio.school.util.ObjectHelper;
import com.bravalio.school.util.SpannableStringUtils;
import com.bravalio.school.util.ToastUtil;
import com.bravalio.school.widget.CommonChoseDateDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

/**
 * 年级扣分统计
 */
public class StatisGradeActivity extends XYDBaseActivity<ActivityStatisGradeBinding> implements View.OnClickListener, OnRefreshListener {
    /**
     * Each row binds a class name, its stuNum and its signed sumScore; its data list is replaced
     * on each load rather than changed in place.
     */
    private BaseQuickAdapter<RateList, BaseViewHolder> mAdapter;
    /**
     * Stays null until the first successful response, so the adapter is built over null. After
     * that it is replaced by each load and sorted in place by the four sort helpers.
     */
    private List<RateList> mList;
    private CommonChoseDateDialog commonChoseDateDialog;

    /**
     * gradeList and clazzList are parallel: clazzList.get(i) holds the classes of
     * gradeList.get(i). Both come from getGrade or from the extras, and both are passed on
     * unchanged to the class screen.
     */
    private List<GradeList> gradeList;
    private List<List<ClazzList>> clazzList;
    private String gradeId;
    /**
     * Position of the current grade in gradeList, used to preselect that grade when the picker
     * opens.
     */
    private int selectIndex;
    private String identity;
    /**
     * Both are "yyyy-MM-dd" strings sent as beginDate and endDate; a single day has equal begin
     * and end.
     */
    private String beginTime, endTime;
    /**
     * Direction for the next sortData call: 1 sorts stuNum descending or score ascending, 2 the
     * reverse. Each call flips it, and requestData resets it to 1 before sorting new rows.
     */
    private int STATE = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_statis_grade;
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
        bindingView.rlChooseGrade.setOnClickListener(this);
        // The defaults are the left sort key and the "today" range, which matches the
        // today-to-today range set in initData. The grade chooser and the sort controls stay
        // disabled until requestData has parsed a response.
        bindingView.sortLayout.rbLeft.setChecked(true);
        bindingView.dataChooseLayout.rbToday.setChecked(true);
        bindingView.rlChooseGrade.setEnabled(false);
        bindingView.sortLayout.rbLeft.setEnabled(false);
        bindingView.sortLayout.rbRight.setEnabled(false);
        bindingView.sortLayout.llSort.setEnabled(false);

    }

    @Override
    protected void initData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            identity = extras.getString("identity");
            // The grade-master path has no preset range, so the dialog opens empty and the range
            // starts as today. getGrade must finish before any refresh, because the first refresh
            // is triggered from its callback.
            if (identity.equals("message:grademaster")) {
                commonChoseDateDialog = new CommonChoseDateDialog(me, getSupportFragmentManager());
                commonChoseDateDialog.setOnCommentPopupClickListener((views, str1, str2) -> {
                    beginTime = str1;
                    endTime = str2;
                    bindingView.refreshLayout.autoRefresh();
                });
                // Both ends are today, which matches rbToday being checked in initListener.
                endTime = beginTime = new DateTime().toString("yyyy-MM-dd");
                gradeId = extras.getString("gradeId");
                getGrade();
            }

            // This path is reached when this screen is opened with ready-made lists, a grade and a
            // range, so no grade request is made here.
            if (identity.equals("room:student:all")) {
                gradeId = extras.getString("gradeId");
                gradeList = (List<GradeList>) extras.getSerializable("grade_list");
                clazzList = (List<List<ClazzList>>) extras.getSerializable("clazz_list");
                // The rb codes 1 to 4 mean today, week, month and custom; they are the same codes
                // the item click listener writes below.
                int rb = extras.getInt("rb");
                beginTime = extras.getString("startTime");
                endTime = extras.getString("endTime");
                switch (rb) {
                    case 1:
                        bindingView.dataChooseLayout.rbToday.setChecked(true);
                        break;
                    case 2:
                        bindingView.dataChooseLayout.rbWeek.setChecked(true);
                        break;
                    case 3:
                        bindingView.dataChooseLayout.rbMonth.setChecked(true);
                        break;
                    case 4:
                        bindingView.dataChooseLayout.rbCustom.setChecked(true);
                        break;
                    default:
                        break;
                }
                // The dialog is seeded with the passed range, so a custom range opens showing the
                // current dates.
                commonChoseDateDialog = new CommonChoseDateDialog(beginTime, endTime, me, getSupportFragmentManager());
                commonChoseDateDialog.setOnCommentPopupClickListener((views, str1, str2) -> {
                    beginTime = str1;
                    endTime = str2;
                    bindingView.refreshLayout.autoRefresh();
                });
                //选中指定年级
                for (int i = 0; i < gradeList.size(); i++) {
                    if (gradeList.get(i).getGradeId().equals(gradeId)) {
                        gradeId = gradeList.get(i).getGradeId();
                        bindingView.tvGrade.setText(gradeList.get(i).getGradeName());
                        selectIndex = i;
                        bindingView.refreshLayout.autoRefresh();
                        return;
                    }
                }
            }

        }

    }

    @Override
    public void onClick(View v) {
        // All ranges are computed from the current time. For rb_week, a Wednesday gives the Monday
        // two days earlier through the Sunday four days later (ISO weekdays 1 to 7). For rb_month,
        // a 30-day month gives day 1 through day 30.
        DateTime dateTime = new DateTime();
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.rb_today:
                beginTime = endTime = dateTime.toString("yyyy-MM-dd");
                bindingView.refreshLayout.autoRefresh();
                break;
            case R.id.rb_week:
                beginTime = dateTime.withDayOfWeek(1).toString("yyyy-MM-dd");
                endTime = dateTime.withDayOfWeek(7).toString("yyyy-MM-dd");
                bindingView.refreshLayout.autoRefresh();
                break;
            case R.id.rb_month:
                beginTime = dateTime.withDayOfMonth(1).toString("yyyy-MM-dd");
                endTime = dateTime.dayOfMonth().withMaximumValue().toString("yyyy-MM-dd");
                bindingView.refreshLayout.autoRefresh();
                break;
            // No refresh happens here; the dialog's callback sets the new range and starts it.
            case R.id.rb_custom:
                commonChoseDateDialog.showPopupWindow(bindingView.viewLine);
                break;
            case R.id.rl_choose_grade:
                showPickerView();
                break;
            // rb_left, rb_right and ll_sort all go through sortData, so each tap flips the
            // direction even when it only changes the sort key.
            case R.id.rb_left:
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


    /**
     * The picker shows gradeList as a single column, and clazzList is not used here. Confirming a
     * grade updates the label, gradeId and selectIndex, then refreshes.
     */
    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            bindingView.tvGrade.setText(gradeList.get(options1).getGradeName());
            gradeId = gradeList.get(options1).getGradeId();
            selectIndex = options1;
            bindingView.refreshLayout.autoRefresh();
        })

                .setTitleText("年级选择")
                .setDividerColor(getResources().getColor(R.color.main_color))
                .setTextColorCenter(getResources().getColor(R.color.main_color))
                .setCancelColor(getResources().getColor(R.color.main_color))
                .setSubmitColor(getResources().getColor(R.color.main_color))
                .setTitleColor(getResources().getColor(R.color.main_color))
                .setContentTextSize(20)
                .setSelectOptions(selectIndex)
                .build();
        pvOptions.setPicker(gradeList);
        pvOptions.show();
    }

    /**
     * Requests the school data with the uid parameters and rebuilds gradeList and clazzList from
     * it. Each entry of the response's clazzList is a grade with an id, a name and nested clazzes.
     */
    private void getGrade() {
        Map<String, Object> stringObjectMap = ParameterHelper.getUidMap();
        RetrofitUtils.createAppServer(CommonService.class)
                .getObj(QsKouFenUrl.querySchoolData(), stringObjectMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody<JsonObject>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(ResponseBody<JsonObject> o) {
                        try {
                            IdentityList identityList = JsonUtil.toBean(o, IdentityList.class);
                            List<IdentityList.ClazzListBean> clazzesBeanList = identityList.getClazzList();
                            // On an empty response neither list is replaced and no refresh starts,
                            // so the grade chooser stays disabled.
                            if (ObjectHelper.isNotEmpty(clazzesBeanList)) {
                                gradeList = new ArrayList<>();
                                clazzList = new ArrayList<>();
                                for (int j = 0; j < clazzesBeanList.size(); j++) {
                                    GradeList grade = new GradeList();
                                    grade.setGradeId(clazzesBeanList.get(j).getId());
                                    grade.setGradeName(clazzesBeanList.get(j).getName());
                                    gradeList.add(grade);
                                    List<IdentityList.ClazzListBean.ClazzesBean> clazzes = clazzesBeanList.get(j).getClazzes();
                                    List<ClazzList> clazz = new ArrayList<>();
                                    for (int k = 0; k < clazzes.size(); k++) {
                                        ClazzList list = new ClazzList();
                                        list.setClazzId(clazzes.get(k).getId());
                                        list.setClazzName(clazzes.get(k).getName());
                                        clazz.add(list);
                                    }
                                    clazzList.add(clazz);
                                }

                                // 初始化数据
                                if (TextUtils.isEmpty(gradeId)) {
                                    selectIndex = 0;
                                    bindingView.tvGrade.setText(gradeList.get(0).getGradeName());
                                    gradeId = gradeList.get(0).getGradeId();
                                    bindingView.refreshLayout.autoRefresh();
                                } else {
                                    for (int i = 0; i < gradeList.size(); i++) {
                                        if (TextUtils.equals(gradeList.get(i).getGradeId(), gradeId)) {
                                            bindingView.tvGrade.setText(gradeList.get(i).getGradeName());
                                            selectIndex = i;
                                            bindingView.refreshLayout.autoRefresh();
                                            break;
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Any failure while mapping the response is shown as a toast instead
                            // of ending the stream.
                            ToastUtil.INSTANCE.error(e.getMessage(), 0);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.INSTANCE.error(e.getMessage(), 0);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 查询各班级扣分数据统计
     */
    private void requestData() {
        // Asks for the statistics of every class in the current grade (dataType "grade") within
        // beginTime to endTime.
        Map<String, Object> map = new HashMap<>();
        map.put("dataId", gradeId);
        map.put("dataType", "grade");
        map.put("beginDate", beginTime);
        map.put("endDate", endTime);
        RetrofitUtils.createAppServer(CommonService.class)
                .getArray(QsKouFenUrl.queryStuScoreByDataId(), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody<JsonArray>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(ResponseBody<JsonArray> o) {
                        try {
                            mList = JsonUtil.jsonToListJudgeNotEmpty(o, RateList[].class);
                            if (mList.size() > 0) {
                                // The reset makes new data always appear in the first direction;
                                // sortData then sets STATE to 2, so the next tap shows the
                                // reverse.
                                STATE = 1;
                                sortData();
                                // The sort controls are enabled only once there are rows to sort.
                                bindingView.sortLayout.rbLeft.setEnabled(true);
                                bindingView.sortLayout.rbRight.setEnabled(true);
                                bindingView.sortLayout.llSort.setEnabled(true);

                            } else {
                                // Clearing the data before setting the empty view stops rows from
                                // the previous range or grade from staying on screen.
                                mAdapter.setNewData(null);
                                mAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) bindingView.rv.getParent());

                            }
                            // The grade chooser is enabled after the first parsed response, empty
                            // or not.
                            bindingView.rlChooseGrade.setEnabled(true);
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
                        // Ends the pull-to-refresh indicator once a successful stream has
                        // finished.
                        bindingView.refreshLayout.finishRefresh();
                    }
                });

    }


    @Override
    protected void initAdapter() {
        super.initAdapter();
        // Built while mList is still null; requestData later passes real data through setNewData.
        mAdapter = new BaseQuickAdapter<RateList, BaseViewHolder>(R.layout.rv_item_qs_rate_statis_list, mList) {
            @Override
            protected void convert(BaseViewHolder helper, RateList item) {
                helper.setText(R.id.tv_grade, SpannableStringUtils.getBuilder(item.getClazzName()).setBold().create());
                helper.setText(R.id.tv_parent_num, SpannableStringUtils.getBuilder(item.getStuNum()).setBold().create());
                // A score without a minus sign gets a leading "+": "3" shows "+3", "0" shows "+0",
                // and "-2" stays "-2".
                helper.setText(R.id.tv_total_num, SpannableStringUtils.getBuilder(item.getSumScore().contains("-") ? item.getSumScore() : "+" + item.getSumScore()).setBold().create());

            }
        };
        bindingView.rv.setHasFixedSize(true);
        bindingView.rv.setLayoutManager(new LinearLayoutManager(me));
        bindingView.rv.setAdapter(mAdapter);
        // Passes the whole screen state to the class screen, which needs the grade lists. When
        // they have not loaded yet, only a toast is shown.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (ObjectHelper.isNotEmpty(gradeList) && ObjectHelper.isNotEmpty(clazzList)) {
                Bundle bundle = new Bundle();
                bundle.putString("identity", identity);
                bundle.putSerializable("grade_list", (Serializable) gradeList);
                bundle.putSerializable("clazz_list", (Serializable) clazzList);
                bundle.putString("gradeId", gradeId);
                bundle.putString("classId", mList.get(position).getClazzId());
                // The title joins the grade label and the class name, for example a grade name
                // followed by the class name with no separator.
                bundle.putString("className", MyTools.getTextViewStr(bindingView.tvGrade) + mList.get(position).getClazzName());
                bundle.putString("startTime", beginTime);
                bundle.putString("endTime", endTime);
                // The range buttons are written as the rb codes that initData reads back. If none
                // is checked, no "rb" is stored.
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
                ActivityUtil.goForward(me, StatisClazzActivity.class, bundle, false);
            } else {
                ToastUtil.INSTANCE.fail("未获取到年级信息", 0);
            }


        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the addDisposable calls in the onSubscribe of both requests.
        dispose();
    }

    private void leftDESC() {
        // Descending by stuNum read as an int, so "10" comes before "9". A value that cannot be
        // parsed makes parseInt throw.
        Collections.sort(mList, (o1, o2) -> Integer.compare(Integer.parseInt(o2.getStuNum()), Integer.parseInt(o1.getStuNum())));
    }

    private void leftASC() {
        Collections.sort(mList, (o1, o2) -> Integer.compare(Integer.parseInt(o1.getStuNum()), Integer.parseInt(o2.getStuNum())));

    }

    private void rightASC() {
        // sumScore is compared as a double, so "-3.5", "0" and "2" sort in that order when
        // ascending; a leading "+" would also parse.
        Collections.sort(mList, (o1, o2) -> Double.compare(Double.parseDouble(o1.getSumScore()), Double.parseDouble(o2.getSumScore())));

    }

    private void rightDESC() {
        // The reverse of rightASC: "2", "0", "-3.5".
        Collections.sort(mList, (o1, o2) -> Double.compare(Double.parseDouble(o2.getSumScore()), Double.parseDouble(o1.getSumScore())));
    }

    /**
     * rbLeft and rbRight choose the key (stuNum or sumScore), and STATE chooses the direction. For
     * example, just after a load with rbLeft checked, the rows go by stuNum descending and STATE
     * becomes 2; the next tap sorts ascending and sets STATE back to 1. The icon shows the
     * direction that was just applied.
     */
    private void sortData() {
        //排序状态: 1 人数降序/分数升序, 2 人数升序/分数降序, 每次调用后切换
        if (STATE == 1) {
            bindingView.sortLayout.ivSort.setImageResource(R.mipmap.qs_rate_sort);
            if (bindingView.sortLayout.rbLeft.isChecked()) {
                //左侧：按人数降序
                leftDESC();
            }
            if (bindingView.sortLayout.rbRight.isChecked()) {
                //分数升序
                rightASC();
            }
            // setNewData hands the sorted list to the adapter so the rows are redrawn in the new
            // order.
            mAdapter.setNewData(mList);
            STATE = 2;
        } else if (STATE == 2) {
            bindingView.sortLayout.ivSort.setImageResource(R.mipmap.qs_rate_sort_2);
            if (bindingView.sortLayout.rbLeft.isChecked()) {
                //左侧：按人数升序
                leftASC();
            }
            if (bindingView.sortLayout.rbRight.isChecked()) {
                //分数降序
                rightDESC();
            }
            mAdapter.setNewData(mList);
            STATE = 1;
        }
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Both pull-to-refresh and every autoRefresh call on this screen end here, so each change
        // of grade or range sends a new request with the current fields.
        requestData();
    }
}
