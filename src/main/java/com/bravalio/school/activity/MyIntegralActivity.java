/*
 * Lists the goods offered by the integral mall and opens an exchange screen for the item whose
 * exchange button is tapped. initAdapter overrides the base hook: it creates the adapter once and
 * attaches it to dataListView. initData sets the title, wraps the root view and the list in a
 * ViewTipModule, and sends the first request. requestData's callback appends goods to that adapter
 * and picks the success, no-data or fail state.
 */
package com.bravalio.school.activity;

import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonArray;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.bravalio.school.R;
import com.bravalio.school.base.XYDBaseActivity;
import com.bravalio.school.bean.IntegralGoods;
import com.bravalio.school.data.ParameterHelper;
import com.bravalio.school.data.ResponseBody;
import com.bravalio.school.data.RetrofitHelper;
import com.bravalio.school.data.service.CommonService;
import com.bravalio.school.data.url.IntegralAppServerUrl;
import com.bravalio.school.databinding.MyIntegralBinding;
import com.bravalio.school.sys.ActivityNav;
import com.bravalio.school.util.JsonUtil;
import com.bravalio.school.util.ViewTipModule;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyIntegralActivity extends XYDBaseActivity<MyIntegralBinding> {

    QuickAdapter<IntegralGoods> mDataQuickAdapter;
    ViewTipModule mViewTipModule;


    @Override
    protected int getLayoutId() {
        return R.layout.my_integral;
    }

    @Override
    protected void initData() {
        initTopBarQmui("我的学币");
        // The root view is cast to ViewGroup and passed as the container, with dataListView as the
        // content area. The getData callback reruns requestData.
        mViewTipModule = new ViewTipModule(me, (ViewGroup) bindingView.getRoot(), bindingView.dataListView, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                requestData();
            }
        });
        requestData();
    }

    @Override
    protected void initAdapter() {
        // The base initAdapter runs first; the adapter is then created only while null and set on
        // the list.
        super.initAdapter();
        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = new QuickAdapter<IntegralGoods>(me, R.layout.goods_item) {
                @Override
                protected void convert(BaseAdapterHelper helper, IntegralGoods goodsInfo) {
                    helper.setText(R.id.name_text, goodsInfo.name);
                    // The click listener is set again on every bind, so a recycled row's button
                    // always opens the exchange screen for the goods item that row now shows,
                    // captured as goodsInfo.
                    helper.setOnClickListener(R.id.exchange_btn, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityNav.startGoodsExchangeActivity(me, goodsInfo);
                        }
                    });
                }
            };
        }
        bindingView.dataListView.setAdapter(mDataQuickAdapter);
    }

    @Override
    protected void initListener() {

    }

    private void requestData() {
        CommonService commonService = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        // Only the map from getUidAndSchIdMap is sent, with no paging values or searchText, unlike
        // the leave lists.
        Map<String, Object> paramMap = ParameterHelper.getUidAndSchIdMap();
        commonService.getArrayData(IntegralAppServerUrl.getIntegralMall(), paramMap).enqueue(new Callback<ResponseBody<JsonArray>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                // A response with no body, such as one with an HTTP error status, shows the fail
                // state.
                if (response.body() == null) {
                    mViewTipModule.showFailState();
                    return;
                }
                // The result is converted back to JSON text for JsonUtil.
                List<IntegralGoods> list = JsonUtil.jsonToList(response.body().getResult().toString(), IntegralGoods[].class);
                // Non-empty lists are appended with addAll, so earlier rows stay and a rerun from
                // the tip module adds to them.
                if (list.size() > 0) {
                    mViewTipModule.showSuccessState();
                    mDataQuickAdapter.addAll(list);
                    mDataQuickAdapter.notifyDataSetChanged();
                } else {
                    // An empty array shows the no-data state and leaves the adapter unchanged.
                    mViewTipModule.showNoDataState();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                // A request that cannot complete or be read shows the fail state.
                mViewTipModule.showFailState();
            }
        });
    }

}
