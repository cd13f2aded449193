/*
 * Shows a dormitory-attendance summary for one area and floor on one chosen day. On start it
 * fetches the areas the user may see, turns them into a two-level area/floor picker, selects the
 * first pair, then fetches the day's attendance counts and the leave count together and renders
 * them as four time-of-day sections. Changing the date or the picker selection recomputes areaId
 * and floorNum from the picker indices and the label, then reruns the combined fetch. Tapping a
 * count, the leave total or the history link opens another screen, passing the current area, floor
 * and date in a Bundle.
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
 * Holds the screen state that all handlers share: the picker lists and indices, the derived areaId
 * and floorNum, the selected date and the last leave count. Every fetch reads these fields, so
 * each handler updates them before it starts one.
 */
public class ActionQsAttendForLifeTeacherActivity extends XYDBaseActivity<ActivityQsAttendHomeBinding> {
    /**
     * Switches the main layout between a loading state and a shown state. zipData turns loading
     * on, and showView or zipData's error path turns it off again.
     */
    private ViewTipModule mViewTipModule;
    private AttendHomeAdapter mAttendanceAdapter;
    /**
     * Rows handed to the adapter. For a non-empty result, header and content entries alternate,
     * four of each, in morning, noon, afternoon, night order, so content rows sit at positions 1,
     * 3, 5 and 7. It is null until the first successful load and is rebuilt on each one.
     */
    private List<AttendanceSection> sectionList;
    /**
     * formatDateStr is the display pattern for tvTime, the date plus the weekday. endDate is the
     * selected day as yyyy-MM-dd; it is sent as checkDate and forwarded as endTime. Keep endDate
     * in that form, because the date click handler splits it on '-' into three integers.
     */
    private String formatDateStr, endDate;

    /**
     * Selected area id, copied from gradeList by initParame. It stays null until the area list
     * loads with at least one entry.
     */
    private String areaId;
    //楼层
    private String floorNum;
    //时段 1早上 2中午 3下午 4晚上
    private int type;
    /**
     * Picker data. gradeList holds one entry per area, and clazzList.get(i) holds the floors of
     * area i, so both lists share the same index. Score-module beans are reused here, with a floor
     * number stored as both the id and the name.
     */
    private List<GradeList> gradeList;
    private List<List<ClazzList>> clazzList;
    /**
     * Current picker positions. initParame reads them, so they must be updated before it runs.
     */
    private int gradeSelectIndex, clazzSelectIndex;

    /**
     * Leave count from the last successful fetch. The leave-list shortcut only opens when this is
     * above zero.
     */
    private int vacateNum = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qs_attend_home;
    }

    /**
     * Draws the header and today's date, creates the adapter and the tip module, then starts the
     * first load. initAdapter runs while sectionList is still null; rows arrive later through
     * setNewData.
     */
    @Override
    protected void initData() {
        bindingView.tvHeaderTitle.setText("寝室考勤");
        bindingView.llHeaderRightLayout.setVisibility(View.GONE);
        // This placeholder text doubles as a flag. The grade and date click handlers compare
        // against it and do nothing until flatMapData has replaced it with a real area and floor.
        bindingView.tvGrade.setText("请选择楼层区域");
        initAdapter();
        DateTime myDateTime = new DateTime();
        formatDateStr = "yyyy-MM-dd  E";
        // Same instant as the display text, but in the yyyy-MM-dd form that the requests and the
        // date parser expect.
        endDate = myDateTime.toString("yyyy-MM-dd");
        bindingView.tvTime.setText(myDateTime.toString(formatDateStr));
        // The getData callback is empty, so the module never refetches on its own; reloads only
        // come from the date and area handlers.
        mViewTipModule = new ViewTipModule(me, bindingView.mainLayout, bindingView.rv, new ViewTipModule.Callback() {
            @Override
            public void getData() {
            }
        });
        flatMapData();
    }

    @Override
    protected void initListener() {
        // Every click stream is throttled to one event per second, so a fast double tap opens one
        // screen or starts one fetch.
        RxView.clicks(bindingView.ibBack).throttleFirst(1, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        finish();
                    }
                });
        RxView.clicks(bindingView.rlChooseGrade).throttleFirst(1, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Opens the area picker only after the first load has replaced the
                        // placeholder.
                        if (!MyTools.getTextViewStr(bindingView.tvGrade).equals("请选择楼层区域")) {
                            showPickerView();
                        }
                    }
                });
        //切换时间
        RxView.clicks(bindingView.tvTime).throttleFirst(1, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!MyTools.getTextViewStr(bindingView.tvGrade).equals("请选择楼层区域")) {
                            // endDate is split on '-' into year, month and day to preset the
                            // chooser on the currently selected day.
                            int year = Integer.parseInt(endDate.split("-")[0]);
                            int month = Integer.parseInt(endDate.split("-")[1]);
                            int day = Integer.parseInt(endDate.split("-")[2]);
                            new CommonChoseDate(me, getSupportFragmentManager(), year, month, day).setmOnCommonChoseDateListener(new CommonChoseDate.OnCallBack() {
                                @Override
                                public void onBeginTimeClick(String date) {
                                    // The chosen date string is parsed by Joda DateTime and
                                    // reformatted with the weekday pattern for display, while the
                                    // raw string becomes the new endDate.
                                    bindingView.tvTime.setText(new DateTime(date).toString(formatDateStr));
                                    endDate = date;
                                    // initParame runs before zipData because the request builders
                                    // read areaId, floorNum and endDate at the moment they are
                                    // called.
                                    initParame();
                                    zipData();
                                }
                            });
                        }
                    }
                });

        //查看今日请假人数
        RxView.clicks(bindingView.rlTodayVacateNum).throttleFirst(1, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // A zero count means there is nothing to list, so the tap is ignored. The
                        // count is sent as a string under studentAllNumber.
                        if (vacateNum > 0) {
                            Bundle mBundle = new Bundle();
                            mBundle.putString("AreaId", areaId);
                            mBundle.putString("floor_num", floorNum);
                            mBundle.putString("endTime", endDate);
                            mBundle.putString("studentAllNumber", vacateNum + "");
                            ActivityUtil.goForward(me, VacateStudentListActivity.class, mBundle, false);
                        }
                    }
                });
        //查看历史考勤情况
        RxView.clicks(bindingView.tvHistory).throttleFirst(1, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Guarded by areaId rather than by the placeholder text; areaId is only
                        // set after the area list loads. The label text is forwarded as className.
                        if (ObjectHelper.isNotEmpty(areaId)) {
                            Bundle mBundle = new Bundle();
                            mBundle.putString("AreaId", areaId);
                            mBundle.putString("floor_num", floorNum);
                            mBundle.putString("className", MyTools.getTextViewStr(bindingView.tvGrade));
                            mBundle.putString("endTime", endDate);
                            ActivityUtil.goForward(me, QsAttendHistoryForLifeTeacherActivity.class, mBundle, false);
                        }
                    }
                });
    }

    /**
     * Binds the sectioned adapter to the list and routes taps on the four count cells of a content
     * row to a detail screen. The time frame of the tapped row picks the period prefix of
     * checkType, and the tapped cell picks its suffix.
     */
    private void initAdapter() {
        mAttendanceAdapter = new AttendHomeAdapter(R.layout.rv_item_qs_attend_content,
                R.layout.rv_item_qs_attend_head, sectionList);
        bindingView.rv.setAdapter(mAttendanceAdapter);
        bindingView.rv.setHasFixedSize(true);
        bindingView.rv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        mAttendanceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // type is read from the tapped row's own content item, so it is set afresh on each
                // tap. Its value is the 1 to 4 that showView assigned to that row.
                type = sectionList.get(position).t.getTimeFrame();
                // Recomputed here so the Bundle carries the area and floor of the current picker
                // state.
                initParame();
                Bundle mBundle = new Bundle();
                mBundle.putString("AreaId", areaId);
                mBundle.putString("floor_num", floorNum);
                mBundle.putString("endTime", endDate);
                // checkType joins a period prefix with a cell suffix. For example, tapping the
                // out-not-clocked cell on the noon row, whose timeFrame is 2, gives checkType
                // noonOutNoClock and takes checkNum from getNoClockQsNumOut.
                switch (view.getId()) {
                    case R.id.ll_in_qs_num:
                        // The morning row's in counts and the night row's out counts were set to
                        // '--' in showView, so a tap on those cells forwards '--' as checkNum.
                        mBundle.putString("checkNum", sectionList.get(position).t.getInQsNum());
                        if (type == 1) {
                            mBundle.putString("checkType", "amIn");
                        }
                        if (type == 2) {
                            mBundle.putString("checkType", "noonIn");
                        }
                        if (type == 3) {
                            mBundle.putString("checkType", "pmIn");
                        }
                        if (type == 4) {
                            mBundle.putString("checkType", "nightIn");
                        }
                        // All four cases open the same detail screen; only checkNum and checkType
                        // differ.
                        ActivityUtil.goForward(me, QsAttendForLifeTeacherInfoActivity.class, mBundle, false);
                        break;
                    case R.id.ll_no_clock_qs_num_in:
                        mBundle.putString("checkNum", sectionList.get(position).t.getNoClockQsNumIn());
                        if (type == 1) {
                            mBundle.putString("checkType", "amInNoClock");
                        }
                        if (type == 2) {
                            mBundle.putString("checkType", "noonInNoClock");
                        }
                        if (type == 3) {
                            mBundle.putString("checkType", "pmInNoClock");
                        }
                        if (type == 4) {
                            mBundle.putString("checkType", "nightInNoClock");
                        }
                        ActivityUtil.goForward(me, QsAttendForLifeTeacherInfoActivity.class, mBundle, false);
                        break;
                    case R.id.ll_no_clock_qs_num_out:
                        mBundle.putString("checkNum", sectionList.get(position).t.getNoClockQsNumOut());
                        if (type == 1) {
                            mBundle.putString("checkType", "amOutNoClock");
                        }
                        if (type == 2) {
                            mBundle.putString("checkType", "noonOutNoClock");
                        }
                        if (type == 3) {
                            mBundle.putString("checkType", "pmOutNoClock");
                        }
                        if (type == 4) {
                            mBundle.putString("checkType", "nightOutNoClock");
                        }
                        ActivityUtil.goForward(me, QsAttendForLifeTeacherInfoActivity.class, mBundle, false);
                        break;
                    case R.id.ll_out_qs_num:
                        mBundle.putString("checkNum", sectionList.get(position).t.getOutQsNum());
                        if (type == 1) {
                            mBundle.putString("checkType", "amOut");
                        }
                        if (type == 2) {
                            mBundle.putString("checkType", "noonOut");
                        }
                        if (type == 3) {
                            mBundle.putString("checkType", "pmOut");
                        }
                        if (type == 4) {
                            mBundle.putString("checkType", "nightOut");
                        }
                        ActivityUtil.goForward(me, QsAttendForLifeTeacherInfoActivity.class, mBundle, false);
                        break;
                }
            }
        });
    }

    //第一次加载数据
    private void flatMapData() {
        // First load. It fetches the user's areas, builds the picker lists and selects the first
        // area and floor, then chains into the combined attendance and leave fetch. The observeOn
        // before flatMap puts the list building and the setText call on the main thread.
        getGradeData().
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<ResponseBody<JsonArray>, ObservableSource<RxQsAttend>>() {
                    @Override
                    public ObservableSource<RxQsAttend> apply(ResponseBody<JsonArray> baseResponse) throws Exception {
                        // Converts the array response into AreaList items; the size check below
                        // treats an empty result as no access.
                        List<AreaList> areaList = JsonUtil.jsonToListJudgeNotEmpty(baseResponse, AreaList[].class);
                        if (areaList.size() > 0) {
                            gradeList = new ArrayList<>();
                            clazzList = new ArrayList<List<ClazzList>>();
                            for (int i = 0; i < areaList.size(); i++) {
                                GradeList mGList = new GradeList();
                                mGList.setGradeId(areaList.get(i).getId());
                                mGList.setGradeName(areaList.get(i).getName());
                                gradeList.add(mGList);
                                List<AreaList.RoomListBean> roomListBeanList = areaList.get(i).getRoomList();
                                List<ClazzList> clazzListList = new ArrayList<>();
                                for (int j = 0; j < roomListBeanList.size(); j++) {
                                    ClazzList mCList = new ClazzList();
                                    // Each room entry contributes only its floor number, used as
                                    // both id and label, so the picker's second level lists floors
                                    // rather than rooms.
                                    mCList.setClazzId(roomListBeanList.get(j).getFloorNum());
                                    mCList.setClazzName(roomListBeanList.get(j).getFloorNum());
                                    clazzListList.add(mCList);
                                }
                                clazzList.add(clazzListList);
                            }
                            gradeSelectIndex = 0;
                            clazzSelectIndex = 0;
                            // The label is the area name followed directly by the floor name, with
                            // no separator. initParame later checks this text for its all-floors
                            // marker.
                            bindingView.tvGrade.setText(gradeList.get(0).getGradeName() + clazzList.get(0).get(0).getClazzName());
                            // Must follow the index resets and the setText above, since initParame
                            // reads both.
                            initParame();
                        } else {
                            // On an empty list the placeholder text stays, so the picker and date
                            // handlers remain inert.
                            Toasty.warning(me, "您暂无该权限").show();
                        }
                        // The inner fetch gets its own io and main schedulers. The zip inside it
                        // combines both responses before showView sees them.
                        return getAttendDataAndVacateNum().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RxQsAttend>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(RxQsAttend rxQsAttend) {
                        // Unlike zipData, this path never shows the loading state first; showView
                        // still calls showSuccessState at its end.
                        showView(rxQsAttend);
                    }

                    // Errors only show a message, so whatever the screen already shows stays as it is.
                    @Override
                    public void onError(Throwable throwable) {
                        Toasty.error(me, "加载失败").show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //非第一次加载数据
    private void zipData() {
        // Reload after a change of date or area. It shows the loading state, then runs the
        // combined fetch with the current areaId, floorNum and endDate.
        getAttendDataAndVacateNum().
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RxQsAttend>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                        mViewTipModule.showLodingState();
                    }

                    @Override
                    public void onNext(RxQsAttend rxQsAttend) {
                        showView(rxQsAttend);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // The loading state must be cleared here, because showView, which normally
                        // clears it, is not reached on failure.
                        mViewTipModule.showSuccessState();
                        Toasty.error(me, "加载失败").show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Applies one combined result. It updates the leave count, then either rebuilds the four
     * period sections or shows the empty view. Each header carries the same student total; each
     * content row carries a time label, its timeFrame from 1 to 4, and four counts as strings.
     */
    private void showView(RxQsAttend rxQsAttend) {
        QsAttendHomes mQsAttendHomes = rxQsAttend.getQsAttendHomes();
        vacateNum = rxQsAttend.getVacateNum();
        bindingView.tvTodayVacateNum.setText(vacateNum + "人");
        // Empty check data leads to the empty view, not to a list of zero counts.
        if (ObjectHelper.isNotEmpty(mQsAttendHomes.getCheckData())) {
            sectionList = new ArrayList<>();
            sectionList.add(new AttendanceSection(true, "morning", R.mipmap.attend_morning_s_ico, mQsAttendHomes.getStuNum()));
            QsAttendHome morningContent = new QsAttendHome();
            // Morning shows only begin1. Noon and afternoon show the ranges begin2-begin3 and
            // begin4-begin5, and night shows begin6.
            morningContent.setTimeStr(mQsAttendHomes.getRuleTimeMap().getBegin1());
            morningContent.setTimeFrame(1);
            morningContent.setTitle("出寝考勤人数");
            // The morning row has only leaving counts, so its entering cells show '--'. The night
            // row below does the same for its leaving cells.
            morningContent.setInQsNum("--");
            morningContent.setNoClockQsNumIn("--");
            // Each number is turned into a string by appending an empty string.
            morningContent.setOutQsNum(ObjectHelper.isEmpty(mQsAttendHomes.getCheckData()) ? "0" : mQsAttendHomes.getCheckData().getAmOutDormitory() + "");
            morningContent.setNoClockQsNumOut(ObjectHelper.isEmpty(mQsAttendHomes.getCheckData()) ? "0" : mQsAttendHomes.getCheckData().getAmOutNoClockDormitory() + "");
            sectionList.add(new AttendanceSection(morningContent));

            sectionList.add(new AttendanceSection(true, "noon", R.mipmap.attend_afternoon_s_ico, mQsAttendHomes.getStuNum()));
            QsAttendHome afternoonContent = new QsAttendHome();
            afternoonContent.setTimeStr(mQsAttendHomes.getRuleTimeMap().getBegin2() + "-" + mQsAttendHomes.getRuleTimeMap().getBegin3());
            afternoonContent.setTimeFrame(2);
            afternoonContent.setTitle("出入寝考勤人数");
            afternoonContent.setInQsNum(ObjectHelper.isEmpty(mQsAttendHomes.getCheckData()) ? "0" : mQsAttendHomes.getCheckData().getNoonInDormitory() + "");
            afternoonContent.setNoClockQsNumIn(ObjectHelper.isEmpty(mQsAttendHomes.getCheckData()) ? "0" : mQsAttendHomes.getCheckData().getNoonInNoClockDormitory() + "");
            afternoonContent.setOutQsNum(ObjectHelper.isEmpty(mQsAttendHomes.getCheckData()) ? "0" : mQsAttendHomes.getCheckData().getNoonOutDormitory() + "");
            afternoonContent.setNoClockQsNumOut(ObjectHelper.isEmpty(mQsAttendHomes.getCheckData()) ? "0" : mQsAttendHomes.getCheckData().getNoonOutNoClockDormitory() + "");
            sectionList.add(new AttendanceSection(afternoonContent));

            sectionList.add(new AttendanceSection(true, "afternoon", R.mipmap.attend_pm_s_ico, mQsAttendHomes.getStuNum()));
            QsAttendHome pmContent = new QsAttendHome();
            pmContent.setTimeStr(mQsAttendHomes.getRuleTimeMap().getBegin4() + "-" + mQsAttendHomes.getRuleTimeMap().getBegin5());
            pmContent.setTimeFrame(3);
            pmContent.setTitle("出入寝考勤人数");
            pmContent.setInQsNum(ObjectHelper.isEmpty(mQsAttendHomes.getCheckData()) ? "0" : mQsAttendHomes.getCheckData().getPmInDormitory() + "");
            pmContent.setNoClockQsNumIn(ObjectHelper.isEmpty(mQsAttendHomes.getCheckData()) ? "0" : mQsAttendHomes.getCheckData().getPmInNoClockDormitory() + "");
            pmContent.setOutQsNum(ObjectHelper.isEmpty(mQsAttendHomes.getCheckData()) ? "0" : mQsAttendHomes.getCheckData().getPmOutDormitory() + "");
            pmContent.setNoClockQsNumOut(ObjectHelper.isEmpty(mQsAttendHomes.getCheckData()) ? "0" : mQsAttendHomes.getCheckData().getPmOutNoClockDormitory() + "");
            sectionList.add(new AttendanceSection(pmContent));

            sectionList.add(new AttendanceSection(true, "night", R.mipmap.attend_night_s_ico, mQsAttendHomes.getStuNum()));
            QsAttendHome nightContent = new QsAttendHome();
            nightContent.setTimeStr(mQsAttendHomes.getRuleTimeMap().getBegin6());
            nightContent.setTimeFrame(4);
            nightContent.setTitle("入寝考勤人数");
            nightContent.setInQsNum(ObjectHelper.isEmpty(mQsAttendHomes.getCheckData()) ? "0" : mQsAttendHomes.getCheckData().getNightInDormitory() + "");
            nightContent.setNoClockQsNumIn(ObjectHelper.isEmpty(mQsAttendHomes.getCheckData()) ? "0" : mQsAttendHomes.getCheckData().getNightInNoClockDormitory() + "");
            nightContent.setOutQsNum("--");
            nightContent.setNoClockQsNumOut("--");
            sectionList.add(new AttendanceSection(nightContent));

            // sectionList is the list just handed to the adapter, and the click handler looks up
            // rows in it by adapter position.
            mAttendanceAdapter.setNewData(sectionList);
        } else {
            // sectionList is not cleared here. With no rows on screen, no child click can read it.
            mAttendanceAdapter.setNewData(null);
            mAttendanceAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) bindingView.rv.getParent());
        }

        mViewTipModule.showSuccessState();
    }

    /**
     * Areas visible to the user id that ParameterHelper supplies; no area or date parameters are
     * sent.
     */
    private Observable<ResponseBody<JsonArray>> getGradeData() {
        Map<String, Object> params = ParameterHelper.getUidMap();
        return RetrofitUtils.createAppServer(CommonService.class)
                .getArray(AttendAppServerUrl.queryAreaListByUserId(), params);
    }

    /**
     * Attendance counts for one area and day. It goes through createRedAppServer, while the leave
     * count uses createAppServer.
     */
    private Observable<ResponseBody<JsonObject>> getAttendData() {
        Map<String, Object> paragetAttendData = new HashMap<>();
        // Values are copied into the map when this method is called, so initParame and any endDate
        // change must come first.
        paragetAttendData.put("areaId", areaId);
        if (ObjectHelper.isNotEmpty(floorNum)) {
            paragetAttendData.put("floorNum", floorNum);
        }
        paragetAttendData.put("checkDate", endDate);
        return RetrofitUtils.createRedAppServer(CommonService.class)
                .getObj(AttendAppServerUrl.queryQSHisLateByAreaDate(), paragetAttendData);
    }

    /**
     * Leave count for the same area, floor and day, built from the same parameters as
     * getAttendData.
     */
    private Observable<ResponseBody<Integer>> getVacateNum() {
        Map<String, Object> paragetAttendData = new HashMap<>();
        paragetAttendData.put("areaId", areaId);
        if (ObjectHelper.isNotEmpty(floorNum)) {
            paragetAttendData.put("floorNum", floorNum);
        }
        paragetAttendData.put("checkDate", endDate);
        return RetrofitUtils.createAppServer(CommonService.class)
                .getResultInt(VacateAppServerUrl.queryStuLeaveCountByAreaId(), paragetAttendData);
    }

    /**
     * Runs both requests, each subscribed on io, and pairs their results into one RxQsAttend. zip
     * waits for both, so the screen updates once. An error from either request ends the stream in
     * onError.
     */
    private Observable<RxQsAttend> getAttendDataAndVacateNum() {
        return Observable.zip(getAttendData().subscribeOn(Schedulers.io()), getVacateNum().subscribeOn(Schedulers.io()),
                new BiFunction<ResponseBody<JsonObject>, ResponseBody<Integer>, RxQsAttend>() {

                    @Override
                    public RxQsAttend apply(ResponseBody<JsonObject> baseResponse, ResponseBody<Integer> baseResponse2) throws Exception {
                        // The attendance object is parsed into QsAttendHomes, and the leave count
                        // is taken from the result as it is.
                        QsAttendHomes qsAttendHomes = JsonUtil.toBean(baseResponse, QsAttendHomes.class);
                        Integer vacateNum = baseResponse2.getResult();
                        RxQsAttend rxQsAttend = new RxQsAttend();
                        rxQsAttend.setQsAttendHomes(qsAttendHomes);
                        rxQsAttend.setVacateNum(vacateNum);
                        return rxQsAttend;
                    }
                });
    }


    /**
     * Opens a two-level picker. The first column lists areas and the second lists the floors of
     * the chosen area, since clazzList is indexed by area position. setSelectOptions opens it on
     * the current indices.
     */
    private void showPickerView() {// 弹出选择器
        OptionsPickerView typePickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                bindingView.tvGrade.setText(gradeList.get(options1).getGradeName() + clazzList.get(options1).get(option2).getClazzName());
                // The label is set before the indices change and before initParame runs, because
                // initParame checks the label for the all-floors text. options3 is ignored, since
                // only two levels are given.
                gradeSelectIndex = options1;
                clazzSelectIndex = option2;
                initParame();
                zipData();
            }
        }).setTitleText("区域选择").
                setDividerColor(getResources().getColor(R.color.main_color))
                .setTextColorCenter(getResources().getColor(R.color.main_color))
                .setCancelColor(getResources().getColor(R.color.main_color))
                .setSubmitColor(getResources().getColor(R.color.main_color))
                .setTitleColor(getResources().getColor(R.color.main_color))
                .setContentTextSize(20)
                //设置默认选中项
                .setSelectOptions(gradeSelectIndex, clazzSelectIndex)
                .build();
        // The placeholder guard in initListener keeps this from running before flatMapData has
        // built these lists.
        typePickerView.setPicker(gradeList, clazzList);
        typePickerView.show();
    }

    /**
     * Derives the request parameters from the picker indices and the label. For example, with
     * gradeSelectIndex 1 and clazzSelectIndex 2, areaId is the id of the second area and floorNum
     * is the third floor number listed for that area. If the label contains the all-floors text,
     * floorNum becomes the empty string instead.
     */
    private void initParame() {
        areaId = gradeList.get(gradeSelectIndex).getGradeId();
        if (MyTools.getTextViewStr(bindingView.tvGrade).contains("所有楼层")) {
            floorNum = "";
        } else {
            floorNum = clazzList.get(gradeSelectIndex).get(clazzSelectIndex).getClazzId();
        }
    }
}
