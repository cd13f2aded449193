/*
 * Lists the user's integral-mall goods in a non-scrolling list and lets each row open its exchange
 * screen. onCreate sets the layout and binds views, then calls init, which attaches the adapter,
 * builds a ViewTipModule over the content root and calls requestData. The tip module's getData
 * callback also calls requestData. requestData fetches a JSON array with the uid and school-id
 * parameters and puts the tip module into its success, no-data or failure state, handing goods to
 * the adapter only on success.
 */
package com.galvavia.school.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonArray;
import com.galvavia.school.R;
import com.galvavia.school.base.BaseActivity;
import com.galvavia.school.bean.IntegralGoods;
import com.galvavia.school.data.ParameterHelper;
import com.galvavia.school.data.ResponseBody;
import com.galvavia.school.data.RetrofitHelper;
import com.galvavia.school.data.service.CommonService;
import com.galvavia.school.data.url.IntegralAppServerUrl;
import com.galvavia.school.sys.ActivityNav;
import com.galvavia.school.util.JsonUtil;
import com.galvavia.school.util.ViewTipModule;
import com.galvavia.school.widget.ListViewNoVScroll;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyIntegralActivity extends BaseActivity {
    @BindView(R.id.data_list_view)
    ListViewNoVScroll mDataListView;
    /**
     * Created once in initDataAdapter; it must exist before the first response arrives, because
     * requestData's callback adds rows to it.
     */
    QuickAdapter<IntegralGoods> mDataQuickAdapter;
    ViewTipModule mViewTipModule;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_integral);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("我的学币");
        init();
    }

    void init() {
        initDataAdapter();
        // Wraps the first child of the activity's content frame, which is the layout inflated by
        // setContentView, so onCreate must set the layout before init runs.
        mViewTipModule = new ViewTipModule(mActivity, (ViewGroup) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0),
                mDataListView, new ViewTipModule.Callback() {
                    @Override
                    public void getData() {
                        requestData();
                    }
                });
        requestData();
    }

    void initDataAdapter() {
        // Guarded so that repeated calls reuse the same adapter and its rows; the list view is
        // reattached below either way.
        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = new QuickAdapter<IntegralGoods>(mActivity, R.layout.goods_item) {
                @Override
                protected void convert(BaseAdapterHelper helper, IntegralGoods goodsInfo) {
                    helper.setText(R.id.name_text, goodsInfo.name);
                    helper.setOnClickListener(R.id.exchange_btn, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityNav.startGoodsExchangeActivity(mActivity, goodsInfo);
                        }
                    });
                }
            };
        }
        mDataListView.setAdapter(mDataQuickAdapter);
    }


    void requestData() {
        CommonService service = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        Map<String, Object> map = ParameterHelper.getUidAndSchIdMap();
        service.getArrayData(IntegralAppServerUrl.getIntegralMall(), map).enqueue(new Callback<ResponseBody<JsonArray>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                // Retrofit leaves body() null for non-2xx responses, so this case shows the
                // failure state rather than an empty list.
                if (response.body() == null) {
                    mViewTipModule.showFailState();
                    return;
                }
                // Turns the result array back into JSON text and parses it as IntegralGoods[]; for
                // example, a result of two objects gives a list of size 2 and takes the success
                // branch.
                List<IntegralGoods> dataArray = JsonUtil.jsonToList(response.body().getResult().toString(), IntegralGoods[].class);
                if (dataArray.size() > 0) {
                    mViewTipModule.showSuccessState();
                    mDataQuickAdapter.addAll(dataArray);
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
