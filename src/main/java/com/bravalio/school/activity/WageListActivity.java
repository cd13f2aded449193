/*
 * Lists the current user's wage records and opens one in detail when tapped. requestData sends the
 * school id, user id, an empty search text and the page map from ParameterHelper to the wage
 * endpoint. It then parses the JSON array result into WageInfo objects and appends them to the
 * adapter. ViewTipModule switches the screen between success, no-data and failure states, and
 * calls requestData again through its getData callback. The adapter groups rows by year, showing
 * the year label only where it changes.
 */
package com.bravalio.school.activity;

import android.view.View;
import android.widget.AdapterView;

import com.google.gson.JsonArray;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.bravalio.school.R;
import com.bravalio.school.base.XYDBaseActivity;
import com.bravalio.school.bean.WageInfo;
import com.bravalio.school.data.ParameterHelper;
import com.bravalio.school.data.ResponseBody;
import com.bravalio.school.data.RetrofitHelper;
import com.bravalio.school.data.service.CommonService;
import com.bravalio.school.data.url.UserAppServerUrl;
import com.bravalio.school.databinding.WageListBinding;
import com.bravalio.school.sys.ActivityNav;
import com.bravalio.school.sys.AppHelper;
import com.bravalio.school.util.JsonUtil;
import com.bravalio.school.util.ViewTipModule;

import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WageListActivity extends XYDBaseActivity<WageListBinding> {
    QuickAdapter<WageInfo> mDataQuickAdapter;
    ViewTipModule mViewTipModule;

    @Override
    protected int getLayoutId() {
        return R.layout.wage_list;
    }

    @Override
    protected void initData() {
        initTopBarQmui("工资单");

        requestData();

        // Wraps mainLayout and dataLayout so the tip states can swap them; its getData callback is
        // the retry path.
        mViewTipModule = new ViewTipModule(me, bindingView.mainLayout, bindingView.dataLayout, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                requestData();
            }
        });
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initAdapter() {
        super.initAdapter();

        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = new QuickAdapter<WageInfo>(me, R.layout.wage_list_item) {
                @Override
                protected void convert(BaseAdapterHelper helper, WageInfo item) {
                    helper.setText(R.id.title_text, item.title);
                    // Replacing the space with "T" turns the server's space-separated timestamp
                    // into ISO 8601 form, which Joda's DateTime constructor parses; the row shows
                    // month and day only.
                    helper.setText(R.id.date_text, new DateTime(item.createTime.replace(" ", "T")).toString("MM-dd"));

                    String year_current = new DateTime(item.createTime.replace(" ", "T")).toString("yyyy");
                    int position = helper.getPosition();

                    // The year label acts as a section header: it is shown on the first row and
                    // wherever a row's year differs from the previous row's. If rows 0 and 1 share
                    // a year and row 2 has another, the label shows on rows 0 and 2 only. Both
                    // branches set visibility because recycled row views keep their previous
                    // state.
                    if (position > 0) {
                        String year_before = new DateTime(getItem(position - 1).createTime.replace(" ", "T")).toString("yyyy");

                        if (year_before.equals(year_current)) {
                            helper.setVisible(R.id.year_text, false);
                        } else {
                            helper.setVisible(R.id.year_text, true);
                            helper.setText(R.id.year_text, year_current);
                        }
                    } else {
                        helper.setVisible(R.id.year_text, true);
                        helper.setText(R.id.year_text, year_current);
                    }
                }
            };
        }
        bindingView.dataListView.setAdapter(mDataQuickAdapter);
        bindingView.dataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Hands the tapped WageInfo to ActivityNav to start the detail screen.
                ActivityNav.startWageDetailActivity(me, mDataQuickAdapter.getItem(position));
            }
        });
    }

    void requestData() {
        CommonService service = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        // Only one request with these fixed arguments is made, and no further pages are requested.
        Map<String, Object> map = ParameterHelper.getUidAndPageMap(1, 48);
        map.put("schId", AppHelper.getInstance().getSchId());
        map.put("userId", AppHelper.getInstance().getUserId());
        map.put("searchText", "");

        service.getArrayData(UserAppServerUrl.getMyWage(), map).enqueue(new Callback<ResponseBody<JsonArray>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                // Retrofit gives a null body for a non-2xx response, so that case is shown as a
                // failure, like onFailure.
                if (response.body() == null) {
                    mViewTipModule.showFailState();
                    return;
                }
                List<WageInfo> tempWageList = JsonUtil.jsonToList(response.body().getResult().toString(), WageInfo[].class);

                if (tempWageList.size() > 0) {
                    mViewTipModule.showSuccessState();

                    mDataQuickAdapter.addAll(tempWageList);
                    mDataQuickAdapter.notifyDataSetChanged();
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
