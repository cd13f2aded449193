/*
 * Shows the orders for one day, starting with today, and lets the user move a day back or forward
 * with the arrows or pick a date from a calendar dialog. Every date change follows the same path:
 * rebuild the label text, take its date part into dateTimeStr, show the loading state, then call
 * requestData. requestData fetches the day's orders and either fills the adapter or switches the
 * tip module to its no-data or fail state. The label in tvTime is the source of truth for the
 * arrow buttons, which parse it back into a date.
 */
package com.galvavia.school.activity.dietary;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.google.gson.JsonArray;
import com.galvavia.school.R;
import com.galvavia.school.adapter.DietaryHistoryAdapter;
import com.galvavia.school.base.BaseActivity;
import com.galvavia.school.bean.DietaryHistoryList;
import com.galvavia.school.data.ParameterHelper;
import com.galvavia.school.data.ResponseBody;
import com.galvavia.school.data.RetrofitHelper;
import com.galvavia.school.data.service.CommonService;
import com.galvavia.school.data.url.DietaryAppServerUrl;
import com.galvavia.school.sys.AppHelper;
import com.galvavia.school.util.JsonUtil;
import com.galvavia.school.util.ViewTipModule;
import com.galvavia.school.widget.CustomAnimation;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DietaryHistoryActivity extends BaseActivity {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.main_layout)
    FrameLayout mainLayout;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    private ViewTipModule mViewTipModule;
    private List<DietaryHistoryList> mList;
    private DietaryHistoryAdapter mAdapter;
    private DateTime dateTime;
    private DatePickerDialog datePickerDialog;
    private DateTimeFormatter format;
    /**
     * Text shown in tvTime: a yyyy-MM-dd date, then the weekday. The arrow handlers parse the part
     * before the first space, so it must always start with that date.
     */
    private String tvTimeStr;
    /**
     * Bare yyyy-MM-dd date sent as the dateTime request parameter. Every place that sets it takes
     * the date from a freshly formatted date, so it always matches the label's date part.
     */
    private String dateTimeStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dietary_history);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("点餐历史");
        initView();
    }

    private void initView() {
        format = DateTimeFormat.forPattern("yyyy-MM-dd");
        dateTime = new DateTime();
        dateTimeStr = dateTime.toString("yyyy-MM-dd");
        // This pattern puts two spaces before the weekday and the later ones put one. split("
        // ")[0] still yields only the date in both cases.
        tvTimeStr = dateTime.toString("yyyy-MM-dd  E");
        tvTime.setText(tvTimeStr);
        initAdapter();
        // The first load is for today. Its callback reads mViewTipModule only when the response
        // arrives, by which time initView has assigned it below.
        requestData(dateTimeStr);
        // The picker opens on the date this screen was created. Moving the day with the arrows
        // does not move the picker.
        final Calendar calendar = Calendar.getInstance();

        datePickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog datePickerDialog, int year, int monthOfYear, int dayOfMonth) {
                // The picker's monthOfYear is zero-based, hence the +1: picker month 0 becomes
                // "1". Parsing and reformatting then turns the date into a zero-padded date
                // followed by the weekday.
                tvTimeStr =  DateTime.parse(year+"-"+(monthOfYear+1)+"-"+dayOfMonth,format).toString("yyyy-MM-dd E");
                dateTimeStr = tvTimeStr.split(" ")[0];
                tvTime.setText(tvTimeStr);
                mViewTipModule.showLodingState();
                requestData(dateTimeStr);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), false);

        // The retry callback reloads whichever date is currently selected, because it reads the
        // field rather than a captured value.
        mViewTipModule = new ViewTipModule(mActivity, mainLayout, rv, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                requestData(dateTimeStr);
            }
        });

    }

    private void initAdapter() {
        // The adapter starts on mList, which is not yet assigned at this point. Rows arrive later
        // through setNewData.
        mAdapter = new DietaryHistoryAdapter(R.layout.rv_item_activity_dietary_history, mList);
        mAdapter.openLoadAnimation(new CustomAnimation());
        rv.setHasFixedSize(true);
        rv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rv.setAdapter(mAdapter);
    }

    @OnClick({R.id.iv_left, R.id.iv_right, R.id.tv_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                // Steps back one day from the date in the label. Joda's minusDays handles month
                // and year rollover, so the first day of a month becomes the last day of the
                // previous one.
                tvTimeStr = DateTime.parse(tvTime.getText().toString().split(" ")[0],format).minusDays(1).toString("yyyy-MM-dd E");
                dateTimeStr = tvTimeStr.split(" ")[0];
                tvTime.setText(tvTimeStr);
                mViewTipModule.showLodingState();
                requestData(dateTimeStr);

                break;
            case R.id.iv_right:
                // Same as the left arrow, but plusDays(1) moves one day forward.
                tvTimeStr = DateTime.parse(tvTime.getText().toString().split(" ")[0],format).plusDays(1).toString("yyyy-MM-dd E");
                dateTimeStr = tvTimeStr.split(" ")[0];
                tvTime.setText(tvTimeStr);
                mViewTipModule.showLodingState();
                requestData(dateTimeStr);
                break;
            case R.id.tv_time:
                datePickerDialog.setVibrate(false);
                // The calendar only lets the user pick years from 1985 through 2036.
                datePickerDialog.setYearRange(1985, 2036);
                datePickerDialog.setCloseOnSingleTapDay(false);
                datePickerDialog.show(getSupportFragmentManager(), "datepicker");
                break;
        }
    }

    private void requestData(String dateTimeStr) {
        CommonService commonService = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        // Always asks for page 1 with up to 30 entries. There is no paging on this screen, so a
        // day with more entries shows only the first 30.
        Map<String, Object> map = ParameterHelper.getPageMap(1, 30);
        map.put("schId", AppHelper.getInstance().getSchId());
        map.put("dateTime", dateTimeStr);
        commonService.getArrayData(DietaryAppServerUrl.queryHistory(), map).enqueue(new Callback<ResponseBody<JsonArray>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                // Success needs both a parsed body and result code 1. A missing body (for example
                // an HTTP error) or any other code shows the fail state.
                if (response.body() != null && response.body().getResultCode() == 1) {
                    mList = JsonUtil.jsonToListJudgeNotEmpty(response, DietaryHistoryList[].class);
                    // A non-empty result replaces the adapter's whole list. An empty result only
                    // switches to the no-data view.
                    if (mList.size()>0){
                        mAdapter.setNewData(mList);
                        mViewTipModule.showSuccessState();
                    }else{
                        mViewTipModule.showNoDataState();
                    }

                } else {
                    mViewTipModule.showFailState();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                // Network or conversion errors end in the same fail state as a rejected response.
                mViewTipModule.showFailState();
            }
        });
    }

}
