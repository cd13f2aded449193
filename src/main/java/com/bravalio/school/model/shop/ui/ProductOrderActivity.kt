/*
 * Shows the order-confirmation screen for exchanging a product for points and then places the
 * order. The product arrives as a serialized bean in the launch extras and is rendered once, while
 * the default shipping address is fetched from the shop server and can be reloaded. Placing an
 * order needs a loaded address, and on success it posts bus messages for other screens before
 * moving to the success screen. The activity stays registered on EventBus from layout setup until
 * onDestroy, so the reload request from the address screen reaches onRefresh.
 */
package com.bravalio.school.model.shop.ui

import android.os.Bundle
import android.view.View
import coil.load
import com.rxjava.rxlife.lifeOnMain
import com.bravalio.school.R
import com.bravalio.school.base.XYDBaseActivity
import com.bravalio.school.data.BaseAppServerUrl
import com.bravalio.school.data.ParameterHelper
import com.bravalio.school.data.RetrofitHelper
import com.bravalio.school.data.service.CommonService
import com.bravalio.school.databinding.ActivityProductOrderBinding
import com.bravalio.school.model.shop.bean.AddressInfo
import com.bravalio.school.model.shop.bean.ProductBean
import com.bravalio.school.rxhttp.MyObserver
import com.bravalio.school.rxhttp.ResponseBean
import com.bravalio.school.util.ActivityUtil
import com.bravalio.school.util.ObjectHelper
import com.bravalio.school.util.SpannableStringUtils
import com.bravalio.school.util.ToastUtil
import com.bravalio.school.util.ViewTipModule
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rxhttp.RxHttp

/**
 * Description: 产品兑换订单确认页面
 */
class ProductOrderActivity : XYDBaseActivity<ActivityProductOrderBinding>(), View.OnClickListener {

    /**
     * Stays null when the extras lack "productInfo", so every read below goes through safe calls.
     */
    private var pb: ProductBean? = null
    private var mViewTipModule: ViewTipModule? = null
    /**
     * Holds the latest requestData result; when it is empty, the address row opens a blank form
     * and committing is refused.
     */
    private var addressInfo: AddressInfo? = null

    override fun getLayoutId(): Int {
        // Registration happens here rather than in onCreate, so onRefresh only receives events
        // after the layout is requested; it is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this)
        return R.layout.activity_product_order
    }

    override fun initListener() {
        bindingView.tvCommit.setOnClickListener(this)
        bindingView.llAddress.setOnClickListener(this)
    }

    override fun initGetBundle() {
        super.initGetBundle()
        val bundle = intent.extras
        if (bundle != null) {
            // The nullable cast yields null for a missing key instead of throwing.
            pb = bundle.getSerializable("productInfo") as ProductBean?
        }
    }

    override fun initData() {
        initTopView("确认订单")
        initView()
        // requestData is handed over as the retry action, so a failed load can be retried from the
        // tip view.
        mViewTipModule = ViewTipModule(me, bindingView.mainLayout, bindingView.dataLayout) {
            requestData()
        }
        requestData()
    }

    private fun initView() {
        bindingView.ivIcon.load(if (pb?.imgSrc.isNullOrEmpty()) "" else pb?.imgSrc!!) {
            placeholder(R.mipmap.load_icon)
            error(R.mipmap.load_icon)
        }
        bindingView.tvProductName.text = if (pb?.productName.isNullOrEmpty()) "" else pb?.productName
        bindingView.tvLabel.text = "已选: " + pb?.label + pb?.value

        val builder =
            SpannableStringUtils.getBuilder(pb?.integral.toString())
                .setForegroundColor(me.resources.getColor(R.color.main_color))
                .setProportion(1.5f)
                .append(" 积分")
                .create()
        bindingView.tvIntegral.text = builder
        bindingView.tvNum.text = "x" + pb?.num.toString()

        // The total comes straight from the bean's totalIntegral and is not computed here from
        // integral and num.
        val builder2 = SpannableStringUtils.getBuilder("合计:  ").setForegroundColor(me.resources.getColor(R.color.black)).setProportion(1.2f)
            .append(pb?.totalIntegral.toString() + " ")
            .setForegroundColor(me.resources.getColor(R.color.main_color))
            .setProportion(1.2f)
            .append("积分")
            .create()
        bindingView.tvTotalPrice.text = builder2


    }

    @OptIn(ExperimentalStdlibApi::class)
    private fun requestData() {
        val map = ParameterHelper.getUidMap()
        // The `!!` throws if no uid map is available. The reified Java type lets the parser build
        // ResponseBean<AddressInfo>, and lifeOnMain delivers results on the main thread bound to
        // this activity's lifecycle.
        RxHttp.postJson(BaseAppServerUrl.getShopServerUrl() + "pd/order/getUserDefaultAddr").addAll(map!!).toObservableResultResp<AddressInfo>(
            typeOf<AddressInfo?>().javaType
        ).lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<AddressInfo>>() {
                override fun onSuccess(data: ResponseBean<AddressInfo>) {
                    addressInfo = data.result
                    // With an address, the row shows name plus phone and the address line;
                    // otherwise those views are hidden and the name field becomes an add-address
                    // prompt.
                    if (ObjectHelper.isNotEmpty(addressInfo)){
                        val builder = SpannableStringUtils.getBuilder("${addressInfo?.userName ?: ""}").setProportion(1.2f)
                            .append("  " + addressInfo?.phoneNum.toString())
                            .create()
                        bindingView.tvName.text = builder
                        bindingView.ivLocation.visibility = View.VISIBLE
                        bindingView.tvAddress.visibility = View.VISIBLE
                        bindingView.tvAddress.text = addressInfo?.address ?: ""
                    } else {
                        bindingView.ivLocation.visibility = View.GONE
                        bindingView.tvAddress.visibility = View.GONE
                        bindingView.tvName.text = "新增收货地址"
                    }
                    // An empty address still counts as a successful load; only onFail switches the
                    // tip view to its failure state.
                    mViewTipModule?.showSuccessState()
                }

                override fun onFail(errMessage: String) {
                    ToastUtil.error(errMessage)
                    mViewTipModule?.showFailState()
                }

            })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ll_address -> {
                // An existing address is passed along for editing; otherwise the address screen
                // opens with no bundle.
                if (ObjectHelper.isNotEmpty(addressInfo)){
                    val bundle = Bundle()
                    bundle.putSerializable("addressInfo", addressInfo)
                    ActivityUtil.goForward(me, AddressInfoActivity::class.java, bundle, false)
                } else {
                    ActivityUtil.goForward(me, AddressInfoActivity::class.java, null, false)
                }
            }
            R.id.tv_commit -> {
                // The loading dialog opened here is closed on every result path of commit.
                if (ObjectHelper.isNotEmpty(addressInfo)) {
                    showLoading()
                    commit()
                } else ToastUtil.info("亲，请先填写收货地址噢0_0!", 0)
            }
            else -> {}
        }
    }

    @OptIn(ExperimentalStdlibApi::class)
    private fun commit() {
        val service = RetrofitHelper.getShopInstance().create(
            CommonService::class.java
        )
        // Missing product or address values are sent as empty strings rather than leaving the key
        // out.
        val map = ParameterHelper.getUidMap()!!
        map["productId"] = pb?.productId ?: ""
        map["uname"] = addressInfo?.userName ?: ""
        map["num"] = pb?.num ?: ""
        map["skuId"] = pb?.skuId ?: ""
        map["addressId"] = addressInfo?.id ?: ""
        RxHttp.postJson(BaseAppServerUrl.getShopServerUrl() + "pd/order/createOrder")
            .addAll(map)
            .toObservableResultResp<String>(typeOf<String?>().javaType)
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<String>>() {
                override fun onSuccess(data: ResponseBean<String>) {
                    // Only resultCode 1 counts as success; any other code shows the server message
                    // and leaves the user on this screen.
                    if (data.resultCode == 1) {
                        dismissLoading()
                        // Plain string events tell other screens to close or refresh, and any
                        // subscriber to String receives them, including this activity's own
                        // onRefresh, which ignores them.
                        EventBus.getDefault().post("closeProductInfoActivity")
                        EventBus.getDefault().post("refreshActionShopActivity")
                        ActivityUtil.goForward(me, ExchangeSucceedActivity::class.java, null, true)
                    } else {
                        dismissLoading()
                        ToastUtil.error(data.message)
                    }
                }

                override fun onFail(errMessage: String) {
                    dismissLoading()
                    ToastUtil.error(errMessage)
                }

            })
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(message: String) {
        // Only this exact string triggers a reload; the tip view first switches to its loading
        // state.
        if (message == "refreshProductOrderActivity") {
            mViewTipModule?.showLodingState()
            requestData()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Without unregistering, the bus would keep delivering events to a destroyed activity.
        EventBus.getDefault().unregister(this)
    }

}
