/*
 * Shows the detail page of a points-shop product and lets the user start an exchange for it.
 * initData prepares the WebView and banner, then asks the server for the user's points total. Only
 * when that total arrives does it request the product itself. The product reply fills the fields,
 * the banner, the HTML description and the exchange button, whose style depends on whether the
 * owned points cover the cost. Tapping the button copies the saved fields into a ProductBean for
 * ShopInfoPopup, and a "closeProductInfoActivity" EventBus message closes the screen.
 */
package com.bravalio.school.model.shop.ui

import android.graphics.Color
import android.view.View
import com.rxjava.rxlife.lifeOnMain
import com.bravalio.school.R
import com.bravalio.school.base.XYDBaseActivity
import com.bravalio.school.data.BaseAppServerUrl
import com.bravalio.school.databinding.ActivityProductInfoBinding
import com.bravalio.school.model.shop.ShopInfoPopup
import com.bravalio.school.model.shop.bean.ProductBean
import com.bravalio.school.model.shop.bean.ProductInfo
import com.bravalio.school.rxhttp.MyObserver
import com.bravalio.school.rxhttp.ResponseBean
import com.bravalio.school.sys.AppHelper
import com.bravalio.school.util.GlideImgManager
import com.bravalio.school.util.SpannableStringUtils
import com.bravalio.school.util.ToastUtil
import com.bravalio.school.util.ViewTipModule
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.transformer.ZoomOutPageTransformer
import java.math.BigDecimal
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rxhttp.RxHttp
import rxhttp.toObservableResultResp

/**
 * @Description: 商品详情
 */
class ProductInfoActivity : XYDBaseActivity<ActivityProductInfoBinding>(), View.OnClickListener {
    /**
     * Read from the "productId" extra and sent as "id" to the product request; stays null if the
     * extra is absent.
     */
    private var sId: String? = null
    private var sProductName: String? = null
    private var sValue: String? = null
    /**
     * Points cost of the SKU picked in requestData; compared with myInteger to choose the button
     * state.
     */
    private var sIntegral: BigDecimal? = null
    private var sLabel: String? = null
    private var sOrgPrice: String? = null
    private var sImgSrc: String? = null
    private var skuId: String? = null//sku的编号
    private var myInteger: BigDecimal? = null

    private var shopInfoPopup: ShopInfoPopup? = null
    private var mViewTipModule: ViewTipModule? = null
    /**
     * Screen size in pixels from initData; only width feeds the video height in the description
     * HTML.
     */
    private var heigth = 0
    private var width = 0


    override fun getLayoutId(): Int {
        // Registering here and unregistering in onDestroy keeps the onRefresh subscriber active
        // for the whole screen lifetime.
        EventBus.getDefault().register(this)
        return R.layout.activity_product_info
    }

    override fun initGetBundle() {
        super.initGetBundle()
        val extras = intent.extras
        if (extras != null) {
            sId = extras.getString("productId")
        }
    }

    override fun initData() {
        initTopView("兑换商品")

        //获取WebView中的配置
        val webSettings = bindingView.webView.settings
        // Wide viewport plus overview mode make the loaded description fit the screen width.
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.savePassword = false
        bindingView.webView.settings.defaultTextEncodingName = "UTF-8"

        val dm = resources.displayMetrics
        heigth = dm.heightPixels
        width = dm.widthPixels

        initBanner()

        requestIntegral()

        // Created after requestIntegral has started, so every result handler reaches it through
        // safe calls; a retry from the tip module reruns the whole points-then-product chain.
        mViewTipModule = ViewTipModule(me, bindingView.mainLayout, bindingView.dataLayout, object : ViewTipModule.Callback {
            override fun getData() {
                requestIntegral()
            }
        })
    }

    override fun initListener() {
        bindingView.btnExchange.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_exchange -> {
                // Takes a snapshot of the fields as they are at tap time; the button is enabled
                // only when the owned points cover the cost.
                val bean = ProductBean().apply {
                    this.imgSrc = sImgSrc//图片地址
                    this.integral = sIntegral//需要使用的积分
                    this.label = sLabel//属性名
                    this.orgPrice = sOrgPrice
                    this.productId = sId
                    this.productName = sProductName
                    this.value = sValue
                    this.skuId = this@ProductInfoActivity.skuId
                    this.myIntegral = myInteger//我拥有的积分
                }
                // A new popup is built on each tap, replacing the previous reference.
                shopInfoPopup = ShopInfoPopup(me, bean)
                shopInfoPopup!!.showPopupWindow()
            }
        }
    }

    //获取我拥有的积分
    private fun requestIntegral() {
        // First request in the chain; the server returns the user's points total as a string.
        RxHttp.postJson(BaseAppServerUrl.getCloudServerUrl() + "integral/queryUserSumIntegral")
            .add("uid", AppHelper.getInstance().userId)
            .toObservableResultResp<String?>()
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<String?>>() {
                override fun onSuccess(data: ResponseBean<String?>) {
                    // A null result counts as zero points, for example "1200" becomes 1200; the
                    // product request starts only after this value is set.
                    myInteger = BigDecimal.valueOf(data.result?.toLong() ?: 0L)
                    requestData()
                }

                override fun onFail(errMessage: String) {
                    // The fail state offers a retry, which asks for the points again.
                    mViewTipModule?.showFailState()

                }
            })
    }

    private fun requestData() {
        // Second request, made with the product id from the intent.
        RxHttp.postJson(BaseAppServerUrl.getShopServerUrl() + "pd/product/getProductInfo")
            .add("id", sId)
            .toObservableResultResp<ProductInfo?>()
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<ProductInfo?>>() {
                override fun onSuccess(data: ResponseBean<ProductInfo?>) {
                    try {
                        val productInfo = data.result
                        if (productInfo != null) {
                            showBanner(productInfo.imgs)
                            sProductName = productInfo.productName
                            bindingView.tvName.text = sProductName
                            // Only the first attribute and its first value are used. An empty list
                            // throws here, and the catch below shows a toast and the no-data state.
                            sValue = productInfo.data[0].values[0].value
                            bindingView.tvValue.text = sValue
                            val skuKey = productInfo.data[0].values[0].key
                            // The SKU is found by the key of the first attribute value; if the map
                            // lacks that key, the !! on the next line throws and the catch shows
                            // the no-data state.
                            val skusInfo = productInfo.skus[skuKey]
                            sIntegral = BigDecimal(skusInfo!!.integral)
                            skuId = skusInfo.skuId
                            sOrgPrice = "市场价:" + skusInfo.orgPrice + "元"
                            // Like showBanner, an empty image list is tolerated here and leaves no image address.
                            sImgSrc = productInfo.imgs.firstOrNull()
                            sLabel = productInfo.data[0].label + ":"
                            // Shows the cost in the main colour at 1.5 times size, followed by the
                            // points unit.
                            bindingView.tvIntegral.text = SpannableStringUtils.getBuilder("$sIntegral")
                                .setForegroundColor(resources.getColor(R.color.main_color))
                                .setProportion(1.5f)
                                .append(" 积分")
                                .create()
                            bindingView.tvOrgPrice.text = sOrgPrice
                            // The appended style stretches images and videos to full width and
                            // gives videos a 16:9 height using integer division: width 1080 gives
                            // 1080/16 = 67, then 67*9 = 603 px.
                            bindingView.webView.loadData(productInfo.information + String.format("<style type=\"text/css\"> img{width:%s} video{width:%s ;height:%spx}</style>", "100%", "100%", "" + width / 16 * 9), "text/html; charset=UTF-8", null)
                            // BigDecimal comparison ignores scale, so owning exactly the cost,
                            // such as 500 against 500, enables the exchange.
                            if (myInteger!! >= sIntegral) {
                                bindingView.btnExchange.text = "立即兑换"
                                bindingView.btnExchange.setTextColor(resources.getColor(R.color.white))
                                bindingView.btnExchange.setShapeGradientEndColor(Color.parseColor("#13edb6"))
                                bindingView.btnExchange.setShapeGradientStartColor(Color.parseColor("#00cc99"))
                                bindingView.btnExchange.setShapeGradientOrientation(0)
                                bindingView.btnExchange.setUseShape()
                                bindingView.btnExchange.visibility = View.VISIBLE
                                bindingView.btnExchange.isEnabled = true
                            } else {
                                bindingView.btnExchange.text = "积分不够"
                                bindingView.btnExchange.setTextColor(resources.getColor(R.color.common_color2))
                                bindingView.btnExchange.setShapeSolidColor(resources.getColor(R.color.gray_cc))
                                bindingView.btnExchange.setUseShape()
                                bindingView.btnExchange.visibility = View.VISIBLE
                                bindingView.btnExchange.isEnabled = false
                            }
                            // The success state is shown only after every field and view has been
                            // filled.
                            mViewTipModule?.showSuccessState()
                        } else {
                            // A null product result counts as no data, not as a failure.
                            mViewTipModule?.showNoDataState()
                        }
                    } catch (e: Exception) {
                        ToastUtil.showToast(e.message, 4, 0)
                        mViewTipModule?.showNoDataState()

                    }
                }

                // Unlike the points request, a failure here shows the no-data state rather than
                // the fail state.
                override fun onFail(errMessage: String) {
                    ToastUtil.showToast(errMessage, 4, 0)

                    mViewTipModule?.showNoDataState()
                }
            })
    }

    /**
     * 初始化banner控件
     */
    private fun initBanner() {
        // Starts with no data; showBanner supplies the list once the product arrives.
        bindingView.banner.setAdapter(object : BannerImageAdapter<String?>(null) {
            override fun onBindView(holder: BannerImageHolder, data: String?, position: Int, size: Int) {
                // Null entries and the "localBanner" placeholder load the bundled banner image
                // instead of a remote address.
                if (data == null || "localBanner" == data) {
                    GlideImgManager.glideLoader(R.mipmap.home_banner, holder!!.imageView)
                } else {
                    GlideImgManager.glideLoader(data, holder.imageView)
                }
            }
        }).addBannerLifecycleObserver(this) //添加生命周期观察者
            .setIndicator(CircleIndicator(me))
            .setPageTransformer(ZoomOutPageTransformer()).setLoopTime(5000)
    }

    /**
     * 加载轮播图
     */
    private fun showBanner(imgs: List<String>) {
        var imgs = imgs
        // An empty image list is swapped for a one-item placeholder list, so the banner shows the
        // bundled image instead of nothing.
        if (imgs == null || imgs.size == 0) {//设置没有轮播直接加载本地图片
            val list: MutableList<String?> = ArrayList<String?>()
            list.add("localBanner")
            imgs = list as List<String>
        }
        bindingView.banner.setDatas(imgs)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(message: String) {
        // Any other String event reaching this subscriber is ignored.
        if (message == "closeProductInfoActivity") {
            finish() //关闭页面
        }
    }

    override fun onDestroy() {
        // Matches the registration in getLayoutId so the finished screen no longer receives
        // events.
        super.onDestroy()
        //解除注册
        EventBus.getDefault().unregister(this)
    }
}
