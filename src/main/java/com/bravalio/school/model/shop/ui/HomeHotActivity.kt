/*
 * Shows the shop's hot products in a two-column grid and reloads them from the shop server on
 * pull-to-refresh. initData sets the title and starts an automatic refresh, and initListener
 * registers this activity as the refresh listener, so onRefresh runs requestData. The Retrofit
 * callback either replaces the adapter data or appends to it, then stops the refresh or load-more
 * indicator. mList is shared by the adapter and the item click handler.
 */
package com.bravalio.school.model.shop.ui

import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.JsonArray
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import coil.load
import com.bravalio.school.R
import com.bravalio.school.base.XYDBaseActivity
import com.bravalio.school.data.ParameterHelper
import com.bravalio.school.data.ResponseBody
import com.bravalio.school.data.RetrofitHelper
import com.bravalio.school.data.service.CommonService
import com.bravalio.school.data.url.ShopServerUrl
import com.bravalio.school.databinding.ActivityHotBinding
import com.bravalio.school.model.shop.bean.ProductList
import com.bravalio.school.util.ActivityUtil
import com.bravalio.school.util.JsonUtil
import com.bravalio.school.util.ToastUtil
import com.bravalio.school.widget.CustomAnimation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HomeHotActivity : XYDBaseActivity<ActivityHotBinding>(), OnRefreshListener {
    private var mList: MutableList<ProductList> = arrayListOf()

    private var mAdapter: BaseQuickAdapter<ProductList, BaseViewHolder>? = null

    /**
     * Every request asks for page 1 with 50 items. The response handler compares this value with 1
     * to choose between replacing and appending.
     */
    private val mPageIndex = 1
    private val page_size = 50


    override fun initData() {
        initTopView("热门商品")
        bindingView.refreshLayout.autoRefresh()
    }

    override fun initListener() {
        bindingView.refreshLayout.setOnRefreshListener(this)

    }

    override fun initAdapter() {
        super.initAdapter()

        mAdapter = object : BaseQuickAdapter<ProductList, BaseViewHolder>(
            R.layout.rv_item_shop_home_hot, mList
        ) {

            override fun convert(helper: BaseViewHolder, item: ProductList) {

                // The same load_icon image is shown while the product image loads and when loading
                // fails.
                helper.getView<ImageView>(R.id.iv_icon).load(item.mainImgSrc) {
                    placeholder(R.mipmap.load_icon)
                    error(R.mipmap.load_icon)
                }
                helper.setText(R.id.tv_name, item.productName)

                helper.setText(R.id.tv_points, item.listPrice)
            }

        }

        bindingView.rv.setHasFixedSize(true)
        bindingView.rv.layoutManager = GridLayoutManager(me, 2)
        mAdapter?.openLoadAnimation(CustomAnimation())
        bindingView.rv.adapter = mAdapter
        // The position indexes mList, which after a first-page response is the same list handed to
        // setNewData, so it matches the shown item. Type "02" opens VirProductInfoActivity and
        // "01" opens ProductInfoActivity, both with the productId. Any other type does nothing.
        mAdapter?.setOnItemClickListener { _, _, position ->
            val type: String? = mList[position].productType
            val bundle = Bundle()
            bundle.putString("productId", mList[position].id)
            if ("02" == type) {
                ActivityUtil.goForward(me, VirProductInfoActivity::class.java, bundle, false)
            }
            if ("01" == type) {
                ActivityUtil.goForward(me, ProductInfoActivity::class.java, bundle, false)
            }
        }
    }


    /**
     * 获取数据
     */
    private fun requestData() {

        val service = RetrofitHelper.getShopInstance().create(CommonService::class.java)

        val parameter: Map<String, Any> = ParameterHelper.getPageMap(mPageIndex, page_size)

        service.getArrayData(ShopServerUrl.getHotProductList(), parameter)
            .enqueue(object : Callback<ResponseBody<JsonArray>> {
                override fun onResponse(call: Call<ResponseBody<JsonArray>>, response: Response<ResponseBody<JsonArray>>) {
                    try {
                        if (mPageIndex == 1) {
                            // mList is reassigned so that the click handler reads the freshly
                            // loaded items rather than the list the adapter was built with.
                            mList = JsonUtil.jsonToListJudgeNotEmpty(response, Array<ProductList>::class.java)
                            if (mList.size > 0) {
                                mAdapter?.setNewData(mList)
                            } else {
                                // With an empty result the adapter is cleared and the empty layout
                                // is shown inside the RecyclerView's parent.
                                mAdapter?.setNewData(null)
                                mAdapter?.setEmptyView(R.layout.empty_view, bindingView.rv.parent as ViewGroup)
                            }
                            bindingView.refreshLayout.finishRefresh()
                        } else {
                            // In the append branch the load-more footer is finished instead of the
                            // refresh header.
                            mAdapter?.loadMoreComplete()
                            val list: MutableList<ProductList> =
                                JsonUtil.jsonToListJudgeNotEmpty(response, Array<ProductList>::class.java)
                            mAdapter?.addData(list)
                            // A short batch ends paging. For example, 30 items against a page_size
                            // of 50 means no further page is expected.
                            if (list.size < page_size) {
                                mAdapter?.loadMoreEnd(false)
                            }
                        }
                    } catch (e: Exception) {
                        // Parse failures surface only as a toast. The refresh indicator is
                        // finished here as well.
                        ToastUtil.error(e.message)
                        bindingView.refreshLayout.finishRefresh()
                    }
                }

                // On a network failure the current list is left as it was, and the user sees only
                // the error toast.
                override fun onFailure(call: Call<ResponseBody<JsonArray>>, t: Throwable) {
                    ToastUtil.error(t.message)
                    bindingView.refreshLayout.finishRefresh()
                }
            })
    }

    /**
     * Each pull-down, and the automatic refresh started in initData, issues a new request.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        requestData()
    }


    override fun getLayoutId(): Int = R.layout.activity_hot

}
