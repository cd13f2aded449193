/*
 * Shows the user's shop exchange orders for one product type as a pull-to-refresh list, with rows
 * that open an order detail screen. On the first lazy load the type is read from the arguments and
 * the adapter is built, and then an automatic refresh calls onRefresh, which calls requestData.
 * The request sends the uid, the page index, the page size and the product type. The reply
 * replaces the rows when the page index is 1 and is appended to them otherwise. mList is both the
 * adapter's data and the list that the click handler indexes, so its positions must match the rows
 * on screen.
 */
package com.bravalio.school.model.shop.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonArray;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.bravalio.school.R;
import com.bravalio.school.base.XYDBaseFragment;
import com.bravalio.school.data.ParameterHelper;
import com.bravalio.school.data.ResponseBody;
import com.bravalio.school.data.RetrofitHelper;
import com.bravalio.school.data.service.CommonService;
import com.bravalio.school.data.url.ShopServerUrl;
import com.bravalio.school.databinding.FragmentCommonTabLayoutBinding;
import com.bravalio.school.model.shop.bean.ProductHistory;
import com.bravalio.school.util.ActivityUtil;
import com.bravalio.school.util.GlideImgManager;
import com.bravalio.school.util.JsonUtil;
import com.bravalio.school.util.SpannableStringUtils;
import com.bravalio.school.util.ToastUtil;
import com.bravalio.school.widget.CustomAnimation;

import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 兑换历史记录
 */
public class HistoryFragment extends XYDBaseFragment<FragmentCommonTabLayoutBinding>
        implements OnRefreshListener {

    /**
     * Page index sent with each request: at 1 the reply replaces all rows and ends the refresh,
     * and above 1 it is appended to the rows already shown.
     */
    private int mPageIndex = 1;
    /**
     * When an appended page returns fewer rows than this, for example 30 of 50, the adapter is
     * told that no more pages exist.
     */
    private int page_size = 50;
    private int mCurrentCounter = 0;
    private String sProductType;

    /**
     * The type is kept in the arguments, so a fragment recreated by the system has it too. The
     * first load reads it into a field, which is sent as "productType" with every request.
     */
    public static HistoryFragment getInstance(String type) {
        HistoryFragment sf = new HistoryFragment();
        Bundle args = new Bundle();
        args.putString("productType", type);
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
        // Read before the adapter is built and the refresh starts, because requestData adds this
        // value to every request's params.
        sProductType = requireArguments().getString("productType");

        // The adapter must exist before autoRefresh, since the response callback calls mAdapter
        // directly.
        initAdapter();
        // The listener is set before autoRefresh so that the automatic refresh reaches onRefresh
        // and, through it, requestData.
        bindingView.refreshLayout.setOnRefreshListener(this);
        bindingView.refreshLayout.autoRefresh();
    }

    @Override
    protected void initData() {
    }

    private BaseQuickAdapter<ProductHistory, BaseViewHolder> mAdapter;
    /**
     * Null until the first page arrives, so the adapter starts with no rows; on page 1 the parsed
     * list itself is handed to setNewData, which keeps click positions in step with mList.
     */
    private List<ProductHistory> mList;

    /**
     * Joda pattern that shows only the day of each order, with no time of day.
     */
    private String formatDateStr = "yyyy-MM-dd";

    private void initAdapter() {
        (mAdapter = new BaseQuickAdapter<ProductHistory, BaseViewHolder>(R.layout.rv_item_shop_history, mList) {
            @Override
            protected void convert(BaseViewHolder helper, ProductHistory item) {

                helper.setText(R.id.tv_time, new DateTime(item.getCreateDate()).toString(formatDateStr));
                // useStatus "-1" clears the state label, "0" shows the to-be-used text and "1"
                // shows the used text; any other value leaves tv_state as it was set before.
                if (item.getUseStatus().equals("-1")) {
                    helper.setText(R.id.tv_state, "");
                }
                if (item.getUseStatus().equals("0")) {
                    helper.setText(R.id.tv_state, "待使用");
                }
                if (item.getUseStatus().equals("1")) {
                    helper.setText(R.id.tv_state, "已使用");
                }

                //商品信息
                GlideImgManager.glideLoader(mContext, item.getImgSrc(), R.mipmap.load_icon, R.mipmap.load_icon,
                        (QMUIRadiusImageView2) helper.getView(R.id.iv_icon));

                helper.setText(R.id.tv_name, item.getProductName());
                // The unit price is drawn in the main colour and followed by the points label.
                helper.setText(R.id.tv_integral, SpannableStringUtils.getBuilder(item.getUnitPrice() + "")
                        .setForegroundColor(getResources().getColor(R.color.main_color))
                        .append(" 积分")
                        .create());
                helper.setText(R.id.tv_num, "x" + item.getNum());
                helper.setText(R.id.tv_total_price, SpannableStringUtils.getBuilder("订单总额:  ")
                        .append(item.getTotalPrice() + "积分")
                        .setForegroundColor(getResources().getColor(R.color.main_color))
                        .create());
            }
        }).openLoadAnimation(new CustomAnimation());

        // A fixed-size RecyclerView skips a re-measure of its own size when items change.
        bindingView.rv.setHasFixedSize(true);
        bindingView.rv.setLayoutManager(new LinearLayoutManager(mActivity));
        bindingView.rv.setAdapter(mAdapter);

        // Opens the order detail for the tapped row, passing its id under "productId": type "01"
        // opens ProductOrderInfoActivity, type "02" opens VirProductOrderInfoActivity, and any
        // other type opens nothing.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                Bundle bundle = new Bundle();
                bundle.putString("productId", mList.get(i).getId());
                if ("01".equals(mList.get(i).getProductType())) {
                    ActivityUtil.goForward(mActivity, ProductOrderInfoActivity.class, bundle, false);
                }
                if ("02".equals(mList.get(i).getProductType())) {
                    ActivityUtil.goForward(mActivity, VirProductOrderInfoActivity.class, bundle, false);
                }
            }
        });

    }

    /**
     * 获取数据
     */
    private void requestData() {
        CommonService service =
                RetrofitHelper.getShopInstance().create(CommonService.class);

        // The helper map already holds the uid and paging values; productType is added so the
        // server returns only orders of this fragment's type.
        Map params = ParameterHelper.getUidAndPageMap(mPageIndex, page_size);
        params.put("productType", sProductType);

        service.getArrayData(ShopServerUrl.queryOrderList(), params)
                .enqueue(new Callback<ResponseBody<JsonArray>>() {
                    @Override
                    public void onResponse(
                            Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {

                        try {
                            // Page 1 comes from a refresh, so the rows are replaced rather than
                            // appended.
                            if (mPageIndex == 1) {

                                mList = JsonUtil.jsonToListJudgeNotEmpty(response, ProductHistory[].class);

                                if (mList.size() > 0) {
                                    mAdapter.setNewData(mList);
                                } else {
                                    // setNewData(null) clears the old rows, and the empty layout
                                    // is then attached to the RecyclerView's parent.
                                    mAdapter.setNewData(null);
                                    mAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) bindingView.rv.getParent());
                                }
                                // Only the page 1 path ends the refresh spinner; the append path
                                // ends the load-more state instead.
                                bindingView.refreshLayout.finishRefresh();
                            } else {
                                // The load-more footer is reset before the new rows are added.
                                mAdapter.loadMoreComplete();
                                List<ProductHistory> list = JsonUtil.jsonToListJudgeNotEmpty(response, ProductHistory[].class);
                                mAdapter.addData(list);
                                // A short page, such as 12 rows when 50 were asked for, marks the
                                // list as fully loaded.
                                if (list.size() < page_size) {
                                    mAdapter.loadMoreEnd(false);
                                }
                            }
                        } catch (
                                Exception e) {
                            // Parse or data errors end the refresh and surface as a toast with the
                            // exception message.
                            bindingView.refreshLayout.finishRefresh();
                            ToastUtil.INSTANCE.error(e.getMessage(), Toast.LENGTH_SHORT);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable e) {
                        // Network failures end the spinner and show the throwable's message; the
                        // rows already shown stay as they are.
                        bindingView.refreshLayout.finishRefresh();
                        ToastUtil.INSTANCE.error(e.getMessage(), Toast.LENGTH_SHORT);

                    }
                });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Each refresh requests the page that mPageIndex currently holds.
        requestData();
    }

}
