/*
 * A teacher fills in a leave request on behalf of a student and sends it to the app server. Clicks
 * on the form rows open a leave-type picker, two date-time pickers, a student chooser (request
 * 2008) or a colleague chooser, and results with request code 2001 are read as copy-to persons.
 * Picker callbacks and onActivityResult store the choices in fields. Tapping commit checks those
 * fields, then commit() builds a parameter map and posts it through Retrofit with RxJava. The
 * screen closes only when the server answers with result code 1.
 */
package com.galvavia.school.model.vacate.ui;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.galvavia.school.R;
import com.galvavia.school.base.XYDBaseActivity;
import com.galvavia.school.bean.ChooseReceiverInfo;
import com.galvavia.school.data.ResponseBody;
import com.galvavia.school.data.RetrofitUtils;
import com.galvavia.school.data.service.CommonService;
import com.galvavia.school.data.url.VacateAppServerUrl;
import com.galvavia.school.databinding.ActivityVacateApplyBinding;
import com.galvavia.school.sys.ActivityNav;
import com.galvavia.school.sys.AppHelper;
import com.galvavia.school.util.ActivityUtil;
import com.galvavia.school.util.MyTools;
import com.galvavia.school.util.ObjectHelper;
import com.galvavia.school.util.TimeUtil;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 代请假申请
 *
 */
public class VacateApplyActivity extends XYDBaseActivity<ActivityVacateApplyBinding> implements View.OnClickListener {
    /**
     * Filled in initData; the picker shows these entries in list order, and its selected index
     * maps straight back into this list.
     */
    private List<String> mVacateTypeList;//请假类型
    /**
     * Kept between openings so the type picker reopens on the last chosen entry.
     */
    private int mSelectIndex = 0;//请假类型选择index
    /**
     * Epoch milliseconds from the time pickers; 0 means not chosen yet, which the commit checks
     * rely on.
     */
    private long beginTime = 0, endTime = 0;
    /**
     * stuName, childId and clazzId are set only by the student chooser result; uid is read once in
     * initData; sReason and sType are read from the form on commit.
     */
    private String sReason, sType, stuName, childId,clazzId, uid;
    private ArrayList<ChooseReceiverInfo> chooseReceiverInfos = new ArrayList<>();
    private ArrayList<ChooseReceiverInfo> chooseStudentInfos = new ArrayList<>();
    private ArrayList<String> memberIds = new ArrayList<>();
    /**
     * Stays null until a copy-to result arrives; then it holds every chosen id, each followed by a
     * comma, so ids 7 and 9 give "7,9,".
     */
    private StringBuilder choosePersonId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vacate_apply;
    }

    @Override
    protected void initListener() {
        // Every row shares onClick, which dispatches on the view id.
        bindingView.rlVacateType.setOnClickListener(this);
        bindingView.rlBeginTime.setOnClickListener(this);
        bindingView.rlEndTime.setOnClickListener(this);
        bindingView.rlVacatePerson.setOnClickListener(this);
        bindingView.tvCommit.setOnClickListener(this);
        bindingView.rlCopyToPerson.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        initTopView("代请假");
        // The order matters: mSelectIndex and the picker's options1 index into this list, so index
        // 1 is the second entry added.
        mVacateTypeList = new ArrayList<>();
        mVacateTypeList.add("事假");
        mVacateTypeList.add("病假");
        mVacateTypeList.add("其他");
        uid = AppHelper.getInstance().getUserId();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_vacate_type:
                MyTools.hideInputSoftFromWindowMethod(me, bindingView.rlVacateType);
                showVacateTypePickerView();
                break;
            case R.id.rl_begin_time:
                MyTools.hideInputSoftFromWindowMethod(me, bindingView.rlBeginTime);
                showBeginTimePickerView();
                break;
            case R.id.rl_end_time:
                MyTools.hideInputSoftFromWindowMethod(me, bindingView.rlEndTime);
                showEndTimePickerView();
                break;
            case R.id.rl_vacate_person:
                MyTools.hideInputSoftFromWindowMethod(me, bindingView.rlVacatePerson);
                //选择成员页面
                ActivityUtil.goForward(me, ChooseStudentActivity.class, 2008);

                break;
            case R.id.rl_copy_to_person:
                // Hides the keyboard using the vacate-person row as its anchor, the same view the
                // previous case uses.
                MyTools.hideInputSoftFromWindowMethod(me, bindingView.rlVacatePerson);
                //抄送人
                ActivityNav.startChooseCollleagueActivity(me);
                break;
            case R.id.tv_commit:
                //提交申请
                sReason = MyTools.getEdittextStr(bindingView.edReason);
                sType = MyTools.getTextViewStr(bindingView.tvVacateType);
                if (ObjectHelper.isEmpty(sReason)) {
                    Toasty.info(me, "请输入请假事由").show();
                    return;
                }
                // Only stuName is checked; childId and clazzId are filled by the same chooser
                // result, so a chosen student implies both.
                if (ObjectHelper.isEmpty(stuName)) {
                    Toasty.info(me, "请选择请假学生").show();
                    return;
                }
                // sType is the label's current text, and this check treats the text 请选择 as meaning
                // no type has been picked.
                if (sType.equals("请选择")) {
                    Toasty.info(me, "请选择请假类型").show();
                    return;
                }
                if (beginTime==0) {
                    Toasty.info(me, "请选择开始时间").show();
                    return;
                }
                if (endTime==0) {
                    Toasty.info(me, "请选择结束时间").show();
                    return;
                }
                // Only a strictly earlier end is rejected; a begin and an end both at 09:00 pass.
                if (endTime<beginTime){
                    Toasty.warning(me,"结束时间不能小于开始时间").show();
                    return;
                }

                commit();
                break;
        }
    }

    private void commit() {
        Map<String, Object> map = new HashMap<>();
        map.put("childId", childId);
        map.put("uid", uid);
        // Both times are sent at minute precision; the pickers do not offer seconds.
        map.put("beginTime", TimeUtil.getDate(beginTime, "yyyy-MM-dd HH:mm"));
        map.put("endTime", TimeUtil.getDate(endTime, "yyyy-MM-dd HH:mm"));
        map.put("qtype", sType);
        // The map mixes values from the form with fixed values such as spr and userType.
        map.put("spr","bzr");
        map.put("content", sReason);
        map.put("userType", "teacher");//用户类型
        map.put("clazzId",clazzId);
        // The switch state is sent as 1 or 0 under sendToKrls.
        if (bindingView.switchCompat.isChecked()) {
            map.put("sendToKrls",1);
        } else {
            map.put("sendToKrls",0);
        }

        // The copy-to ids are added only after the colleague chooser has returned, and they keep
        // the trailing comma built in onActivityResult.
        if (ObjectHelper.isNotEmpty(choosePersonId)) {
            map.put("sendOtherUserIds", choosePersonId);
        }

        Observable<ResponseBody<String>> observable = RetrofitUtils.createAppServer(CommonService.class).getString(VacateAppServerUrl.addStuLeaveFromTeacher(), map);
        Observer observer = new Observer<ResponseBody<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The subscription goes to addDisposable, and loading is shown here and hidden
                // again in onNext or onError.
                addDisposable(d);
                showLoading();
            }

            @Override
            public void onNext(ResponseBody<String> response) {
                dismissLoading();
                // Only result code 1 counts as success. The server's text is shown in both cases,
                // and the form stays open on failure so the user can resubmit.
                if (response.getResultCode() == 1) {
                    Toasty.success(me, response.getResult()).show();
                    finish();
                } else {
                    Toasty.error(me, response.getResult()).show();

                }
            }

            @Override
            public void onError(Throwable e) {
                Toasty.error(me, e.getMessage()).show();
                dismissLoading();
            }

            @Override
            public void onComplete() {

            }
        };

        // The request runs on the io scheduler, and the callbacks run on the main thread so they
        // can show toasts and finish the activity.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);

    }

    /**
     * 展示请假类型选择器
     */
    private void showVacateTypePickerView() {
        // This is a single-column picker, so only options1 is used.
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                mSelectIndex = options1;
                bindingView.tvVacateType.setText(mVacateTypeList.get(options1));

            }
        })
                .setTitleText("请假类型")
                .setDividerColor(getResources().getColor(R.color.main_color))
                .setTextColorCenter(getResources().getColor(R.color.main_color))
                .setCancelColor(getResources().getColor(R.color.main_color))
                .setSubmitColor(getResources().getColor(R.color.main_color))
                .setTitleColor(getResources().getColor(R.color.main_color))
                .setContentTextSize(20)
                .setSelectOptions(mSelectIndex)
                .build();

        // The list is attached after build, and its order is the one mSelectIndex relies on.
        pickerView.setPicker(mVacateTypeList);
        pickerView.show();
    }

    /**
     * 展示开始时间时间选择器
     */
    private void showBeginTimePickerView() {

        // The selectable range runs from now to 31 December 2049 (Calendar months start at 0, so
        // 11 is December), so past times cannot be chosen.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.set(2049, 11, 31);
        TimePickerView timePickerView = new TimePickerBuilder(me, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Stored as milliseconds, while the label uses a readable Chinese date format.
                beginTime = date.getTime();
                bindingView.tvBeginTime.setText(TimeUtil.getDate(beginTime, "yyyy年MM月dd日 HH时mm分"));
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setTitleText("开始时间")
                .setDividerColor(getResources().getColor(R.color.main_color))
                .setTitleColor(getResources().getColor(R.color.main_color))
                .setSubmitColor(getResources().getColor(R.color.main_color))
                .setCancelColor(getResources().getColor(R.color.main_color))
                .setTextColorCenter(getResources().getColor(R.color.main_color))
                .setContentTextSize(20)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .build();
        timePickerView.show();
    }

    /**
     * 展示结束时间选择器
     */
    private void showEndTimePickerView() {

        // This range is the same as the begin picker's and does not depend on the chosen begin
        // time; the end-not-before-begin rule is enforced only at commit.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.set(2049, 11, 31);
        TimePickerView timePickerView = new TimePickerBuilder(me, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // A new choice overwrites any earlier end time.
                endTime = date.getTime();
                bindingView.tvEndTime.setText(TimeUtil.getDate(endTime, "yyyy年MM月dd日 HH时mm分"));

            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setTitleText("结束时间")
                .setDividerColor(getResources().getColor(R.color.main_color))
                .setTitleColor(getResources().getColor(R.color.main_color))
                .setSubmitColor(getResources().getColor(R.color.main_color))
                .setCancelColor(getResources().getColor(R.color.main_color))
                .setTextColorCenter(getResources().getColor(R.color.main_color))
                .setContentTextSize(20)
                .setRangDate(startDate, endDate)
                .build();
        timePickerView.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results are processed only when they return RESULT_OK.
        if (requestCode == 2001 && resultCode == RESULT_OK) {
            chooseReceiverInfos = (ArrayList<ChooseReceiverInfo>) data.getSerializableExtra("choosePersons");
            // At most six names are shown, but the count and the ids use the full list: eight
            // chosen give "8人: " with six names, and eight ids are sent.
            int realSize = chooseReceiverInfos.size() > 6 ? 6 : chooseReceiverInfos.size();
            StringBuilder names = new StringBuilder();
             // Rebuilt on each result, so a new selection replaces the previous ids instead of
             // adding to them.
             choosePersonId = new StringBuilder();

            for (int i = 0; i < realSize; i++) {
                names.append(chooseReceiverInfos.get(i).name);
                if (i < realSize - 1) {
                    names.append(",");
                }
            }

            for (int i = 0; i < chooseReceiverInfos.size(); i++) {
                choosePersonId.append(chooseReceiverInfos.get(i).id).append(",");
            }

            bindingView.tvPersonNum.setText(chooseReceiverInfos.size() + "人: " + names.toString());
        }

        if (requestCode == 2008 && resultCode == RESULT_OK) {
            chooseStudentInfos = (ArrayList<ChooseReceiverInfo>) data.getSerializableExtra("choosePersons");
            memberIds = (ArrayList<String>) data.getSerializableExtra("chooseClassIds");
            // Only the first chosen student and the first class id are used: with two students
            // picked, the request is sent for the first one only.
            stuName = chooseStudentInfos.get(0).name;
            bindingView.tvVacatePerson.setText(stuName);
            childId = chooseStudentInfos.get(0).yid;
            clazzId=memberIds.get(0);
        }

    }
}
