/*
 * Shows a two-column grid of recommended shop products loaded from the shop server, refreshed by
 * pull-to-refresh. Opening the screen starts an automatic refresh, which calls requestData through
 * onRefresh. Each response replaces mList and the adapter's data, or shows an empty view when
 * nothing comes back. Tapping a product opens a detail screen chosen by its productType, passing
 * the product id.
 */
package com.bravalio.school.model.shop.ui

import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager

import coil.load

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.JsonArray
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.bravalio.school.R
import com.bravalio.school.base.XYDBaseActivity
import com.bravalio.school.data.ParameterHelper
import com.bravalio.school.data.ResponseBody
import com.bravalio.school.data.RetrofitHelper
import com.bravalio.school.data.service.CommonService
import com.bravalio.school.data.url.ShopServerUrl
import com.bravalio.school.databinding.ActivityRecommendBinding
import com.bravalio.school.model.shop.bean.ProductList
import com.bravalio.school.util.ActivityUtil
import com.bravalio.school.util.JsonUtil
import com.bravalio.school.util.ToastUtil
import com.bravalio.school.widget.CustomAnimation

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Acts as its own refresh listener, so every pull, including the automatic one started in
 * initData, issues a new request.
 */
class HomeRecommendActivity : XYDBaseActivity<ActivityRecommendBinding>(), OnRefreshListener {

    /**
     * Reassigned on each first-page response; the click listener indexes into this list, so it
     * must be the same list the adapter displays.
     */
    private var mList = mutableListOf<ProductList>()
    private var mAdapter: BaseQuickAdapter<ProductList, BaseViewHolder>? = null
    /**
     * Fixed at 1 with a page size of 50, so every request asks for the first 50 products, which
     * fill at most 25 rows of the two-column grid.
     */
    private val mPageIndex: Int = 1
    private val page_size: Int = 50

    override fun getLayoutId(): Int {
        return com.bravalio.school.R.layout.activity_recommend
    }

    override fun initData() {
        initTopView("推荐兑换")
        // autoRefresh triggers onRefresh, so the first load follows the same path as a manual
        // pull.
        bindingView.refreshLayout.autoRefresh()
    }

    override fun initListener() {
        bindingView.refreshLayout.setOnRefreshListener(this)
    }

    override fun initAdapter() {
        super.initAdapter()
        // The adapter starts with mList as its data; items bind the main image, name, stock text
        // and listPrice.
        mAdapter = object : BaseQuickAdapter<ProductList, BaseViewHolder>(com.bravalio.school.R.layout.rv_item_shop_home_recommend, mList) {
            override fun convert(helper: BaseViewHolder, item: ProductList) {
                helper.getView<ImageView>(R.id.iv_icon).apply {
                    // The same load_icon image is used while loading and when loading fails.
                    this.load(item.mainImgSrc) {
                        placeholder(R.mipmap.load_icon)
                        error(R.mipmap.load_icon)
                    }
                }
                helper.setText(R.id.tv_name, item.productName)
                helper.setText(R.id.tv_stock,"剩余库存" + item.stock + "件")
                helper.setText(R.id.tv_integral,item.listPrice)
            }
        }
        bindingView.rv.setHasFixedSize(true)
        bindingView.rv.layoutManager = GridLayoutManager(me, 2)
        mAdapter?.openLoadAnimation(CustomAnimation())
        bindingView.rv.adapter = mAdapter
        // The id goes under the "productId" key; productType "02" opens VirProductInfoActivity,
        // "01" opens ProductInfoActivity, and any other value opens nothing.
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            var productType = mList[position].productType
            val bundle = Bundle()
            bundle.putString("productId", mList[position].id)

            if ("02" == productType) {
                ActivityUtil.goForward(me, VirProductInfoActivity::class.java, bundle, false)
            }
            if ("01" == productType) {
                ActivityUtil.goForward(me, ProductInfoActivity::class.java, bundle, false)
            }
        }
    }

    private fun requestData() {
        val service = RetrofitHelper.getShopInstance().create(CommonService::class.java)
        val pageMap = ParameterHelper.getPageMap(mPageIndex, page_size)
        service.getArrayData(ShopServerUrl.getRecommendProductList(), pageMap).enqueue(object : Callback<ResponseBody<JsonArray>> {
            override fun onResponse(call: Call<ResponseBody<JsonArray>>, response: Response<ResponseBody<JsonArray>>) {
                try {
                    if (mPageIndex == 1) {
                        // The parsed list becomes mList and is handed to setNewData, so click
                        // positions match the items on screen.
                        mList = JsonUtil.jsonToListJudgeNotEmpty(response, Array<ProductList>::class.java)
                        if (mList.size > 0) {
                            // The double-bang means mAdapter must already be created by
                            // initAdapter when a response arrives.
                            mAdapter!!.setNewData(mList)
                        } else {
                            // An empty result clears the grid and attaches empty_view to the
                            // RecyclerView's parent.
                            mAdapter?.setNewData(null)
                            mAdapter?.setEmptyView(com.bravalio.school.R.layout.empty_view, bindingView.rv.parent as ViewGroup)
                        }
                        // The refresh indicator is stopped here, in the catch block and in
                        // onFailure.
                        bindingView.refreshLayout.finishRefresh()
                    } else {
                        mAdapter?.loadMoreComplete()
                        val list = JsonUtil.jsonToListJudgeNotEmpty(response, Array<ProductList>::class.java)
                        mAdapter?.addData(list)
                        if (list.size < page_size) {
                            mAdapter?.loadMoreEnd(false)
                        }
                    }
                } catch (e: Exception) {
                    // Parsing or adapter errors are reported as a toast with the exception
                    // message.
                    ToastUtil.error(e.message)
                    bindingView.refreshLayout.finishRefresh()
                }
            }

            override fun onFailure(call: Call<ResponseBody<JsonArray>>, t: Throwable) {
                // Network or conversion failures show the throwable's message and stop the refresh
                // indicator, leaving the current items in place.
                ToastUtil.error(t.message)
                bindingView.refreshLayout.finishRefresh()
            }
        })
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        requestData()
    }
}
