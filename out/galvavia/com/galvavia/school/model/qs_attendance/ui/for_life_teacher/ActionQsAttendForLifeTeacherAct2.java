/*
 * Android screen that shows a dormitory teacher's dorm attendance counts and leave count for one
 * area or floor on one date. On start, flatMapData loads the user's areas and turns them into a
 * two-level picker model: areas in gradeList, and each area's floors in clazzList. It selects the
 * first area and floor, then fetches attendance and leave count together and renders four
 * time-period sections. The shared fields areaId, floorNum and endDate feed every request, and
 * initParame must refresh them from the picker indices before each reload. Tapping a count cell,
 * the leave count or history opens another screen with those same fields in a Bundle.
 */
package com.galvavia.school.model.qs_attendance.ui.for_life_teacher;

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
import com.galvavia.school.model.qs_attendance.bean.AreaList;
import com.galvavia.school.model.qs_attendance.bean.AttendanceSection;
import com.galvavia.school.model.qs_attendance.bean.QsAttendHome;
import com.galvavia.school.model.qs_attendance.bean.QsAttendHomes;
import com.galvavia.school.model.qs_attendance.bean.RxQsAttend;
import com.galvavia.school.model.qs_score.bean.ClazzList;
import com.galvavia.school.model.qs_score.bean.GradeList;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;

/**
 * 生活老师寝室考勤
 */
public class ActionQsAttendForLifeTeacherAct2 extends XYDBaseActivity<ActivityQsAttendHomeBinding> {
    //考勤界面Type
    private int type;
    /**
     * Switches the list area between loading and loaded states; the callback passed in has an
     * empty getData, so it starts no request itself.
     */
    private ViewTipModule mViewTipModule;
    //当前选择日期
    private String endDate;
    /**
     * Display pattern only: the date, two spaces, then Joda's short weekday name. endDate keeps
     * plain yyyy-MM-dd because requests send it and the date click handler splits it on "-".
     */
    private String formatDateStr;
    //年级选择器
    private int gradeSelectIndex;
    /**
     * Holds areas, not grades: gradeId is the area id and gradeName the area name. It is the first
     * picker column and stays null until the area request returns a non-empty list.
     */
    private List<GradeList> gradeList;
    //班级选择器
    private int clazzSelectIndex;
    /**
     * Parallel to gradeList: entry i lists the floors of area i, with the floor number used as
     * both id and name. It is the second picker column.
     */
    private List<List<ClazzList>> clazzList;
    /**
     * Set only by initParame; stays null until then, which keeps the history button inert.
     */
    private String areaId;
    /**
     * An empty value means "whole area": getAttendData and getVacateNum then leave floorNum out of
     * the request.
     */
    private String floorNum;

    private AttendHomeAdapter mAttendanceAdapter;
    /**
     * Alternates one header item and one content item per period. It is null until showView builds
     * it, and the click handler indexes into it by adapter position.
     */
    private List<AttendanceSection> sectionList;


    /**
     * Leave count from the last successful load; the leave row only navigates when it is above
     * zero.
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
        // This placeholder doubles as a "not loaded yet" marker. The picker and date clicks
        // compare tvGrade against it and do nothing while it is still shown.
        bindingView.tvGrade.setText("请选择楼层区域");

        // Built before any data arrives, so the adapter starts from the still-null sectionList and
        // gets real items later through setNewData.
        initAdapter();
        //获取当前时间日期
        DateTime currentDay = new DateTime();
        formatDateStr = "yyyy-MM-dd" + "  E";
        endDate = currentDay.toString("yyyy-MM-dd");
        bindingView.tvTime.setText(currentDay.toString(formatDateStr));

        mViewTipModule = new ViewTipModule(me, bindingView.mainLayout, bindingView.rv, new ViewTipModule.Callback() {
            @Override
            public void getData() {
            }
        });

        // The first load chains the area request into the attendance request, so the first
        // attendance query already has an areaId.
        flatMapData();
    }

    @Override
    protected void initListener() {
        RxView.clicks(bindingView.ibBack).throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        finish();
                    }
                });
        // When the area list came back empty, tvGrade keeps the placeholder and the picker never
        // opens. This also keeps showPickerView from reading a null gradeList.
        RxView.clicks(bindingView.rlChooseGrade).throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        if (!MyTools.getTextViewStr(bindingView.tvGrade).equals("请选择楼层区域")) {
                            showPickerView();
                        }
                    }
                });
        //日期选择
        RxView.clicks(bindingView.tvTime).throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        if (!MyTools.getTextViewStr(bindingView.tvGrade).equals("请选择楼层区域")) {
                            // endDate is always yyyy-MM-dd here, so the split gives year, month
                            // and day in that order; month is the 1-based calendar month.
                            int year = Integer.parseInt(endDate.split("-")[0]);
                            int month = Integer.parseInt(endDate.split("-")[1]);
                            int day = Integer.parseInt(endDate.split("-")[2]);
                            CommonChoseDate exGradeChoseDate = new CommonChoseDate(me, getSupportFragmentManager(), year, month, day);
                            exGradeChoseDate.setmOnCommonChoseDateListener(new CommonChoseDate.OnCallBack() {
                                @Override
                                public void onBeginTimeClick(String time) {
                                    // The picked string is parsed by Joda for display and stored
                                    // raw in endDate. initParame then re-reads the area and floor
                                    // before zipData reloads both counts for the new date.
                                    bindingView.tvTime.setText(new DateTime(time).toString(formatDateStr));
                                    endDate = time;
                                    initParame();
                                    zipData();
                                }
                            });
                        }
                    }
                });
        //请假人数
        RxView.clicks(bindingView.rlTodayVacateNum).throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                // A zero count opens nothing. The count is passed on as a string under
                // studentAllNumber.
                if (vacateNum > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("AreaId", areaId);
                    bundle.putString("floor_num", floorNum);
                    bundle.putString("endTime", endDate);
                    bundle.putString("studentAllNumber", vacateNum + "");
                    ActivityUtil.goForward(me, VacateStudentListAct2.class, bundle, false);
                }
            }
        });

        //考勤历史
        RxView.clicks(bindingView.tvHistory).throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        // areaId is only non-empty after initParame has run on a loaded area list.
                        if (ObjectHelper.isNotEmpty(areaId)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("AreaId", areaId);
                            bundle.putString("floor_num", floorNum);
                            bundle.putString("className", MyTools.getTextViewStr(bindingView.tvGrade));
                            bundle.putString("endTime", endDate);
                            ActivityUtil.goForward(me, QsAttendHistoryForLifeTeacherAct2.class, bundle, false);
                        }
                    }
                });
    }

    private void initAdapter() {
        mAttendanceAdapter = new AttendHomeAdapter(R.layout.rv_item_qs_attend_content, R.layout.rv_item_qs_attend_head, sectionList);
        bindingView.rv.setAdapter(mAttendanceAdapter);
        bindingView.rv.setHasFixedSize(true);
        bindingView.rv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mAttendanceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // timeFrame is the 1–4 period number set in showView (morning, noon, afternoon,
                // night). initParame is re-run so the Bundle carries the current picker selection.
                type = sectionList.get(position).t.getTimeFrame();
                initParame();
                Bundle bundle = new Bundle();
                bundle.putString("AreaId", areaId);
                bundle.putString("floor_num", floorNum);
                bundle.putString("endTime", endDate);
                // checkType is built from a period prefix (am, noon, pm, night), In or Out, and an
                // optional NoClock suffix for the unclocked counts. For example, type 2 on the
                // unclocked out-cell gives "noonOutNoClock", and type 4 on the in-cell gives
                // "nightIn".
                switch (view.getId()) {
                    case R.id.ll_in_qs_num:
                        // The count sent is the text shown in the cell, so for the morning in-cell
                        // it is "--".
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
                        ActivityUtil.goForward(me, QsAttendForLifeTeacherInfoAct2.class, bundle, false);
                        break;
                    case R.id.ll_no_clock_qs_num_in:
                        // Same period mapping as the in-count case, with the NoClock suffix for
                        // students who did not clock in.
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
                        ActivityUtil.goForward(me, QsAttendForLifeTeacherInfoAct2.class, bundle, false);
                        break;
                    case R.id.ll_out_qs_num:
                        // Same mapping for leaving the dorm; the night section's out-cells hold
                        // "--", and that text is passed on unchanged.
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
                        ActivityUtil.goForward(me, QsAttendForLifeTeacherInfoAct2.class, bundle, false);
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
                        ActivityUtil.goForward(me, QsAttendForLifeTeacherInfoAct2.class, bundle, false);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    //首次进入展示
    private void flatMapData() {
        // The area request runs on the io scheduler. The flatMap body runs on the main thread
        // because it writes tvGrade before starting the second request.
        getGradeData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<ResponseBody<JsonArray>, ObservableSource<RxQsAttend>>() {
                    @Override
                    public ObservableSource<RxQsAttend> apply(ResponseBody<JsonArray> jsonArrayResponseBody) {
                        // Each AreaList becomes one GradeList, and its rooms become that area's
                        // ClazzList entries. Both lists are rebuilt from scratch so their indices
                        // stay aligned.
                        List<AreaList> list = JsonUtil.jsonToListJudgeNotEmpty(jsonArrayResponseBody, AreaList[].class);
                        if (list.size() > 0) {
                            gradeList = new ArrayList<>();
                            clazzList = new ArrayList<>();
                            for (int i = 0; i < list.size(); i++) {
                                GradeList gradeList1 = new GradeList();
                                gradeList1.setGradeId(list.get(i).getId());
                                gradeList1.setGradeName(list.get(i).getName());
                                gradeList.add(gradeList1);
                                List<AreaList.RoomListBean> roomListBeanList = list.get(i).getRoomList();
                                List<ClazzList> clazzList1 = new ArrayList<>();
                                for (int j = 0; j < roomListBeanList.size(); j++) {
                                    ClazzList clazzList2 = new ClazzList();
                                    // The floor number serves as both id and label, so the label
                                    // later shown in tvGrade is area name plus floor number.
                                    clazzList2.setClazzId(roomListBeanList.get(j).getFloorNum());
                                    clazzList2.setClazzName(roomListBeanList.get(j).getFloorNum());
                                    clazzList1.add(clazzList2);
                                }
                                clazzList.add(clazzList1);
                            }
                            gradeSelectIndex = 0;
                            clazzSelectIndex = 0;
                            // Selects area 0 and floor 0 and shows, for example, the first area's
                            // name followed directly by its first floor number. An area with an
                            // empty room list would make get(0) throw, which ends in onError and
                            // the load-failure toast.
                            bindingView.tvGrade.setText(gradeList.get(0).getGradeName() + clazzList.get(0).get(0).getClazzName());
                            // Must run before getAttendDataAndVacateNum builds its parameter maps,
                            // because those maps read areaId and floorNum when they are built.
                            initParame();
                        } else {
                            Toasty.info(me, "您暂无该权限").show();
                        }
                        // Both requests are subscribed on io and zipped. Their combined result is
                        // emitted on the main thread to onNext.
                        return getAttendDataAndVacateNum()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RxQsAttend>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Hands the subscription to addDisposable from XYDBaseActivity, which
                        // tracks it with the activity.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(RxQsAttend rxQsAttend) {
                        showView(rxQsAttend);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike zipData's observer, this one does not change the tip module
                        // state; it only shows the failure toast.
                        Toasty.error(me, "加载失败").show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //楼层选择展示
    private void zipData() {
        // Reload path used after the date or area changes. It reuses the current areaId, floorNum
        // and endDate, so callers run initParame first.
        Observable<RxQsAttend> observable = getAttendDataAndVacateNum();
        Observer<RxQsAttend> observer = new Observer<RxQsAttend>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
                // Loading state is shown as soon as the request starts. showView or onError
                // switches it back to the loaded state.
                mViewTipModule.showLodingState();
            }

            @Override
            public void onNext(RxQsAttend rxQsAttend) {
                showView(rxQsAttend);
            }

            @Override
            public void onError(Throwable e) {
                // Leaves the loading state on failure so the indicator does not stay up, and keeps
                // the previous list contents.
                mViewTipModule.showSuccessState();
                Toasty.error(me, "加载失败").show();
            }

            @Override
            public void onComplete() {

            }
        };
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Builds four header/content pairs in fixed order (morning, noon, afternoon, night) with
     * timeFrame 1–4. The order matches the checkType mapping in the click handler.
     */
    private void showView(RxQsAttend rxQsAttend) {
        QsAttendHomes bean = rxQsAttend.getQsAttendHomes();
        vacateNum = rxQsAttend.getVacateNum();
        // Shown as the count followed by "人".
        bindingView.tvTodayVacateNum.setText(vacateNum + "人");
        // With no checkData, the list is cleared and the empty layout is shown instead of the
        // sections.
        if (ObjectHelper.isNotEmpty(bean.getCheckData())) {
            sectionList = new ArrayList<>();
            // Header items carry a tag, a period icon and the student total that the adapter
            // shows.
            sectionList.add(new AttendanceSection(true, "morning", R.mipmap.attend_morning_s_ico, bean.getStuNum()));
            QsAttendHome qsAttendHome = new QsAttendHome();
            // Morning tracks only leaving the dorm, so its in-cells show "--" and its time is a
            // single rule time, begin1.
            qsAttendHome.setTimeStr(bean.getRuleTimeMap().getBegin1());
            qsAttendHome.setTimeFrame(1);
            qsAttendHome.setTitle("出寝考勤人数");
            qsAttendHome.setInQsNum("--");
            qsAttendHome.setNoClockQsNumIn("--");
            qsAttendHome.setOutQsNum(ObjectHelper.isEmpty(bean.getCheckData()) ? "0" : "" + bean.getCheckData().getAmOutDormitory());
            qsAttendHome.setNoClockQsNumOut(ObjectHelper.isEmpty(bean.getCheckData()) ? "0" : "" + bean.getCheckData().getAmOutNoClockDormitory());
            sectionList.add(new AttendanceSection(qsAttendHome));

            sectionList.add(new AttendanceSection(true, "noon", R.mipmap.attend_afternoon_s_ico, bean.getStuNum()));
            QsAttendHome qsAttendHome1 = new QsAttendHome();
            // Noon and afternoon show a time range from two rule times: begin2–begin3 and
            // begin4–begin5.
            qsAttendHome1.setTimeStr(bean.getRuleTimeMap().getBegin2() + "-" + bean.getRuleTimeMap().getBegin3());
            qsAttendHome1.setTimeFrame(2);
            qsAttendHome1.setTitle("出入寝考勤人数");
            qsAttendHome1.setInQsNum(ObjectHelper.isEmpty(bean.getCheckData()) ? "0" : "" + bean.getCheckData().getNoonInDormitory());
            qsAttendHome1.setNoClockQsNumIn(ObjectHelper.isEmpty(bean.getCheckData()) ? "0" : "" + bean.getCheckData().getNoonInNoClockDormitory());
            qsAttendHome1.setOutQsNum(ObjectHelper.isEmpty(bean.getCheckData()) ? "0" : "" + bean.getCheckData().getNoonOutDormitory());
            qsAttendHome1.setNoClockQsNumOut(ObjectHelper.isEmpty(bean.getCheckData()) ? "0" : "" + bean.getCheckData().getNoonOutNoClockDormitory());
            sectionList.add(new AttendanceSection(qsAttendHome1));

            sectionList.add(new AttendanceSection(true, "afternoon", R.mipmap.attend_pm_s_ico, bean.getStuNum()));
            QsAttendHome qsAttendHome2 = new QsAttendHome();
            qsAttendHome2.setTimeStr(bean.getRuleTimeMap().getBegin4() + "-" + bean.getRuleTimeMap().getBegin5());
            qsAttendHome2.setTimeFrame(3);
            qsAttendHome2.setTitle("出入寝考勤人数");
            qsAttendHome2.setInQsNum(ObjectHelper.isEmpty(bean.getCheckData()) ? "0" : "" + bean.getCheckData().getPmInDormitory());
            qsAttendHome2.setNoClockQsNumIn(ObjectHelper.isEmpty(bean.getCheckData()) ? "0" : "" + bean.getCheckData().getPmInNoClockDormitory());
            qsAttendHome2.setOutQsNum(ObjectHelper.isEmpty(bean.getCheckData()) ? "0" : "" + bean.getCheckData().getPmOutDormitory());
            qsAttendHome2.setNoClockQsNumOut(ObjectHelper.isEmpty(bean.getCheckData()) ? "0" : "" + bean.getCheckData().getPmOutNoClockDormitory());
            sectionList.add(new AttendanceSection(qsAttendHome2));

            sectionList.add(new AttendanceSection(true, "night", R.mipmap.attend_night_s_ico, bean.getStuNum()));
            QsAttendHome qsAttendHome3 = new QsAttendHome();
            // Night tracks only entering the dorm, so its out-cells show "--" and it uses the
            // single rule time begin6.
            qsAttendHome3.setTimeStr(bean.getRuleTimeMap().getBegin6());
            qsAttendHome3.setTimeFrame(4);
            qsAttendHome3.setTitle("入寝考勤人数");
            qsAttendHome3.setInQsNum(ObjectHelper.isEmpty(bean.getCheckData()) ? "0" : "" + bean.getCheckData().getNightInDormitory());
            qsAttendHome3.setNoClockQsNumIn(ObjectHelper.isEmpty(bean.getCheckData()) ? "0" : "" + bean.getCheckData().getNightInNoClockDormitory());
            qsAttendHome3.setOutQsNum("--");
            qsAttendHome3.setNoClockQsNumOut("--");
            sectionList.add(new AttendanceSection(qsAttendHome3));
            // The adapter is given the same list object that the click handler indexes by
            // position.
            mAttendanceAdapter.setNewData(sectionList);
        } else {
            mAttendanceAdapter.setNewData(null);
            mAttendanceAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) bindingView.rv.getParent());
        }
        // Reached in both branches, so a finished load always ends the loading state.
        mViewTipModule.showSuccessState();
    }

    /**
     * 获取区域楼层数据
     */
    private Observable<ResponseBody<JsonArray>> getGradeData() {
        // Only the user id map is sent; the server returns the areas this user may see, each with
        // its room list.
        Map<String, Object> params = ParameterHelper.getUidMap();
        return RetrofitUtils.createCustomServer(CommonService.class, "https://api.campus.example/")
                .getArray(AttendAppServerUrl.checkReadRoomQueryAreaListByUserId(), params);
    }

    /**
     * Sends areaId and checkDate, and adds floorNum only when it is non-empty, so an "all floors"
     * selection queries the whole area.
     */
    private Observable<ResponseBody<JsonObject>> getAttendData() {
        Map<String, Object> params = new HashMap<>();
        params.put("areaId", areaId);
        if (ObjectHelper.isNotEmpty(floorNum)) {
            params.put("floorNum", floorNum);
        }
        params.put("checkDate", endDate);
        return RetrofitUtils.createCustomServer(CommonService.class, "https://api.campus.example/")
                .getObj(AttendAppServerUrl.checkReadRoomQueryQSHisLateByAreaDate(), params);
    }

    /**
     * Uses the same parameters as getAttendData, so the leave count covers the same area, floor
     * and date as the attendance counts.
     */
    private Observable<ResponseBody<Integer>> getVacateNum() {
        Map<String, Object> params = new HashMap<>();
        params.put("areaId", areaId);
        if (ObjectHelper.isNotEmpty(floorNum)) {
            params.put("floorNum", floorNum);
        }
        params.put("checkDate", endDate);
        return RetrofitUtils.createCustomServer(CommonService.class, "https://api.campus.example/")
                .getResultInt(VacateAppServerUrl.checkReadRoomQueryStuLeaveCountByAreaId(), params);
    }

    /**
     * zip emits once, after both requests have answered. If either request fails, the whole stream
     * fails and the caller's onError runs.
     */
    private Observable<RxQsAttend> getAttendDataAndVacateNum() {
        return Observable.zip(getAttendData().subscribeOn(Schedulers.io()), getVacateNum().subscribeOn(Schedulers.io())
                , new BiFunction<ResponseBody<JsonObject>, ResponseBody<Integer>, RxQsAttend>() {
                    @Override
                    public RxQsAttend apply(ResponseBody<JsonObject> object1, ResponseBody<Integer> object2) throws Exception {
                        // The attendance JSON becomes QsAttendHomes, and the leave count is taken
                        // as the Integer result. Both are packed into a single RxQsAttend for
                        // showView.
                        QsAttendHomes bean = JsonUtil.toBean(object1, QsAttendHomes.class);
                        Integer vacateNum = object2.getResult();
                        RxQsAttend rxQsAttend = new RxQsAttend();
                        rxQsAttend.setQsAttendHomes(bean);
                        rxQsAttend.setVacateNum(vacateNum);
                        return rxQsAttend;
                    }
                });
    }

    /**
     * 显示条件选择器
     */
    private void showPickerView() {
        // options1 indexes gradeList and options2 indexes clazzList[options1], so the two lists
        // must stay parallel.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(ActionQsAttendForLifeTeacherAct2.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The label written here is what initParame later checks for "所有楼层". It is updated
                // before the indices and the reload.
                bindingView.tvGrade.setText(gradeList.get(options1).getGradeName() + clazzList.get(options1).get(options2).getClazzName());
                gradeSelectIndex = options1;
                clazzSelectIndex = options2;
                initParame();
                zipData();
            }
        }).setTitleText("区域选择").setDividerColor(getResources().getColor(R.color.main_color))
                .setTextColorCenter(getResources().getColor(R.color.main_color))
                .setCancelColor(getResources().getColor(R.color.main_color))
                .setSubmitColor(getResources().getColor(R.color.main_color))
                .setTitleColor(getResources().getColor(R.color.main_color))
                .setContentTextSize(20)
                .setSelectOptions(gradeSelectIndex, clazzSelectIndex).build();

        // gradeList gives the first column and clazzList the dependent second column.
        pvOptions.setPicker(gradeList, clazzList);
        pvOptions.show();
    }

    //接口参数设置
    private void initParame() {
        // Requires gradeList and clazzList to be loaded; the selection indices must point inside
        // them.
        areaId = gradeList.get(gradeSelectIndex).getGradeId();
        // Keys off the displayed label, not the index: any selection whose text contains "所有楼层"
        // clears floorNum so the requests cover the whole area.
        if (MyTools.getTextViewStr(bindingView.tvGrade).contains("所有楼层")) {
            floorNum = "";
        } else {
            floorNum = clazzList.get(gradeSelectIndex).get(clazzSelectIndex).getClazzId();
        }
    }

}
