/*
 * Shows dormitory attendance counts for one dormitory area, optionally one floor, on one date,
 * with a leave count beside them. On start, one request fetches the user's areas and builds the
 * two-level picker data: areas, and the floors of each area. It selects the first entry, then runs
 * the attendance and leave queries together and renders four time-frame sections in a sectioned
 * list. Changing the picker or the date recomputes areaId and floorNum through initParame and
 * reloads through zipData. Taps on counts, the leave row or history pass the current area, floor
 * and date in a Bundle to other screens.
 */
package com.bravalio.school.model.qs_attendance.ui.for_life_teacher;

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
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

/**
 * 生活老师寝室考勤
 */
public class ActionQsAttendForLifeTeacherAct2 extends XYDBaseActivity<ActivityQsAttendHomeBinding> {
    /**
     * Switches the screen between loading, success and failure states; its retry callback reruns
     * the whole chain in flatMapData, including the area list.
     */
    private ViewTipModule mViewTipModule;
    private AttendHomeAdapter mAttendanceAdapter;
    /**
     * Rebuilt by showView with a header row before each of the four content rows; the child-click
     * handler reads the content row at the clicked adapter position.
     */
    private List<AttendanceSection> sectionList;
    /**
     * Selected date as yyyy-MM-dd; it is sent as checkDate, forwarded as endTime and split into
     * year, month and day for the date dialog.
     */
    private String endDate;
    /**
     * Time frame of the last tapped content row, as set in showView: 1 morning, 2 noon, 3
     * afternoon, 4 night.
     */
    private int type;
    /**
     * Leave count from the latest response; the leave row opens the student list only while this
     * is above zero.
     */
    private int vacateNum = 0;

    private String formatDateStr; //将String类型的格式化日期字符串成 具体格式
    /**
     * Id of the selected area, derived from gradeList by initParame.
     */
    private String areaId;
    /**
     * Floor number of the selected floor, or "" when the whole area is queried; an empty value is
     * left out of both requests.
     */
    private String floorNum;

    /**
     * One entry per area from the server, reusing the GradeList bean: gradeId holds the area id
     * and gradeName the area name.
     */
    private List<GradeList> gradeList;
    private int gradeSelectIndex;
    /**
     * Parallel to gradeList: element i lists the floors of area i, each ClazzList holding the
     * floor number as both id and name.
     */
    private List<List<ClazzList>> clazzList;
    private int clazzSelectIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qs_attend_home;
    }

    @Override
    protected void initData() {
        bindingView.tvHeaderTitle.setText("寝室考勤");
        bindingView.llHeaderRightLayout.setVisibility(View.GONE);

        // This placeholder text also works as a flag: the picker and date listeners compare the
        // label against it and do nothing until an area has been loaded into the label.
        bindingView.tvGrade.setText("请选择楼层区域");

        // The screen starts on today; endDate keeps the request form, and the label uses
        // formatDateStr, which adds the weekday after two spaces.
        DateTime dateTime = new DateTime();
        formatDateStr = "yyyy-MM-dd  E";
        endDate = dateTime.toString("yyyy-MM-dd");
        bindingView.tvTime.setText(dateTime.toString(formatDateStr));

        mViewTipModule = new ViewTipModule(me, bindingView.mainLayout, bindingView.rv, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                flatMapData();
            }
        });

        // Initial load; the ViewTipModule callback above repeats this same call on retry.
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

        bindingView.rlChooseGrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker reads gradeList and clazzList, so it opens only once flatMapData has
                // replaced the placeholder label. With an empty area list the label keeps the
                // placeholder, and the picker stays closed.
                if (!MyTools.getTextViewStr(bindingView.tvGrade).equals("请选择楼层区域")) {
                    showPickerView();
                }
            }
        });

        bindingView.tvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyTools.getTextViewStr(bindingView.tvGrade).equals("请选择楼层区域")) {
                    return;
                }

                // endDate always has the yyyy-MM-dd form, so the three parts parse as year, month
                // and day; the month is passed on as written.
                int year = Integer.parseInt(endDate.split("-")[0]);
                int month = Integer.parseInt(endDate.split("-")[1]);
                int day = Integer.parseInt(endDate.split("-")[2]);
                CommonChoseDate commonChoseDate = new CommonChoseDate(me, getSupportFragmentManager(),
                        year, month, day);
                commonChoseDate.setmOnCommonChoseDateListener(new CommonChoseDate.OnCallBack() {
                    @Override
                    public void onBeginTimeClick(String time) {
                        // Label, endDate and initParame are updated before zipData, because the
                        // requests read areaId, floorNum and endDate from the fields when they are
                        // built.
                        bindingView.tvTime.setText(new DateTime(time).toString(formatDateStr));
                        endDate = time;
                        initParame();
                        zipData();
                    }
                });
            }
        });

        bindingView.rlTodayVacateNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (vacateNum > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("AreaId", areaId);
                    bundle.putString("floor_num", floorNum);
                    bundle.putString("endTime", endDate);
                    // The count travels as a string, built from the int by concatenation.
                    bundle.putString("studentAllNumber", vacateNum + "");
                    ActivityUtil.goForward(me, VacateStudentListAct2.class, bundle, false);
                }
            }
        });

        bindingView.tvHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // areaId stays empty until initParame has run after a successful area load, so
                // history cannot open before then.
                if (ObjectHelper.isNotEmpty(areaId)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("AreaId", areaId);
                    bundle.putString("floor_num", floorNum);
                    bundle.putString("className", MyTools.getTextViewStr(bindingView.tvGrade));
                    bundle.putString("endTime", endDate);
                    // Both picker indices are sent along with the label text, so the history
                    // screen receives the current selection.
                    bundle.putInt("areaIndex", gradeSelectIndex);
                    bundle.putInt("floorIndex", clazzSelectIndex);
                    ActivityUtil.goForward(me, QsAttendHistoryForLifeTeacherAct2.class, bundle, false);
                }
            }
        });
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        // sectionList may still be null here; rows arrive later through setNewData in showView.
        mAttendanceAdapter = new AttendHomeAdapter(R.layout.rv_item_qs_attend_content, R.layout.rv_item_qs_attend_head, sectionList);
        bindingView.rv.setAdapter(mAttendanceAdapter);
        bindingView.rv.setHasFixedSize(true);
        bindingView.rv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        mAttendanceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's QsAttendHome supplies its time frame, which picks the checkType
                // prefix below.
                type = sectionList.get(position).t.getTimeFrame();
                // Recomputed so the Bundle carries the area and floor that match the current
                // label.
                initParame();
                Bundle bundle = new Bundle();
                bundle.putString("AreaId", areaId);
                bundle.putString("floor_num", floorNum);
                bundle.putString("endTime", endDate);
                // The child view picks the count column and the checkType suffix, and type picks
                // the prefix am, noon, pm or night. For example, type 2 with ll_out_qs_num sends
                // "noonOut". A type outside 1 to 4 puts no checkType.
                switch (view.getId()) {
                    case R.id.ll_in_qs_num:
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
                        ActivityUtil.goForward(me, QsAttendForLifeTeacherInfoAct2.class, bundle, false);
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
                }
            }
        });
    }

    /**
     * Loads the area list, builds the picker data, then chains the attendance and leave requests.
     * An error in any stage ends in onError, which shows the failure state with its retry.
     */
    private void flatMapData() {
        Observable<RxQsAttend> rxQsAttendObservable = getGradeData().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(listResponseBody -> {
                    List<AreaList> areaLists = JsonUtil.jsonToListJudgeNotEmpty(listResponseBody, AreaList[].class);
                    if (areaLists.size() > 0) {
                        // Both lists are rebuilt from scratch, so a retry replaces the picker data
                        // instead of appending to it.
                        gradeList = new ArrayList<>();
                        clazzList = new ArrayList<>();
                        for (int i = 0; i < areaLists.size(); i++) {
                            GradeList gradeList = new GradeList();
                            gradeList.setGradeId(areaLists.get(i).getId());
                            gradeList.setGradeName(areaLists.get(i).getName());
                            this.gradeList.add(gradeList);

                            List<AreaList.RoomListBean> roomList = areaLists.get(i).getRoomList();
                            List<ClazzList> clazzLists = new ArrayList<>();
                            for (int j = 0; j < roomList.size(); j++) {
                                ClazzList clazzList = new ClazzList();
                                // The floor number serves as both id and display name; initParame
                                // later sends the id as floorNum.
                                clazzList.setClazzId(roomList.get(j).getFloorNum());
                                clazzList.setClazzName(roomList.get(j).getFloorNum());
                                clazzLists.add(clazzList);
                            }
                            this.clazzList.add(clazzLists);
                        }
                        gradeSelectIndex = 0;
                        clazzSelectIndex = 0;
                        // Selects the first area and its first floor by default. An area with an
                        // empty room list shows its name alone.
                        bindingView.tvGrade.setText(this.gradeList.get(0).getGradeName() + floorName(0, 0));
                        // Must follow the list building and label update: initParame reads
                        // gradeList and clazzList at the new indices and checks the label text for
                        // "所有楼层".
                        initParame();
                    } else {
                        // The label keeps its placeholder in this case, so the picker and the date
                        // chooser stay inactive.
                        ToastUtil.INSTANCE.warning("您暂无该权限", 0);
                    }
                    // Both branches chain the paired requests, using whatever areaId and floorNum
                    // the fields hold at that moment.
                    return getAttendDataAndVacateNum().subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread());
                });
        rxQsAttendObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RxQsAttend>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registers the subscription with the base activity through addDisposable.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(RxQsAttend rxQsAttend) {
                        showView(rxQsAttend);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mViewTipModule.showFailState();
                        ToastUtil.INSTANCE.error("加载失败", 0);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Reloads only the attendance and leave data for the current fields, without fetching areas
     * again.
     */
    private void zipData() {
        Observable<RxQsAttend> zip = getAttendDataAndVacateNum();
        Observer<RxQsAttend> observer = new Observer<RxQsAttend>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
                // The loading state shows as soon as the request is subscribed.
                mViewTipModule.showLodingState();
            }

            @Override
            public void onNext(RxQsAttend rxQsAttend) {
                showView(rxQsAttend);
            }

            @Override
            public void onError(Throwable e) {
                // On failure it returns to the success state instead of the failure view, so the
                // rows already shown stay visible, and a toast reports the error.
                mViewTipModule.showSuccessState();
                ToastUtil.INSTANCE.error("加载失败", 0);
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
     * Fills the leave count, then builds eight rows when checkData is present: a header and a
     * content row for each of the four time frames. Without checkData the list is cleared and an
     * empty view is shown. Either way it ends in the success state.
     */
    private void showView(RxQsAttend qsAttend) {
        QsAttendHomes qsAttendHomes = qsAttend.getQsAttendHomes();
        vacateNum = qsAttend.getVacateNum();
        bindingView.tvTodayVacateNum.setText(vacateNum + "人");
        if (ObjectHelper.isNotEmpty(qsAttendHomes.getCheckData())) {
            sectionList = new ArrayList<>();
            // Header rows take a tag, an icon and the student total; each content row follows its
            // header.
            sectionList.add(new AttendanceSection(true, "morning", R.mipmap.attend_morning_s_ico, qsAttendHomes.getStuNum()));
            QsAttendHome qsAttendHome = new QsAttendHome();
            // Morning shows one time, begin1, and only out-of-dormitory counts; its in columns
            // show "--".
            qsAttendHome.setTimeStr(qsAttendHomes.getRuleTimeMap().getBegin1());
            // This timeFrame value is read back as type when a child of the row is tapped.
            qsAttendHome.setTimeFrame(1);
            qsAttendHome.setTitle("出寝考勤人数");
            qsAttendHome.setInQsNum("--");
            qsAttendHome.setNoClockQsNumIn("--");
            qsAttendHome.setOutQsNum(ObjectHelper.isEmpty(qsAttendHomes.getCheckData()) ? "0" : qsAttendHomes.getCheckData().getAmOutDormitory() + "");
            qsAttendHome.setNoClockQsNumOut(ObjectHelper.isEmpty(qsAttendHomes.getCheckData()) ? "0" : qsAttendHomes.getCheckData().getAmOutNoClockDormitory() + "");
            sectionList.add(new AttendanceSection(qsAttendHome));

            sectionList.add(new AttendanceSection(true, "noon", R.mipmap.attend_afternoon_s_ico, qsAttendHomes.getStuNum()));
            QsAttendHome qsAttendHome2 = new QsAttendHome();
            // Noon and afternoon show time ranges, begin2 to begin3 and begin4 to begin5, each
            // with all four counts.
            qsAttendHome2.setTimeStr(qsAttendHomes.getRuleTimeMap().getBegin2() + "-" + qsAttendHomes.getRuleTimeMap().getBegin3());
            qsAttendHome2.setTimeFrame(2);
            qsAttendHome2.setTitle("出入寝考勤人数");
            qsAttendHome2.setInQsNum(ObjectHelper.isEmpty(qsAttendHomes.getCheckData()) ? "0" : qsAttendHomes.getCheckData().getNoonInDormitory() + "");
            qsAttendHome2.setNoClockQsNumIn(ObjectHelper.isEmpty(qsAttendHomes.getCheckData()) ? "0" : qsAttendHomes.getCheckData().getNoonInNoClockDormitory() + "");
            qsAttendHome2.setOutQsNum(ObjectHelper.isEmpty(qsAttendHomes.getCheckData()) ? "0" : qsAttendHomes.getCheckData().getNoonOutDormitory() + "");
            qsAttendHome2.setNoClockQsNumOut(ObjectHelper.isEmpty(qsAttendHomes.getCheckData()) ? "0" : qsAttendHomes.getCheckData().getNoonOutNoClockDormitory() + "");
            sectionList.add(new AttendanceSection(qsAttendHome2));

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

            sectionList.add(new AttendanceSection(true, "night", R.mipmap.attend_night_s_ico, qsAttendHomes.getStuNum()));
            QsAttendHome qsAttendHome4 = new QsAttendHome();
            // Night shows begin6 alone and only in-dormitory counts; its out columns show "--".
            qsAttendHome4.setTimeStr(qsAttendHomes.getRuleTimeMap().getBegin6());
            qsAttendHome4.setTimeFrame(4);
            qsAttendHome4.setTitle("入寝考勤人数");
            qsAttendHome4.setInQsNum(ObjectHelper.isEmpty(qsAttendHomes.getCheckData()) ? "0" : qsAttendHomes.getCheckData().getNightInDormitory() + "");
            qsAttendHome4.setNoClockQsNumIn(ObjectHelper.isEmpty(qsAttendHomes.getCheckData()) ? "0" : qsAttendHomes.getCheckData().getNightInNoClockDormitory() + "");
            qsAttendHome4.setOutQsNum("--");
            qsAttendHome4.setNoClockQsNumOut("--");
            sectionList.add(new AttendanceSection(qsAttendHome4));

            // setNewData swaps the adapter's data for the freshly built list.
            mAttendanceAdapter.setNewData(sectionList);
        } else {
            mAttendanceAdapter.setNewData(null);
            // The empty layout is attached using the RecyclerView's parent as its container.
            mAttendanceAdapter.setEmptyView(R.layout.empty_view, ((ViewGroup) bindingView.rv.getParent()));
        }
        mViewTipModule.showSuccessState();
    }

    private Observable<ResponseBody<JsonArray>> getGradeData() {
        // The area request sends only the user map from ParameterHelper, so the server returns the
        // areas for the current user.
        Map<String, Object> uidMap = ParameterHelper.getUidMap();
        return RetrofitUtils.createAppServer(CommonService.class)
                .getArray(AttendAppServerUrl.checkReadRoomQueryAreaListByUserId(), uidMap);
    }

    private Observable<ResponseBody<JsonObject>> getAttendData() {
        Map<String, Object> map = new HashMap<>();
        map.put("areaId", areaId);
        // An empty floorNum leaves the key out, so the query covers the whole area.
        if (ObjectHelper.isNotEmpty(floorNum)) {
            map.put("floorNum", floorNum);
        }
        // endDate is already yyyy-MM-dd, the same value the leave query sends.
        map.put("checkDate", endDate);
        return RetrofitUtils.createAppServer(CommonService.class)
                .getObj(AttendAppServerUrl.checkReadRoomQueryQSHisLateByAreaDate(), map);
    }

    private Observable<ResponseBody<Integer>> getVacateNum() {
        // Uses the same area, floor and date parameters as getAttendData, so both counts describe
        // the same selection.
        Map<String, Object> map2 = new HashMap<>();
        map2.put("areaId", areaId);
        if (ObjectHelper.isNotEmpty(floorNum)) {
            map2.put("floorNum", floorNum);
        }
        map2.put("checkDate", endDate);
        return RetrofitUtils.createAppServer(CommonService.class)
                .getResultInt(VacateAppServerUrl.checkReadRoomQueryStuLeaveCountByAreaId(), map2);
    }

    /**
     * Runs the attendance query and the leave-count query in parallel on io threads and emits one
     * RxQsAttend once both have answered. If either fails, the error reaches onError.
     */
    private Observable<RxQsAttend> getAttendDataAndVacateNum(){
        return Observable.zip(
                getAttendData().subscribeOn(Schedulers.io()),
                getVacateNum().subscribeOn(Schedulers.io()),
                new BiFunction<ResponseBody<JsonObject>,
                        ResponseBody<Integer>, RxQsAttend>() {
                    @Override
                    public RxQsAttend apply(ResponseBody<JsonObject> qsAttendResponseBody,
                                            ResponseBody<Integer> vacateNumResponseBody) throws Exception {
                        // The attendance JSON object becomes QsAttendHomes, and the leave count is
                        // taken from the integer result.
                        QsAttendHomes qsAttendHomes = JsonUtil.toBean(qsAttendResponseBody,
                                QsAttendHomes.class);
                        Integer vacateNum = vacateNumResponseBody.getResult();
                        RxQsAttend rxQsAttend = new RxQsAttend();
                        rxQsAttend.setQsAttendHomes(qsAttendHomes);
                        rxQsAttend.setVacateNum(vacateNum);
                        return rxQsAttend;
                    }
                }
        );
    }

    /**
     * Builds a two-column picker: areas from gradeList, and the floors of the chosen area from the
     * parallel clazzList.
     */
    private void showPickerView() {
        OptionsPickerView optionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The label joins area name and floor name with nothing between them; for example,
                // area "A" with floor "3" shows "A3". An area without floors shows "A".
                bindingView.tvGrade.setText(gradeList.get(options1).getGradeName() + floorName(options1, options2));

                // Indices and label are set before initParame, which reads both, and zipData then
                // queries with the new fields.
                gradeSelectIndex = options1;
                clazzSelectIndex = options2;
                initParame();
                zipData();
            }
        }).setTitleText("区域选择")
                .setDividerColor(getResources().getColor(R.color.main_color))
                .setTextColorCenter(getResources().getColor(R.color.main_color)) //设置选中项文字颜色
                .setCancelColor(getResources().getColor(R.color.main_color))
                .setSubmitColor(getResources().getColor(R.color.main_color))
                .setTitleColor(getResources().getColor(R.color.main_color))
                .setContentTextSize(20)//滚轮文字大小
                .setSelectOptions(gradeSelectIndex, clazzSelectIndex)
                .build();
        optionsPickerView.setPicker(gradeList, clazzList);
        optionsPickerView.show();

    }

    /**
     * Needs gradeList and clazzList built and the indices in range. For example, indices 1 and 2
     * set areaId to area 1's id and floorNum to the id of floor entry 2 of area 1.
     */
    private void initParame() {
        areaId = gradeList.get(gradeSelectIndex).getGradeId();
        // A floor entry whose name contains "所有楼层", or an area without floors, clears floorNum,
        // and both requests then omit floorNum and query the whole area.
        if (MyTools.getTextViewStr(bindingView.tvGrade).contains("所有楼层") || clazzList.get(gradeSelectIndex).isEmpty()) {
            floorNum = "";
        } else {
            floorNum = clazzList.get(gradeSelectIndex).get(clazzSelectIndex).getClazzId();
        }
    }

    /**
     * Returns the floor's display name, or "" when the area has no floors, so label building never
     * indexes an empty list.
     */
    private String floorName(int area, int floor) {
        List<ClazzList> floors = clazzList.get(area);
        return floors.isEmpty() ? "" : floors.get(floor).getClazzName();
    }
}
