/*
 * Shows a teacher dormitory check-in and check-out counts for one day and scope, split into
 * morning, noon, afternoon and night, along with the number of students on leave. On start,
 * flatMapData loads the teacher's grades and classes and selects the first class. It then sends
 * the attendance and leave requests together through getAttendDataAndVacateNum, and showView draws
 * the combined result. Picking another class or date reruns only that second step, through
 * zipData. The scope sent to the server is dataId plus dataType, and initParame re-derives
 * dataType from the label text before each request or navigation, so the label must be set before
 * those calls.
 */
package com.bravalio.school.model.qs_attendance.ui.for_teacher;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.bravalio.school.R;
import com.bravalio.school.base.XYDBaseActivity;
import com.bravalio.school.data.ParameterHelper;
import com.bravalio.school.data.ResponseBody;
import com.bravalio.school.data.RetrofitUtils;
import com.bravalio.school.data.service.CommonService;
import com.bravalio.school.data.url.AttendAppServerUrl;
import com.bravalio.school.data.url.VacateAppServerUrl;
import com.bravalio.school.databinding.ActivityQsAttendHomeBinding;
import com.bravalio.school.model.qs_attendance.adapter.AttendHomeAdapter;
import com.bravalio.school.model.qs_attendance.bean.AttendanceSection;
import com.bravalio.school.model.qs_attendance.bean.QsAttendHome;
import com.bravalio.school.model.qs_attendance.bean.QsAttendHomes;
import com.bravalio.school.model.qs_attendance.bean.QuerySchoolData;
import com.bravalio.school.model.qs_attendance.bean.RxQsAttend;
import com.bravalio.school.model.qs_score.bean.ClazzList;
import com.bravalio.school.model.qs_score.bean.GradeList;
import com.bravalio.school.model.vacate.ui.VacateStatisClazzActivity;
import com.bravalio.school.model.vacate.ui.VacateStatisGradeActivity;
import com.bravalio.school.model.vacate.ui.VacateStatisSchoolActivity;
import com.bravalio.school.util.ActivityUtil;
import com.bravalio.school.util.JsonUtil;
import com.bravalio.school.util.MyTools;
import com.bravalio.school.util.ObjectHelper;
import com.bravalio.school.util.ToastUtil;
import com.bravalio.school.util.ViewTipModule;
import com.bravalio.school.widget.CommonChoseDate;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

public class ActionQsAttendForTeacherActivity extends XYDBaseActivity<ActivityQsAttendHomeBinding> {
    /**
     * Last attendance payload received; showView replaces it on every successful load.
     */
    private QsAttendHomes qsAttendHomes;

    /**
     * Sectioned adapter built in initAdapter over sectionList; showView hands it a new list on
     * each load.
     */
    private AttendHomeAdapter mAttendanceAdapter;
    /**
     * Header and content rows alternate, four pairs in showView's order, so position 1 is the
     * morning content row, 3 noon, 5 afternoon and 7 night; item clicks read the row at the tapped
     * position.
     */
    private List<AttendanceSection> sectionList;
    /**
     * Switches the list area between loading, failed and normal states; its retry callback reruns
     * the full load.
     */
    private ViewTipModule mViewTipModule;

    /**
     * Selected day as "yyyy-MM-dd", starting at today; sent as checkDate to both queries and
     * passed as time or endTime to child screens.
     */
    private String endDate;
    /**
     * Time frame of the last tapped row (1 to 4 as set in showView); it picks the checkType prefix
     * in the item click handler.
     */
    private int type;
    /**
     * Display pattern for the date label; the trailing E adds the day-of-week name after two
     * spaces, which the request date leaves out.
     */
    private String formatDateStr;

    /**
     * Grades for the picker and for the school and grade leave screens; built in flatMapData and
     * null until then.
     */
    private List<GradeList> gradeList;
    /**
     * Parallel to gradeList: clazzList.get(i) holds the classes of gradeList.get(i), the two-level
     * shape the options picker takes.
     */
    private List<List<ClazzList>> clazzList;
    /**
     * Id of the selected scope; empty until the class list loads, and the history button does
     * nothing while it stays empty.
     */
    private String dataId = "";
    /**
     * One of "schId", "gradeId" or "clazzId", written only by initParame from the label text.
     */
    private String dataType = "";
    /**
     * Picker indices of the last chosen grade and class, used so the picker reopens on the same
     * entry.
     */
    private int gradeSelectIndex;
    private int clazzSelectIndex;

    /**
     * Leave count from the last load; the leave row ignores taps while it is 0.
     */
    private int vacateNum = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qs_attend_home;
    }

    @Override
    protected void initData() {
        bindingView.tvHeaderTitle.setText("寝室考勤");
        bindingView.llHeaderRightLayout.setVisibility(View.GONE);
        // The placeholder label also serves as a not-loaded flag: the picker and date click
        // handlers return early while the label still reads it.
        bindingView.tvGrade.setText("请选择班级");
        DateTime dateTime = new DateTime();
        //格式化日期

        formatDateStr = "yyyy-MM-dd  E";
        // endDate keeps the plain request format, while the label below uses formatDateStr with
        // the weekday.
        endDate = dateTime.toString("yyyy-MM-dd");
        bindingView.tvTime.setText(dateTime.toString(formatDateStr));

        // The retry callback loads the class list and the attendance again.
        mViewTipModule = new ViewTipModule(me, bindingView.mainLayout, bindingView.rv, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                flatMapData();
            }
        });
        // Runs once on creation; later reloads for a new class or date go through zipData, which
        // skips the class list query.
        flatMapData();
    }


    @Override
    protected void initListener() {
        bindingView.ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        bindingView.rlChooseGrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // gradeList stays null until flatMapData has replaced the placeholder, so the
                // picker is blocked until then.
                if (MyTools.getTextViewStr(bindingView.tvGrade).equals("请选择班级"))
                    return;
                showPickerView();
            }
        });

        bindingView.tvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MyTools.getTextViewStr(bindingView.tvGrade).equals("请选择班级"))
                    return;
                // Splitting endDate in yyyy-MM-dd form on "-" gives year, month and day at indices
                // 0, 1 and 2, which seed the date dialog on the current selection.
                int year = Integer.parseInt(endDate.split("-")[0]);
                int month = Integer.parseInt(endDate.split("-")[1]);
                int day = Integer.parseInt(endDate.split("-")[2]);
                new CommonChoseDate(me, getSupportFragmentManager(), year, month, day)
                        .setmOnCommonChoseDateListener(new CommonChoseDate.OnCallBack() {
                            @Override
                            public void onBeginTimeClick(String selectYmd) {
                                // The label is rebuilt from the parsed date before endDate
                                // changes; zipData then reloads both counts for the new day with
                                // the unchanged scope.
                                bindingView.tvTime.setText(new DateTime(selectYmd).toString(formatDateStr));
                                endDate = selectYmd;
                                zipData();
                            }
                        });
            }
        });

        bindingView.rlTodayVacateNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing opens when no one is on leave. The target screen follows dataType; the
                // school and grade screens also receive both lists, and only the school screen
                // gets checkNum.
                if (vacateNum > 0) {
                    if (dataType.equals("schId")) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("grade_list", (Serializable) gradeList);
                        bundle.putSerializable("clazz_list", (Serializable) clazzList);
                        bundle.putString("val_type", "schId");
                        bundle.putString("dataId", dataId);
                        bundle.putString("time", endDate);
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
                        // The class screen takes the label text as its class name, since it has no
                        // lists to look the name up in.
                        bundle.putString("className", MyTools.getTextViewStr(bindingView.tvGrade));
                        bundle.putString("time", endDate);
                        ActivityUtil.goForward(me, VacateStatisClazzActivity.class, bundle, false);

                    }
                }
            }
        });

        bindingView.tvHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // initParame runs first so that abnormalType matches the scope shown in the label
                // rather than a value left from an earlier load.
                if (ObjectHelper.isNotEmpty(dataId)) {
                    initParame();
                    Bundle bundle = new Bundle();
                    bundle.putString("dataId", dataId);
                    bundle.putString("abnormalType", dataType);
                    bundle.putString("className", MyTools.getTextViewStr(bindingView.tvGrade));
                    bundle.putString("endTime", endDate);
                    ActivityUtil.goForward(me, QsAttendHistoryForTeacherActivity.class, bundle, false);
                }
            }
        });

    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        mAttendanceAdapter = new AttendHomeAdapter(R.layout.rv_item_qs_attend_content, R.layout.rv_item_qs_attend_head, sectionList);
        bindingView.rv.setAdapter(mAttendanceAdapter);
        bindingView.rv.setHasFixedSize(true);
        bindingView.rv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mAttendanceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter ad, View view, int position) {
                // type picks the checkType prefix (1 am, 2 noon, 3 pm, 4 night), and the tapped
                // child view picks In or Out and whether NoClock is appended; for example,
                // timeFrame 2 on ll_no_clock_qs_num_out gives "noonOutNoClock" with checkNum from
                // getNoClockQsNumOut.
                type = sectionList.get(position).t.getTimeFrame();
                // Refreshes dataType from the label so the detail screen gets the current scope.
                initParame();
                Bundle bundle = new Bundle();
                // Every case opens the same info screen; only checkType and the count passed as
                // checkNum differ.
                switch (view.getId()) {
                    case R.id.ll_in_qs_num:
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
                    // Check-in no-clock count for the frame, with the NoClock suffix on the In
                    // key.
                    case R.id.ll_no_clock_qs_num_in:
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
                    // Check-out count for the frame.
                    case R.id.ll_out_qs_num:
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
                    // Check-out no-clock count for the frame.
                    case R.id.ll_no_clock_qs_num_out:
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
                    // Taps on other child views open nothing.
                    default:
                        break;

                }

            }
        });
    }

    /**
     * 异步加载数据
     */
    private void flatMapData() {
        // The class query runs on io and the flatMap body runs on the main thread, which lets it
        // write to bindingView directly; the inner zip moves its own requests back to io.
        getGradeData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<ResponseBody<JsonObject>, ObservableSource<RxQsAttend>>() {
                    @Override
                    public ObservableSource<RxQsAttend> apply(ResponseBody<JsonObject> gradeTeacherResult) throws Exception {
                        // Server grade entries use the attendance bean types; each is copied into
                        // the score-module GradeList and ClazzList types that the picker and the
                        // leave screens take.
                        QuerySchoolData programPleaseList = JsonUtil.toBean(gradeTeacherResult,  QuerySchoolData.class);
                        if (ObjectHelper.isNotEmpty(programPleaseList)) {
                            List<com.bravalio.school.model.qs_attendance.bean.GradeList> teacherGradeTeacherList = programPleaseList.getGradeList();
                            // With an empty grade list nothing is set: the label keeps its
                            // placeholder and dataId stays empty, yet the attendance request below
                            // is still sent.
                            if (teacherGradeTeacherList.size() > 0) {
                                gradeList = new ArrayList<>();
                                clazzList = new ArrayList<>();
                                for (int i = 0; i < teacherGradeTeacherList.size(); i++) {
                                    GradeList mGradeList = new GradeList();
                                    mGradeList.setGradeId(teacherGradeTeacherList.get(i).getGradeId());
                                    mGradeList.setGradeName(teacherGradeTeacherList.get(i).getGradeName());
                                    gradeList.add(mGradeList);

                                    List<com.bravalio.school.model.qs_score.bean.ClazzList> classLists = teacherGradeTeacherList.get(i).getClazzList();
                                    List<ClazzList> clazzLists = new ArrayList<>();
                                    for (int y = 0; y < classLists.size(); y++) {
                                        ClazzList mClazzList = new ClazzList();
                                        mClazzList.setClazzId(classLists.get(y).getClazzId());
                                        mClazzList.setClazzName(classLists.get(y).getClazzName());
                                        clazzLists.add(mClazzList);
                                    }
                                    clazzList.add(clazzLists);
                                }
                                // Defaults to the first class of the first grade; if that grade
                                // has no classes, get(0) throws, and the error goes to onError and
                                // the failed state.
                                gradeSelectIndex = 0;
                                clazzSelectIndex = 0;
                                bindingView.tvGrade.setText(gradeList.get(0).getGradeName() + clazzList.get(0).get(0).getClazzName());
                                // dataId and the label must be set before
                                // getAttendDataAndVacateNum is built below, because its request
                                // builders read dataId, dataType and endDate when they are called.
                                dataId = clazzList.get(0).get(0).getClazzId();

                            }
                        } else {
                            // On this path the attendance query is still sent, with an empty
                            // dataId and, as the label still holds the placeholder, dataType
                            // "clazzId".
                            ToastUtil.INSTANCE.warning("您暂无该权限",0);
                        }

                        // The outer Observer receives whatever this combined stream emits, so a
                        // failure in either the class query or the pair of counts reaches the same
                        // onError.
                        return getAttendDataAndVacateNum()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RxQsAttend>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(RxQsAttend zip) {
                        // Drawing happens only here; onComplete has nothing to do because the zip
                        // emits a single combined value.
                        showView(zip);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure here shows the failed state, whose retry callback reruns this
                        // whole chain, including the class list.
                        mViewTipModule.showFailState();
                        ToastUtil.INSTANCE.error("数据加载失败，请稍后重试", 0);
                    }
                });
    }

    /**
     * 异步加载数据
     */
    private void zipData() {
        getAttendDataAndVacateNum()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RxQsAttend>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                        // The loading state starts on subscribe; showView or onError ends it.
                        mViewTipModule.showLodingState();
                    }

                    @Override
                    public void onNext(RxQsAttend zip) {
                        showView(zip);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the list that was already shown stays on screen, unlike
                        // flatMapData, which switches to the failed state.
                        mViewTipModule.showSuccessState();
                        ToastUtil.INSTANCE.error("数据加载失败，请稍后重试", 0);
                    }
                });
    }

    /**
     * Rebuilds the whole list from one combined result and updates the leave count shown in the
     * leave row.
     */
    private void showView(RxQsAttend zip) {
        qsAttendHomes = zip.getQsAttendHomes();
        vacateNum = zip.getVacateNum();
        bindingView.tvTodayVacateNum.setText(vacateNum + "人");
        // Rows are built only when checkData is present; otherwise the adapter is cleared and the
        // empty layout is attached to the RecyclerView's parent.
        if (ObjectHelper.isNotEmpty(qsAttendHomes.getCheckData())) {
            sectionList = new ArrayList<>();
            // Each header row carries the total student count stuNum, and a content row with its
            // timeFrame follows it.
            sectionList.add(new AttendanceSection(true, "morning", R.mipmap.attend_morning_s_ico,
                    qsAttendHomes.getStuNum()));
            QsAttendHome morningHome = new QsAttendHome();
            // The morning row shows the single time begin1; noon and afternoon show ranges
            // begin2-begin3 and begin4-begin5; night shows begin6.
            morningHome.setTimeStr(qsAttendHomes.getRuleTimeMap().getBegin1());
            morningHome.setTimeFrame(1);
            morningHome.setTitle("出寝考勤人数");
            // Each count falls back to "0" when checkData is empty and is otherwise turned into a
            // string, which is what checkNum later passes on.
            morningHome.setInQsNum(ObjectHelper.isEmpty(qsAttendHomes.getCheckData()) ? "0" : "" + qsAttendHomes.getCheckData().getAmInDormitory());
            // The morning no-clock-in count shows stuNum rather than a checkData field; the night
            // no-clock-out count below does the same.
            morningHome.setNoClockQsNumIn("" + qsAttendHomes.getStuNum());
            morningHome.setOutQsNum(ObjectHelper.isEmpty(qsAttendHomes.getCheckData()) ? "0" : "" + qsAttendHomes.getCheckData().getAmOutDormitory());
            morningHome.setNoClockQsNumOut(ObjectHelper.isEmpty(qsAttendHomes.getCheckData()) ? "0" : "" + qsAttendHomes.getCheckData().getAmOutNoClockDormitory());
            sectionList.add(new AttendanceSection(morningHome));

            sectionList.add(new AttendanceSection(true, "noon", R.mipmap.attend_afternoon_s_ico,
                    qsAttendHomes.getStuNum()));
            QsAttendHome noonHome = new QsAttendHome();
            noonHome.setTimeStr(qsAttendHomes.getRuleTimeMap().getBegin2() + "-" + qsAttendHomes.getRuleTimeMap().getBegin3());
            noonHome.setTimeFrame(2);
            noonHome.setTitle("出入寝考勤人数");
            noonHome.setInQsNum(ObjectHelper.isEmpty(qsAttendHomes.getCheckData()) ? "0" : "" + qsAttendHomes.getCheckData().getNoonInDormitory());
            noonHome.setNoClockQsNumIn(ObjectHelper.isEmpty(qsAttendHomes.getCheckData()) ? "0" : "" + qsAttendHomes.getCheckData().getNoonInNoClockDormitory());
            noonHome.setOutQsNum(ObjectHelper.isEmpty(qsAttendHomes.getCheckData()) ? "0" : "" + qsAttendHomes.getCheckData().getNoonOutDormitory());
            noonHome.setNoClockQsNumOut(ObjectHelper.isEmpty(qsAttendHomes.getCheckData()) ? "0" : "" + qsAttendHomes.getCheckData().getNoonOutNoClockDormitory());
            sectionList.add(new AttendanceSection(noonHome));

            sectionList.add(new AttendanceSection(true, "afternoon", R.mipmap.attend_pm_s_ico,
                    qsAttendHomes.getStuNum()));
            QsAttendHome pmHome = new QsAttendHome();
            pmHome.setTimeStr(qsAttendHomes.getRuleTimeMap().getBegin4() + "-" + qsAttendHomes.getRuleTimeMap().getBegin5());
            pmHome.setTimeFrame(3);
            pmHome.setTitle("出入寝考勤人数");
            pmHome.setInQsNum(ObjectHelper.isEmpty(qsAttendHomes.getCheckData()) ? "0" : "" + qsAttendHomes.getCheckData().getPmInDormitory());
            pmHome.setNoClockQsNumIn(ObjectHelper.isEmpty(qsAttendHomes.getCheckData()) ? "0" : "" + qsAttendHomes.getCheckData().getPmInNoClockDormitory());
            pmHome.setOutQsNum(ObjectHelper.isEmpty(qsAttendHomes.getCheckData()) ? "0" : "" + qsAttendHomes.getCheckData().getPmOutDormitory());
            pmHome.setNoClockQsNumOut(ObjectHelper.isEmpty(qsAttendHomes.getCheckData()) ? "0" : "" + qsAttendHomes.getCheckData().getPmOutNoClockDormitory());
            sectionList.add(new AttendanceSection(pmHome));

            sectionList.add(new AttendanceSection(true, "night", R.mipmap.attend_night_s_ico,
                    qsAttendHomes.getStuNum()));
            QsAttendHome nightHome = new QsAttendHome();
            nightHome.setTimeStr(qsAttendHomes.getRuleTimeMap().getBegin6());
            nightHome.setTimeFrame(4);
            nightHome.setTitle("入寝考勤人数");
            nightHome.setInQsNum(ObjectHelper.isEmpty(qsAttendHomes.getCheckData()) ? "0" : "" + qsAttendHomes.getCheckData().getNightInDormitory());
            nightHome.setNoClockQsNumIn(ObjectHelper.isEmpty(qsAttendHomes.getCheckData()) ? "0" : "" + qsAttendHomes.getCheckData().getNightInNoClockDormitory());
            nightHome.setOutQsNum(ObjectHelper.isEmpty(qsAttendHomes.getCheckData()) ? "0" : "" + qsAttendHomes.getCheckData().getNightOutDormitory());
            nightHome.setNoClockQsNumOut( "" + qsAttendHomes.getStuNum());
            sectionList.add(new AttendanceSection(nightHome));

            // A new list object each time, so the click handler's sectionList and the adapter's
            // data stay the same rows.
            mAttendanceAdapter.setNewData(sectionList);
        } else {
            mAttendanceAdapter.setNewData(null);
            mAttendanceAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) bindingView.rv.getParent());
        }
        // Runs on both branches and ends the loading state started by zipData.
        mViewTipModule.showSuccessState();
    }

    private Observable<ResponseBody<JsonObject>> getGradeData() {
        // Only the map from ParameterHelper.getUidMap is sent; the reply lists the grades and
        // classes the teacher may view.
        Map<String, Object> paramsMap = ParameterHelper.getUidMap();
        return RetrofitUtils.createAppServer(CommonService.class).getObj(
                AttendAppServerUrl.querySchoolData(), paramsMap);
    }

    private Observable<ResponseBody<JsonObject>> getAttendData() {
        // initParame runs when this method is called, not when the request is subscribed, so
        // dataType follows the label at the moment the zip is assembled.
        Map<String, Object> paramsMap = ParameterHelper.getSchIdMap();
        initParame();
        paramsMap.put("dataType", dataType);
        paramsMap.put("dataId", dataId);
        paramsMap.put("checkDate", endDate);
        return RetrofitUtils.createAppServer(CommonService.class).getObj(
                AttendAppServerUrl.queryClazzHisLateCountByDate(), paramsMap);
    }

    private Observable<ResponseBody<Integer>> getVacateNum() {
        initParame();
        // This map starts from a fresh HashMap rather than a ParameterHelper map, so only scope
        // and date are sent.
        Map<String, Object> map = new HashMap<>();
        map.put("dataType", dataType);
        map.put("dataId", dataId);
        map.put("checkDate", endDate);
        return RetrofitUtils.createAppServer(CommonService.class).getResultInt(
                VacateAppServerUrl.queryStuSumNumLeaveByDate(), map);
    }

    /**
     * 并发请求
     */
    private Observable<RxQsAttend> getAttendDataAndVacateNum() {
        // Each source subscribes on io, so the two requests run at the same time; zip emits once
        // both have answered, and an error from either fails the combined result.
        return Observable.zip(
                getAttendData().subscribeOn(Schedulers.io()),
                getVacateNum().subscribeOn(Schedulers.io()),
                new BiFunction<ResponseBody<JsonObject>, ResponseBody<Integer>, RxQsAttend>() {
                    @Override
                    public RxQsAttend apply(ResponseBody<JsonObject> qsAttendHomesResponseResult, ResponseBody<Integer> integerResponseResult) throws Exception {
                        // The attendance reply is converted to QsAttendHomes here, off the main
                        // thread, before both parts are packed into one RxQsAttend for showView.
                        QsAttendHomes qsAttendHomes = JsonUtil.toBean(qsAttendHomesResponseResult,QsAttendHomes.class);
                        Integer vacateNum = integerResponseResult.getResult();
                        RxQsAttend zip = new RxQsAttend();
                        zip.setQsAttendHomes(qsAttendHomes);
                        zip.setVacateNum(vacateNum);
                        return zip;
                    }
                });
    }

    private void showPickerView() {
        // The picker's first column is the grade and the second is that grade's classes; option3
        // is unused, since only two levels are set.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int option3, View v) {
                // The label and dataId change before zipData so that initParame inside the request
                // builders sees the new class.
                bindingView.tvGrade.setText(gradeList.get(option1).getGradeName() + clazzList.get(option1).get(option2).getClazzName());
                gradeSelectIndex = option1;
                clazzSelectIndex = option2;
                dataId = clazzList.get(option1).get(option2).getClazzId();
                zipData();
            }
        }).setTitleText("班级选择")
                .setDividerColor(getResources().getColor(R.color.main_color))
                .setTextColorCenter(getResources().getColor(R.color.main_color)) //设置选中项文字颜色
                .setCancelColor(getResources().getColor(R.color.main_color))
                .setSubmitColor(getResources().getColor(R.color.main_color))
                .setTitleColor(getResources().getColor(R.color.main_color))
                .setContentTextSize(20)
                .setSelectOptions(gradeSelectIndex, clazzSelectIndex)
                .build();

        // setPicker relies on gradeList and clazzList being parallel: the second column shows
        // clazzList.get(option1).
        pvOptions.setPicker(gradeList, clazzList);
        pvOptions.show();
    }

    /**
     * Derives dataType by searching the label text: "全校" gives "schId", otherwise "全部班级" gives
     * "gradeId", and anything else, including the placeholder, gives "clazzId". Order matters, so
     * a label containing both words counts as school scope.
     */
    private void initParame() {
        String classTitle = MyTools.getTextViewStr(bindingView.tvGrade);
        if (classTitle.contains("全校"))
            dataType = "schId";
        else if (classTitle.contains("全部班级")) {
            dataType = "gradeId";
        } else {
            dataType = "clazzId";
        }
    }
}
