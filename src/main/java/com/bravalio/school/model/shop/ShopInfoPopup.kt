/*
 * Shows a full-screen popup for one points-priced product, where the user picks a quantity and is
 * sent on to ProductOrderActivity. The init block fills the views from the ProductBean when the
 * inflated layout already exists. Each quantity change recomputes the total cost and calls
 * changeBtn, which enables the exchange button only when the user's points cover that total. On
 * exchange, the chosen quantity and total are written back onto the bean, and navigation waits
 * until the popup has been dismissed.
 */
package com.bravalio.school.model.shop

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.TextView

import androidx.core.content.ContextCompat

import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest

import com.allen.library.SuperButton
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import com.bravalio.school.R
import com.bravalio.school.model.shop.bean.ProductBean
import com.bravalio.school.model.shop.ui.ProductOrderActivity
import com.bravalio.school.util.ActivityUtil
import com.bravalio.school.util.SpannableStringUtils

import java.math.BigDecimal

import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

/**
 * 积分商品的外部弹框
 */
class ShopInfoPopup(context: Activity, bean: ProductBean?) : BasePopupWindow(context),
    View.OnClickListener {

    /**
     * Layout inflated by onCreateContentView and read by init and onCreateAnimateView.
     */
    private var popupView: View? = null

    /**
     * Quantity being exchanged; it starts at 1 and the subtraction button never takes it below 1.
     */
    private var num: Int = 1

    /**
     * pb and me are assigned only inside init's let block, while onClick and changeBtn dereference
     * them with !!.
     */
    private var pb: ProductBean? = null

    private var me: Activity? = null

    private var mTvIntegral: TextView? = null
    private var mTvOrgPrice: TextView? = null
    private var mTvValue: TextView? = null
    private var mTvLabel: TextView? = null
    private var mTvPayType: TextView? = null
    private var mTvNum: TextView? = null
    private var mIvIcon: QMUIRadiusImageView2? = null
    private var mBtn: SuperButton? = null

    /**
     * myIntegral is the user's balance from the bean, and totalIntegral is the unit points times
     * num, kept as BigDecimal for the comparison in changeBtn.
     */
    private var myIntegral: BigDecimal? = null
    private var totalIntegral: BigDecimal? = null
    /**
     * Int form of totalIntegral, used for the pay label and sent to the order screen.
     */
    private var integral = 0

    /**
     * All setup runs only if popupView is non-null when this block executes, which requires
     * onCreateContentView to have run first.
     */
    init {
        popupView?.let {
            pb = bean
            me = context
            setPopupWindowFullScreen(true)
            it.findViewById<View>(R.id.tv_subtraction)?.setOnClickListener(this)
            it.findViewById<View>(R.id.tv_add)?.setOnClickListener(this)
            it.findViewById<View>(R.id.iv_close)?.setOnClickListener(this)
            mTvIntegral = it.findViewById(R.id.tv_integral)
            mTvOrgPrice = it.findViewById(R.id.tv_org_price)
            mTvValue = it.findViewById(R.id.tv_values)
            mTvLabel = it.findViewById(R.id.tv_label)
            mTvPayType = it.findViewById(R.id.tv_pay_type)
            mTvNum = it.findViewById(R.id.tv_num)
            mIvIcon = it.findViewById(R.id.iv_icon)
            mBtn = it.findViewById(R.id.btn_exchange)
            mBtn?.setOnClickListener(this)
            myIntegral = pb?.myIntegral
            mIvIcon?.let { view ->
                val loader: ImageLoader = Coil.imageLoader(view.context)
                val request = ImageRequest.Builder(view.context)
                    .data(pb?.imgSrc)
                    .target(view)
                    .placeholder(R.mipmap.load_icon)
                    .error(R.mipmap.load_icon)
                    .build()
                loader.enqueue(request)
            }
            // Shows the unit points in the main colour at 1.5x size, followed by the " 积分" suffix.
            val tvInfo =
                SpannableStringUtils.getBuilder(pb?.integral.toString())
                    .setForegroundColor(ContextCompat.getColor(me!!, R.color.main_color))
                    .setProportion(1.5f)
                    .append(" 积分")
                    .create()
            if(null != mTvIntegral){
                mTvIntegral?.text = tvInfo
            }
            if(null != mTvOrgPrice){
                mTvOrgPrice?.text = pb?.orgPrice
            }
            if(null != mTvLabel){
                mTvLabel?.text = pb?.label
            }
            if(null != mTvValue){
                mTvValue?.text = pb?.value
            }
            totalIntegral = pb?.integral
            // toInt drops any fraction, so a total of 99.5 displays and is sent as 99.
            integral = totalIntegral?.toInt() ?: 0
            if(null != mTvPayType){
                mTvPayType?.text = "${integral}积分"
            }
            if(null != mTvNum){
                mTvNum?.text = "" + num
            }
            // Sets the initial button state for quantity 1.
            changeBtn()
        }
    }

    /**
     * Slides the animated view in from the bottom on show.
     */
    override fun onCreateShowAnimation(): Animation? {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.FROM_BOTTOM)
            .toShow()
    }

    override fun onCreateContentView(): View {
        popupView = LayoutInflater.from(context).inflate(R.layout.popup_shop_info, null)
        return popupView!!
    }

    /**
     * Returns the popup_anima child, the view that the show animation moves.
     */
    override fun onCreateAnimateView(): View {
        return popupView?.findViewById<View>(R.id.popup_anima)!!
    }

    /**
     * Adds nothing and simply passes the listener to the base class.
     */
    override fun setOnDismissListener(onDismissListener: OnDismissListener): BasePopupWindow {
        return super.setOnDismissListener(onDismissListener)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_close -> {
                dismiss()
            }
            R.id.tv_subtraction -> {
                // At quantity 1 the text is rewritten but num stays, so the total below is
                // recomputed for 1.
                if(num == 1){
                    mTvNum!!.text = "" + num
                } else {
                    num--
                    mTvNum!!.text = "" + num
                }
                // Building from the string keeps the multiplier exact; for example, a unit of 120
                // and num 3 gives 360, shown as "360积分".
                totalIntegral = pb!!.integral.multiply(BigDecimal(num.toString()))
                integral = totalIntegral?.toInt() ?: 0
                mTvPayType!!.text = "${integral}积分"
                changeBtn()
            }
            R.id.tv_add -> {
                num++
                mTvNum!!.text = "" + num
                totalIntegral = pb!!.integral.multiply(BigDecimal(num.toString()))
                integral = totalIntegral?.toInt() ?: 0
                mTvPayType!!.text = "${integral}积分"
                changeBtn()
            }
            // Copies num and integral into the shared bean, then passes it serialized under
            // "productInfo".
            R.id.btn_exchange -> {
                val bundle = Bundle()
                pb!!.num = num
                pb?.totalIntegral = integral
                bundle.putSerializable("productInfo", pb)
                // The listener must be registered before dismiss(), so that ProductOrderActivity
                // opens only after the popup has closed.
                setOnDismissListener(object : OnDismissListener() {
                    override fun onDismiss() {
                        ActivityUtil.goForward(me, ProductOrderActivity::class.java, bundle, false)
                    }
                })
                dismiss()
            }
            else -> {
            }
        }
    }

    private fun changeBtn(){
        // compareTo ignores scale, so a balance of 360 against a total of 360.00 still enables the
        // button, while a balance of 300 against 360 disables it.
        if(myIntegral!!.compareTo(totalIntegral) >= 0){
            mBtn?.apply {
                text = "立即兑换"
                setTextColor(ContextCompat.getColor(me!!, R.color.white))
                setShapeGradientEndColor(Color.parseColor("#13edb6"))
                setShapeGradientStartColor(Color.parseColor("#00cc99"))
                setShapeGradientOrientation(0)
                setUseShape()
                this.isEnabled = true
            }
        } else {
            // The insufficient-points style uses grey on both gradient ends and disables the
            // button, so no exchange click is delivered.
            mBtn?.apply {
                text = "积分不够"
                setTextColor(ContextCompat.getColor(me!!, R.color.common_color2))
                setShapeGradientEndColor(ContextCompat.getColor(me!!, R.color.gray_cc))
                setShapeGradientStartColor(ContextCompat.getColor(me!!, R.color.gray_cc))
                setShapeGradientOrientation(0)
                setUseShape()
                this.isEnabled = false
            }
        }
    }

}
