/*
 * Runs a leave application form that gathers a reason, a leave type, a day count, an approval
 * process and begin and end times, then posts them. Leave types are fetched when the screen opens.
 * The approval processes are queried again whenever the day count is edited or a type is picked.
 * The result of that query is kept in processId, which doAdd checks before sending. Begin and end
 * times are each built in two steps. A date picker writes the date, then opens its time picker,
 * which appends the time to the same string. The two string fields therefore only hold a usable
 * time after both pickers have run in that order.
 */
package com.bravalio.school.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sleepbot.datetimepicker.time.RadialPickerLayout;
import com.sleepbot.datetimepicker.time.TimePickerDialog;
import com.bravalio.school.R;
import com.bravalio.school.base.XYDBaseActivity;
import com.bravalio.school.bean.LeaveProcessInfo;
import com.bravalio.school.bean.LeaveTypeInfo;
import com.bravalio.school.data.ParameterHelper;
import com.bravalio.school.data.ResponseBody;
import com.bravalio.school.data.RetrofitHelper;
import com.bravalio.school.data.service.CommonService;
import com.bravalio.school.data.url.LeaveAppServerUrl;
import com.bravalio.school.databinding.LeaveApplyBinding;
import com.bravalio.school.util.JsonUtil;
import com.bravalio.school.util.MyTextUtils;
import com.bravalio.school.util.ToastUtil;
import com.bravalio.school.util.ViewUtils;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 请假申请
 */
public class LeaveApplyActivity extends XYDBaseActivity<LeaveApplyBinding> {

    /**
     * Stays null until a leave-type response is parsed. The chooser lists the names in this list's
     * order, so a tapped index maps straight back to an entry.
     */
    List<LeaveTypeInfo> leaveTypeInfoList;
    /**
     * Holds one of three things. An empty value means there is no choice yet, the latest query
     * failed or had no body, or a fresh list was just shown. "notAllow" means the server returned
     * an empty process list. Otherwise it is the id of the radio button last tapped.
     */
    String processId = "";//流程Id

    /**
     * The date listener sets this to year, month and day joined by "-", with no zero padding. The
     * time listener then appends " hour:minute", also unpadded, so 9:05 becomes " 9:5".
     */
    String beginDateStr;
    /**
     * Built the same way as beginDateStr, by the end date and time pickers.
     */
    String endDateStr;
    /** The latest process query; a reply to an earlier one is dropped. */
    private Call<ResponseBody<JsonArray>> processCall;

    @Override
    protected int getLayoutId() {
        return R.layout.leave_apply;
    }

    /**
     * Both date pickers share this tag, and both time pickers share TIMEPICKER_TAG.
     */
    public static final String DATEPICKER_TAG = "datepicker";
    public static final String TIMEPICKER_TAG = "timepicker";

    /**
     * Kept as fields so the click listeners can show them. This one feeds beginDateStr, and
     * datePickerDialogTwo feeds endDateStr.
     */
    private DatePickerDialog datePickerDialog;
    private DatePickerDialog datePickerDialogTwo;

    @Override
    protected void initData() {
        initTopBarQmui("申请请假");

        // Started first so the list is likely to be ready by the time the user opens the chooser.
        requestLeaveTypeDate();

        // This one snapshot seeds all four pickers with the current date and time.
        Calendar calendar = Calendar.getInstance();
        // Shown only from the begin date listener, so it appends the time to the date string that
        // listener has just written.
        final TimePickerDialog timePickerDialog = TimePickerDialog.newInstance(new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(RadialPickerLayout radialPickerLayout, int hourOfDay, int minute) {
                beginDateStr = beginDateStr + " " + hourOfDay + ":" + minute;
                bindingView.beginDateText.setText(beginDateStr);
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false, false);

        // The end-time counterpart, shown only from the end date listener.
        final TimePickerDialog timePickerDialogTwo = TimePickerDialog.newInstance(new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(RadialPickerLayout radialPickerLayout, int hourOfDay, int minute) {
                endDateStr = endDateStr + " " + hourOfDay + ":" + minute;
                bindingView.endDateText.setText(endDateStr);
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false, false);

        // monthOfYear counts from zero, hence the +1. The assignment replaces the whole string, so
        // picking a date again drops any time chosen earlier until the time picker runs once more.
        datePickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                beginDateStr = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                timePickerDialog.show(getSupportFragmentManager(),TIMEPICKER_TAG);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH),false);

        datePickerDialogTwo = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                endDateStr = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                timePickerDialogTwo.show(getSupportFragmentManager(),TIMEPICKER_TAG);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH),false);
    }

    @Override
    protected void initListener() {
        // Each edit of the day count re-queries the processes. requestProcessTypeDate itself
        // returns early while either field is blank.
        bindingView.daysText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                requestProcessTypeDate();
            }
        });

        bindingView.chooseTypeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(me);
                builder.setIcon(R.mipmap.logo_40);
                builder.setTitle("选择请假类型");

                // Until the types have arrived, the tap asks for them again.
                if (leaveTypeInfoList == null) {
                    ToastUtil.INSTANCE.info("正在获取请假类型，请稍后再试",0);
                    requestLeaveTypeDate();
                    return;
                }
                // The names array runs parallel to leaveTypeInfoList, so index i in the dialog is
                // entry i in the list.
                int len = leaveTypeInfoList.size();

                String[] arr = new String[len];
                for (int i = 0; i < len; i++) {
                    arr[i] = leaveTypeInfoList.get(i).name;
                }
                builder.setItems(arr, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Processes depend on the type, so picking one re-queries them at once
                        // using the new text.
                        bindingView.typeText.setText(leaveTypeInfoList.get(i).name);
                        requestProcessTypeDate();
                    }
                });
                builder.show();
            }
        });

        bindingView.beginDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // These settings are applied before every show. The year range bounds what can be
                // picked.
                datePickerDialog.setVibrate(false);
                datePickerDialog.setYearRange(2017, 2036);
                datePickerDialog.setCloseOnSingleTapDay(false);
                datePickerDialog.show(getSupportFragmentManager(), DATEPICKER_TAG);
            }
        });

        bindingView.endDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                datePickerDialogTwo.setVibrate(false);
                datePickerDialogTwo.setYearRange(2017, 2036);
                datePickerDialogTwo.setCloseOnSingleTapDay(false);
                datePickerDialogTwo.show(getSupportFragmentManager(), DATEPICKER_TAG);
            }
        });

        bindingView.submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doAdd();
            }
        });
    }

    /**
     * 获取请假类型
     */
    private void requestLeaveTypeDate() {
        // Leave types are fetched when the screen opens, and again from the chooser while none have
        // arrived. The chooser dialog lists whatever this response stored.
        CommonService testService = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        // The shared parameter map from ParameterHelper is sent with no extra keys.
        Map<String, Object> paramsMap = ParameterHelper.getUidAndSchIdMap();
        testService.getArrayData(LeaveAppServerUrl.getLeaveTypeList(), paramsMap)
                .enqueue(new Callback<ResponseBody<JsonArray>>() {
                    @Override
                    public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                        // A missing body leaves leaveTypeInfoList as it was. If it is still null,
                        // the chooser keeps retrying on each tap.
                        if (response.body() == null) {
                            ToastUtil.INSTANCE.error("获取请假类型失败",0);
                            return;
                        }
                        // The JSON array is turned back into text and parsed into a list of
                        // LeaveTypeInfo.
                        String listStr = response.body().getResult().toString();
                        leaveTypeInfoList = JsonUtil.jsonToList(listStr, LeaveTypeInfo[].class);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                        // A failure likewise leaves the list unchanged.
                        ToastUtil.INSTANCE.error("获取请假类型失败",0);
                    }
                });
    }

    /**
     * Queries the approval processes for the current day count and type. Nothing is sent until
     * both are non-blank. When nothing is sent, processId keeps its previous value; a failed query
     * clears it. Only the reply to the latest query is used.
     */
    private void requestProcessTypeDate() {
        String day = bindingView.daysText.getText().toString();
        if (MyTextUtils.isBlank(day)) {
            return;
        }
        String type = bindingView.typeText.getText().toString();
        if(MyTextUtils.isBlank(type)){
            return;
        }
        CommonService testService = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        Map<String, Object> paramsMap = ParameterHelper.getUidAndSchIdMap();
        // The day and type fields are read again here, giving the same values that were just
        // checked.
        paramsMap.put("day", bindingView.daysText.getText().toString());
        paramsMap.put("type", bindingView.typeText.getText().toString());
        // The call is stored before it is enqueued so that both callbacks can compare against it.
        // A reply to a call that a newer query has replaced returns without touching state.
        processCall = testService.getArrayData(LeaveAppServerUrl.getProcessList(), paramsMap);
        processCall
                .enqueue(new Callback<ResponseBody<JsonArray>>() {
                    @Override
                    public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                        if (call != processCall) {
                            return;
                        }
                        // With no body, processId is cleared and the chooser is hidden, so doAdd
                        // asks for a role.
                        if (response.body() == null) {
                            processId = "";
                            ViewUtils.gone(bindingView.chooseProcessLayout);
                            return;
                        }
                        String listStr = response.body().getResult().toString();
                        List<LeaveProcessInfo> leaveProcessInfos = JsonUtil.jsonToList(listStr, LeaveProcessInfo[].class);
                        if (leaveProcessInfos.size() > 0) {
                            // Clearing processId means an id from an earlier list cannot be
                            // submitted, so the user must tap again. The radio group is emptied
                            // before it is rebuilt.
                            processId = "";
                            ViewUtils.visible(bindingView.chooseProcessLayout);
                            LayoutInflater inflater = LayoutInflater.from(me);
                            bindingView.leaveProcessRg.removeAllViews();
                            for (final LeaveProcessInfo model : leaveProcessInfos) {
                                // Each button is inflated from a shared layout and given a 5dp
                                // left margin. Its click stores the id of its own process,
                                // captured in the final local.
                                RadioButton page_item = (RadioButton) inflater.inflate(R.layout.common_radiobutton, null);
                                RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
                                layoutParams.setMargins(ViewUtils.dp2px(me, 5), 0, 0, 0);
                                final String id = model.id;
                                page_item.setText(model.name);
                                page_item.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        processId = id;
                                    }
                                });
                                bindingView.leaveProcessRg.addView(page_item, layoutParams);
                            }
                        }else{
                            // An empty list marks the request as not allowed and hides the
                            // chooser. doAdd then refuses with the day-limit warning.
                            processId = "notAllow";
                            ViewUtils.gone(bindingView.chooseProcessLayout);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                        if (call != processCall) {
                            return;
                        }
                        // Only a failure of the latest query clears the choice.
                        processId = "";
                        ViewUtils.gone(bindingView.chooseProcessLayout);
                    }
                });
    }

    /**
     * Checks content, type, days, the process choice and both times, in that order, showing the
     * first problem found. It then posts the application and closes the screen when a successful
     * response arrives.
     */
    private void doAdd() {
        CharSequence content = bindingView.contentText.getText();
        if (MyTextUtils.isBlank(content.toString())) {
            ToastUtil.INSTANCE.info("请输入请假事由",0);
            return;
        }
        CharSequence type = bindingView.typeText.getText();
        if (MyTextUtils.isBlank(type.toString())) {
            ToastUtil.INSTANCE.info("请选择请假类型",0);
            return;
        }
        CharSequence days = bindingView.daysText.getText();
        if (MyTextUtils.isBlank(days.toString())) {
            ToastUtil.INSTANCE.info("请输入请假天数",0);
            return;
        }
        // A blank value covers three cases: no query sent yet, no button tapped, or a cleared
        // choice after a failed or empty-bodied query.
        if (MyTextUtils.isBlank(processId)) {
            ToastUtil.INSTANCE.info("请选择申请人角色",0);
            return;
        }
        if("notAllow".equals(processId)){//不允许请假
            ToastUtil.INSTANCE.warning("当前请假类型请假天数超限",0);
            return;
        }
        // A time is chosen once its time picker has appended " hour:minute" to the date.
        if (beginDateStr == null || !beginDateStr.contains(" ")) {
            ToastUtil.INSTANCE.info("请选择开始时间",0);
            return;
        }
        if (endDateStr == null || !endDateStr.contains(" ")) {
            ToastUtil.INSTANCE.info("请选择结束时间",0);
            return;
        }

        // The loading indicator is shown only after every check passes. Each callback path
        // dismisses it.
        showLoading();

        CommonService testService = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        Map<String, Object> paramsMap = ParameterHelper.getUidAndSchIdMap();
        paramsMap.put("content", content.toString());
        paramsMap.put("type", type.toString());
        paramsMap.put("procId", processId);
        // Seconds are appended to the picker string, so a time of "9:5" is sent as "9:5:00".
        paramsMap.put("beginTime", beginDateStr + ":00");
        paramsMap.put("endTime", endDateStr + ":00");

        testService.getObjData(LeaveAppServerUrl.getLeaveAdd(), paramsMap)
                .enqueue(new Callback<ResponseBody<JsonObject>>() {
                    @Override
                    public void onResponse(Call<ResponseBody<JsonObject>> call, Response<ResponseBody<JsonObject>> response) {
                        // An HTTP error status leaves the screen open, as a failure does.
                        if (!response.isSuccessful() || response.body() == null) {
                            dismissLoading();
                            ToastUtil.INSTANCE.error("发布失败",0);
                            return;
                        }
                        // On success the screen closes, so the form is not left open for a second
                        // submit.
                        ToastUtil.INSTANCE.success("发布成功",0);
                        dismissLoading();
                        finish();
                    }

                    @Override
                    public void onFailure(Call<ResponseBody<JsonObject>> call, Throwable t) {
                        // A network failure also leaves the screen open with the form intact.
                        dismissLoading();
                        ToastUtil.INSTANCE.error("发布失败",0);
                    }
                });
    }
}
