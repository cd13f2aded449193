/*
 * Shows a paged list of point records, either points earned or points spent, for a date range.
 * Records come from the cloud server 30 per page. The week and month buttons set beginDate and
 * endDate and reload from page 1. The custom button toggles a panel with two date pickers, and the
 * panel's search button copies the picked dates into the range. requestData records the page and
 * tags each call with a sequence number so that only the newest response is applied. notifyData
 * then replaces the list for page 1 or appends to it. Pull-to-refresh and load-more reset or
 * advance mPageIndex, and hideRefreshBtn ends both spinners after a delay.
 */
package com.bravalio.school.activity;

import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.google.gson.JsonArray;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.bravalio.school.R;
import com.bravalio.school.base.XYDBaseActivity;
import com.bravalio.school.bean.IntegralDetailInfo;
import com.bravalio.school.data.ParameterHelper;
import com.bravalio.school.data.ResponseBody;
import com.bravalio.school.data.RetrofitHelper;
import com.bravalio.school.data.service.CommonService;
import com.bravalio.school.data.url.IntegralAppServerUrl;
import com.bravalio.school.databinding.IntegralDetailBinding;
import com.bravalio.school.sys.AppConstans;
import com.bravalio.school.util.JsonUtil;
import com.bravalio.school.util.ViewTipModule;
import com.bravalio.school.util.ViewUtils;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IntegralDetailActivity extends XYDBaseActivity<IntegralDetailBinding> {
    public static final String DATEPICKER_TAG = "datepicker";
    QuickAdapter<IntegralDetailInfo> mDataQuickAdapter;
    private DatePickerDialog datePickerDialog;
    private DatePickerDialog datePickerDialogTwo;
    String beginDate;
    String endDate;
    ViewTipModule mViewTipModule;
    /**
     * The page most recently requested. notifyData treats 1 as replace and any other value as
     * append.
     */
    int mPageIndex;
    /**
     * Incremented by every request. A callback whose captured seq no longer matches is dropped, so
     * a slow page-2 response that arrives after a range change cannot overwrite the new list.
     */
    int mRequestSeq;

    {
        mPageIndex = 1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.integral_detail;
    }

    @Override
    protected void initListener() {
        bindingView.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request. If the request fails, onFailure steps
                // it back so the next load-more asks for the same page again.
                mPageIndex++;
                requestData(mPageIndex);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes notifyData clear the list instead of appending.
                mPageIndex = 1;
                requestData(mPageIndex);
            }
        });

        bindingView.weekRb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The listener also fires when the button is unchecked; the guard ignores that
                // case.
                if(isChecked) {
                    DateTime dateTime = new DateTime();
                    // This covers the current ISO week, Monday through Sunday. Only the date part
                    // is formatted, so the time of day does not matter.
                    beginDate = dateTime.dayOfWeek().withMinimumValue().toString("yyyy-MM-dd");
                    endDate = dateTime.dayOfWeek().withMaximumValue().toString("yyyy-MM-dd");
                    // Passing 1 resets mPageIndex inside requestData, so the new range replaces
                    // the list.
                    requestData(1);
                    ViewUtils.gone(bindingView.customLayout);
                }
            }
        });
        bindingView.monthRb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    DateTime dateTime = new DateTime();
                    // This runs from the first day to the last day of the current month, so the
                    // end date is the 28th, 29th, 30th or 31st depending on the month.
                    beginDate = dateTime.dayOfMonth().withMinimumValue().toString("yyyy-MM-dd");
                    endDate = dateTime.dayOfMonth().withMaximumValue().toString("yyyy-MM-dd");
                    requestData(1);
                    ViewUtils.gone(bindingView.customLayout);
                }
            }
        });
        bindingView.customRb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    DateTime dateTime = new DateTime();
                    // Checking custom only shows or hides the date panel. It changes neither the
                    // range nor the list; the search button does that.
                    if (bindingView.customLayout.getVisibility() == View.VISIBLE) {
                        ViewUtils.gone(bindingView.customLayout);
                    } else {
                        ViewUtils.visible(bindingView.customLayout);
                    }
                }
            }
        });

        bindingView.beginDateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePickerDialog.setVibrate(false);
                // The picker only offers years in this range.
                datePickerDialog.setYearRange(1985, 2036);
                datePickerDialog.setCloseOnSingleTapDay(false);
                // Both pickers are shown under the same fragment tag.
                datePickerDialog.show(getSupportFragmentManager(), DATEPICKER_TAG);
            }
        });
        bindingView.endDateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePickerDialogTwo.setVibrate(false);
                datePickerDialogTwo.setYearRange(1985, 2036);
                datePickerDialogTwo.setCloseOnSingleTapDay(false);
                datePickerDialogTwo.show(getSupportFragmentManager(), DATEPICKER_TAG);
            }
        });
        bindingView.customSearchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The range is read straight from the field text. That text is yyyy-MM-dd from
                // initDatePicker, or unpadded year-month-day once a picker has set it.
                beginDate = bindingView.beginDateText.getText().toString();
                endDate = bindingView.endDateText.getText().toString();
                requestData(1);
            }
        });
    }

    @Override
    protected void initData() {
        initTopBarQmui("积分详情");
        initDatePicker();
        initDataAdapter();
        // Until a range button or search sets them, beginDate and endDate are null, and this first
        // request sends them as null values.
        requestData(1);

        // The tip module swaps between the data view and the state views, and its retry callback
        // reloads page 1.
        mViewTipModule = new ViewTipModule(me, bindingView.mainLayout, bindingView.dataLayout, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                requestData(1);
            }
        });
    }

    private void initDatePicker() {
        //定义开始日期与结束日期
        DateTime dateTime = new DateTime();
        // The fields start at the current week's Monday and Sunday, the same range the week button
        // uses. They fill only the text fields, not beginDate or endDate.
        String beginDateStr = dateTime.dayOfWeek().withMinimumValue().toString("yyyy-MM-dd");
        String endDateStr = dateTime.dayOfWeek().withMaximumValue().toString("yyyy-MM-dd");

        Calendar calendar = Calendar.getInstance();

        datePickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog datePickerDialog, int year, int monthOfYear, int dayOfMonth) {
                // monthOfYear is zero-based, like the Calendar.MONTH value the picker was seeded
                // with, hence the +1. Nothing is zero-padded, so the fifth day of March comes out
                // as year-3-5.
                String date = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                bindingView.beginDateText.setText(date);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), false);

        datePickerDialogTwo = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog datePickerDialog, int year, int monthOfYear, int dayOfMonth) {
                String date = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                bindingView.endDateText.setText(date);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), false);

        bindingView.beginDateText.setText(beginDateStr);
        bindingView.endDateText.setText(endDateStr);
    }


    /**
     * 配置并设置Adapter
     */
    private void initDataAdapter() {
        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = new QuickAdapter<IntegralDetailInfo>(me, R.layout.integral_detail_item) {
                @Override
                protected void convert(BaseAdapterHelper helper, IntegralDetailInfo item) {
                    // The space in createTime is replaced with T so that Joda's ISO parser accepts
                    // the value as a date and time.
                    DateTime dateTime = new DateTime(item.createTime.replace(" ", "T"));
                    String dateStr = dateTime.toString("yyyy-MM-dd");


                    // A date header appears only where a row's day differs from the row above it.
                    // Two records from the same day in a row therefore show one header, above the
                    // first record.
                    int position = helper.getPosition();
                    if (position > 0) {
                        IntegralDetailInfo previousItem = getItem(position - 1);
                        DateTime previousDateTime = new DateTime(previousItem.createTime.replace(" ", "T"));
                        String previousDateStr = previousDateTime.toString("yyyy-MM-dd");
                        if(previousDateStr.equals(dateStr)) {
                            helper.setVisible(R.id.date_layout, false);
                        } else {
                            helper.setVisible(R.id.date_layout, true);
                            helper.setText(R.id.date_text, dateStr);
                        }
                    } else {
                        // The first row has no neighbor above it, so it always shows its date.
                        helper.setVisible(R.id.date_layout, true);
                        helper.setText(R.id.date_text, dateStr);
                    }

                    helper.setText(R.id.time_text, dateTime.toString("HH:mm"));

                    String contentStr = "";
                    // Only the type "receive" gets the earned wording with a green amount. Any
                    // other type, including null, gets the spent wording in red. Html.fromHtml
                    // turns the font tags into colored spans.
                    if ("receive".equals(item.type)) {
                        contentStr = "获取 <font color='#33cc00'>" + item.integral + "</font> 学币，完成任务 <font color='#ff9900'>" + item.content + "</font>";
                    } else {
                        contentStr = "消费<font color='#ff3333'>" + item.integral + "</font>学币，兑换 <font color='#ff9900'>" + item.content + "</font>";
                    }
                    TextView textView = helper.getView(R.id.content_text);
                    textView.setText(Html.fromHtml(contentStr));
                }
            };
        }
        bindingView.dataListView.setAdapter(mDataQuickAdapter);
    }

    /**
     * 请求数据
     */
    private void requestData(final int pageIndex) {
        // keep the page index in step so that page 1 replaces the list instead of appending
        mPageIndex = pageIndex;
        // The sequence number is captured per call so that both callbacks can tell whether a newer
        // request has started since this one.
        final int seq = ++mRequestSeq;
        CommonService service = RetrofitHelper.getCloudInstance().create(CommonService.class);
        // Pages are requested 30 records at a time, starting at 1.
        Map<String, Object> parames = ParameterHelper.getUidAndPageMap(pageIndex, 30);
        parames.put("beginTime", beginDate);
        parames.put("endTime", endDate);
        service.getArrayData(IntegralAppServerUrl.getMyIntegralDetail(), parames)
                .enqueue(new Callback<ResponseBody<JsonArray>>() {
                    @Override
                    public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                        // A response to an outdated request is dropped without touching the list,
                        // the page index or the spinners.
                        if (seq != mRequestSeq) {
                            return;
                        }
                        // A response without a body, such as an HTTP error, is sent through
                        // onFailure so that it gets the same page rollback and fail state.
                        if (response.body() == null) {
                            onFailure(call, new IllegalStateException("HTTP " + response.code()));
                            return;
                        }
                        List<IntegralDetailInfo> roles = JsonUtil.jsonToList(response.body().getResult().toString(), IntegralDetailInfo[].class);
                        mViewTipModule.showSuccessState();
                        // notifyData decides between replace and append from mPageIndex, which
                        // this call set at its start.
                        notifyData(roles);
                        hideRefreshBtn();
                    }

                    @Override
                    public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                        if (seq != mRequestSeq) {
                            return;
                        }
                        // This undoes a load-more increment. For example, if page 3 fails,
                        // mPageIndex goes back to 2, so the next load-more asks for page 3 again.
                        // A failure on page 1 leaves the index at 1.
                        if (pageIndex > 1) {
                            mPageIndex = pageIndex - 1;
                        }
                        mViewTipModule.showFailState();
                        hideRefreshBtn();
                    }
                });
    }

    /**
     * 数据通知更新
     */
    private void notifyData(List<IntegralDetailInfo> roles) {
        // Page 1 replaces the rows; later pages append. An empty later page adds nothing.
        if (mPageIndex == 1) {
            mDataQuickAdapter.clear();
            mDataQuickAdapter.addAll(roles);
            mDataQuickAdapter.notifyDataSetChanged();
        } else {
            mDataQuickAdapter.addAll(roles);
            mDataQuickAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 隐藏刷新
     */
    private void hideRefreshBtn() {
        // Both spinners are ended because this one method serves both refresh and load-more. The
        // delay comes from AppConstans.REFRESH_HIDE_DELAYMILLIS.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // runOnUiThread makes sure the refresh layout is touched on the UI thread,
                // whichever looper ran the Handler.
                me.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        bindingView.refreshLayout.finishRefresh();
                        bindingView.refreshLayout.finishLoadMore();
                    }
                });
            }
        }, AppConstans.REFRESH_HIDE_DELAYMILLIS);
    }
}
