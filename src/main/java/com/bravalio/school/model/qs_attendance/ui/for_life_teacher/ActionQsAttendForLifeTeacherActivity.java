/*
 * Shows a day's dormitory attendance summary for one area, and optionally one floor, chosen from
 * the areas the server returns for the current user. On start, flatMapData loads the area list,
 * builds a two-level area/floor picker model, selects the first entry, and chains a zipped request
 * for that day's attendance counts and leave count. Later changes of area or date go through
 * initParame and then zipData, which reload only the counts. showView turns the combined result
 * into four header-plus-item sections, one per time frame. Tapping a count, the leave total or the
 * history link opens a detail screen with AreaId, floor_num and endTime in the bundle, so areaId
 * and floorNum must be refreshed by initParame before any request or navigation reads them.
 */
package com.bravalio.school.model.qs_attendance.ui.for_life_teacher;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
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
import com.bravalio.school.model.qs_attendance.bean.AreaList;
import com.bravalio.school.model.qs_attendance.bean.AttendanceSection;
import com.bravalio.school.model.qs_attendance.bean.QsAttendHome;
import com.bravalio.school.model.qs_attendance.bean.QsAttendHomes;
import com.bravalio.school.model.qs_attendance.bean.RxQsAttend;
import com.bravalio.school.model.qs_score.bean.ClazzList;
import com.bravalio.school.model.qs_score.bean.GradeList;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.joda.time.DateTime;

public class ActionQsAttendForLifeTeacherActivity extends XYDBaseActivity<ActivityQsAttendHomeBinding> {

    /**
     * Area entries built from the server's area list, in server order; they form the picker's
     * first level and are the source of areaId.
     */
    private List<GradeList> gradeList;
    /**
     * Floors per area, parallel to gradeList: clazzList.get(i) holds area i's floors, with the
     * floor number stored as both id and name, and it is empty for an area without rooms.
     */
    private List<List<ClazzList>> clazzList;
    private AttendHomeAdapter mAttendanceAdapter;
    /**
     * Rows shown by the adapter. showView rebuilds this list and hands the same object to
     * setNewData, so click positions index straight into it.
     */
    private List<AttendanceSection> sectionList;
    /**
     * Current picker selection. It is reset to 0,0 when the area list loads and is read by
     * initParame, floorName and the picker's preselection.
     */
    private int gradeSelectIndex;
    private int clazzSelectIndex;
    /**
     * Selected day as yyyy-MM-dd. It is sent as checkDate and split into year, month and day when
     * the date dialog opens.
     */
    private String endDate;
    /**
     * Display pattern with the weekday after two spaces; Joda's E gives the short day name.
     */
    private String formatDateStr;
    /**
     * Leave count from the latest load; while it is 0 the leave row ignores taps.
     */
    private int vacateNum = 0;
    /**
     * Time frame of the last clicked item, 1 to 4 as listed in the comment in initAdapter.
     */
    private int type;
    /**
     * Request and navigation keys derived by initParame. An empty floorNum means the whole area
     * and is left out of the request maps.
     */
    private String areaId;
    private String floorNum;

    /**
     * Switches the list area between loading, fail and content states; its retry callback reruns
     * flatMapData.
     */
    private ViewTipModule mViewTipModule;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qs_attend_home;
    }

    @Override
    protected void initData() {
        bindingView.tvHeaderTitle.setText("寝室考勤");
        bindingView.llHeaderRightLayout.setVisibility(View.GONE);
        // The placeholder also marks that no area has loaded yet; the picker and date listeners
        // test for it before doing anything.
        bindingView.tvGrade.setText("请选择楼层区域");
        DateTime dateTime;
        dateTime = new DateTime();
        // The day starts as today: endDate keeps the request form, while tvTime shows the longer
        // display form.
        formatDateStr = "yyyy-MM-dd  E";
        endDate = dateTime.toString("yyyy-MM-dd");
        bindingView.tvTime.setText(dateTime.toString(formatDateStr));
        //缺省页
        mViewTipModule = new ViewTipModule(me, bindingView.mainLayout, bindingView.rv, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                // Retry reruns the full load, so the area list is fetched again and the selection
                // returns to the first area and floor, while endDate is kept.
                flatMapData();
            }
        });
        //网络请求
        flatMapData();
    }


    @Override
    protected void initListener() {
        bindingView.ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //选择区域楼层
        bindingView.rlChooseGrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored until the area list has loaded at least one area, since only then is the
                // placeholder replaced and gradeList filled for the picker.
                if (!MyTools.getTextViewStr(bindingView.tvGrade).equals("请选择楼层区域")) {
                    showPickerView();
                }
            }
        });
        //选择时间
        bindingView.tvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MyTools.getTextViewStr(bindingView.tvGrade).equals("请选择楼层区域")) {
                    // endDate is always in yyyy-MM-dd form here, so the three parts are year,
                    // month and day, parsed to ints for CommonChoseDate.
                    int endYear = Integer.parseInt(endDate.split("-")[0]);
                    int endMonth = Integer.parseInt(endDate.split("-")[1]);
                    int endDay = Integer.parseInt(endDate.split("-")[2]);
                    CommonChoseDate choseDate = new CommonChoseDate(me, getSupportFragmentManager(), endYear, endMonth, endDay);
                    choseDate.setmOnCommonChoseDateListener(new CommonChoseDate.OnCallBack() {
                        @Override
                        public void onBeginTimeClick(String pickerTime) {
                            // pickerTime is parsed by Joda for display and stored as endDate
                            // unchanged, so it must keep the yyyy-MM-dd form that the next split
                            // and the checkDate parameter expect.
                            bindingView.tvTime.setText(new DateTime(pickerTime).toString(formatDateStr));
                            endDate = pickerTime;
                            // initParame then zipData reloads the counts for the new day with the
                            // current area and floor; the area list is not fetched again.
                            initParame();
                            zipData();
                        }
                    });
                }
            }
        });
        //查看请假学生
        bindingView.rlTodayVacateNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the leave list only when the last load counted someone; the count travels
                // as a string under studentAllNumber.
                if (vacateNum > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("AreaId", areaId);
                    bundle.putString("floor_num", floorNum);
                    bundle.putString("endTime", endDate);
                    bundle.putString("studentAllNumber", "" + vacateNum);
                    ActivityUtil.goForward(me, VacateStudentListActivity.class, bundle, false);
                }

            }
        });
        //历史记录
        bindingView.tvHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // areaId stays empty until initParame has run after a successful area load; the
                // displayed area and floor text goes along as className.
                if (ObjectHelper.isNotEmpty(areaId)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("AreaId", areaId);
                    bundle.putString("floor_num", floorNum);
                    bundle.putString("className", MyTools.getTextViewStr(bindingView.tvGrade));
                    bundle.putString("endTime", endDate);
                    ActivityUtil.goForward(me, QsAttendHistoryForLifeTeacherActivity.class, bundle, false);
                }

            }
        });
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        // Sectioned adapter with separate item and header layouts, bound to the current
        // sectionList.
        mAttendanceAdapter = new AttendHomeAdapter(R.layout.rv_item_qs_attend_content, R.layout.rv_item_qs_attend_head, sectionList);
        bindingView.rv.setAdapter(mAttendanceAdapter);
        bindingView.rv.setHasFixedSize(true);
        bindingView.rv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mAttendanceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @SuppressLint("NonConstantResourceId")
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //1上午，2午休，3下午，4晚上
                type = sectionList.get(position).t.getTimeFrame();
                // areaId and floorNum are refreshed from the current selection before they go into
                // the bundle.
                initParame();
                Bundle bundle = new Bundle();
                bundle.putString("AreaId", areaId);
                bundle.putString("floor_num", floorNum);
                bundle.putString("endTime", endDate);
                // Each clickable count picks its number and a checkType built from the time frame
                // and the kind of count. For example, the afternoon item (type 3) and the no-clock
                // out count give checkType pmOutNoClock, with checkNum taken from
                // getNoClockQsNumOut. A type outside 1 to 4 leaves checkType unset.
                switch (view.getId()) {
                    case R.id.ll_in_qs_num:
                        // For the morning item this is the '--' that showView puts in place of in
                        // counts.
                        bundle.putString("checkNum", sectionList.get(position).t.getInQsNum());
                        if (type == 1) {
                            bundle.putString("checkType", "amIn");
                        }
                        if (type == 2) {
                            bundle.putString("checkType", "noonIn");
                        }
                        if (type == 3) {
                            bundle.putString("checkType", "pmIn");
                        }
                        if (type == 4) {
                            bundle.putString("checkType", "nightIn");
                        }
                        ActivityUtil.goForward(me, QsAttendForLifeTeacherInfoActivity.class, bundle, false);
                        break;
                    case R.id.ll_no_clock_qs_num_in:
                        bundle.putString("checkNum", sectionList.get(position).t.getNoClockQsNumIn());
                        if (type == 1) {
                            bundle.putString("checkType", "amInNoClock");
                        }
                        if (type == 2) {
                            bundle.putString("checkType", "noonInNoClock");
                        }
                        if (type == 3) {
                            bundle.putString("checkType", "pmInNoClock");
                        }
                        if (type == 4) {
                            bundle.putString("checkType", "nightInNoClock");
                        }
                        ActivityUtil.goForward(me, QsAttendForLifeTeacherInfoActivity.class, bundle, false);
                        break;
                    case R.id.ll_out_qs_num:
                        bundle.putString("checkNum", sectionList.get(position).t.getOutQsNum());
                        if (type == 1) {
                            bundle.putString("checkType", "amOut");
                        }
                        if (type == 2) {
                            bundle.putString("checkType", "noonOut");
                        }
                        if (type == 3) {
                            bundle.putString("checkType", "pmOut");
                        }
                        if (type == 4) {
                            bundle.putString("checkType", "nightOut");
                        }
                        ActivityUtil.goForward(me, QsAttendForLifeTeacherInfoActivity.class, bundle, false);
                        break;
                    case R.id.ll_no_clock_qs_num_out:
                        bundle.putString("checkNum", sectionList.get(position).t.getNoClockQsNumOut());
                        if (type == 1) {
                            bundle.putString("checkType", "amOutNoClock");
                        }
                        if (type == 2) {
                            bundle.putString("checkType", "noonOutNoClock");
                        }
                        if (type == 3) {
                            bundle.putString("checkType", "pmOutNoClock");
                        }
                        if (type == 4) {
                            bundle.putString("checkType", "nightOutNoClock");
                        }
                        ActivityUtil.goForward(me, QsAttendForLifeTeacherInfoActivity.class, bundle, false);
                        break;
                    default:
                        break;
                }

            }
        });
    }

    /**
     * 获取区域楼层及考勤数据
     */
    private void flatMapData() {
        // subscribeOn io runs the area request in the background, and observeOn main makes the
        // flatMap body run on the main thread, which it needs because it writes to tvGrade.
        getGradeData().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<ResponseBody<JsonArray>, ObservableSource<RxQsAttend>>() {
                    @Override
                    public ObservableSource<RxQsAttend> apply(ResponseBody<JsonArray> jsonArrayResponseBody) {
                        // Each area becomes a GradeList and its rooms become a list of ClazzList
                        // floors, so gradeList and clazzList end up the same length and
                        // index-aligned.
                        List<AreaList> grade = JsonUtil.jsonToListJudgeNotEmpty(jsonArrayResponseBody, AreaList[].class);
                        if (grade.size() > 0) {
                            gradeList = new ArrayList<>();
                            clazzList = new ArrayList<>();
                            for (int i = 0; i < grade.size(); i++) {
                                GradeList g = new GradeList();
                                g.setGradeId(grade.get(i).getId());
                                g.setGradeName(grade.get(i).getName());
                                gradeList.add(g);
                                //取楼层数据floom
                                List<AreaList.RoomListBean> floom = grade.get(i).getRoomList();
                                List<ClazzList> clazzs = new ArrayList<>();
                                for (int i1 = 0; i1 < floom.size(); i1++) {
                                    ClazzList c = new ClazzList();
                                    // The floor number serves as both id and label; for example,
                                    // floors 1 and 2 of an area appear as picker entries 1 and 2,
                                    // and the chosen one is sent as floorNum.
                                    c.setClazzId(floom.get(i1).getFloorNum());
                                    c.setClazzName(floom.get(i1).getFloorNum());
                                    clazzs.add(c);
                                }
                                clazzList.add(clazzs);
                            }
                            gradeSelectIndex = 0;
                            clazzSelectIndex = 0;
                            // An area with an empty roomList shows its name alone. The text must
                            // be set before initParame because
                            // initParame reads it to spot the all-floors entry.
                            bindingView.tvGrade.setText(gradeList.get(gradeSelectIndex).getGradeName() + floorName(gradeSelectIndex, clazzSelectIndex));
                            initParame();
                        } else ToastUtil.INSTANCE.warning("您暂无该权限", 0);
                        // Returning the zipped count request makes the area load and the first
                        // count load a single chain with one observer.
                        return getAttendDataAndVacateNum().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RxQsAttend>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {
                        // The subscription is handed to the base activity through addDisposable.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NotNull RxQsAttend rxQsAttend) {
                        showView(rxQsAttend);
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        // A failure in either the area request or the count request shows the fail
                        // page, whose retry calls flatMapData again.
                        mViewTipModule.showFailState();
                        ToastUtil.INSTANCE.error("加载失败", 0);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Reloads only the counts for the current areaId, floorNum and endDate after a date or area
     * change, so callers run initParame first.
     */
    private void zipData() {
        Observable<RxQsAttend> attendObs = getAttendDataAndVacateNum();
        Observer<RxQsAttend> listener = new Observer<RxQsAttend>() {
            @Override
            public void onSubscribe(@NotNull Disposable d) {
                addDisposable(d);
                // The loading state replaces the list while the request runs.
                mViewTipModule.showLodingState();
            }

            @Override
            public void onNext(@NotNull RxQsAttend rxQsAttend) {
                showView(rxQsAttend);
            }

            @Override
            public void onError(@NotNull Throwable e) {
                // On failure the success state is restored, so the previous counts stay visible
                // instead of the fail page, and a toast reports the error.
                mViewTipModule.showSuccessState();
                ToastUtil.INSTANCE.error("加载失败", 0);
            }

            @Override
            public void onComplete() {
            }
        };
        attendObs.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(listener);
    }

    /**
     * Builds four header rows, each followed by one item for morning, noon, afternoon and night,
     * with timeFrame 1 to 4 matching the click handler's mapping.
     */
    private void showView(RxQsAttend rxQsAttend) {
        QsAttendHomes qsAttendHomes = rxQsAttend.getQsAttendHomes();
        vacateNum = rxQsAttend.getVacateNum();
        bindingView.tvTodayVacateNum.setText(vacateNum + "人");
        //************************************************有考勤数据************************************************************
        if (ObjectHelper.isNotEmpty(qsAttendHomes.getCheckData())) {
            sectionList = new ArrayList<>();
            //上午
            sectionList.add(new AttendanceSection(true, "morning", R.mipmap.attend_morning_s_ico, qsAttendHomes.getStuNum()));
            QsAttendHome am = new QsAttendHome();
            // Morning shows a single rule time and only out counts; its in counts are '--'.
            am.setTimeStr(qsAttendHomes.getRuleTimeMap().getBegin1());
            am.setTimeFrame(1);
            am.setTitle("出寝考勤人数");
            am.setInQsNum("--");
            am.setNoClockQsNumIn("--");
            String amQsNum = ObjectHelper.isEmpty(qsAttendHomes.getCheckData()) ? "0" : qsAttendHomes.getCheckData().getAmOutDormitory() + "";
            am.setOutQsNum(amQsNum);
            String unAmQsNum = ObjectHelper.isEmpty(qsAttendHomes.getCheckData()) ? "0" : qsAttendHomes.getCheckData().getAmOutNoClockDormitory() + "";
            am.setNoClockQsNumOut(unAmQsNum);
            sectionList.add(new AttendanceSection(am));
            //中午
            sectionList.add(new AttendanceSection(true, "noon", R.mipmap.attend_afternoon_s_ico, qsAttendHomes.getStuNum()));
            QsAttendHome noon = new QsAttendHome();
            // Noon and afternoon show a range built from two rule times, and all four counts.
            noon.setTimeStr(qsAttendHomes.getRuleTimeMap().getBegin2() + "-" + qsAttendHomes.getRuleTimeMap().getBegin3());
            noon.setTimeFrame(2);
            noon.setTitle("出入寝考勤人数");
            String noonQsNum = ObjectHelper.isEmpty(qsAttendHomes.getCheckData()) ? "0" : qsAttendHomes.getCheckData().getNoonInDormitory() + "";
            noon.setInQsNum(noonQsNum);
            String noonUnQsNum = ObjectHelper.isEmpty(qsAttendHomes.getCheckData()) ? "0" : qsAttendHomes.getCheckData().getNoonInNoClockDormitory() + "";
            noon.setNoClockQsNumIn(noonUnQsNum);
            String noonOutQsNum = ObjectHelper.isEmpty(qsAttendHomes.getCheckData()) ? "0" : qsAttendHomes.getCheckData().getNoonOutDormitory() + "";
            noon.setOutQsNum(noonOutQsNum);
            String noonUnOutQsNum = ObjectHelper.isEmpty(qsAttendHomes.getCheckData()) ? "0" : qsAttendHomes.getCheckData().getNoonOutNoClockDormitory() + "";
            noon.setNoClockQsNumOut(noonUnOutQsNum);
            sectionList.add(new AttendanceSection(noon));
            //下午
            sectionList.add(new AttendanceSection(true, "afternoon", R.mipmap.attend_pm_s_ico, qsAttendHomes.getStuNum()));
            QsAttendHome pm = new QsAttendHome();
            pm.setTimeStr(qsAttendHomes.getRuleTimeMap().getBegin4() + "-" + qsAttendHomes.getRuleTimeMap().getBegin5());
            pm.setTimeFrame(3);
            pm.setTitle("出入寝考勤人数");
            String pmQsNum = ObjectHelper.isEmpty(qsAttendHomes.getCheckData()) ? "0" : qsAttendHomes.getCheckData().getPmInDormitory() + "";
            pm.setInQsNum(pmQsNum);
            String unPmQsNum = ObjectHelper.isEmpty(qsAttendHomes.getCheckData()) ? "0" : qsAttendHomes.getCheckData().getPmInNoClockDormitory() + "";
            pm.setNoClockQsNumIn(unPmQsNum);
            String pmQsNumOut = ObjectHelper.isEmpty(qsAttendHomes.getCheckData()) ? "0" : qsAttendHomes.getCheckData().getPmOutDormitory() + "";
            pm.setOutQsNum(pmQsNumOut);
            String pmUnQsNumOut = ObjectHelper.isEmpty(qsAttendHomes.getCheckData()) ? "0" : qsAttendHomes.getCheckData().getPmOutNoClockDormitory() + "";
            pm.setNoClockQsNumOut(pmUnQsNumOut);
            sectionList.add(new AttendanceSection(pm));
            //晚上
            sectionList.add(new AttendanceSection(true, "night", R.mipmap.attend_night_s_ico, qsAttendHomes.getStuNum()));
            QsAttendHome night = new QsAttendHome();
            // Night mirrors morning: one rule time and only in counts, with out counts '--'.
            night.setTimeStr(qsAttendHomes.getRuleTimeMap().getBegin6());
            night.setTimeFrame(4);
            night.setTitle("入寝考勤人数");
            String nightQsNum = ObjectHelper.isEmpty(qsAttendHomes.getCheckData()) ? "0" : qsAttendHomes.getCheckData().getNightInDormitory() + "";
            night.setInQsNum(nightQsNum);
            String unNightQsNum = ObjectHelper.isEmpty(qsAttendHomes.getCheckData()) ? "0" : qsAttendHomes.getCheckData().getNightInNoClockDormitory() + "";
            night.setNoClockQsNumIn(unNightQsNum);
            night.setOutQsNum("--");
            night.setNoClockQsNumOut("--");
            sectionList.add(new AttendanceSection(night));
            // The adapter gets the same list object that click handling reads by position.
            mAttendanceAdapter.setNewData(sectionList);
        }
        //************************************************无考勤数据************************************************************
        else {
            mAttendanceAdapter.setNewData(null);
            mAttendanceAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) bindingView.rv.getParent());
        }
        // Both branches end in the success state, which hides the loading or fail view.
        mViewTipModule.showSuccessState();
    }


    /**
     * 获得寝室的楼层
     */
    private Observable<ResponseBody<JsonArray>> getGradeData() {
        // The area list is requested with only the user map from ParameterHelper; no area or date
        // is sent.
        Map<String, Object> map = ParameterHelper.getUidMap();
        return RetrofitUtils.createAppServer(CommonService.class).getArray(AttendAppServerUrl.queryAreaListByUserId(), map);
    }

    /**
     * 获取考勤数据
     */
    private Observable<ResponseBody<JsonObject>> getAttendData() {
        // areaId and checkDate are always sent, and floorNum only when non-empty, so an empty
        // floorNum asks for the whole area.
        Map<String, Object> map = new HashMap<>();
        map.put("areaId", areaId);
        if (ObjectHelper.isNotEmpty(floorNum)) {
            map.put("floorNum", floorNum);
        }
        map.put("checkDate", endDate);
        return RetrofitUtils.createRedAppServer(CommonService.class).getObj(AttendAppServerUrl.queryQSHisLateByAreaDate(), map);
    }

    /**
     * 获取请假学生人数
     */
    private Observable<ResponseBody<Integer>> getVacateNum() {
        // Built with the same rule as getAttendData, so both numbers cover the same area, floor
        // and day.
        Map<String, Object> map = new HashMap<>();
        map.put("areaId", areaId);
        if (ObjectHelper.isNotEmpty(floorNum)) {
            map.put("floorNum", floorNum);
        }
        map.put("checkDate", endDate);
        return RetrofitUtils.createAppServer(CommonService.class).getResultInt(VacateAppServerUrl.queryStuLeaveCountByAreaId(), map);
    }

    /**
     * 合并数据
     */
    private Observable<RxQsAttend> getAttendDataAndVacateNum() {
        // zip pairs the two responses once both have arrived, each requested on an io thread. If
        // either request fails, the zipped observable fails and the observer's onError runs.
        return Observable.zip(getAttendData().subscribeOn(Schedulers.io()), getVacateNum().subscribeOn(Schedulers.io()),
                new BiFunction<ResponseBody<JsonObject>, ResponseBody<Integer>, RxQsAttend>() {
                    @Override
                    public RxQsAttend apply(ResponseBody<JsonObject> jsonObjectResponseBody, ResponseBody<Integer> integerResponseBody) throws Exception {
                        // The attendance body is converted to QsAttendHomes and the leave count
                        // taken from the result field, and both travel together in one RxQsAttend.
                        QsAttendHomes qsAttendHomes = JsonUtil.toBean(jsonObjectResponseBody, QsAttendHomes.class);
                        Integer vacation = integerResponseBody.getResult();

                        RxQsAttend rx = new RxQsAttend();
                        rx.setQsAttendHomes(qsAttendHomes);
                        rx.setVacateNum(vacation);
                        return rx;
                    }
                });
    }

    /**
     * 显示选择器
     */
    private void showPickerView() {// 弹出选择器
        // The first level lists areas and the second lists the floors of the chosen area; the
        // third option index is not used.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The new text and indices must all be in place before initParame, which reads
                // both; zipData then requests counts for the new selection.
                bindingView.tvGrade.setText(gradeList.get(options1).getGradeName() + floorName(options1, option2));
                gradeSelectIndex = options1;
                clazzSelectIndex = option2;
                initParame();
                zipData();
            }
        }).setTitleText("区域选择")
                .setDividerColor(getResources().getColor(R.color.main_color))
                .setTextColorCenter(getResources().getColor(R.color.main_color)) //设置选中项文字颜色
                .setCancelColor(getResources().getColor(R.color.main_color))
                .setSubmitColor(getResources().getColor(R.color.main_color))
                .setTitleColor(getResources().getColor(R.color.main_color))
                .setContentTextSize(20)
                .setSelectOptions(gradeSelectIndex, clazzSelectIndex)
                .build();
        // gradeList and clazzList are passed together, so the picker shows clazzList.get(i) as the
        // floors of area i.
        pvOptions.setPicker(gradeList, clazzList);
        pvOptions.show();
    }

    /***
     * 初始化参数
     */
    private void initParame() {
        // Requires gradeList and clazzList from a successful area load, with selection indices
        // that are valid for them.
        areaId = gradeList.get(gradeSelectIndex).getGradeId();
        //楼层号
        if (MyTools.getTextViewStr(bindingView.tvGrade).contains("所有楼层") || clazzList.get(gradeSelectIndex).isEmpty()) {
            floorNum = "";
        } else {
            floorNum = clazzList.get(gradeSelectIndex).get(clazzSelectIndex).getClazzId();
        }
    }

    /**
     * Returns the label of the given floor in the given area, or an empty string when the area has
     * no floors, in which case floor is ignored. For example, area index 1 with floors 2 and 5 and
     * floor index 1 gives 5.
     */
    private String floorName(int area, int floor) {
        List<ClazzList> floors = clazzList.get(area);
        return floors.isEmpty() ? "" : floors.get(floor).getClazzName();
    }
}
