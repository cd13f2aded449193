/*
 * Shows a teacher the dormitory check-in and check-out counts for one class, grade or school on
 * one day, plus how many students are on leave. On start, flatMapData loads the grade and class
 * tree and selects the first class. It then chains getAttendDataAndVacateNum, which zips the
 * attendance and leave requests into one RxQsAttend that showView turns into four header-and-row
 * sections. Picking another class or date updates dataId or endDate and reruns the zipped query
 * through zipData. initParame derives dataType from the text in tvGrade, so that label must be set
 * before any request or navigation reads dataType. Taps on rows, the leave count and history open
 * detail screens built from these shared fields.
 */
package com.galvavia.school.model.qs_attendance.ui.for_teacher;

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
import com.galvavia.school.databinding.ActivityQsAttendHomeBinding;
import com.galvavia.school.model.qs_attendance.adapter.AttendHomeAdapter;
import com.galvavia.school.model.qs_attendance.bean.AttendanceSection;
import com.galvavia.school.model.qs_attendance.bean.QsAttendHome;
import com.galvavia.school.model.qs_attendance.bean.QsAttendHomes;
import com.galvavia.school.model.qs_attendance.bean.QuerySchoolData;
import com.galvavia.school.model.qs_attendance.bean.RxQsAttend;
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

/*
 * 内部老师的宿舍考勤界面
 * */

public class ActionQsAttendForTeacherActivity extends XYDBaseActivity<ActivityQsAttendHomeBinding> {

    /**
     * Grade and class positions last chosen in the two-level picker. flatMapData resets both to 0,
     * and showPickerView passes them to setSelectOptions so the picker reopens on the current
     * choice.
     */
    private int gradeSelectIndex;//年级选中的Index
    private int clazzSelectIndex;//班级选中的Index

    /**
     * Sent to every query and detail screen. It is only ever set to a class id (the first class on
     * load, or the picked class), and it stays empty until the class tree loads with entries.
     */
    private String dataId = ""; //查询缺勤类型的ID
    /**
     * Written only by initParame from the label text. Requests and bundles read it right after
     * initParame runs, so it follows whatever tvGrade currently shows.
     */
    private String dataType = "";//查询的数据来源 分为 校级 schId,年级 gradeId,班级 clazzId
    /**
     * Replaced by showView from each zipped result. While it is 0 the leave-count tap does
     * nothing.
     */
    private int vacateNum = 0;//请假人数
    private QsAttendHomes qsAttendHomes;//考勤信息
    private AttendHomeAdapter mAttendanceAdapter;
    private String endDate;//结束时间
    private String formatDateStr;//年月日+今天星期几
    private ViewTipModule mViewTipModule;
    /**
     * After showView it holds four header entries and four count rows, alternating header then
     * row. Child clicks index into it by position, so it must be the same list the adapter shows.
     */
    private List<AttendanceSection> sectionList;//考勤数据
    /**
     * timeFrame of the last tapped row: 1 morning, 2 noon, 3 afternoon, 4 night, as assigned in
     * showView.
     */
    private int type;

    /**
     * Parallel picker data: clazzList.get(i) holds the classes of gradeList.get(i). Both are
     * rebuilt together in flatMapData and are also passed to the school and grade leave screens.
     */
    private List<GradeList> gradeList;
    private List<List<ClazzList>> clazzList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qs_attend_home;
    }

    @Override
    protected void initData() {
        bindingView.tvHeaderTitle.setText("寝室考勤");
        bindingView.llHeaderRightLayout.setVisibility(View.GONE);
        // The placeholder label doubles as a flag. The class picker and the date picker stay inert
        // until flatMapData replaces it with a real grade and class name.
        bindingView.tvGrade.setText("请选择班级");
        initAdapter();
        DateTime dateTime = new DateTime();
        // endDate keeps the plain yyyy-MM-dd form because it is sent as checkDate and split on '-'
        // by the date listener. formatDateStr adds two spaces and the short weekday name, and is
        // used for display only.
        formatDateStr = "yyyy-MM-dd  E";
        endDate = dateTime.toString("yyyy-MM-dd");
        bindingView.tvTime.setText(dateTime.toString(formatDateStr));
        // The retry callback has an empty body, so the tip module's getData does not reload
        // anything here.
        mViewTipModule = new ViewTipModule(me, bindingView.mainLayout, bindingView.rv, new ViewTipModule.Callback() {
            @Override
            public void getData() {

            }
        });

        // First load only. Later reloads go through zipData, which does not fetch the class tree
        // again.
        flatMapData();
    }

    @Override
    protected void initListener() {
        // Every click stream uses throttleFirst, so repeated taps inside the window act only once.
        // The window is one second here and two seconds for the leave and history taps.
        RxView.clicks(bindingView.ibBack)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        finish();
                    }
                });

        RxView.clicks(bindingView.rlChooseGrade)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        // Ignored while the placeholder shows, because the picker reads gradeList
                        // and clazzList, which exist only once the class tree has loaded with
                        // entries.
                        if (!MyTools.getTextViewStr(bindingView.tvGrade).equals("请选择班级")) {
                            showPickerView();
                        }
                    }
                });
        //选择日期点击
        RxView.clicks(bindingView.tvTime)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {

                        if (!MyTools.getTextViewStr(bindingView.tvGrade).equals("请选择班级")) {
                            // Splits endDate ("yyyy-MM-dd") into year, month and day so the dialog
                            // opens on the date currently shown.
                            int year = Integer.parseInt(endDate.split("-")[0]);
                            int month = Integer.parseInt(endDate.split("-")[1]);
                            int day = Integer.parseInt(endDate.split("-")[2]);

                            CommonChoseDate chose_end_date = new CommonChoseDate(me, getSupportFragmentManager(), year, month, day);
                            chose_end_date.setmOnCommonChoseDateListener(new CommonChoseDate.OnCallBack() {
                                @Override
                                public void onBeginTimeClick(String string) {
                                    // The returned string is parsed by Joda's DateTime constructor
                                    // and then stored as endDate. It is later sent as checkDate
                                    // and split on '-' the next time the dialog opens.
                                    DateTime dateTime = new DateTime(string);
                                    bindingView.tvTime.setText(dateTime.toString(formatDateStr));
                                    endDate = string;
                                    // Only attendance and the leave count are refreshed. The class
                                    // tree and the picker selection stay as they are.
                                    zipData();
                                }
                            });
                        }
                    }
                });

        //今日请假人数点击
        RxView.clicks(bindingView.rlTodayVacateNum)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {

                        // With nobody on leave the tap does nothing. Otherwise dataType, last set
                        // by initParame during a query, picks the screen. The school and grade
                        // screens receive the picker lists cast to Serializable, and the school
                        // screen also gets the count. The class screen gets the label text as
                        // className instead.
                        if (vacateNum > 0) {
                            if (dataType.equals("schId")) {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("grade_list", (Serializable) gradeList);
                                bundle.putSerializable("clazz_list", (Serializable) clazzList);
                                bundle.putString("val_type", "schId");
                                bundle.putString("dataId", dataId);
                                bundle.putString("time", endDate);
                                bundle.putString("checkNum", "" + vacateNum);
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
                                bundle.putString("className", MyTools.getTextViewStr(bindingView.tvGrade));
                                bundle.putString("time", endDate);
                                ActivityUtil.goForward(me, VacateStatisClazzActivity.class, bundle, false);
                            }
                        }
                    }
                });

        //历史记录点击
        RxView.clicks(bindingView.tvHistory)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // Needs a selected class id. initParame runs first so abnormalType matches the
                    // label currently shown.
                    if (ObjectHelper.isNotEmpty(dataId)) {
                        initParame();
                        Bundle bundle = new Bundle();
                        bundle.putString("dataId", dataId);
                        bundle.putString("abnormalType", dataType);
                        bundle.putString("className", MyTools.getTextViewStr(bindingView.tvGrade));
                        bundle.putString("endTime", endDate);
                        ActivityUtil.goForward(me, QsAttendHistoryForTeacherActivity.class, bundle, false);
                    }
                });
    }

    /**
     * sectionList is still null when the adapter is built; data arrives later through setNewData
     * in showView. The child-click handler maps the tapped counter view and the row's timeFrame to
     * a checkType string for the detail screen.
     */
    private void initAdapter() {
        mAttendanceAdapter = new AttendHomeAdapter(R.layout.rv_item_qs_attend_content, R.layout.rv_item_qs_attend_head, sectionList);
        bindingView.rv.setAdapter(mAttendanceAdapter);
        bindingView.rv.setHasFixedSize(true);
        bindingView.rv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mAttendanceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes sectionList, the list given to the adapter by showView, so .t
                // is the tapped row's QsAttendHome. Its timeFrame selects the am, noon, pm or
                // night prefix below.
                type = sectionList.get(position).t.getTimeFrame();
                // Refreshes dataType from the label before it is written as abnormalType.
                initParame();
                Bundle bundle = new Bundle();
                switch (view.getId()) {
                    //入宿
                    case R.id.ll_in_qs_num:
                        // checkType is a prefix plus a suffix: timeFrame 1, 2, 3 and 4 give am,
                        // noon, pm and night, and this counter adds In. For example, type 3 gives
                        // pmIn with getInQsNum as checkNum. Extras are only added for types 1 to
                        // 4, but the detail screen opens either way.
                        if (type == 1) {
                            bundle.putString("dataId", dataId);
                            bundle.putString("abnormalType", dataType);
                            bundle.putString("checkType", "amIn");
                            bundle.putString("endTime", endDate);
                            bundle.putString("checkNum", sectionList.get(position).t.getInQsNum());
                        }
                        if (type == 2) {
                            bundle.putString("dataId", dataId);
                            bundle.putString("abnormalType", dataType);
                            bundle.putString("checkType", "noonIn");
                            bundle.putString("endTime", endDate);
                            bundle.putString("checkNum", sectionList.get(position).t.getInQsNum());
                        }
                        if (type == 3) {
                            bundle.putString("dataId", dataId);
                            bundle.putString("abnormalType", dataType);
                            bundle.putString("checkType", "pmIn");
                            bundle.putString("endTime", endDate);
                            bundle.putString("checkNum", sectionList.get(position).t.getInQsNum());
                        }
                        if (type == 4) {
                            bundle.putString("dataId", dataId);
                            bundle.putString("abnormalType", dataType);
                            bundle.putString("checkType", "nightIn");
                            bundle.putString("endTime", endDate);
                            bundle.putString("checkNum", sectionList.get(position).t.getInQsNum());
                        }
                        ActivityUtil.goForward(me, QsAttendForTeacherInfoActivity.class, bundle, false);
                        break;
                    //未入宿
                    case R.id.ll_no_clock_qs_num_in:
                        // Same prefixes with the suffix InNoClock, counted from getNoClockQsNumIn.
                        // For example, type 2 gives noonInNoClock.
                        if (type == 1) {
                            bundle.putString("dataId", dataId);
                            bundle.putString("abnormalType", dataType);
                            bundle.putString("checkType", "amInNoClock");
                            bundle.putString("endTime", endDate);
                            bundle.putString("checkNum", sectionList.get(position).t.getNoClockQsNumIn());
                        }
                        if (type == 2) {
                            bundle.putString("dataId", dataId);
                            bundle.putString("abnormalType", dataType);
                            bundle.putString("checkType", "noonInNoClock");
                            bundle.putString("endTime", endDate);
                            bundle.putString("checkNum", sectionList.get(position).t.getNoClockQsNumIn());
                        }
                        if (type == 3) {
                            bundle.putString("dataId", dataId);
                            bundle.putString("abnormalType", dataType);
                            bundle.putString("checkType", "pmInNoClock");
                            bundle.putString("endTime", endDate);
                            bundle.putString("checkNum", sectionList.get(position).t.getNoClockQsNumIn());
                        }
                        if (type == 4) {
                            bundle.putString("dataId", dataId);
                            bundle.putString("abnormalType", dataType);
                            bundle.putString("checkType", "nightInNoClock");
                            bundle.putString("endTime", endDate);
                            bundle.putString("checkNum", sectionList.get(position).t.getNoClockQsNumIn());
                        }
                        ActivityUtil.goForward(me, QsAttendForTeacherInfoActivity.class, bundle, false);
                        break;
                    //未外出
                    case R.id.ll_no_clock_qs_num_out:
                        // Same prefixes with the suffix OutNoClock, counted from
                        // getNoClockQsNumOut. For example, type 4 gives nightOutNoClock.
                        if (type == 1) {
                            bundle.putString("dataId", dataId);
                            bundle.putString("abnormalType", dataType);
                            bundle.putString("checkType", "amOutNoClock");
                            bundle.putString("endTime", endDate);
                            bundle.putString("checkNum", sectionList.get(position).t.getNoClockQsNumOut());
                        }
                        if (type == 2) {
                            bundle.putString("dataId", dataId);
                            bundle.putString("abnormalType", dataType);
                            bundle.putString("checkType", "noonOutNoClock");
                            bundle.putString("endTime", endDate);
                            bundle.putString("checkNum", sectionList.get(position).t.getNoClockQsNumOut());
                        }
                        if (type == 3) {
                            bundle.putString("dataId", dataId);
                            bundle.putString("abnormalType", dataType);
                            bundle.putString("checkType", "pmOutNoClock");
                            bundle.putString("endTime", endDate);
                            bundle.putString("checkNum", sectionList.get(position).t.getNoClockQsNumOut());
                        }
                        if (type == 4) {
                            bundle.putString("dataId", dataId);
                            bundle.putString("abnormalType", dataType);
                            bundle.putString("checkType", "nightOutNoClock");
                            bundle.putString("endTime", endDate);
                            bundle.putString("checkNum", sectionList.get(position).t.getNoClockQsNumOut());
                        }
                        ActivityUtil.goForward(me, QsAttendForTeacherInfoActivity.class, bundle, false);
                        break;
                    //外出
                    case R.id.ll_out_qs_num:
                        // Same prefixes with the suffix Out, counted from getOutQsNum. For
                        // example, type 1 gives amOut.
                        if (type == 1) {
                            bundle.putString("dataId", dataId);
                            bundle.putString("abnormalType", dataType);
                            bundle.putString("checkType", "amOut");
                            bundle.putString("endTime", endDate);
                            bundle.putString("checkNum", sectionList.get(position).t.getOutQsNum());

                        }
                        if (type == 2) {
                            bundle.putString("dataId", dataId);
                            bundle.putString("abnormalType", dataType);
                            bundle.putString("checkType", "noonOut");
                            bundle.putString("endTime", endDate);
                            bundle.putString("checkNum", sectionList.get(position).t.getOutQsNum());
                        }
                        if (type == 3) {
                            bundle.putString("dataId", dataId);
                            bundle.putString("abnormalType", dataType);
                            bundle.putString("checkType", "pmOut");
                            bundle.putString("endTime", endDate);
                            bundle.putString("checkNum", sectionList.get(position).t.getOutQsNum());
                        }
                        if (type == 4) {
                            bundle.putString("dataId", dataId);
                            bundle.putString("abnormalType", dataType);
                            bundle.putString("checkType", "nightOut");
                            bundle.putString("endTime", endDate);
                            bundle.putString("checkNum", sectionList.get(position).t.getOutQsNum());
                        }
                        ActivityUtil.goForward(me, QsAttendForTeacherInfoActivity.class, bundle, false);
                        break;
                }
            }
        });
    }

    //拉链查询获取总体数据
    private void flatMapData() {
        // The class-tree request subscribes on io. observeOn then moves the flatMap body to the
        // main thread, so it can write tvGrade and the shared fields directly before returning the
        // zipped query.
        Observable<RxQsAttend> observable = getGradeData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<ResponseBody<JsonObject>, ObservableSource<RxQsAttend>>() {
                    @Override
                    public ObservableSource<RxQsAttend> apply(ResponseBody<JsonObject> result) throws Exception {
                        // A null or empty result only shows a no-permission toast. The attendance
                        // query below still runs with whatever dataId holds, which is empty on a
                        // first load.
                        QuerySchoolData data = JsonUtil.toBean(result, QuerySchoolData.class);
                        if (ObjectHelper.isNotEmpty(data)) {
                            List<com.galvavia.school.model.qs_attendance.bean.GradeList> list = data.getGradeList();
                            // Copies each grade and its classes into the qs_score bean types that
                            // the picker and leave screens use, keeping index i of gradeList and
                            // clazzList aligned.
                            if (list.size() > 0) {
                                gradeList = new ArrayList<>();
                                clazzList = new ArrayList<>();
                                for (int i = 0; i < list.size(); i++) {
                                    GradeList gradeDto = new GradeList();
                                    gradeDto.setGradeId(list.get(i).getGradeId());
                                    gradeDto.setGradeName(list.get(i).getGradeName());
                                    gradeList.add(gradeDto);

                                    List<com.galvavia.school.model.qs_attendance.bean.ClazzList> clazz = list.get(i).getClazzList();
                                    List<ClazzList> clazzDTOList = new ArrayList<>();
                                    for (int j = 0; j < clazz.size(); j++) {
                                        ClazzList clazzDTO = new ClazzList();
                                        clazzDTO.setClazzId(clazz.get(j).getClazzId());
                                        clazzDTO.setClazzName(clazz.get(j).getClazzName());
                                        clazzDTOList.add(clazzDTO);

                                    }
                                    clazzList.add(clazzDTOList);
                                }
                                // Selects the first class of the first grade. The label becomes
                                // grade name plus class name, which initParame later inspects to
                                // choose dataType.
                                gradeSelectIndex = 0;
                                clazzSelectIndex = 0;
                                bindingView.tvGrade.setText(gradeList.get(0).getGradeName() + clazzList.get(0).get(0).getClazzName());
                                dataId = clazzList.get(0).get(0).getClazzId();
                            }
                        } else {
                            Toasty.info(me, "您暂无该权限").show();
                        }

                        // Returned from flatMap, so the zipped attendance and leave result reaches
                        // the observer below. An error in the class tree or in either zipped
                        // request ends in onError.
                        return getAttendDataAndVacateNum().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                    }
                });

        // Unlike zipData, no loading state is shown for the first load. The subscription is handed
        // to the base activity through addDisposable.
        Observer<RxQsAttend> observer = new Observer<RxQsAttend>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onNext(RxQsAttend rxQsAttend) {
                showView(rxQsAttend);
            }

            @Override
            public void onError(Throwable throwable) {
                Toasty.error(me, "数据加载失败，请稍后重试").show();
            }

            @Override
            public void onComplete() {

            }
        };
        // The extra observeOn keeps delivery on the main thread, where showView and the toasts
        // touch views.
        observable.observeOn(AndroidSchedulers.mainThread()).subscribe(observer);

    }

    //拉链查询总的考勤状态和今日请假人数
    private void zipData() {
        // The request parameters are built at call time, so the current dataId, endDate and
        // label-derived dataType are captured when zipData is called.
        Observable<RxQsAttend> observable = getAttendDataAndVacateNum();
        Observer<RxQsAttend> observer = new Observer<RxQsAttend>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
                // The loading state shown here is left again through showSuccessState, either at
                // the end of showView or in onError.
                mViewTipModule.showLodingState();
            }

            @Override
            public void onNext(RxQsAttend rxQsAttend) {
                showView(rxQsAttend);
            }

            @Override
            public void onError(Throwable throwable) {
                mViewTipModule.showSuccessState();
                Toasty.error(me, "数据加载失败，请稍后重试").show();
            }

            @Override
            public void onComplete() {

            }
        };
        // Both zipped requests already subscribe on io internally. The combined result is
        // delivered on the main thread for showView.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    /**
     * Stores the leave count and rebuilds sectionList as four header-and-row pairs in the order
     * morning, noon, afternoon, night. Headers carry the student total and rows carry per-period
     * counts as strings. Without check data the list is cleared and an empty view is shown. Every
     * path ends in showSuccessState.
     */
    private void showView(RxQsAttend rxQsAttend) {
        qsAttendHomes = rxQsAttend.getQsAttendHomes();
        vacateNum = rxQsAttend.getVacateNum();
        bindingView.tvTodayVacateNum.setText(vacateNum + "人");
        if (ObjectHelper.isNotEmpty(qsAttendHomes.getCheckData())) {
            sectionList = new ArrayList<>();
            //上午
            sectionList.add(new AttendanceSection(true, "morning", R.mipmap.attend_morning_s_ico, qsAttendHomes.getStuNum()));

            // Morning row: a single time (begin1). Its not-in column shows the total student
            // count, not a checked value.
            QsAttendHome qsAttendHome1 = new QsAttendHome();
            qsAttendHome1.setTimeStr(qsAttendHomes.getRuleTimeMap().getBegin1());
            qsAttendHome1.setTimeFrame(1);
            qsAttendHome1.setTitle("出寝考勤人数");
            qsAttendHome1.setInQsNum(ObjectHelper.isEmpty(qsAttendHomes.getCheckData()) ? "0" : qsAttendHomes.getCheckData().getAmInDormitory() + "");
            qsAttendHome1.setNoClockQsNumIn(qsAttendHomes.getStuNum() + "");
            qsAttendHome1.setOutQsNum(ObjectHelper.isEmpty(qsAttendHomes.getCheckData()) ? "0" : qsAttendHomes.getCheckData().getAmOutDormitory() + "");
            qsAttendHome1.setNoClockQsNumOut(ObjectHelper.isEmpty(qsAttendHomes.getCheckData()) ? "0" : qsAttendHomes.getCheckData().getAmOutNoClockDormitory() + "");
            sectionList.add(new AttendanceSection(qsAttendHome1));

            //中午
            sectionList.add(new AttendanceSection(true, "noon", R.mipmap.attend_afternoon_s_ico, qsAttendHomes.getStuNum()));
            // Noon and afternoon rows show a range built from two rule times, begin2-begin3 and
            // begin4-begin5. They take all four counts from the check data.
            QsAttendHome qsAttendHome2 = new QsAttendHome();
            qsAttendHome2.setTimeStr(qsAttendHomes.getRuleTimeMap().getBegin2() + "-" + qsAttendHomes.getRuleTimeMap().getBegin3());
            qsAttendHome2.setTimeFrame(2);
            qsAttendHome2.setTitle("出入寝考勤人数");
            qsAttendHome2.setInQsNum(ObjectHelper.isEmpty(qsAttendHomes.getCheckData()) ? "0" : qsAttendHomes.getCheckData().getNoonInDormitory() + "");
            qsAttendHome2.setNoClockQsNumIn(ObjectHelper.isEmpty(qsAttendHomes.getCheckData()) ? "0" : qsAttendHomes.getCheckData().getNoonInNoClockDormitory() + "");
            qsAttendHome2.setOutQsNum(ObjectHelper.isEmpty(qsAttendHomes.getCheckData()) ? "0" : qsAttendHomes.getCheckData().getNoonOutDormitory() + "");
            qsAttendHome2.setNoClockQsNumOut(ObjectHelper.isEmpty(qsAttendHomes.getCheckData()) ? "0" : qsAttendHomes.getCheckData().getNoonOutNoClockDormitory() + "");
            sectionList.add(new AttendanceSection(qsAttendHome2));
            //下午
            sectionList.add(new AttendanceSection(true, "afternoon", R.mipmap.attend_pm_s_ico, qsAttendHomes.getStuNum()));
            QsAttendHome qsAttendHome3 = new QsAttendHome();
            qsAttendHome3.setTimeStr(qsAttendHomes.getRuleTimeMap().getBegin4() + "-" + qsAttendHomes.getRuleTimeMap().getBegin5());
            qsAttendHome3.setTimeFrame(3);
            qsAttendHome3.setTitle("出入寝考勤人数");
            qsAttendHome3.setInQsNum(ObjectHelper.isEmpty(qsAttendHomes.getCheckData()) ? "0" : qsAttendHomes.getCheckData().getPmInDormitory() + "");
            qsAttendHome3.setNoClockQsNumIn(ObjectHelper.isEmpty(qsAttendHomes.getCheckData()) ? "0" : qsAttendHomes.getCheckData().getPmInNoClockDormitory() + "");
            qsAttendHome3.setOutQsNum(ObjectHelper.isEmpty(qsAttendHomes.getCheckData()) ? "0" : qsAttendHomes.getCheckData().getPmOutDormitory() + "");
            qsAttendHome3.setNoClockQsNumOut(ObjectHelper.isEmpty(qsAttendHomes.getCheckData()) ? "0" : qsAttendHomes.getCheckData().getPmOutNoClockDormitory() + "");
            sectionList.add(new AttendanceSection(qsAttendHome3));

            //晚上 住宿考勤
            sectionList.add(new AttendanceSection(true, "night", R.mipmap.attend_night_s_ico, qsAttendHomes.getStuNum()));
            // Night row: a single time (begin6). Its not-out column shows the total student count,
            // mirroring the morning row's not-in column.
            QsAttendHome qsAttendHome4 = new QsAttendHome();
            qsAttendHome4.setTimeStr(qsAttendHomes.getRuleTimeMap().getBegin6());
            qsAttendHome4.setTimeFrame(4);
            qsAttendHome4.setTitle("入寝考勤人数");
            qsAttendHome4.setInQsNum(ObjectHelper.isEmpty(qsAttendHomes.getCheckData()) ? "0" : qsAttendHomes.getCheckData().getNightInDormitory() + "");
            qsAttendHome4.setNoClockQsNumIn(ObjectHelper.isEmpty(qsAttendHomes.getCheckData()) ? "0" : qsAttendHomes.getCheckData().getNightInNoClockDormitory() + "");
            qsAttendHome4.setOutQsNum(ObjectHelper.isEmpty(qsAttendHomes.getCheckData()) ? "0" : qsAttendHomes.getCheckData().getNightOutDormitory() + "");
            qsAttendHome4.setNoClockQsNumOut(qsAttendHomes.getStuNum() + "");
            sectionList.add(new AttendanceSection(qsAttendHome4));
            // The adapter now holds sectionList itself, which the child-click handler indexes by
            // position.
            mAttendanceAdapter.setNewData(sectionList);

        } else {
            // Clearing the data lets the empty_view layout appear inside the list's parent.
            mAttendanceAdapter.setNewData(null);
            mAttendanceAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) bindingView.rv.getParent());

        }
        mViewTipModule.showSuccessState();
    }



    //年级班级信息  初始化数据
    private Observable<ResponseBody<JsonObject>> getGradeData() {
        // Uses only the uid-based parameters. The response is the grade and class tree parsed in
        // flatMapData.
        Map<String, Object> data = ParameterHelper.getUidMap();
        CommonService tempService = RetrofitUtils.createAppServer(CommonService.class);
        return tempService.getObj(AttendAppServerUrl.querySchoolData(), data);

    }

    //全校 年级 班级的考勤数据信息
    private Observable<ResponseBody<JsonObject>> getAttendData() {
        // Starts from the school-id map and adds the current scope: dataType from the label,
        // dataId, and endDate as checkDate.
        Map<String, Object> data = ParameterHelper.getSchIdMap();
        initParame();
        data.put("dataType", dataType);
        data.put("dataId", dataId);
        data.put("checkDate", endDate);
        CommonService tempService = RetrofitUtils.createAppServer(CommonService.class);
        return tempService.getObj(AttendAppServerUrl.queryClazzHisLateCountByDate(), data);

    }

    //请假人数
    private Observable<ResponseBody<Integer>> getVacateNum() {
        // Sends the same three keys as getAttendData, but in a fresh map without the school-id
        // parameters. The response carries a single integer.
        initParame();
        Map<String, Object> data = new HashMap<>();
        data.put("dataType", dataType);
        data.put("dataId", dataId);
        data.put("checkDate", endDate);

        CommonService tempService = RetrofitUtils.createAppServer(CommonService.class);

        return tempService.getResultInt(VacateAppServerUrl.queryStuSumNumLeaveByDate(), data);
    }

    private Observable<RxQsAttend> getAttendDataAndVacateNum() {

        // Each request subscribes on io separately, so both can run at the same time. zip waits
        // for one item from each and builds a single RxQsAttend from the pair.
        Observable<ResponseBody<JsonObject>> observable1 = getAttendData().subscribeOn(Schedulers.io());

        Observable<ResponseBody<Integer>> observable2 = getVacateNum().subscribeOn(Schedulers.io());

        return Observable.zip(observable1, observable2, new BiFunction<ResponseBody<JsonObject>, ResponseBody<Integer>, RxQsAttend>() {
            @Override
            public RxQsAttend apply(ResponseBody<JsonObject> result1, ResponseBody<Integer> result2) throws Exception {

                // Parses the attendance body into QsAttendHomes and takes the integer leave count,
                // packing both into one object for showView.
                QsAttendHomes qsAttendHomes = JsonUtil.toBean(result1, QsAttendHomes.class);
                Integer vacateNum = result2.getResult();

                RxQsAttend rxQsAttend = new RxQsAttend();
                rxQsAttend.setQsAttendHomes(qsAttendHomes);
                rxQsAttend.setVacateNum(vacateNum);

                return rxQsAttend;

            }
        });

    }

    /**
     * Two-level picker: gradeList fills the first column and clazzList.get(options1) the second.
     * It opens on the saved indexes.
     */
    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = gradeList.get(options1).getGradeName() + clazzList.get(options1).get(options2).getClazzName();
                // The label is set before zipData so that initParame derives dataType from the new
                // text. For example, if the grade name plus class name contains 全部班级, the query
                // uses gradeId; otherwise it uses clazzId.
                bindingView.tvGrade.setText(tx);
                gradeSelectIndex = options1;
                clazzSelectIndex = options2;
                // dataId always takes the class id, whatever scope the label implies.
                dataId = clazzList.get(options1).get(options2).getClazzId();
                zipData();
            }
        })
                .setTitleText("班级选择")
                .setDividerColor(getResources().getColor(R.color.main_color))
                .setTextColorCenter(getResources().getColor(R.color.main_color))
                .setCancelColor(getResources().getColor(R.color.main_color))
                .setSubmitColor(getResources().getColor(R.color.main_color))
                .setTitleColor(getResources().getColor(R.color.main_color))
                .setContentTextSize(20)
                .setSelectOptions(gradeSelectIndex, clazzSelectIndex)
                .build();
        pvOptions.setPicker(gradeList, clazzList);
        pvOptions.show();
    }

    /**
     * The checks run in order: 全校 wins over 全部班级, and anything else counts as a class. A label
     * holding both words gives schId. The placeholder text contains neither word and falls through
     * to clazzId.
     */
    private void initParame() {
        String tempStr = MyTools.getTextViewStr(bindingView.tvGrade);

        if (tempStr.contains("全校")) {
            dataType = "schId";
        } else if (tempStr.contains("全部班级")) {
            dataType = "gradeId";
        } else {
            dataType = "clazzId";
        }
    }
}
