/*
 * Screen that shows gate-access attendance totals and a leave count for one class, grade or whole
 * school on one date, and links to detail screens. initData stamps today's date and calls
 * flatMapData. flatMapData loads the grade/class tree, picks the first available class and, in the
 * same chain, runs getAttendDataAndVacateNum, whose zipped result showView renders. Later date or
 * class changes call initParame and then zipData, which repeats only the attendance and leave
 * queries. Every request and detail screen reads the shared fields dataId, dataType, dataType2 and
 * endDate, which initParame re-derives from the tvGrade label text.
 */
package com.galvavia.school.model.mj_attendance.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.jakewharton.rxbinding2.view.RxView;
import com.galvavia.school.R;
import com.galvavia.school.base.XYDBaseActivity;
import com.galvavia.school.data.ParameterHelper;
import com.galvavia.school.data.ResponseBody;
import com.galvavia.school.data.RetrofitUtils;
import com.galvavia.school.data.service.CommonService;
import com.galvavia.school.data.url.AttendAppServerUrl;
import com.galvavia.school.data.url.VacateAppServerUrl;
import com.galvavia.school.databinding.ActivityActionMjAttendHomeBinding;
import com.galvavia.school.model.mj_attendance.adapter.MjAttendHomeMultipleItemQuickAdapter;
import com.galvavia.school.model.mj_attendance.bean.AttendAbnormalInfo;
import com.galvavia.school.model.mj_attendance.bean.AttendHomeMultipleItem;
import com.galvavia.school.model.mj_attendance.bean.RxMjAttend;
import com.galvavia.school.model.qs_attendance.bean.QuerySchoolData;
import com.galvavia.school.model.qs_score.bean.ClazzList;
import com.galvavia.school.model.qs_score.bean.GradeList;
import com.galvavia.school.model.vacate.ui.VacateStatisClazzActivity;
import com.galvavia.school.model.vacate.ui.VacateStatisGradeActivity;
import com.galvavia.school.model.vacate.ui.VacateStatisSchoolActivity;
import com.galvavia.school.util.ActivityUtil;
import com.galvavia.school.util.JsonUtil;
import com.galvavia.school.util.MyTools;
import com.galvavia.school.util.ObjectHelper;
import com.galvavia.school.util.ViewTipModule;
import com.galvavia.school.widget.CommonChoseDate;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;

/**
 * gradeList and clazzList are parallel: clazzList.get(i) holds the classes of gradeList.get(i).
 * The two-level picker and the selection loop in flatMapData rely on this, so both lists must
 * always be rebuilt together.
 */
public class ActionMjAttendHomeActivity extends XYDBaseActivity<ActivityActionMjAttendHomeBinding> {
    /*年级名称*/
    private String gradeName = "";
    /*年级列表*/
    private List<GradeList> gradeList;
    /*班级列表*/
    private List<List<ClazzList>> clazzList;
    /*选中的年级*/
    private int gradeSelectIndex;
    /*选中的班级*/
    private int clazzSelectIndex;
    /**
     * The adapter is created in initAdapter while mList is still null; showView later fills the
     * list and hands it over with setNewData.
     */
    private MjAttendHomeMultipleItemQuickAdapter mAdapter;
    /**
     * When filled, this holds six items in a fixed order: a header and a data item for each of
     * periods 1, 3 and 4. The child-click handler reads the period back from the clicked position.
     */
    private List<AttendHomeMultipleItem> mList;

    /**
     * Display pattern for tvTime, which includes the weekday. endDate keeps the plain yyyy-MM-dd
     * form, because requests send it and the date picker splits it on "-".
     */
    private String formatDateStr;
    /*当前选择的日期*/
    private String endDate;
    /*查询请假人数用的数据类型*/
    private String dataType = "";

    /*查询这个数据类型对应的id（班级id，年级id，学校id）*/
    private String dataId = "";

    /*查询考勤用的数据类型，与 dataId 对应*/
    private String dataType2 = "";

    /**
     * Switches the list area between loading, failure and success states; its retry callback
     * reruns the full flatMapData load.
     */
    private ViewTipModule mViewTipModule;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_action_mj_attend_home;
    }

    @Override
    protected void initData() {
        initTopView("门禁考勤");
        initAdapter();
        DateTime dateTime = new DateTime();
        // The adapter must exist before any load, because showView calls mAdapter.
        formatDateStr = "yyyy-MM-dd  E";
        // endDate starts as today in yyyy-MM-dd form. It then changes only when the user picks a
        // date.
        endDate = dateTime.toString("yyyy-MM-dd");
        bindingView.tvTime.setText(dateTime.toString(formatDateStr));

        // This placeholder doubles as a sentinel. The date and class click handlers do nothing
        // while the label still reads it, that is, until flatMapData has found a class to select.
        bindingView.tvGrade.setText("请选择班级");

        // On retry the whole chain runs again, grade list included, not just zipData.
        mViewTipModule = new ViewTipModule(me, bindingView.mainLayout, bindingView.rv, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                flatMapData();
            }
        });

        // First load: the grade tree, then attendance and leave count for the class chosen
        // automatically.
        flatMapData();
    }

    @Override
    protected void initListener() {
        // throttleFirst keeps only the first tap in each one-second window, so a quick double tap
        // opens a single picker.
        RxView.clicks(bindingView.tvTime)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        if (!MyTools.getTextViewStr(bindingView.tvGrade).equals("请选择班级")) {
                            // endDate is split on "-" to preset the picker; index 0 is the year, 1
                            // the month and 2 the day. This depends on endDate always staying in
                            // yyyy-MM-dd form.
                            int year = Integer.parseInt(endDate.split("-")[0]);
                            int month = Integer.parseInt(endDate.split("-")[1]);
                            int day = Integer.parseInt(endDate.split("-")[2]);
                            new CommonChoseDate(me, getSupportFragmentManager(), year, month, day).setmOnCommonChoseDateListener(new CommonChoseDate.OnCallBack() {
                                @Override
                                public void onBeginTimeClick(String time) {
                                    // The picked string is parsed by the Joda DateTime constructor
                                    // for display only. It is stored unchanged as endDate and sent
                                    // as is in the request maps.
                                    DateTime date = new DateTime(time);
                                    bindingView.tvTime.setText(date.toString(formatDateStr));
                                    endDate = time;
                                    // initParame must run before zipData, because getAttendData
                                    // and getVacateNum read dataType, dataType2 and dataId when
                                    // they build their maps.
                                    initParame();
                                    zipData();
                                }
                            });
                        }
                    }
                });

        RxView.clicks(bindingView.rlChooseGrade)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        // The picker reads gradeList and clazzList. The guard keeps it closed
                        // until flatMapData has built those lists and selected a class.
                        if (!MyTools.getTextViewStr(bindingView.tvGrade).equals("请选择班级")) {
                            showPickerView();
                        }
                    }
                });

        RxView.clicks(bindingView.rlTodayVacateNum)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        // vacateNum is the count from the last showView. A count of zero makes the
                        // leave row do nothing.
                        if (vacateNum > 0) {
                            // dataType picks the target screen. The three checks exclude each
                            // other because initParame sets exactly one value. The casts work
                            // because flatMapData builds both lists as ArrayList.
                            if (dataType.equals("schId")) {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("grade_list", (Serializable) gradeList);
                                bundle.putSerializable("clazz_list", (Serializable) clazzList);
                                bundle.putString("val_type", "schId");
                                bundle.putString("dataId", dataId);
                                bundle.putString("time", endDate);
                                // Only the school-level screen is given the count itself, as a
                                // string.
                                bundle.putString("checkNum", vacateNum + "");
                                ActivityUtil.goForward(me, VacateStatisSchoolActivity.class, bundle, false);
                            }
                            if (dataType.equals("gradeId")) {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("grade_list", (Serializable) gradeList);
                                bundle.putSerializable("clazz_list", (Serializable) clazzList);
                                bundle.putString("val_type", "gradeId");
                                bundle.putString("dataId", dataId);
                                bundle.putString("time", endDate);
                                ActivityUtil.goForward(me, VacateStatisGradeActivity.class, bundle, false);
                            }
                            if (dataType.equals("clazzId")) {
                                Bundle bundle = new Bundle();
                                bundle.putString("val_type", "clazzId");
                                bundle.putString("dataId", dataId);
                                // The class-level screen gets the current label (grade name plus
                                // class name) as className, not as separate parts.
                                bundle.putString("className", MyTools.getTextViewStr(bindingView.tvGrade));
                                bundle.putString("time", endDate);
                                ActivityUtil.goForward(me, VacateStatisClazzActivity.class, bundle, false);
                            }
                        }
                    }
                });

        RxView.clicks(bindingView.tvLeftBtn)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        // dataId stays empty until a class has been selected, so the button does
                        // nothing before then. initParame refreshes the types from the label
                        // before the bundle is built.
                        if (ObjectHelper.isNotEmpty(dataId)) {
                            initParame();
                            Bundle bundle = new Bundle();
                            bundle.putString("val_type", dataType2);
                            bundle.putString("dataId", dataId);
                            bundle.putString("endTime", endDate);
                            // This branch uses dataType2, whose class value is "classId". The
                            // leave branch above tests dataType, whose class value is "clazzId".
                            if (dataType2.equals("schId")) {
                                ActivityUtil.goForward(me, MjAttendInfoSchoolActivity.class, bundle, false);
                            }
                            if (dataType2.equals("gradeId")) {
                                // Only the grade-level screen receives gradeName; initParame sets
                                // it in its all-classes branch.
                                bundle.putString("subject_grade", gradeName);
                                ActivityUtil.goForward(me, MjAttendInfoGradeActivity.class, bundle, false);
                            }
                            if (dataType2.equals("classId")) {
                                ActivityUtil.goForward(me, MjAttendInfoClazzActivity.class, bundle, false);
                            }
                        }
                    }
                });

        RxView.clicks(bindingView.tvRightBtn)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        if (ObjectHelper.isNotEmpty(dataId)) {
                            // The history screen gets one bundle for every level. It carries the
                            // type, the id, the label and gradeName, but no date.
                            initParame();
                            Bundle bundle = new Bundle();
                            bundle.putString("val_type", dataType2);
                            bundle.putString("dataId", dataId);
                            bundle.putString("className", MyTools.getTextViewStr(bindingView.tvGrade));
                            bundle.putString("subject_grade", gradeName);
                            ActivityUtil.goForward(me, MjAttendHistoryActivity.class, bundle, false);
                        }
                    }
                });
    }

    /**
     * The list gets a LinearLayoutManager and a fixed size, so item changes don't re-measure the
     * RecyclerView.
     */
    private void initAdapter() {
        mAdapter = new MjAttendHomeMultipleItemQuickAdapter(me, mList);
        bindingView.rv.setHasFixedSize(true);
        bindingView.rv.setLayoutManager(new LinearLayoutManager(me));
        bindingView.rv.setAdapter(mAdapter);

        // Clicks on the count views inside a row open the detail list for that period and count
        // type.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // This local dataType is the period code of the clicked item (1, 3 or 4 as built
                // in showView), not the leave-query field of the same name.
                int dataType = mList.get(position).getDataType();
                Bundle bundle = new Bundle();
                // Codes pair a period with a direction: morning arrivals use begin1 and departures
                // begin2, afternoon uses begin3/begin4 and evening begin5/begin6. The suffix
                // follows the tapped view; for example, tapping ll_late_num on the afternoon row
                // sends begin3_cd with getInLateCount() as checkNum.
                if (dataType == 1) {//早晨
                    switch (view.getId()) {
                        case R.id.ll_in_num://正常入校
                            bundle.putString("data_type", "begin1_zc");
                            bundle.putString("checkNum", mList.get(position).getAttendCountInfo().getInNormalCount());
                            break;
                        case R.id.ll_late_num://迟到
                            bundle.putString("data_type", "begin1_cd");
                            bundle.putString("checkNum", mList.get(position).getAttendCountInfo().getInLateCount());
                            break;
                        case R.id.ll_no_clock_in_num://到校未刷卡
                            bundle.putString("data_type", "begin1_wd");
                            bundle.putString("checkNum", mList.get(position).getAttendCountInfo().getInNoClockCount());
                            break;
                        case R.id.ll_early_num://早退
                            bundle.putString("data_type", "begin2_zt");
                            bundle.putString("checkNum", mList.get(position).getAttendCountInfo().getOutLeaveEarlyCount());
                            break;
                        case R.id.ll_out_num://正常离校
                            bundle.putString("data_type", "begin2_zc");
                            bundle.putString("checkNum", mList.get(position).getAttendCountInfo().getOutNormalCount());
                            break;
                        case R.id.ll_no_clock_out_num://离校未刷卡
                            bundle.putString("data_type", "begin2_wd");
                            bundle.putString("checkNum", mList.get(position).getAttendCountInfo().getOutNoClockCount());
                            break;
                        // A view id not listed here leaves data_type and checkNum unset, and the
                        // bundle below is still sent.
                        default:
                            break;
                    }
                }
                // Afternoon follows the morning mapping with codes 3 and 4.
                if (dataType == 3) {//下午
                    switch (view.getId()) {
                        case R.id.ll_in_num://正常入校
                            bundle.putString("data_type", "begin3_zc");
                            bundle.putString("checkNum", mList.get(position).getAttendCountInfo().getInNormalCount());
                            break;
                        case R.id.ll_late_num://迟到
                            bundle.putString("data_type", "begin3_cd");
                            bundle.putString("checkNum", mList.get(position).getAttendCountInfo().getInLateCount());
                            break;
                        case R.id.ll_no_clock_in_num://到校未刷卡
                            bundle.putString("data_type", "begin3_wd");
                            bundle.putString("checkNum", mList.get(position).getAttendCountInfo().getInNoClockCount());
                            break;
                        case R.id.ll_early_num://早退
                            bundle.putString("data_type", "begin4_zt");
                            bundle.putString("checkNum", mList.get(position).getAttendCountInfo().getOutLeaveEarlyCount());
                            break;
                        case R.id.ll_out_num://正常离校
                            bundle.putString("data_type", "begin4_zc");
                            bundle.putString("checkNum", mList.get(position).getAttendCountInfo().getOutNormalCount());
                            break;
                        case R.id.ll_no_clock_out_num://离校未刷卡
                            bundle.putString("data_type", "begin4_wd");
                            bundle.putString("checkNum", mList.get(position).getAttendCountInfo().getOutNoClockCount());
                            break;
                        default:
                            break;
                    }
                }
                // Evening follows the same mapping with codes 5 and 6.
                if (dataType == 4) {//晚上
                    switch (view.getId()) {
                        case R.id.ll_in_num://正常入校
                            bundle.putString("data_type", "begin5_zc");
                            bundle.putString("checkNum", mList.get(position).getAttendCountInfo().getInNormalCount());
                            break;
                        case R.id.ll_late_num://迟到
                            bundle.putString("data_type", "begin5_cd");
                            bundle.putString("checkNum", mList.get(position).getAttendCountInfo().getInLateCount());
                            break;
                        case R.id.ll_no_clock_in_num://到校未刷卡
                            bundle.putString("data_type", "begin5_wd");
                            bundle.putString("checkNum", mList.get(position).getAttendCountInfo().getInNoClockCount());
                            break;
                        case R.id.ll_early_num://早退
                            bundle.putString("data_type", "begin6_zt");
                            bundle.putString("checkNum", mList.get(position).getAttendCountInfo().getOutLeaveEarlyCount());
                            break;
                        case R.id.ll_out_num://正常离校
                            bundle.putString("data_type", "begin6_zc");
                            bundle.putString("checkNum", mList.get(position).getAttendCountInfo().getOutNormalCount());
                            break;
                        case R.id.ll_no_clock_out_num://离校未刷卡
                            bundle.putString("data_type", "begin6_wd");
                            bundle.putString("checkNum", mList.get(position).getAttendCountInfo().getOutNoClockCount());
                            break;
                        default:
                            break;
                    }
                }
                // Every attendance detail screen also gets the current level, id and date, taken
                // from the fields at click time.
                bundle.putString("val_type", dataType2);
                bundle.putString("dataId", dataId);
                bundle.putString("endTime", endDate);
                ActivityUtil.goForward(me, MjAttendInfoTypeActivity.class, bundle, false);
            }
        });
    }

    /**
     * 获取首页数据(获取班级与班级id)
     */
    private void flatMapData() {
        // The first observeOn comes before flatMap, so the mapping code below runs on the main
        // thread. It can therefore set tvGrade and show toasts directly.
        getGradeData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<ResponseBody<JsonObject>, ObservableSource<RxMjAttend>>() {
                    @Override
                    public ObservableSource<RxMjAttend> apply(ResponseBody<JsonObject> t) {
                        // The response is read as a QuerySchoolData and copied into the qs_score
                        // GradeList/ClazzList beans that the picker and leave screens take.
                        QuerySchoolData mQuerySchoolData = JsonUtil.toBean(t, QuerySchoolData.class);
                        if (ObjectHelper.isNotEmpty(mQuerySchoolData)) {
                            List<com.galvavia.school.model.qs_attendance.bean.GradeList> gradeList1 = mQuerySchoolData.getGradeList();
                            // An empty grade list leaves the earlier lists, label and dataId
                            // untouched.
                            if (gradeList1.size() > 0) {
                                // Both lists are replaced, not cleared, so a retry builds a new
                                // tree and any bundle sent earlier keeps the old lists.
                                gradeList = new ArrayList<>();
                                clazzList = new ArrayList<>();
                                for (int gradeIndex = 0; gradeIndex < gradeList1.size(); gradeIndex++) {
                                    GradeList gradeList2 = new GradeList();
                                    gradeList2.setGradeId(gradeList1.get(gradeIndex).getGradeId());
                                    gradeList2.setGradeName(gradeList1.get(gradeIndex).getGradeName());
                                    gradeList.add(gradeList2);

                                    List<com.galvavia.school.model.qs_attendance.bean.ClazzList> clazzList2 = gradeList1.get(gradeIndex).getClazzList();
                                    List<ClazzList> child = new ArrayList<>();
                                    for (int clazzIndex = 0; clazzIndex < clazzList2.size(); clazzIndex++) {
                                        ClazzList clazz = new ClazzList();
                                        clazz.setClazzId(clazzList2.get(clazzIndex).getClazzId());
                                        clazz.setClazzName(clazzList2.get(clazzIndex).getClazzName());
                                        child.add(clazz);
                                    }
                                    // A list is added for every grade, even an empty one, so
                                    // clazzList indexes stay aligned with gradeList.
                                    clazzList.add(child);
                                }

                                // The picker preselects these indexes, so a fresh load starts from
                                // the top again.
                                gradeSelectIndex = 0;
                                clazzSelectIndex = 0;
                                // Selects the first class of the first grade that has classes.
                                while (gradeSelectIndex < clazzList.size() - 1 && clazzList.get(gradeSelectIndex).isEmpty()) {
                                    gradeSelectIndex++;
                                }
                                // The loop above stops at the last grade even if that one is
                                // empty. This check then keeps the placeholder label, and dataId
                                // is not set, when no grade has any class.
                                if (!clazzList.get(gradeSelectIndex).isEmpty()) {
                                    // The label is simply grade name followed by class name.
                                    // initParame later inspects this text to decide the query
                                    // level.
                                    bindingView.tvGrade.setText(gradeList.get(gradeSelectIndex).getGradeName() + clazzList.get(gradeSelectIndex).get(0).getClazzName());
                                    dataId = clazzList.get(gradeSelectIndex).get(0).getClazzId();
                                    // initParame reads the label just set, so it has to come after
                                    // setText.
                                    initParame();
                                }
                            }
                        } else {
                            // A null result only shows a toast; the chain still goes on to the
                            // attendance request below.
                            Toasty.info(me, "您暂无该权限").show();
                        }
                        // flatMap always returns the zipped query, so attendance loads with
                        // whatever dataId and types are set at this point.
                        return getAttendDataAndVacateNum()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RxMjAttend>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Handing the subscription to addDisposable ties it to the activity's own
                        // disposal.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(RxMjAttend mRxMjAttend) {
                        showView(mRxMjAttend);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure anywhere in the chain shows the failure state, whose retry
                        // reruns flatMapData.
                        mViewTipModule.showFailState();
                        Toasty.info(me, "数据加载失败，请稍后重试").show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取考勤数据、请假人数（组合数据，考勤数据 >> 请假人数）
     */
    private void zipData() {
        // Used after a date or class change: it requeries attendance and leave count without
        // reloading the grade tree.
        Observable<RxMjAttend> zip = getAttendDataAndVacateNum();
        Observer<RxMjAttend> observer = new Observer<RxMjAttend>() {
            @Override
            public void onSubscribe(Disposable d) {
                // A request that is still running is disposed first, so a slow reply for an
                // earlier selection cannot overwrite the newer one.
                if (zipDisposable != null) {
                    zipDisposable.dispose();
                }
                zipDisposable = d;
                addDisposable(d);
                // The loading state shows while the zipped pair runs; showView or onError ends it.
                mViewTipModule.showLodingState();
            }

            @Override
            public void onNext(RxMjAttend mRxMjAttend) {
                showView(mRxMjAttend);
            }

            @Override
            public void onError(Throwable e) {
                // Unlike flatMapData, an error here returns to the success state so the last data
                // stays visible, and only a toast reports the failure.
                mViewTipModule.showSuccessState();
                Toasty.info(me, "数据加载失败，请稍后重试").show();
            }

            @Override
            public void onComplete() {

            }
        };

        zip.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Cached by showView for the click guard and the checkNum extra on the leave row.
     */
    private int vacateNum = 0;

    private Disposable zipDisposable;

    private void showView(RxMjAttend mRxMjAttend) {
        vacateNum = mRxMjAttend.getVacateNum();
        String s = vacateNum + "";
        // The count is shown with the 人 suffix, e.g. a count of 3 shows as "3人".
        bindingView.tvTodayVacateNum.setText(s + "人");

        AttendAbnormalInfo attendAbnormal = mRxMjAttend.getAttendAbnormalInfo();

        // The list is shown only when at least one period has info; otherwise the adapter is
        // cleared and the empty view is used.
        if (ObjectHelper.isNotEmpty(attendAbnormal)
                && (ObjectHelper.isNotEmpty(attendAbnormal.morningInfo) || ObjectHelper.isNotEmpty(attendAbnormal.afternoonInfo) || ObjectHelper.isNotEmpty(attendAbnormal.nightInfo))
        ) {
            // Reusing one list instance keeps the adapter and the click handler's
            // mList.get(position) pointing at the same data.
            if (mList == null) {
                mList = new ArrayList<>();
            } else {
                mList.clear();
            }
            // 1：标题项，2：数据项
            mList.add(new AttendHomeMultipleItem(1, 1, attendAbnormal.studentCount));
            // The first argument is the item kind (1 header, 2 data) and the second is the period
            // code that the click handler switches on. Each header carries the student count.
            mList.add(new AttendHomeMultipleItem(2, 1, attendAbnormal.morningInfo));
            mList.add(new AttendHomeMultipleItem(1, 3, attendAbnormal.studentCount));
            mList.add(new AttendHomeMultipleItem(2, 3, attendAbnormal.afternoonInfo));
            mList.add(new AttendHomeMultipleItem(1, 4, attendAbnormal.studentCount));
            mList.add(new AttendHomeMultipleItem(2, 4, attendAbnormal.nightInfo));
            // This replaces the adapter's data with the six rebuilt items.
            mAdapter.setNewData(mList);
        } else {
            // Passing null empties the adapter so that the empty_view layout shows in the
            // RecyclerView's parent.
            mAdapter.setNewData(null);
            mAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) bindingView.rv.getParent());
        }
        mViewTipModule.showSuccessState();
    }

    /**
     * 获取年级
     */
    private Observable<ResponseBody<JsonObject>> getGradeData() {
        // The grade/class tree is requested with the uid map from ParameterHelper alone, with no
        // class or date.
        Map<String, Object> map = ParameterHelper.getUidMap();
        return RetrofitUtils.createAppServer(CommonService.class).getObj(AttendAppServerUrl.querySchoolData(), map);
    }

    /**
     * 门禁考勤查询接口
     */
    private Observable<ResponseBody<JsonObject>> getAttendData() {
        Map<String, Object> map = new HashMap<>();
        // The level name itself is used as the key, e.g. {"classId": <id>, "date": endDate} for a
        // class or {"gradeId": <id>, ...} for a grade.
        map.put(dataType2, dataId);
        map.put("date", endDate);
        return RetrofitUtils.createAppServer(CommonService.class).getObj(AttendAppServerUrl.getHomeData(), map);
    }

    /**
     * 请假人数
     */
    private Observable<ResponseBody<Integer>> getVacateNum() {
        Map<String, Object> map = new HashMap<>();
        // The leave query instead uses fixed keys and sends the level as the value of dataType,
        // e.g. dataType "clazzId" for a class.
        map.put("dataType", dataType);
        map.put("dataId", dataId);
        map.put("checkDate", endDate);
        return RetrofitUtils.createAppServer(CommonService.class).getResultInt(VacateAppServerUrl.queryStuSumNumLeaveByDate(), map);
    }

    private Observable<RxMjAttend> getAttendDataAndVacateNum() {
        // Both requests are subscribed on io so they run at the same time. zip emits one
        // RxMjAttend only after both reply, and an error in either fails the pair.
        return Observable.zip(
                getAttendData().subscribeOn(Schedulers.io())
                , getVacateNum().subscribeOn(Schedulers.io())
                , new BiFunction<ResponseBody<JsonObject>, ResponseBody<Integer>, RxMjAttend>() {

                    @Override
                    public RxMjAttend apply(ResponseBody<JsonObject> mAttendData, ResponseBody<Integer> mVacateNum) throws Exception {
                        // The attendance JSON is read as an AttendAbnormalInfo; its period fields
                        // decide in showView whether the list or the empty view appears.
                        AttendAbnormalInfo attendAbnormal = JsonUtil.toBean(mAttendData, AttendAbnormalInfo.class);
                        // The leave count is taken from the second response's result field and
                        // carried next to the attendance info.
                        Integer vacateNum = mVacateNum.getResult();
                        RxMjAttend mRxMjAttend = new RxMjAttend();
                        mRxMjAttend.setAttendAbnormalInfo(attendAbnormal);
                        mRxMjAttend.setVacateNum(vacateNum);
                        return mRxMjAttend;
                    }
                });
    }

    private void showPickerView() {
        // The picker's first wheel is the grade and its second wheel is the class within it.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                bindingView.tvGrade.setText(gradeList.get(options1).getGradeName() + clazzList.get(options1).get(option2).getClazzName());
                // The indexes are saved so the next opening of the picker starts at this choice.
                gradeSelectIndex = options1;
                clazzSelectIndex = option2;
                // dataId becomes the chosen class id, then initParame re-derives the types from
                // the new label before zipData builds its requests.
                dataId = clazzList.get(options1).get(option2).getClazzId();
                initParame();
                zipData();
            }
        })
                .setTitleText("班级选择")
                .setDividerColor(getResources().getColor(R.color.main_color))
                .setTextColorCenter(getResources().getColor(R.color.main_color)) //设置选中项文字颜色
                .setCancelColor(getResources().getColor(R.color.main_color)) //设置取消按钮文字颜色
                .setSubmitColor(getResources().getColor(R.color.main_color)) //确定按钮文字颜色
                .setTitleColor(getResources().getColor(R.color.main_color)) //标题文字颜色
                .setContentTextSize(20) //设置滚轮文字大小
                .setSelectOptions(gradeSelectIndex, clazzSelectIndex)
                .build();

        // The two-level picker indexes clazzList by the grade position, which is why both lists
        // must stay aligned.
        pvOptions.setPicker(gradeList, clazzList);//二级选择器
        pvOptions.show();
    }

    /**
     * 处理请假请求查询条件
     */
    private void initParame() {
        // The query level comes from the label text, not from the selection indexes.
        String trim = MyTools.getTextViewStr(bindingView.tvGrade);
        // The school check runs first. A label containing 全校 sets both types to schId, whatever
        // else it contains.
        if (trim.contains("全校")) {
            dataType = "schId";
            dataType2 = "schId";
        } else if (trim.contains("全部班级")) {
            // A label containing 全部班级 switches to grade level, and the grade name is taken from
            // the current gradeSelectIndex for the grade detail screens.
            gradeName = gradeList.get(gradeSelectIndex).getGradeName();
            dataType = "gradeId";
            dataType2 = "gradeId";
        } else {
            // Any other label is one class. The leave query uses "clazzId" and the attendance
            // query uses "classId", as getVacateNum and getAttendData expect.
            dataType = "clazzId";
            dataType2 = "classId";
        }
    }
}
