/*
 * Shows, for one grade and a date range, each class with its student count and total score,
 * sortable by either column, and opens a per-class screen when a row is tapped. initData chooses
 * the grade either by fetching the school's grades through getGrade (identity
 * "message:grademaster") or from lists handed over in the launch bundle (identity
 * "room:student:all"). Both paths end with autoRefresh, whose onRefresh callback runs requestData.
 * Date buttons, the custom date dialog and the grade picker each rewrite beginTime, endTime or
 * gradeId and refresh again. Rows land in mList, which sortData orders and pushes to the adapter,
 * with STATE making repeated sort clicks alternate direction.
 */
package com.galvavia.school.model.qs_score.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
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
import com.galvavia.school.databinding.ActivityStatisGradeBinding;
import com.galvavia.school.model.qs_score.bean.ClazzList;
import com.galvavia.school.model.qs_score.bean.GradeList;
import com.galvavia.school.model.qs_score.bean.IdentityList;
import com.galvavia.school.model.qs_score.bean.RateList;
import com.galvavia.school.util.ActivityUtil;
import com.galvavia.school.util.JsonUtil;
import com.galvavia.school.util.MyTools;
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

public class StatisGradeActivity extends XYDBaseActivity<ActivityStatisGradeBinding> implements View.OnClickListener, OnRefreshListener {

    /**
     * Sort-direction toggle read by sortData: 1 selects student count descending or score
     * ascending, 2 the reverse, and each sortData call flips it.
     */
    private int STATE = 1;
    private CommonChoseDateDialog commonChoseDateDialog;
    /**
     * Rows from the last response; sorted in place and given to the adapter as the same instance,
     * so the row click handler can index it by adapter position.
     */
    private List<RateList> mList;
    private BaseQuickAdapter<RateList, BaseViewHolder> mAdapter;
    private String beginTime;
    private String endTime;
    private String gradeId;
    private String identity;
    private List<GradeList> gradeList;//年级列表
    /**
     * Index-aligned with gradeList: entry i holds the classes of grade i. Here it is only passed
     * on to the class screen.
     */
    private List<List<ClazzList>> clazzList;//班级列表
    /**
     * Position of the current grade in gradeList, used to preselect the picker wheel.
     */
    private int selectIndex;//选中位置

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

        // Start state is today's range on the student-count tab. The grade chooser and sort
        // controls stay disabled until requestData parses a response; it enables the chooser on
        // any parsed response and the sort controls only when rows came back.
        bindingView.sortLayout.rbLeft.setChecked(true);
        bindingView.dataChooseLayout.rbToday.setChecked(true);
        bindingView.rlChooseGrade.setEnabled(false);
        bindingView.sortLayout.rbLeft.setEnabled(false);
        bindingView.sortLayout.rbRight.setEnabled(false);
        bindingView.sortLayout.llSort.setEnabled(false);
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();

        // Without extras nothing is set up, not even the adapter, so no data is ever requested.
        if (bundle != null) {
            // Created first because requestData's callbacks write into mAdapter.
            initAdapter();
            identity = bundle.getString("identity");
            // Grade-master entry: the range starts as today only, and the grade list comes from
            // the server through getGrade, which also triggers the first refresh.
            if (identity.equals("message:grademaster")) {
                DateTime dateTime = new DateTime();
                commonChoseDateDialog = new CommonChoseDateDialog(me, getSupportFragmentManager());
                commonChoseDateDialog.setOnCommentPopupClickListener(new CommonChoseDateDialog.OnPopupClickListener() {
                    @Override
                    public void onConfirmClick(View view, String startDate, String endDate) {
                        beginTime = startDate;
                        endTime = endDate;

                        bindingView.refreshLayout.autoRefresh();
                    }
                });
                // Joda formats the current local date, so begin and end hold the same day string.
                beginTime = dateTime.toString("yyyy-MM-dd");
                endTime = beginTime;
                // May be absent; getGrade then falls back to the first grade it receives.
                gradeId = bundle.getString("gradeId");

                getGrade();
            }

            // Whole-school entry: the screen's state arrives under the same keys that the row
            // click handler writes, so date range, date button and grade lists carry over between
            // screens.
            if (identity.equals("room:student:all")) {
                gradeId = bundle.getString("gradeId");
                gradeList = (List<GradeList>)bundle.getSerializable("grade_list");
                clazzList = (List<List<ClazzList>>)bundle.getSerializable("clazz_list");
                int select = bundle.getInt("rb");
                beginTime = bundle.getString("startTime");
                endTime = bundle.getString("endTime");
                // Codes: 1 today, 2 week, 3 month, 4 custom; any other value checks no button
                // here.
                switch (select) {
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
                }
                // This constructor receives the carried-over range, unlike the grade-master
                // branch, which uses the one without dates.
                commonChoseDateDialog = new CommonChoseDateDialog(beginTime, endTime,me, getSupportFragmentManager());
                commonChoseDateDialog.setOnCommentPopupClickListener(new CommonChoseDateDialog.OnPopupClickListener() {
                    @Override
                    public void onConfirmClick(View view, String startDate, String endDate) {
                        beginTime = startDate;
                        endTime = endDate;

                        bindingView.refreshLayout.autoRefresh();
                    }
                });
                // The first refresh happens only when gradeId matches a bundled grade; with no
                // match the list stays empty until a date button triggers a refresh.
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
        // One current time per click, so each preset range is computed from today's local date.
        DateTime dateTime = new DateTime();
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.rb_today:
                endTime = dateTime.toString("yyyy-MM-dd");
                beginTime = endTime;
                bindingView.refreshLayout.autoRefresh();
                break;
            case R.id.rb_week:
                // Joda weeks are ISO, day 1 Monday and day 7 Sunday, so a click on a Wednesday
                // yields that week's Monday through Sunday, including days still ahead.
                beginTime = dateTime.withDayOfWeek(1).toString("yyyy-MM-dd");
                endTime = dateTime.withDayOfWeek(7).toString("yyyy-MM-dd");
                bindingView.refreshLayout.autoRefresh();
                break;
            case R.id.rb_month:
                beginTime = dateTime.withDayOfMonth(1).toString("yyyy-MM-dd");
                // withMaximumValue gives the month's last day, e.g. 30 in a 30-day month, so the
                // range spans the whole calendar month.
                endTime = dateTime.dayOfMonth().withMaximumValue().toString("yyyy-MM-dd");
                bindingView.refreshLayout.autoRefresh();
                break;
            case R.id.rb_custom:
                // No refresh here; the dialog's confirm callback sets both dates and refreshes.
                commonChoseDateDialog.showPopupWindow(bindingView.viewLine);
                break;
            case R.id.rl_choose_grade://选择年级
                showPickerView();
                break;
            // All three sort controls go through sortData, which flips direction on every call, so
            // switching between the tabs also reverses the order relative to the last sort.
            case R.id.rb_left:
                sortData();
                break;
            case R.id.rb_right:
                sortData();
                break;
            case R.id.ll_sort:
                sortData();
                break;
        }
    }

    /**
     * Shows the grades as a one-level wheel preselected at selectIndex; confirming stores the
     * chosen name, id and index and refreshes. It relies on gradeList having been filled by
     * getGrade or the launch bundle.
     */
    private void showPickerView() {
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                bindingView.tvGrade.setText(gradeList.get(options1).getGradeName());
                gradeId = gradeList.get(options1).getGradeId();
                selectIndex = options1;

                bindingView.refreshLayout.autoRefresh();
            }
        }).setTitleText("年级选择")
                .setDividerColor(getResources().getColor(R.color.main_color))
                .setTextColorCenter(getResources().getColor(R.color.main_color))
                .setCancelColor(getResources().getColor(R.color.main_color))
                .setSubmitColor(getResources().getColor(R.color.main_color))
                .setTitleColor(getResources().getColor(R.color.main_color))
                .setContentTextSize(20)
                .setSelectOptions(selectIndex)
                .build();
        // A single list is given, so only options1 in the callback is meaningful.
        pickerView.setPicker(gradeList);
        pickerView.show();
    }

    /**
     * Loads the school's grades with their classes, flattens them into gradeList and the
     * index-aligned clazzList, then resolves gradeId to an index and refreshes.
     */
    private void getGrade() {
        Map<String, Object> params = ParameterHelper.getUidMap();
        Observable<ResponseBody<JsonObject>> observable = RetrofitUtils.createAppServer(CommonService.class).getObj(QsKouFenUrl.querySchoolData(), params);
        Observer<ResponseBody<JsonObject>> observer = new Observer<ResponseBody<JsonObject>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                // Registered so the base activity can cancel the subscription later.
                addDisposable(disposable);
            }

            @Override
            public void onNext(ResponseBody<JsonObject> data) {
                try {
                    IdentityList identityList = JsonUtil.toBean(data, IdentityList.class);
                    // Each entry here is a grade, with its classes nested under getClazzes.
                    List<IdentityList.ClazzListBean> list = identityList.getClazzList();
                    // An empty or missing list leaves both lists untouched and triggers no
                    // refresh.
                    if (ObjectHelper.isNotEmpty(list)) {
                        gradeList = new ArrayList<>();
                        clazzList = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            GradeList bean = new GradeList();
                            bean.setGradeId(list.get(i).getId());
                            bean.setGradeName(list.get(i).getName());
                            gradeList.add(bean);

                            List<IdentityList.ClazzListBean.ClazzesBean> clazzesBeanList = list.get(i).getClazzes();
                            List<ClazzList> clazzBeanList = new ArrayList<>();
                            for (int j = 0; j < clazzesBeanList.size(); j++){
                                ClazzList bean2 = new ClazzList();
                                bean2.setClazzId(clazzesBeanList.get(j).getId());
                                bean2.setClazzName(clazzesBeanList.get(j).getName());
                                clazzBeanList.add(bean2);
                            }
                            clazzList.add(clazzBeanList);
                        }

                        // No grade requested, so default to the first one.
                        if (TextUtils.isEmpty(gradeId)) {
                            selectIndex = 0;
                            bindingView.tvGrade.setText(gradeList.get(0).getGradeName());
                            gradeId = gradeList.get(0).getGradeId();

                            bindingView.refreshLayout.autoRefresh();
                        } else {
                            // A gradeId with no match sets no grade name and requests nothing.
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
                    // Mapping failures show the exception message as a toast, like network errors
                    // in onError.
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

        // The request runs on the IO scheduler; callbacks touch views, so they are observed on the
        // main thread.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }


    /**
     * Fetches per-class rows for gradeId over beginTime to endTime, both yyyy-MM-dd strings set by
     * the date buttons, the dialog or the launch bundle.
     */
    private void requestData() {
        Map<String, Object> params = new HashMap<>();
        params.put("dataId", gradeId);
        params.put("dataType", "grade");
        params.put("beginDate", beginTime);
        params.put("endDate", endTime);
        Observable<ResponseBody<JsonArray>> observable = RetrofitUtils.createAppServer(CommonService.class)
                .getArray(QsKouFenUrl.queryStuScoreByDataId(), params);
        Observer<ResponseBody<JsonArray>> observer = new Observer<ResponseBody<JsonArray>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onNext(ResponseBody<JsonArray> data) {
                try {
                    mList = JsonUtil.jsonToListJudgeNotEmpty(data, RateList[].class);
                    if (mList.size() > 0) {
                        // Resetting STATE makes every new result start in the same order: student
                        // count descending on the left tab, score ascending on the right; sortData
                        // then sets STATE to 2.
                        STATE = 1;
                        sortData();
                        bindingView.sortLayout.rbLeft.setEnabled(true);
                        bindingView.sortLayout.rbRight.setEnabled(true);
                        bindingView.sortLayout.llSort.setEnabled(true);
                    } else {
                        // Clearing the data and attaching the empty layout replaces the previous
                        // grade's rows with a placeholder.
                        mAdapter.setNewData(null);
                        mAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) bindingView.rv.getParent());
                    }
                    // Reached only when parsing and sorting did not throw.
                    bindingView.rlChooseGrade.setEnabled(true);
                } catch (Exception e) {
                    Toasty.error(me, e.getMessage()).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                Toasty.error(me, e.getMessage()).show();
                // The spinner is stopped on error here and on success in onComplete, which follows
                // onNext.
                bindingView.refreshLayout.finishRefresh();
            }

            @Override
            public void onComplete() {
                bindingView.refreshLayout.finishRefresh();
            }
        };

        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    private void initAdapter() {
        // mList is still null at this point; rows arrive later through setNewData.
        mAdapter = new BaseQuickAdapter<RateList, BaseViewHolder>(R.layout.rv_item_qs_rate_statis_list, mList) {

            @Override
            protected void convert(BaseViewHolder helper, RateList item) {
                helper.setText(R.id.tv_grade, SpannableStringUtils.getBuilder(item.getClazzName())
                        .setBold()
                        .create());
                helper.setText(R.id.tv_parent_num, SpannableStringUtils.getBuilder(item.getStuNum())
                        .setBold()
                        .create());
                helper.setText(R.id.tv_total_num, SpannableStringUtils.getBuilder(item.getSumScore()+"")
                        .setBold()
                        .create());
            }
        };

        bindingView.rv.setHasFixedSize(true);
        bindingView.rv.setLayoutManager(new LinearLayoutManager(me));
        bindingView.rv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Both grade lists are required because they travel to the class screen; in the
                // grade-master flow they exist only after getGrade succeeded.
                if (ObjectHelper.isNotEmpty(gradeList) && ObjectHelper.isNotEmpty(clazzList)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("identity", identity);
                    bundle.putSerializable("grade_list", (Serializable) gradeList);
                    bundle.putSerializable("clazz_list", (Serializable) clazzList);
                    bundle.putString("gradeId", gradeId);
                    bundle.putString("classId", mList.get(position).getClazzId());
                    // The title is the displayed grade name directly followed by the class name.
                    bundle.putString("className", MyTools.getTextViewStr(bindingView.tvGrade) + mList.get(position).getClazzName());
                    bundle.putString("startTime", beginTime);
                    bundle.putString("endTime", endTime);
                    // The checked date button is encoded with the same 1 to 4 codes that
                    // initData's bundle branch decodes.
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
                    ActivityUtil.goForward(me,StatisClazzActivity.class,bundle,false);
                } else {
                    Toasty.error(me, "未获取到年级信息").show();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_statis_grade;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dispose();
    }

    /**
     * Sorts by student count, largest first, in place. Counts are strings parsed per comparison,
     * so "12", "30", "7" become 30, 12, 7; a non-numeric count throws NumberFormatException, which
     * inside onNext ends in the error toast.
     */
    private void leftDESC() {
        Collections.sort(mList, new Comparator<RateList>() {
            @Override
            public int compare(RateList o1, RateList o2) {
                return Integer.compare(Integer.parseInt(o2.getStuNum()),Integer.parseInt(o1.getStuNum()));
            }
        });
    }

    /**
     * Reverse of leftDESC: the same example gives 7, 12, 30.
     */
    private void leftASC() {
        Collections.sort(mList, new Comparator<RateList>() {
            @Override
            public int compare(RateList o1, RateList o2) {
                return Integer.compare(Integer.parseInt(o1.getStuNum()),Integer.parseInt(o2.getStuNum()));
            }
        });
    }

    /**
     * Scores are parsed as doubles, so totals compare numerically, e.g. "8.5" sorts before "10"
     * rather than after it as text would.
     */
    private void rightASC() {
        Collections.sort(mList, new Comparator<RateList>() {
            @Override
            public int compare(RateList o1, RateList o2) {
                return Double.compare(Double.parseDouble(o1.getSumScore()),Double.parseDouble(o2.getSumScore()));
            }
        });
    }

    /**
     * Highest total score first, with the same parsing as rightASC.
     */
    private void rightDESC() {
        Collections.sort(mList, new Comparator<RateList>() {
            @Override
            public int compare(RateList o1, RateList o2) {
                return Double.compare(Double.parseDouble(o2.getSumScore()),Double.parseDouble(o1.getSumScore()));
            }
        });
    }

    /**
     * Applies the checked tab in the direction STATE selects, sets the arrow icon to match,
     * redisplays the list and flips STATE. If neither tab is checked, the list is only redisplayed
     * and the direction still flips.
     */
    private void sortData() {
        if (STATE == 1) {
            bindingView.sortLayout.ivSort.setImageResource(R.mipmap.qs_rate_sort);
            if (bindingView.sortLayout.rbLeft.isChecked()) {
                //降序
                leftDESC();
            }
            if (bindingView.sortLayout.rbRight.isChecked()) {
                //升序
                rightASC();
            }
            // The same list instance goes back to the adapter, so it shows the freshly sorted
            // order.
            mAdapter.setNewData(mList);
            STATE = 2;
        } else if (STATE == 2) {
            bindingView.sortLayout.ivSort.setImageResource(R.mipmap.qs_rate_sort_2);
            if (bindingView.sortLayout.rbLeft.isChecked()) {
                //升序
                leftASC();
            }
            if (bindingView.sortLayout.rbRight.isChecked()) {
                //降序
                rightDESC();
            }
            mAdapter.setNewData(mList);
            STATE = 1;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        requestData();
    }
}
