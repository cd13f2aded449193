/*
 * Collects a leave application and posts it to the leave service. On creation it fetches the leave
 * types and prepares chained date and time pickers for the start and the end; choosing a date
 * opens the matching time picker, and together they build a date string followed by a space and
 * the time. Whenever both the day count and the type are filled, requestProcessTypeDate asks the
 * server for the allowed approval processes, rebuilds the radio group and tracks the user's pick
 * in processId. doAdd checks the fields in a fixed order, submits them and closes the screen on
 * success.
 */
package com.galvavia.school.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.galvavia.school.R;
import com.galvavia.school.base.BaseActivity;
import com.galvavia.school.bean.LeaveProcessInfo;
import com.galvavia.school.bean.LeaveTypeInfo;
import com.galvavia.school.data.ParameterHelper;
import com.galvavia.school.data.ResponseBody;
import com.galvavia.school.data.RetrofitHelper;
import com.galvavia.school.data.service.CommonService;
import com.galvavia.school.data.url.LeaveAppServerUrl;
import com.galvavia.school.util.JsonUtil;
import com.galvavia.school.util.MyTextUtils;
import com.galvavia.school.util.ViewUtils;
import com.sleepbot.datetimepicker.time.RadialPickerLayout;
import com.sleepbot.datetimepicker.time.TimePickerDialog;

import es.dmoral.toasty.Toasty;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 申请请假
 */
public class LeaveApplyActivity extends BaseActivity {

    @BindView(R.id.begin_date_text)
    TextView mBeginDateText;
    @BindView(R.id.end_date_text)
    TextView mEndDateText;
    @BindView(R.id.days_text)
    EditText mDaysText;
    @BindView(R.id.type_text)
    TextView mTypeText;
    @BindView(R.id.choose_process_layout)
    LinearLayout mChooseProcessLayout;
    @BindView(R.id.leave_process_rg)
    RadioGroup mLeaveProcessRg;
    @BindView(R.id.content_text)
    EditText mContentText;

    /**
     * Stays null until the type request succeeds; chooseType treats null as not loaded yet.
     */
    List<LeaveTypeInfo> leaveTypeInfoList;
    /**
     * Built in two steps: onDateSet overwrites it with the date, and then onTimeSet appends a
     * space and the time. A value that contains a space therefore means both steps finished.
     */
    String beginDateStr;
    String endDateStr;
    /**
     * Holds the chosen process id. It is empty when nothing is chosen or when the list was just
     * reloaded or failed, and it is notAllow when the server returned no process for this type and
     * day count; doAdd rejects both markers.
     */
    String processId = "";

    /**
     * Both date dialogs share one tag, and both time dialogs share the other.
     */
    public static final String DATEPICKER_TAG = "datepicker";
    public static final String TIMEPICKER_TAG = "timepicker";

    private DatePickerDialog datePickerDialog;
    private DatePickerDialog datePickerDialogTwo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.leave_apply);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("申请请假");
        init();
    }

    /**
     * The time pickers are created first and captured as finals so that each date listener can
     * open its own time picker right after a date is set. All four pickers start at the current
     * date and time.
     */
    void init() {
        requestLeaveTypeDate();
        Calendar calendar = Calendar.getInstance();
        final TimePickerDialog timePickerDialog = TimePickerDialog.newInstance(new com.sleepbot.datetimepicker.time.TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute) {
                // Numbers are not padded, so hour 9 and minute 5 append " 9:5".
                beginDateStr = beginDateStr + " " + hourOfDay + ":" + minute;
                mBeginDateText.setText(beginDateStr);
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false, false);
        final TimePickerDialog timePickerDialogTwo = TimePickerDialog.newInstance(new com.sleepbot.datetimepicker.time.TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute) {
                endDateStr = endDateStr + " " + hourOfDay + ":" + minute;
                mEndDateText.setText(endDateStr);
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false, false);
        datePickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int day) {
                // Calendar months are zero-based, hence month + 1. The string is rebuilt from
                // scratch here, so picking a date again never keeps an old time.
                beginDateStr = year + "-" + (month + 1) + "-" + day;
                timePickerDialog.show(getSupportFragmentManager(), TIMEPICKER_TAG);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), false);

        datePickerDialogTwo = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int day) {
                endDateStr = year + "-" + (month + 1) + "-" + day;
                timePickerDialogTwo.show(getSupportFragmentManager(), TIMEPICKER_TAG);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), false);
    }

    /**
     * Every edit of the day count queries the processes again. That request returns early while
     * either the days or the type is blank.
     */
    @OnTextChanged(R.id.days_text)
    void onDaysChange(CharSequence str) {
        requestProcessTypeDate();
    }

    @OnClick(R.id.type_choose_btn)
    void chooseType() {
        // 类型列表尚未加载成功时不弹出
        if (leaveTypeInfoList == null) {
            return;
        }
        // The dialog lists type names in list order, so which indexes leaveTypeInfoList directly,
        // and choosing a type refreshes the processes.
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setIcon(R.mipmap.logo_40);
        builder.setTitle("选择请假类型");
        int size = leaveTypeInfoList.size();
        String[] arr = new String[size];
        for (int i = 0; i < size; i++) {
            arr[i] = leaveTypeInfoList.get(i).name;
        }
        builder.setItems(arr, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mTypeText.setText(leaveTypeInfoList.get(which).name);
                requestProcessTypeDate();
            }
        });
        builder.show();
    }

    @OnClick(R.id.choose_begin_btn)
    void chooseBeginTime() {
        datePickerDialog.setVibrate(false);
        // Limits the selectable years. The dialog object is reused across clicks, so these
        // settings are applied again each time.
        datePickerDialog.setYearRange(2017, 2036);
        datePickerDialog.setCloseOnSingleTapDay(false);
        datePickerDialog.show(getSupportFragmentManager(), DATEPICKER_TAG);
    }

    @OnClick(R.id.choose_end_btn)
    void chooseEndTime() {
        datePickerDialogTwo.setVibrate(false);
        datePickerDialogTwo.setYearRange(2017, 2036);
        datePickerDialogTwo.setCloseOnSingleTapDay(false);
        datePickerDialogTwo.show(getSupportFragmentManager(), DATEPICKER_TAG);
    }

    /**
     * A response replaces leaveTypeInfoList with the whole result array. onFailure does nothing,
     * so the type dialog stays unavailable.
     */
    void requestLeaveTypeDate() {
        CommonService commonService = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        Map<String, Object> params = ParameterHelper.getUidAndSchIdMap();
        Call<ResponseBody<JsonArray>> callBack = commonService.getArrayData(LeaveAppServerUrl.getLeaveTypeList(), params);
        callBack.enqueue(new Callback<ResponseBody<JsonArray>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                leaveTypeInfoList = JsonUtil.jsonToList(response.body().getResult().toString(), LeaveTypeInfo[].class);
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {

            }
        });
    }

    /**
     * The typed day count and the chosen type name are both sent as text, so the server decides
     * which processes apply.
     */
    void requestProcessTypeDate() {
        if (MyTextUtils.isBlank(mDaysText.getText().toString())) {
            return;
        }
        if (MyTextUtils.isBlank(mTypeText.getText().toString())) {
            return;
        }
        CommonService commonService = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        Map<String, Object> params = ParameterHelper.getUidAndSchIdMap();
        params.put("day", mDaysText.getText().toString());
        params.put("type", mTypeText.getText().toString());
        Call<ResponseBody<JsonArray>> callBack = commonService.getArrayData(LeaveAppServerUrl.getProcessList(), params);
        callBack.enqueue(new Callback<ResponseBody<JsonArray>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                List<LeaveProcessInfo> data = JsonUtil.jsonToList(response.body().getResult().toString(), LeaveProcessInfo[].class);
                // A non-empty list clears processId, shows the chooser and replaces every radio
                // button, so any earlier pick has to be made again. Each button's click listener
                // stores its own id.
                if (data.size() > 0) {
                    processId = "";
                    ViewUtils.visible(mChooseProcessLayout);
                    LayoutInflater inflater = LayoutInflater.from(mActivity);
                    mLeaveProcessRg.removeAllViews();
                    for (final LeaveProcessInfo info : data) {
                        // The button is inflated without a parent, so its layout comes from lp,
                        // which adds a 5 dp left margin.
                        RadioButton radioButton = (RadioButton) inflater.inflate(R.layout.common_radiobutton, null);
                        RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
                        lp.setMargins(ViewUtils.dp2px(mActivity, 5), 0, 0, 0);
                        final String id = info.id;
                        String name = info.name;
                        radioButton.setText(name);
                        radioButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                processId = id;
                            }
                        });
                        mLeaveProcessRg.addView(radioButton, lp);
                    }
                } else {
                    // An empty list hides the chooser and marks this type and day count as not
                    // allowed.
                    processId = "notAllow";
                    ViewUtils.gone(mChooseProcessLayout);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                // On failure the chooser is hidden and processId is cleared, which blocks
                // submission until a later query succeeds.
                processId = "";
                ViewUtils.gone(mChooseProcessLayout);
            }
        });
    }

    @OnClick(R.id.add_btn)
    void doAdd() {
        // The checks run in a fixed order and stop at the first failure with a toast: reason,
        // type, days, process chosen, process allowed, then the start and end times.
        String content = mContentText.getText().toString();
        if (MyTextUtils.isBlank(content)) {
            Toasty.info(mActivity, "请输入请假事由").show();
            return;
        }
        String type = mTypeText.getText().toString();
        if (MyTextUtils.isBlank(type)) {
            Toasty.info(mActivity, "请选择请假类型").show();
            return;
        }
        if (MyTextUtils.isBlank(mDaysText.getText().toString())) {
            Toasty.info(mActivity, "请输入请假天数").show();
            return;
        }
        if (MyTextUtils.isBlank(processId)) {
            Toasty.info(mActivity, "请选择申请人角色").show();
            return;
        }
        if ("notAllow".equals(processId)) {
            Toasty.info(mActivity, "当前请假类型请假天数超限").show();
            return;
        }
        // Without a space only the date step finished and the time is missing, for example when
        // the time dialog was dismissed.
        if (beginDateStr == null || !beginDateStr.contains(" ")) {
            Toasty.info(mActivity, "请选择开始时间").show();
            return;
        }
        if (endDateStr == null || !endDateStr.contains(" ")) {
            Toasty.info(mActivity, "请选择结束时间").show();
            return;
        }
        // The loading indicator is dismissed on every callback path below.
        showLoading();
        CommonService commonService = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        Map<String, Object> params = ParameterHelper.getUidAndSchIdMap();
        params.put("content", content);
        params.put("type", type);
        params.put("procId", processId);
        // Seconds are appended as :00, so a start ending in " 9:5" is sent ending in " 9:5:00".
        params.put("beginTime", beginDateStr + ":00");
        params.put("endTime", endDateStr + ":00");
        Call<ResponseBody<JsonObject>> callBack = commonService.getObjData(LeaveAppServerUrl.getLeaveAdd(), params);
        callBack.enqueue(new Callback<ResponseBody<JsonObject>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonObject>> call, Response<ResponseBody<JsonObject>> response) {
                // Only a successful status and a non-null body are checked. On success the toast
                // shows and the activity finishes, which returns to the previous screen.
                if (!response.isSuccessful() || response.body() == null) {
                    dismissLoading();
                    Toasty.error(mActivity, "发布失败").show();
                    return;
                }
                Toasty.success(mActivity, "发布成功").show();
                dismissLoading();
                finish();
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonObject>> call, Throwable t) {
                dismissLoading();
                Toasty.error(mActivity, "发布失败").show();
            }
        });
    }

}
