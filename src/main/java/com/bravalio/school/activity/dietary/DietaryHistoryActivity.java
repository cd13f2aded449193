/*
 * Shows one day's meal-order history for the current school, starting on today's date. The chosen
 * day is kept in two strings: dateTimeStr (yyyy-MM-dd) is sent to the server, and tvTimeStr (date
 * plus weekday) is shown in tvTime. The arrows shift the date read back from tvTime by one day,
 * and the date picker builds it from the fields the user picked. Each change rewrites both
 * strings, shows the loading state and calls requestData. The response callback then fills the
 * adapter or sets the ViewTipModule to its no-data or fail state.
 */
package com.bravalio.school.activity.dietary;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.google.gson.JsonArray;
import com.bravalio.school.R;
import com.bravalio.school.adapter.DietaryHistoryAdapter;
import com.bravalio.school.base.XYDBaseActivity;
import com.bravalio.school.bean.DietaryHistoryList;
import com.bravalio.school.data.ParameterHelper;
import com.bravalio.school.data.ResponseBody;
import com.bravalio.school.data.RetrofitHelper;
import com.bravalio.school.data.service.CommonService;
import com.bravalio.school.data.url.DietaryAppServerUrl;
import com.bravalio.school.databinding.ActivityDietaryHistoryBinding;
import com.bravalio.school.sys.AppHelper;
import com.bravalio.school.util.JsonUtil;
import com.bravalio.school.util.ViewTipModule;
import com.bravalio.school.widget.CustomAnimation;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class DietaryHistoryActivity extends XYDBaseActivity<ActivityDietaryHistoryBinding> {
    private DateTime dateTime;
    private DietaryHistoryAdapter mAdapter;
    private List<DietaryHistoryList> mList;
    private ViewTipModule mViewTipModule;
    /**
     * Parses the yyyy-MM-dd part of a date string back into a DateTime for the arrows and the
     * picker.
     */
    private DateTimeFormatter format;
    private String dateTimeStr;
    private String tvTimeStr;
    private DatePickerDialog datePickerDialog;
    @Override
    protected void initData() {
        initTopBarQmui("点餐历史");
        format = DateTimeFormat.forPattern("yyyy-MM-dd");
        dateTime = new DateTime();
        dateTimeStr = dateTime.toString("yyyy-MM-dd");
        // Two spaces separate date and weekday here, while the other paths use one; split(" ")[0]
        // still returns the date because it is the first token either way.
        tvTimeStr = dateTime.toString("yyyy-MM-dd  E");
        bindingView.tvTime.setText(tvTimeStr);
        requestData(dateTimeStr);

        Calendar calendar = Calendar.getInstance();
        datePickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog datePickerDialog, int year, int monthOfYear, int dayOfMonth) {
                // monthOfYear is zero-based, the same as the Calendar.MONTH value used to open the
                // dialog, so index 0 becomes month 1; the unpadded fields are parsed with format
                // and re-emitted zero-padded.
                tvTimeStr = DateTime.parse(year + "-" + (monthOfYear + 1) + "-" +dayOfMonth,format).toString("yyyy-MM-dd E");
                // Taking the date back out of the formatted text keeps dateTimeStr in padded
                // yyyy-MM-dd form for the request.
                dateTimeStr = tvTimeStr.split(" ")[0];
                bindingView.tvTime.setText(tvTimeStr);
                mViewTipModule.showLodingState();
                requestData(dateTimeStr);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH),false);
        // The tip view's retry reloads whichever day dateTimeStr currently holds.
        mViewTipModule = new ViewTipModule(me, bindingView.mainLayout, bindingView.rv, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                requestData(dateTimeStr);
            }
        });
    }

    @Override
    protected void initListener() {
        bindingView.ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The date is read from the displayed text rather than dateTimeStr, so tvTime is
                // what the arrows step from; minusDays rolls across month and year ends.
                tvTimeStr = DateTime.parse(bindingView.tvTime.getText().toString().split(" ")[0],format).minusDays(1).toString("yyyy-MM-dd E");
                dateTimeStr = tvTimeStr.split(" ")[0];
                bindingView.tvTime.setText(tvTimeStr);
                mViewTipModule.showLodingState();
                requestData(dateTimeStr);
            }
        });
        bindingView.tvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                datePickerDialog.setVibrate(false);
                // The picker only offers years 1985 to 2036.
                datePickerDialog.setYearRange(1985, 2036);
                datePickerDialog.setCloseOnSingleTapDay(false);
                datePickerDialog.show(getSupportFragmentManager(), "datepicker");
            }
        });
        bindingView.ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirror of the left arrow: plusDays(1) on the displayed date, then the same
                // update and reload steps.
                tvTimeStr = DateTime.parse(bindingView.tvTime.getText().toString().split(" ")[0],format).plusDays(1).toString("yyyy-MM-dd E");
                dateTimeStr = tvTimeStr.split(" ")[0];
                bindingView.tvTime.setText(tvTimeStr);
                mViewTipModule.showLodingState();
                requestData(dateTimeStr);
            }
        });
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        // mList may still be null here; the data reaches the adapter later through setNewData in
        // requestData.
        mAdapter = new DietaryHistoryAdapter(R.layout.rv_item_activity_dietary_history, mList);
        mAdapter.openLoadAnimation(new CustomAnimation());
        bindingView.rv.setHasFixedSize(true);
        bindingView.rv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        bindingView.rv.setAdapter(mAdapter);
    }

    private void requestData(String dateStr){
        Retrofit retrofit = RetrofitHelper.getSchoolInstance();
        CommonService commonService = retrofit.create(CommonService.class);
        // Always page 1 with 30 rows, since this screen has no load-more.
        Map<String, Object> map = ParameterHelper.getPageMap(1, 30);
        map.put("schId", AppHelper.getInstance().getSchId());
        map.put("dateTime",dateStr);
        Call<ResponseBody<JsonArray>> call = commonService.getArrayData(DietaryAppServerUrl.queryHistory(), map);
        call.enqueue(new Callback<ResponseBody<JsonArray>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                // Only resultCode 1 counts as success; a null body or any other code shows the
                // fail state.
                if (response.body() != null && response.body().getResultCode() == 1) {
                    mList = JsonUtil.jsonToListJudgeNotEmpty(response,DietaryHistoryList[].class);
                    // On an empty result the adapter is not given the new list, so only the
                    // no-data state is switched on.
                    if (mList.size() > 0) {
                        mAdapter.setNewData(mList);
                        mViewTipModule.showSuccessState();
                    } else {
                        mViewTipModule.showNoDataState();
                    }
                } else {
                    mViewTipModule.showFailState();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                // Network or conversion errors show the same fail state as a rejected response.
                mViewTipModule.showFailState();
            }
        });
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_dietary_history;
    }
}
