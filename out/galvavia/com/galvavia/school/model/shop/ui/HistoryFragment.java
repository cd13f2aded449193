/*
 * Shows one product type's order history as a pull-to-refresh list and opens an order-detail
 * screen when a row is tapped. Each row shows the date, use status, image, unit price, quantity
 * and order total. getInstance supplies the product type, which is kept in both a field and the
 * fragment arguments and is sent with each list request. On the first lazy load the adapter is
 * built and an automatic refresh starts. onRefresh then calls requestData, whose async callback
 * either replaces or appends rows and ends the refresh or load-more state.
 */
package com.galvavia.school.model.shop.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonArray;
import com.galvavia.school.R;
import com.galvavia.school.base.XYDBaseFragment;
import com.galvavia.school.data.ParameterHelper;
import com.galvavia.school.data.ResponseBody;
import com.galvavia.school.data.RetrofitHelper;
import com.galvavia.school.data.service.CommonService;
import com.galvavia.school.data.url.ShopServerUrl;
import com.galvavia.school.databinding.FragmentCommonTabLayoutBinding;
import com.galvavia.school.model.shop.bean.ProductHistory;
import com.galvavia.school.util.ActivityUtil;
import com.galvavia.school.util.JsonUtil;
import com.galvavia.school.util.SpannableStringUtils;
import com.galvavia.school.widget.CustomAnimation;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import es.dmoral.toasty.Toasty;

import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HistoryFragment extends XYDBaseFragment<FragmentCommonTabLayoutBinding> implements OnRefreshListener {
    private List<ProductHistory> mList;
    private BaseQuickAdapter<ProductHistory, BaseViewHolder> mAdapter;
    /**
     * Page number sent to the server; when it is 1 a response replaces the whole list, otherwise
     * the response is appended.
     */
    private int mPageIndex = 1;
    /**
     * Rows requested per call; a later page shorter than this, e.g. 30 of 50, marks the end of the
     * data.
     */
    private int page_size = 50;
    private int mCurrentCounter = 0;
    private String sProductType;

    /**
     * Joda pattern that cuts each row's creation time down to year, month and day.
     */
    private String formatDateStr = "yyyy-MM-dd";


    /**
     * The type goes into the field for immediate use and into the arguments Bundle, which Android
     * keeps when it recreates the fragment while plain fields start again as null.
     */
    public static HistoryFragment getInstance(String sProductType) {
        HistoryFragment sf = new HistoryFragment();
        sf.sProductType = sProductType;
        Bundle args = new Bundle();
        args.putString("productType", sProductType);
        sf.setArguments(args);
        return sf;
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.fragment_common_tab_layout;
    }

    @Override
    protected void onLazyLoadOnce() {
        super.onLazyLoadOnce();
        // Restores the type from the arguments when the field was lost, as after recreation; when
        // both exist the field is used.
        if (sProductType == null && getArguments() != null) {
            sProductType = getArguments().getString("productType");
        }
        // The adapter must exist before autoRefresh, because the refresh leads to requestData,
        // whose callback writes into mAdapter.
        initAdapter();

        bindingView.refreshLayout.setOnRefreshListener(this);
        bindingView.refreshLayout.autoRefresh();
    }

    @Override
    protected void initData() {

    }

    private void initAdapter() {
        (mAdapter = new BaseQuickAdapter<ProductHistory, BaseViewHolder>(R.layout.rv_item_shop_history, mList) {
            @Override
            protected void convert(BaseViewHolder helper, ProductHistory item) {
                // createDate is wrapped in a Joda DateTime and printed with formatDateStr.
                helper.setText(R.id.tv_time, new DateTime(item.getCreateDate()).toString(formatDateStr));
                // Use status -1 clears the label, and 0 and 1 set the pending and used texts; any
                // other value leaves the text view as it was.
                if (item.getUseStatus().equals("-1")){
                    helper.setText(R.id.tv_state, "");
                }
                if (item.getUseStatus().equals("0")){
                    helper.setText(R.id.tv_state, "待使用");
                }
                if (item.getUseStatus().equals("1")){
                    helper.setText(R.id.tv_state, "已使用");
                }


                // The same icon is shown as the placeholder while the image loads and as the
                // fallback when it fails.
                Glide.with(mContext)
                        .load(item.getImgSrc())
                        .placeholder(R.mipmap.load_icon)
                        .error(R.mipmap.load_icon)
                        .centerCrop()
                        .into((ImageView) helper.getView(R.id.iv_icon));
                helper.setText(R.id.tv_name, item.getProductName());

                // Unit price followed by the points label, built with SpannableStringUtils and
                // coloured with the main colour.
                helper.setText(R.id.tv_integral,
                        SpannableStringUtils.getBuilder("" + item.getUnitPrice())
                                .setForegroundColor(getResources().getColor(R.color.main_color))
                                .append(" 积分")
                                .create());

                // Quantity with an x prefix, e.g. num 3 becomes "x3".
                helper.setText(R.id.tv_num, "x" + item.getNum());
                helper.setText(R.id.tv_total_price, SpannableStringUtils.getBuilder("订单总额:  ")
                        .append(item.getTotalPrice() + "积分")
                        .setForegroundColor(getResources().getColor(R.color.main_color))
                        .create());
            }
        }).openLoadAnimation(new CustomAnimation());

        bindingView.rv.setHasFixedSize(true);
        bindingView.rv.setLayoutManager(new LinearLayoutManager(mActivity));
        bindingView.rv.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The row's id is passed under productId; mList is the list given to setNewData,
                // so position indexes the rows on screen.
                bundle.putString("productId", mList.get(position).getId());

                //实物兑换
                if ("01".equals(mList.get(position).getProductType())) {
                    // Type 01 opens the physical-order detail and type 02 below opens the virtual
                    // one; any other type opens nothing.
                    ActivityUtil.goForward(mActivity, ProductOrderInfoActivity.class,bundle,false);
                }

                //虚拟兑换
                if ("02".equals(mList.get(position).getProductType())) {
                    ActivityUtil.goForward(mActivity, VirProductOrderInfoActivity.class,bundle,false);
                }
            }
        });
    }

    private void requestData() {
        CommonService mService = RetrofitHelper.getShopInstance().create(CommonService.class);
        // Starts from the user id and paging parameters built by ParameterHelper, then adds the
        // product type so the server filters by it.
        Map<String, Object> map = ParameterHelper.getUidAndPageMap(mPageIndex, page_size);
        map.put("productType", sProductType);

        // enqueue sends the request without blocking; Retrofit on Android delivers the callbacks
        // on the main thread, where the views are updated.
        mService.getArrayData(ShopServerUrl.queryOrderList(), map).enqueue(new Callback<ResponseBody<JsonArray>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                try {
                    if (mPageIndex == 1) {
                        // First page: the parsed list replaces mList and becomes the adapter's
                        // data; an empty result clears the rows and shows the empty layout in the
                        // list's parent.
                        mList = JsonUtil.jsonToListJudgeNotEmpty(response, ProductHistory[].class);
                        if (mList.size() > 0) {
                            mAdapter.setNewData(mList);
                        } else {
                            mAdapter.setNewData(null);
                            mAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) bindingView.rv.getParent());
                        }
                        // For a first page the pull indicator is ended here; later pages end the
                        // load-more state instead.
                        bindingView.refreshLayout.finishRefresh();
                    } else {
                        // Later page: the loading footer is closed and the rows are appended;
                        // fewer than page_size rows, e.g. 12 of 50, means there is no further
                        // page, so loadMoreEnd stops more loads.
                        mAdapter.loadMoreComplete();
                        List list = JsonUtil.jsonToListJudgeNotEmpty(response, ProductHistory[].class);
                        mAdapter.addData(list);
                        if (list.size() < page_size) {
                            //加载完成
                            mAdapter.loadMoreEnd(false);
                        }
                    }
                } catch (Exception e) {
                    // Parsing or adapter errors are logged, end the refresh and show the exception
                    // message as a toast.
                    e.printStackTrace();
                    bindingView.refreshLayout.finishRefresh();
                    Toasty.error(mActivity, e.getMessage()).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                // Network failures stop the refresh indicator and show a toast, and the current
                // rows stay as they were.
                bindingView.refreshLayout.finishRefresh();
                Toasty.error(mActivity, t.getMessage()).show();
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Each pull, including the one started by autoRefresh, reloads using the current
        // mPageIndex.
        requestData();
    }
}
