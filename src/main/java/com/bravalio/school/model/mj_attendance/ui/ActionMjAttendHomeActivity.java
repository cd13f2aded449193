/*
 * Shows a daily door-access attendance summary for one class, grade or the whole school, and sends
 * taps on it to detail, history and leave screens. On start, flatMapData loads the grade and class
 * lists and preselects a class. It then chains into getAttendDataAndVacateNum, which sends the
 * attendance-summary and leave-count requests in parallel and zips the two replies into one
 * RxMjAttend for showView to render. Picking another class or date updates dataId or endDate,
 * calls initParame to derive the scope keys, and reloads only the zipped pair through zipData. The
 * tvGrade label text is the state that links these steps: listeners do nothing while it holds the
 * placeholder, and initParame reads it to choose the scope.
 */
package com.bravalio.school.model.mj_attendance.ui;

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
import com.bravalio.school.databinding.ActivityActionMjAttendHomeBinding;
import com.bravalio.school.model.mj_attendance.adapter.MjAttendHomeMultipleItemQuickAdapter;
import com.bravalio.school.model.mj_attendance.bean.AttendAbnormalInfo;
import com.bravalio.school.model.mj_attendance.bean.AttendHomeMultipleItem;
import com.bravalio.school.model.mj_attendance.bean.RxMjAttend;
import com.bravalio.school.model.qs_attendance.bean.QuerySchoolData;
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

public class ActionMjAttendHomeActivity extends XYDBaseActivity<ActivityActionMjAttendHomeBinding> {
    /**
     * Backing list for the adapter; it stays null until the first showView with data, which then
     * creates it and hands the same instance to setNewData, so item clicks read the rows the
     * adapter shows.
     */
    private List<AttendHomeMultipleItem> mList;
    private MjAttendHomeMultipleItemQuickAdapter mAdapter;
    /**
     * Owns the loading, success and failure states of the list area; its callback reruns the full
     * flatMapData chain.
     */
    private ViewTipModule mViewTipModule;
    //选择器相关
    private List<GradeList> gradeList;
    /**
     * Parallel to gradeList: clazzList.get(i) holds the classes of gradeList.get(i), which is the
     * shape the two-level picker and the leave screens expect.
     */
    private List<List<ClazzList>> clazzList;
    private String formatDateStr;
    /**
     * Leave count from the last successful load; the leave-count row only opens a screen while
     * this is above zero.
     */
    private int vacateNum = 0;
    /**
     * The zipData subscription still in flight, kept so that a newer request can dispose it.
     */
    private Disposable zipDisposable;
    /**
     * Selected day as yyyy-MM-dd; it is sent as the date to both requests and split into year,
     * month and day for the date picker.
     */
    private String endDate;//当前日期
    //传参给班级详情 历史记录信息页面的
    private String dataId = ""; //班级id 年级id
    //传参给班级详情 历史记录信息页面的
    private String dataType = ""; //年级、班级、全校
    //传参给班级详情 历史记录信息页面的
    private String dataType2 = ""; //年级、班级、全校
    //传参给班级详情 历史记录信息页面的
    private String gradeName = "";
    //选择器相关
    private int gradeSelectIndex, clazzSelectIndex;

    @Override
    protected void initData() {
        //显示标题
        initTopView("门禁考勤");
        DateTime dateTime = new DateTime();
        // Joda pattern for the on-screen date; E appends the short weekday name after two spaces.
        formatDateStr = "yyyy-MM-dd  E";
        endDate = dateTime.toString("yyyy-MM-dd");
        bindingView.tvTime.setText(dateTime.toString(formatDateStr));//时间
        // Placeholder that every listener compares against; while the label shows it, the date and
        // class pickers stay closed.
        bindingView.tvGrade.setText("请选择班级");
        // The callback reruns the whole chain, grades included, so a failed first load can be
        // retried from the tip view.
        mViewTipModule = new ViewTipModule(me, bindingView.mainLayout, bindingView.rv, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                flatMapData();
            }
        });
        flatMapData();
    }

    @Override
    protected void initListener() {
        bindingView.tvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label leaves the placeholder only after the grade and class lists have
                // loaded, so this check also keeps the picker from opening before it has data.
                String textViewStr = MyTools.getTextViewStr(bindingView.tvGrade);
                if (!textViewStr.equals("请选择班级")) {
                    //时间选择
                    int yyyy = Integer.parseInt(endDate.split("-")[0]);
                    int MM = Integer.parseInt(endDate.split("-")[1]);
                    int dd = Integer.parseInt(endDate.split("-")[2]);

                    CommonChoseDate commonChoseDate = new CommonChoseDate(me, getSupportFragmentManager(), yyyy, MM, dd);
                    commonChoseDate.setmOnCommonChoseDateListener(new CommonChoseDate.OnCallBack() {
                        @Override
                        public void onBeginTimeClick(String dateStr) {
                            // Joda parses the ISO yyyy-MM-dd string; the label is then reformatted
                            // with the weekday pattern.
                            bindingView.tvTime.setText(new DateTime(dateStr).toString(formatDateStr));
                            endDate = dateStr;
                            // The scope is recomputed before the reload; only the zipped pair is
                            // refetched, and the grade lists stay as they are.
                            initParame();
                            zipData();
                        }
                    });
                }

            }
        });


        bindingView.rlChooseGrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String textViewStr = MyTools.getTextViewStr(bindingView.tvGrade);
                // Opens the class picker only after a class label has been set, because
                // showPickerView indexes gradeList and clazzList directly.
                if (!textViewStr.equals("请选择班级")) {
                    showPickerView();
                }
            }
        });

        bindingView.rlTodayVacateNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (vacateNum > 0) {
                    // The three checks below are independent ifs on dataType; at most one matches,
                    // and an empty dataType opens nothing.
                    if (dataType.equals("schId")) {
                        //跳转到全校学生请假详情
                        Bundle bundle = new Bundle();
                        // The cast relies on gradeList and clazzList being ArrayLists, which
                        // flatMapData creates.
                        bundle.putSerializable("grade_list", (Serializable) gradeList);
                        bundle.putSerializable("clazz_list", (Serializable) clazzList);
                        bundle.putString("val_type", "schId");
                        bundle.putString("dataId", dataId);
                        bundle.putString("time", endDate);
                        bundle.putString("checkNum", vacateNum + "");
                        ActivityUtil.goForward(me, VacateStatisSchoolActivity.class, bundle, false);
                    }
                    if (dataType.equals("gradeId")) {
                        //跳转到年级的全校学生请假详情
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("grade_list", (Serializable) gradeList);
                        bundle.putSerializable("clazz_list", (Serializable) clazzList);
                        bundle.putString("val_type", "gradeId");
                        bundle.putString("dataId", dataId);
                        bundle.putString("time", endDate);
                        ActivityUtil.goForward(me, VacateStatisGradeActivity.class, bundle, false);
                    }
                    // A single class needs no grade lists; it passes the label text, grade name
                    // plus class name, as className instead.
                    if (dataType.equals("clazzId")) {
                        //跳转到班级的全校学生请假详情
                        Bundle bundle = new Bundle();
                        bundle.putString("val_type", "clazzId");
                        bundle.putString("dataId", dataId);

                        String textViewStr = MyTools.getTextViewStr(bindingView.tvGrade);
                        bundle.putString("className", textViewStr);
                        bundle.putString("time", endDate);

                        ActivityUtil.goForward(me, VacateStatisClazzActivity.class, bundle, false);
                    }

                }
            }
        });

        bindingView.tvLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //门禁考勤-记录

                if (ObjectHelper.isNotEmpty(dataId)) {
                    // Recomputes dataType2 from the current label so the chosen screen matches
                    // what is shown.
                    initParame();
                    Bundle bundle = new Bundle();
                    //年级、班级、全校
                    bundle.putString("val_type", dataType2);
                    bundle.putString("dataId", dataId);
                    //时间
                    bundle.putString("endTime", endDate);
                    // Dispatch uses the dataType2 spelling, so a single class matches classId and
                    // not clazzId.
                    if (dataType2.equals("schId")) {
                        ActivityUtil.goForward(me, MjAttendInfoSchoolActivity.class, bundle, false);
                    }
                    if (dataType2.equals("gradeId")) {
                        bundle.putString("subject_grade", gradeName);
                        ActivityUtil.goForward(me, MjAttendInfoGradeActivity.class, bundle, false);
                    }
                    if (dataType2.equals("classId")) {
                        ActivityUtil.goForward(me, MjAttendInfoClazzActivity.class, bundle, false);
                    }
                }

            }
        });

        bindingView.tvRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //门禁考勤-历史记录

                if (ObjectHelper.isNotEmpty(dataId)) {
                    // Same guard and refresh as the record button; the history screen gets both
                    // the class label and the grade name and works out the scope from val_type.
                    initParame();
                    Bundle bundle = new Bundle();
                    //年级、班级、全校
                    bundle.putString("val_type", dataType2);
                    bundle.putString("dataId", dataId);

                    String textViewStr = MyTools.getTextViewStr(bindingView.tvGrade);
                    bundle.putString("className", textViewStr);
                    bundle.putString("subject_grade", gradeName);

                    ActivityUtil.goForward(me, MjAttendHistoryActivity.class, bundle, false);
                }

            }
        });
    }

    @Override
    protected void initAdapter() {
        // mList may still be null here; showView later replaces the adapter data with a real list.
        super.initAdapter();
        mAdapter = new MjAttendHomeMultipleItemQuickAdapter(me, mList);
        bindingView.rv.setHasFixedSize(true);
        bindingView.rv.setLayoutManager(new LinearLayoutManager(me));
        bindingView.rv.setAdapter(mAdapter);
        //点击
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // dataType is the period number stored in the row (1, 3 or 4, matching how
                // showView builds the rows); it shadows the activity field of the same name.
                int dataType = mList.get(position).getDataType();
                Bundle bundle = new Bundle();
                // Each period maps the six count cells to its own codes: the in-side cells use the
                // period's own code prefix and the out-side cells use the next prefix. Example: a
                // tap on ll_late_num in a period 3 row sends begin3_cd with getInLateCount.
                if (dataType == 1) {
                    // A view id outside these six cases adds no data_type or checkNum, but the
                    // screen below still opens.
                    switch (view.getId()) {
                        case R.id.ll_in_num:
                            bundle.putString("data_type", "begin1_zc");
                            bundle.putString("checkNum", mList.get(position).getAttendCountInfo().getInNormalCount());
                            break;
                        case R.id.ll_late_num:
                            bundle.putString("data_type", "begin1_cd");
                            bundle.putString("checkNum", mList.get(position).getAttendCountInfo().getInLateCount());
                            break;
                        case R.id.ll_no_clock_in_num:
                            bundle.putString("data_type", "begin1_wd");
                            bundle.putString("checkNum", mList.get(position).getAttendCountInfo().getInNoClockCount());
                            break;
                        case R.id.ll_early_num:
                            bundle.putString("data_type", "begin2_zt");
                            bundle.putString("checkNum", mList.get(position).getAttendCountInfo().getOutLeaveEarlyCount());
                            break;
                        case R.id.ll_out_num:
                            bundle.putString("data_type", "begin2_zc");
                            bundle.putString("checkNum", mList.get(position).getAttendCountInfo().getOutNormalCount());
                            break;
                        case R.id.ll_no_clock_out_num:
                            bundle.putString("data_type", "begin2_wd");
                            bundle.putString("checkNum", mList.get(position).getAttendCountInfo().getOutNoClockCount());
                            break;
                    }
                }
                if (dataType == 3) {
                    switch (view.getId()) {
                        case R.id.ll_in_num:
                            bundle.putString("data_type", "begin3_zc");
                            bundle.putString("checkNum", mList.get(position).getAttendCountInfo().getInNormalCount());
                            break;
                        case R.id.ll_late_num:
                            bundle.putString("data_type", "begin3_cd");
                            bundle.putString("checkNum", mList.get(position).getAttendCountInfo().getInLateCount());
                            break;
                        case R.id.ll_no_clock_in_num:
                            bundle.putString("data_type", "begin3_wd");
                            bundle.putString("checkNum", mList.get(position).getAttendCountInfo().getInNoClockCount());
                            break;

                        case R.id.ll_early_num:
                            bundle.putString("data_type", "begin4_zt");
                            bundle.putString("checkNum", mList.get(position).getAttendCountInfo().getOutLeaveEarlyCount());
                            break;
                        case R.id.ll_out_num:
                            bundle.putString("data_type", "begin4_zc");
                            bundle.putString("checkNum", mList.get(position).getAttendCountInfo().getOutNormalCount());
                            break;
                        case R.id.ll_no_clock_out_num:
                            bundle.putString("data_type", "begin4_wd");
                            bundle.putString("checkNum", mList.get(position).getAttendCountInfo().getOutNoClockCount());
                            break;
                    }
                }
                if (dataType == 4) {
                    switch (view.getId()) {
                        case R.id.ll_in_num:
                            bundle.putString("data_type", "begin5_zc");
                            bundle.putString("checkNum", mList.get(position).getAttendCountInfo().getInNormalCount());
                            break;
                        case R.id.ll_late_num:
                            bundle.putString("data_type", "begin5_cd");
                            bundle.putString("checkNum", mList.get(position).getAttendCountInfo().getInLateCount());
                            break;
                        case R.id.ll_no_clock_in_num:
                            bundle.putString("data_type", "begin5_wd");
                            bundle.putString("checkNum", mList.get(position).getAttendCountInfo().getInNoClockCount());
                            break;

                        case R.id.ll_early_num:
                            bundle.putString("data_type", "begin6_zt");
                            bundle.putString("checkNum", mList.get(position).getAttendCountInfo().getOutLeaveEarlyCount());
                            break;
                        case R.id.ll_out_num:
                            bundle.putString("data_type", "begin6_zc");
                            bundle.putString("checkNum", mList.get(position).getAttendCountInfo().getOutNormalCount());
                            break;
                        case R.id.ll_no_clock_out_num:
                            bundle.putString("data_type", "begin6_wd");
                            bundle.putString("checkNum", mList.get(position).getAttendCountInfo().getOutNoClockCount());
                            break;
                    }
                }
                // Scope and date are added for every cell, using the attendance-side key spelling
                // in dataType2.
                bundle.putString("val_type", dataType2);
                bundle.putString("dataId", dataId);
                bundle.putString("endTime", endDate);
                ActivityUtil.goForward(me, MjAttendInfoTypeActivity.class, bundle, false);
            }
        });
    }

    /**
     * 先获取年级班级数据，再获取门禁考勤和请假人数
     */
    private void flatMapData() {
        //1-获取全校数据
        getGradeData().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<ResponseBody<JsonObject>, ObservableSource<RxMjAttend>>() {
                    @Override
                    public ObservableSource<RxMjAttend> apply(ResponseBody<JsonObject> jsonObjectResponseBody) {
                        // This runs on the main thread because observeOn(mainThread) comes before
                        // flatMap, which is what allows the label and field updates below.
                        QuerySchoolData querySchoolData = JsonUtil.toBean(jsonObjectResponseBody, QuerySchoolData.class);
                        if (ObjectHelper.isNotEmpty(querySchoolData)) {
                            List<com.bravalio.school.model.qs_attendance.bean.GradeList> list = querySchoolData.getGradeList();
                            // An empty grade list leaves both lists, the label and dataId
                            // unchanged, so the attendance requests below still run with the
                            // earlier scope values.
                            if (list.size() > 0) {
                                gradeList = new ArrayList<>();
                                clazzList = new ArrayList<>();

                                for (int i = 0; i < list.size(); i++) {
                                    // Each server grade and class is copied into a new object that
                                    // carries only its id and name, giving the picker and the
                                    // leave screens their own lists.
                                    GradeList gl = new GradeList();
                                    gl.setGradeId(list.get(i).getGradeId());
                                    gl.setGradeName(list.get(i).getGradeName());
                                    gradeList.add(gl);
                                    List<com.bravalio.school.model.qs_score.bean.ClazzList> list1 = list.get(i).getClazzList();
                                    List<ClazzList> tempList = new ArrayList<>();
                                    for (int j = 0; j < list1.size(); j++) {
                                        ClazzList c = new ClazzList();
                                        c.setClazzId(list1.get(j).getClazzId());
                                        c.setClazzName(list1.get(j).getClazzName());
                                        tempList.add(c);
                                    }
                                    clazzList.add(tempList);
                                }
                                // The picker starts at the first class each time the lists reload.
                                gradeSelectIndex = 0;
                                clazzSelectIndex = 0;
                                // Preselects the first class of the first grade that has classes.
                                // The label is set before initParame, which reads it.
                                while (gradeSelectIndex < clazzList.size() - 1 && clazzList.get(gradeSelectIndex).isEmpty()) {
                                    gradeSelectIndex++;
                                }
                                if (!clazzList.get(gradeSelectIndex).isEmpty()) {
                                    bindingView.tvGrade.setText(gradeList.get(gradeSelectIndex).getGradeName() + clazzList.get(gradeSelectIndex).get(0).getClazzName());
                                    dataId = clazzList.get(gradeSelectIndex).get(0).getClazzId();
                                    // Must follow setText, because initParame derives the scope
                                    // from the label.
                                    initParame();//初始化参数
                                }
                            }
                        } else {
                            // A missing school payload only raises a warning; the chain goes on.
                            ToastUtil.INSTANCE.warning("您暂无该权限", 0);
                        }
                        //2-无论什么权限都一样获取门禁的具体信息
                        return getAttendDataAndVacateNum().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RxMjAttend>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered with the base activity's disposables, which the base class is
                        // expected to clear when the screen ends.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(RxMjAttend rxMjAttend) {
                        showView(rxMjAttend);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure in either step, the grade load or either zipped request, lands
                        // here and shows the failure state with its retry path.
                        mViewTipModule.showFailState();
                        ToastUtil.INSTANCE.error("数据加载失败，请稍后重试", 0);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void zipData() {
        // Reloads only attendance and leave for the current dataId, dataType, dataType2 and
        // endDate; the grade and class lists are reused.
        Observable<RxMjAttend> attendDataAndVacateNum = getAttendDataAndVacateNum();
        Observer<RxMjAttend> observer = new Observer<RxMjAttend>() {
            @Override
            public void onSubscribe(Disposable d) {
                // A newer class or date replaces the request still in flight, so an older answer
                // cannot overwrite it.
                if (zipDisposable != null) {
                    zipDisposable.dispose();
                }
                zipDisposable = d;
                addDisposable(d);
                // Shows loading for each reload, which showView or onError then hides.
                mViewTipModule.showLodingState();
            }

            @Override
            public void onNext(RxMjAttend rxMjAttend) {
                showView(rxMjAttend);
            }

            @Override
            public void onError(Throwable e) {
                // On a failed reload the earlier data stays visible as the success state, with a
                // toast and no retry screen.
                mViewTipModule.showSuccessState();
                ToastUtil.INSTANCE.error("数据加载失败，请稍后重试", 0);
            }

            @Override
            public void onComplete() {
            }
        };
        attendDataAndVacateNum.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    private void showView(RxMjAttend rxMjAttend) {
        // The count is stored before rendering so that the leave-row tap sees the same number the
        // label shows.
        vacateNum = rxMjAttend.getVacateNum();
        bindingView.tvTodayVacateNum.setText(vacateNum + "人");
        AttendAbnormalInfo attendAbnormalInfo = rxMjAttend.getAttendAbnormalInfo();
        // Rows are built when the payload exists and at least one of its three period blocks is
        // non-empty; otherwise the list is cleared and the empty layout is shown.
        if (ObjectHelper.isNotEmpty(attendAbnormalInfo) && (ObjectHelper.isNotEmpty(attendAbnormalInfo.morningInfo) || ObjectHelper.isNotEmpty(attendAbnormalInfo.afternoonInfo) || ObjectHelper.isNotEmpty(attendAbnormalInfo.nightInfo))) {
            // The list is reused across reloads so that the adapter and the item-click handler
            // keep pointing to one instance.
            if (mList == null) {
                mList = new ArrayList<>();
            } else {
                mList.clear();
            }
            // Three header and content pairs: period 1 uses morningInfo, 3 uses afternoonInfo and
            // 4 uses nightInfo; each header carries the same studentCount.
            mList.add(new AttendHomeMultipleItem(AttendHomeMultipleItem.HEAD, 1, attendAbnormalInfo.studentCount));
            mList.add(new AttendHomeMultipleItem(AttendHomeMultipleItem.CONTENT, 1, attendAbnormalInfo.morningInfo));
            mList.add(new AttendHomeMultipleItem(AttendHomeMultipleItem.HEAD, 3, attendAbnormalInfo.studentCount));
            mList.add(new AttendHomeMultipleItem(AttendHomeMultipleItem.CONTENT, 3, attendAbnormalInfo.afternoonInfo));
            mList.add(new AttendHomeMultipleItem(AttendHomeMultipleItem.HEAD, 4, attendAbnormalInfo.studentCount));
            mList.add(new AttendHomeMultipleItem(AttendHomeMultipleItem.CONTENT, 4, attendAbnormalInfo.nightInfo));
            mAdapter.setNewData(mList);
        } else {
            mAdapter.setNewData(null);
            // The empty layout is attached using the RecyclerView's parent as its container.
            mAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) bindingView.rv.getParent());
        }
        // Always reached after rendering, so the loading state from zipData or the initial load is
        // hidden either way.
        mViewTipModule.showSuccessState();
    }

    //获取年级
    private Observable<ResponseBody<JsonObject>> getGradeData() {
        //接口1 获取班级数据
        Map<String, Object> uidMap = ParameterHelper.getUidMap();
        // Needs only the uid map, so it can run before any scope is known.
        return RetrofitUtils.createAppServer(CommonService.class)
                .getObj(AttendAppServerUrl.querySchoolData(), uidMap);
    }

    //获取数据信息
    private Observable<ResponseBody<JsonObject>> getAttendData() {
        Map<String, Object> map = new HashMap<>();
        // The key itself is the scope name. Example: a class scope sends classId mapped to the
        // class id, plus date.
        map.put(dataType2, dataId);
        map.put("date", endDate);
        return RetrofitUtils.createAppServer(CommonService.class)
                .getObj(AttendAppServerUrl.getHomeData(), map);
    }

    private Observable<ResponseBody<Integer>> getVacateNum() {
        //接口2
        Map<String, Object> map2 = new HashMap<>();
        // Unlike the attendance request, the scope goes in as a value under dataType, with the
        // clazzId spelling for a class.
        map2.put("dataType", dataType);
        map2.put("dataId", dataId);
        map2.put("checkDate", endDate);//日期 默认当前
        return RetrofitUtils.createAppServer(CommonService.class)
                .getResultInt(VacateAppServerUrl.queryStuSumNumLeaveByDate(), map2);
    }

    /**
     * zip操作
     */
    private Observable<RxMjAttend> getAttendDataAndVacateNum() {
        // Both requests start together on io threads; zip emits once when each has answered, and
        // an error from either one ends the stream with that error.
        return Observable.zip(getAttendData().subscribeOn(Schedulers.io()), getVacateNum().subscribeOn(Schedulers.io()), new BiFunction<ResponseBody<JsonObject>, ResponseBody<Integer>, RxMjAttend>() {
            @Override
            public RxMjAttend apply(ResponseBody<JsonObject> jsonObjectResponseBody, ResponseBody<Integer> integerResponseBody) throws Exception {
                AttendAbnormalInfo attendAbnormalInfo = JsonUtil.toBean(jsonObjectResponseBody, AttendAbnormalInfo.class);
                // Only the result field is kept; the reply's status fields are not checked here.
                Integer vacateNum = integerResponseBody.getResult();
                RxMjAttend rxMjAttend = new RxMjAttend();
                rxMjAttend.setAttendAbnormalInfo(attendAbnormalInfo);
                rxMjAttend.setVacateNum(vacateNum);
                return rxMjAttend;
            }
        });
    }


    /*选择器start*/
    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                bindingView.tvGrade.setText(gradeList.get(options1).getGradeName() + clazzList.get(options1).get(options2).getClazzName());
                gradeSelectIndex = options1;
                clazzSelectIndex = options2;
                // The chosen class id becomes the scope for both requests and for every screen
                // opened from here.
                dataId = clazzList.get(options1).get(options2).getClazzId();

                //初始化参数 重新获取数据
                initParame();
                zipData();
            }
        })
                .setTitleText("班级选择")
                .setDividerColor(getResources().getColor(R.color.main_color))
                .setTextColorCenter(getResources().getColor(R.color.main_color)) //设置选中项文字颜色
                .setCancelColor(getResources().getColor(R.color.main_color))
                .setSubmitColor(getResources().getColor(R.color.main_color))
                .setTitleColor(getResources().getColor(R.color.main_color))
                .setContentTextSize(20)
                .setSelectOptions(gradeSelectIndex, clazzSelectIndex)
                .build();
        // Second-level entries come from clazzList.get(options1), which is why the two lists must
        // stay index-aligned.
        pvOptions.setPicker(gradeList, clazzList);//二级选择器
        pvOptions.show();
    }
    /*选择器end*/

    private void initParame() {
        // The scope comes from the label text, not from the picker indices, so any text written to
        // tvGrade must keep these markers.
        String s = MyTools.getTextViewStr(bindingView.tvGrade);
        // A label containing the whole-school marker 全校 sets the school scope.
        if (s.contains("全校")) {
            dataType2 = "schId";
            dataType = "schId";
        } else if (s.contains("全部班级")) {
            gradeName = gradeList.get(gradeSelectIndex).getGradeName();
            dataType2 = "gradeId";
            dataType = "gradeId";
        } else {
            // Any other label, a normal grade plus class name, counts as a single class; the two
            // fields get different spellings for the two request styles.
            dataType = "clazzId";
            dataType2 = "classId";
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_action_mj_attend_home;
    }
}
