/*
 * Shows a seven-day check-in strip and lets the user check in for the day. init collects the seven
 * date labels and prepares four icons, then requestData fetches the week's entries from the
 * check-in home endpoint. On a non-empty list, showView counts checked-in days, locks the button
 * if today is already checked in, and has convertItem style each label. doCheckIn posts the
 * check-in and closes the screen on success. ViewTipModule swaps between failure, empty and data
 * views, and its retry callback calls requestData again.
 */
package com.bravalio.school.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonArray;
import com.bravalio.school.R;
import com.bravalio.school.base.BaseActivity;
import com.bravalio.school.bean.CheckIntegralInfo;
import com.bravalio.school.data.ParameterHelper;
import com.bravalio.school.data.ResponseBody;
import com.bravalio.school.data.RetrofitHelper;
import com.bravalio.school.data.service.CommonService;
import com.bravalio.school.data.url.IntegralAppServerUrl;
import com.bravalio.school.util.JsonUtil;
import com.bravalio.school.util.MyTextUtils;
import com.bravalio.school.util.ViewTipModule;
import com.bravalio.school.util.ViewUtils;

import es.dmoral.toasty.Toasty;

import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DayTaskActivity extends BaseActivity {

    @BindView(R.id.main_layout)
    FrameLayout mainLayout;
    /**
     * Switches mainLayout between failure, no-data and success views around dataLayout; its
     * Callback.getData re-runs requestData.
     */
    ViewTipModule mViewTipModule;

    @BindView(R.id.data_layout)
    RelativeLayout dataLayout;
    @BindView(R.id.checkin_btn)
    Button checkinBtn;
    @BindView(R.id.fen_text)
    TextView fenText;
    @BindView(R.id.get_fen_layout)
    LinearLayout getFenLayout;
    @BindView(R.id.day_text)
    TextView dayText;

    @BindView(R.id.date1_text)
    TextView date1Text;
    @BindView(R.id.date2_text)
    TextView date2Text;
    @BindView(R.id.date3_text)
    TextView date3Text;
    @BindView(R.id.date4_text)
    TextView date4Text;
    @BindView(R.id.date5_text)
    TextView date5Text;
    @BindView(R.id.date6_text)
    TextView date6Text;
    @BindView(R.id.date7_text)
    TextView date7Text;

    /**
     * Ordered day slots filled by init, so list index i from the server is drawn on dateArray[i];
     * this caps a list at seven entries.
     */
    TextView[] dateArray = new TextView[7];
    ImageView[] imageArray = new ImageView[7];

    /**
     * Day icons, one per label state, built once in init and shared by every convertItem call.
     */
    Drawable nowDrawable;
    Drawable oldDrawable;
    Drawable extraDrawable;
    Drawable defaultDrawable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.day_task);
        ButterKnife.bind(this);

        setHeaderBackBtn();
        setHeaderTitle("做任务赚学币");

        init();
    }

    /**
     * Sends uid and school id to the check-in endpoint; the loading indicator is dismissed in both
     * callbacks before any toast is shown.
     */
    @OnClick(R.id.checkin_btn)
    void doCheckIn() {
        showLoading();
        CommonService commonService = RetrofitHelper.getCloudInstance().create(CommonService.class);
        Map<String, Object> params = ParameterHelper.getUidAndSchIdMap();
        commonService.getResultIntData(IntegralAppServerUrl.getCheckIn(), params)
                .enqueue(new Callback<ResponseBody<Integer>>() {
                    @Override
                    public void onResponse(Call<ResponseBody<Integer>> call, Response<ResponseBody<Integer>> response) {
                        dismissLoading();
                        // A missing body, for example from a non-2xx response, is reported the
                        // same way as a server-side failure.
                        if (response.body() == null) {
                            Toasty.error(mActivity, "签到失败").show();
                            return;
                        }
                        int result = response.body().getResult();
                        //-1失败  1成功  100重复签到
                        switch (result) {
                            case -1:
                                Toasty.error(mActivity, "签到失败").show();
                                break;
                            case 100:
                                Toasty.warning(mActivity, "重复签到").show();
                                break;
                            // After a successful check-in the screen closes rather than refreshing
                            // the strip; result codes other than -1, 1 and 100 show nothing.
                            case 1:
                                Toasty.success(mActivity, "签到成功").show();
                                finish();
                                break;
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody<Integer>> call, Throwable t) {
                        dismissLoading();
                        Toasty.error(mActivity, "签到失败").show();
                    }
                });
    }

    /**
     * The order of dateArray entries defines which label shows which day, so it must match the
     * order of the server's list.
     */
    void init() {
        dateArray[0] = date1Text;
        dateArray[1] = date2Text;
        dateArray[2] = date3Text;
        dateArray[3] = date4Text;
        dateArray[4] = date5Text;
        dateArray[5] = date6Text;
        dateArray[6] = date7Text;

        nowDrawable = getResources().getDrawable(R.mipmap.checkin_now);
        // setCompoundDrawables draws a drawable only within its bounds, so each icon gets its
        // intrinsic minimum size here, or the labels would show no icon.
        nowDrawable.setBounds(0, 0, nowDrawable.getMinimumWidth(), nowDrawable.getMinimumHeight());
        oldDrawable = getResources().getDrawable(R.mipmap.checkin_old);
        oldDrawable.setBounds(0, 0, oldDrawable.getMinimumWidth(), oldDrawable.getMinimumHeight());
        extraDrawable = getResources().getDrawable(R.mipmap.checkin_extra);
        extraDrawable.setBounds(0, 0, extraDrawable.getMinimumWidth(), extraDrawable.getMinimumHeight());
        defaultDrawable = getResources().getDrawable(R.mipmap.checkin_default);
        defaultDrawable.setBounds(0, 0, defaultDrawable.getMinimumWidth(), defaultDrawable.getMinimumHeight());

        // The request is asynchronous and its callback runs after init returns, by which time
        // mViewTipModule is assigned on the next line.
        requestData();
        mViewTipModule = new ViewTipModule(mActivity, mainLayout, dataLayout, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                requestData();
            }
        });
    }

    /**
     * Two passes over the list: the first counts entries with a createTime, meaning days already
     * checked in, and detects today's entry; the second styles one label per entry.
     */
    void showView(List<CheckIntegralInfo> dataList) {
        Integer count = 0;
        for (CheckIntegralInfo checkIntegralInfo : dataList) {
            if (!TextUtils.isEmpty(checkIntegralInfo.createTime)) {
                count++;
                // createTime is stored with a space between date and time; swapping it for "T"
                // gives the ISO form DateTime parses, and only the yyyy-MM-dd parts are compared
                // with the current local date.
                if (new DateTime(checkIntegralInfo.createTime.replace(" ", "T")).toString("yyyy-MM-dd")
                        .equals(new DateTime().toString("yyyy-MM-dd"))) {
                    checkinBtn.setBackgroundResource(R.drawable.shape_corner_gray_ee);
                    checkinBtn.setText("已签到");
                    checkinBtn.setTextColor(Color.parseColor("#333333"));
                    // Disabling the button keeps doCheckIn from being sent twice for the same day.
                    checkinBtn.setEnabled(false);

                    ViewUtils.visible(getFenLayout);
                    // Today's reward is the base integral plus any extra, with a null extra
                    // counted as 0; integral 5 and extraIntegral 3 show "8学币".
                    fenText.setText(String.valueOf(checkIntegralInfo.integral + (checkIntegralInfo.extraIntegral != null ? checkIntegralInfo.extraIntegral : 0)) + "学币");
                }
            }
        }
        // The count includes every day in the list with a createTime, not just consecutive ones;
        // three checked-in entries show "3".
        dayText.setText(String.valueOf(count));
        for (int i = 0; i < dataList.size(); i++) {
            CheckIntegralInfo checkIntegralInfo = dataList.get(i);
            convertItem(dateArray[i], checkIntegralInfo);
        }
    }

    /**
     * Picks one of four icons: checked in today uses nowDrawable and green text, checked in
     * earlier uses oldDrawable, not checked in with a positive extraIntegral uses extraDrawable,
     * and all other entries use defaultDrawable.
     */
    void convertItem(TextView textView, CheckIntegralInfo checkIntegralInfo) {
        if (MyTextUtils.isNotBlank(checkIntegralInfo.createTime)) {//已签到
            if (new DateTime(checkIntegralInfo.createTime.replace(" ", "T")).toString("yyyy-MM-dd")
                    .equals(new DateTime().toString("yyyy-MM-dd"))) {
                textView.setCompoundDrawables(null, nowDrawable, null, null);
                textView.setTextColor(Color.parseColor("#00cc98"));
            } else {
                textView.setCompoundDrawables(null, oldDrawable, null, null);
            }
        } else {//未签到的
            if (checkIntegralInfo.extraIntegral != null && checkIntegralInfo.extraIntegral > 0) {
                textView.setCompoundDrawables(null, extraDrawable, null, null);
            } else {
                textView.setCompoundDrawables(null, defaultDrawable, null, null);
            }
        }
        // The label text always comes from the entry's date field, shown as month.day, whatever
        // the check-in state.
        textView.setText(new DateTime(checkIntegralInfo.date.replace(" ", "T")).toString("MM.dd"));
    }

    /**
     * Also called by ViewTipModule's retry, so it must stay re-runnable; each call rebuilds the
     * service and parameters.
     */
    void requestData() {
        CommonService commonService = RetrofitHelper.getCloudInstance().create(CommonService.class);
        Map<String, Object> params = ParameterHelper.getUidAndSchIdMap();
        commonService.getArrayData(IntegralAppServerUrl.getCheckInHome(), params)
                .enqueue(new Callback<ResponseBody<JsonArray>>() {
                    @Override
                    public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                        if (response.body() == null) {
                            mViewTipModule.showFailState();
                            return;
                        }
                        // The JSON array is converted to text and then parsed into
                        // CheckIntegralInfo objects, keeping the server's order.
                        List<CheckIntegralInfo> dataList = JsonUtil.jsonToList(response.body().getResult().toString(), CheckIntegralInfo[].class);
                        // An empty list shows the no-data state and skips showView, so the labels
                        // and the button keep their layout defaults.
                        if (dataList.size() > 0) {
                            mViewTipModule.showSuccessState();
                            showView(dataList);
                        } else {
                            mViewTipModule.showNoDataState();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                        mViewTipModule.showFailState();
                    }
                });
    }
}
