/*
 * Runs a points-redemption screen that loads the user's redeemable point records, asks for an SMS
 * code, and then sends the records the user picks. On start, getDatas fills mList. The button
 * opens a code dialog, where requesting a code starts a 60-second countdown and the entered code
 * is checked by the server. Only a 200 result from that check opens the list dialog. The list
 * dialog's checkboxes write straight into the beans in mList, and exchange sends the ids of the
 * checked beans and reloads the list on success.
 */
package com.galvavia.school.activity

import android.app.AlertDialog
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galvavia.school.R
import com.galvavia.school.base.XYDBaseActivity
import com.galvavia.school.bean.JfExchangeBean
import com.galvavia.school.data.BaseAppServerUrl
import com.galvavia.school.data.ParameterHelper
import com.galvavia.school.data.ResponseBody
import com.galvavia.school.data.https.HttpUtils
import com.galvavia.school.data.https.ResultCallback
import com.galvavia.school.databinding.ActJfExchangeBinding
import com.galvavia.school.sys.AppHelper
import com.galvavia.school.util.MyTools
import com.galvavia.school.util.ViewTipModule
import com.orhanobut.logger.Logger
import es.dmoral.toasty.Toasty

/**
 * 积分兑换
 */
class JFExchangeAct : XYDBaseActivity<ActJfExchangeBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.act_jf_exchange
    }

    /**
     * Switches the data area between loading, empty, failed and success states, and its retry
     * lambda calls getDatas again.
     */
    private var mViewTipModule: ViewTipModule? = null
    /**
     * Shared by getDatas (fills it), the list dialog adapter (shows it and stores checkbox state
     * in its beans) and the exchange click (reads the checked ids).
     */
    private val mList : MutableList<JfExchangeBean> = mutableListOf()

    private var countDownTimer: CountDownTimer? = null
    private var yzmDialog: AlertDialog? = null
    private var itemsDialog: AlertDialog? = null

    /**
     * Holds the login name, which is sent as the phone number for both SMS calls; it stays empty
     * until initData sets it.
     */
    private var phone = ""

    override fun initData() {
        initTopView("积分兑换")

        mViewTipModule = ViewTipModule(this, bindingView!!.mainLayout, bindingView!!.dataLayout) {
            getDatas()
        }

        getDatas()
        // Assigned after getDatas starts, which is fine because the points request does not use
        // phone.
        phone = AppHelper.getInstance().userLoginInfo.userLoginName
    }

    override fun initListener() {
        bindingView!!.ivBtn.setOnClickListener {
            showYzmDialog()
        }
    }

    /**
     * Builds a new code dialog each time, after dismissing any earlier one so dialogs do not
     * stack.
     */
    private fun showYzmDialog() {
        if (yzmDialog != null) {
            yzmDialog?.dismiss()
            yzmDialog = null
        }

        yzmDialog = AlertDialog.Builder(me).create()
        val dialogView = LayoutInflater.from(me).inflate(R.layout.dialog_jfdh_yzm, null)

        val ivClose = dialogView.findViewById<AppCompatImageView>(R.id.iv_closed)
        val tvPhone = dialogView.findViewById<AppCompatTextView>(R.id.tv_phone_num)
        val tvGetYZM = dialogView.findViewById<AppCompatTextView>(R.id.tv_get_yzm)
        val etYZM = dialogView.findViewById<AppCompatEditText>(R.id.et_yzm)
        val ivNext = dialogView.findViewById<AppCompatImageView>(R.id.iv_next)

        yzmDialog?.setView(dialogView)
        // With cancel disabled and outside touches ignored, the close icon or a successful check
        // are the only ways out.
        yzmDialog?.setCancelable(false)
        yzmDialog?.setCanceledOnTouchOutside(false)
        yzmDialog?.show()

        ivClose.setOnClickListener {
            yzmDialog?.dismiss()
        }

        // 获取验证码
        tvGetYZM.setOnClickListener {
            // The button stays disabled until the countdown's onFinish re-enables it, which blocks
            // repeat requests for 60 seconds.
            tvGetYZM.isEnabled = false
            setCountDownTimer(tvGetYZM)
            getSmsCode()
        }

        // 校验验证码
        ivNext.setOnClickListener {
            // Trims spaces and control characters, so input that is only whitespace counts as
            // empty.
            val yzm = etYZM.text.toString().trim { it <= ' ' }
            if (TextUtils.isEmpty(yzm)) {
                Toasty.info(me, "请填写验证码").show()
            } else {
                validSmsCode(yzm)
            }
        }

        // Shows the login name as formatted by MyTools.Phone.
        tvPhone.text = MyTools.Phone(phone)
    }

    /**
     * Shows mList in a checkbox list; it is reached only after validSmsCode gets a 200 result.
     */
    private fun showItems() {
        if (itemsDialog != null) {
            itemsDialog?.dismiss()
            itemsDialog = null
        }

        itemsDialog = AlertDialog.Builder(me).create()
        val dialogView = LayoutInflater.from(me).inflate(R.layout.dialog_jfdh_jf, null)

        val ivClose = dialogView.findViewById<AppCompatImageView>(R.id.iv_closed)
        val rvLists = dialogView.findViewById<RecyclerView>(R.id.rv)
        val ivExchange = dialogView.findViewById<AppCompatImageView>(R.id.iv_exchange)

        itemsDialog?.setView(dialogView)
        itemsDialog?.setCancelable(false)
        itemsDialog?.setCanceledOnTouchOutside(false)
        itemsDialog?.show()

        rvLists.layoutManager = LinearLayoutManager(me)
        val adpater = object : BaseQuickAdapter<JfExchangeBean, BaseViewHolder>(R.layout.item_dialog_jfdh_jf, mList) {
            override fun convert(helper: BaseViewHolder, item: JfExchangeBean) {
                helper.setText(R.id.tv_jf, item.amount)
                // The listener is replaced before setChecked, so on a recycled row the
                // programmatic check writes this item's own value back to this item, not to the
                // row's previous item.
                helper.setOnCheckedChangeListener(R.id.checkbox) { _, isChecked ->
                    item.isCheck = isChecked
                }
                helper.setChecked(R.id.checkbox, item.isCheck)
            }
        }
        rvLists.adapter = adpater

        ivClose.setOnClickListener {
            itemsDialog?.dismiss()
        }

        ivExchange.setOnClickListener {
            Logger.d("点击兑换,$mList")

            // Refuses to send an empty selection, so exchange always gets at least one id.
            if(isCheckJf()) {
                val idLists = mutableListOf<String>()
                mList.forEach { bean ->
                    bean?.let {
                        if (it.isCheck) {
                            idLists.add(it.id)
                        }
                    }
                }
                exchange(idLists)
            } else {
                Toasty.info(me, "请勾选要兑换的积分").show()
            }
        }
    }

    /**
     * Returns true if any bean is checked; null entries count as unchecked.
     */
    private fun isCheckJf() : Boolean {
        return mList.any { bean ->
            bean?.let {
                it.isCheck
            } ?: false
        }
    }


    /**
     * 设置倒计时
     */
    private fun setCountDownTimer(textView: AppCompatTextView) {
        // Runs for 60000 ms with a 1000 ms tick, and onTick shows whole seconds left; for example
        // 42300 ms remaining shows "42s".
        countDownTimer = object : CountDownTimer(60 * 1000, 1000) {
            override fun onTick(p0: Long) {
                textView.text = "${p0 / 1000}s"
            }

            override fun onFinish() {
                textView.isEnabled = true
                textView.text = "获取验证码"
            }
        }
        countDownTimer?.start()
    }

    /**
     * 获取积分兑换
     */
    private fun getDatas() {
        // Both responses clear mList first, so a reload drops stale beans and their checkbox
        // state. Null or empty data shows the no-data state, while a failure leaves mList as it
        // was.
        mViewTipModule!!.showLodingState()
        val params = ParameterHelper.getUidMap()
        HttpUtils.post()
            .addBaseUrl(BaseAppServerUrl.getShopServerUrl())
            .addUrl("pd/order/getJfByUser")
            .addRequestBody(params)
            .getCallBack(object : ResultCallback<List<JfExchangeBean>>() {
                override fun onResponse(data: List<JfExchangeBean>?, resultCode: Int) {
                    super.onResponse(data, resultCode)
                    mList.clear()
                    if (data.isNullOrEmpty()) {
                        mViewTipModule!!.showNoDataStateWithImgAndText(R.mipmap.bg_no_data, "暂无数据")
                    } else {
                        mViewTipModule!!.showSuccessState()
                        mList.addAll(data)
                    }
                }

                override fun onFailure(errorMsh: String) {
                    super.onFailure(errorMsh)
                    mViewTipModule!!.showFailState()
                }
            })
    }

    /**
     * 获取验证码
     */
    private fun getSmsCode() {
        // Sends only the phone number to the SMS service, which then texts the code.
        val params = HashMap<String, Any>()
        params["phone"] = phone

        HttpUtils.post()
            .addBaseUrl("https://sms-api.example/")
            .addUrl("visitors/getCode")
            .addRequestBody(params)
            .getCallBack(object : ResultCallback<Int>() {
                override fun onResponse(data: Int?, resultCode: Int) {
                    super.onResponse(data, resultCode)
                    // Success is judged here by the callback's resultCode being 1, whereas the
                    // validation and exchange calls check the body's resultCode for 200.
                    if (resultCode == 1) {  // 成功
                        Toasty.success(me, "验证码获取成功").show()
                    } else {
                        Toasty.error(me, "验证码请求失败").show()
                    }
                }
            })
    }

    /**
     * 校验验证码
     */
    private fun validSmsCode(code: String) {
        // The loading indicator shown here is hidden in onFinished, which runs whatever the
        // outcome.
        showLoading()
        val params = HashMap<String, Any>()
        params["phone"] = phone
        params["code"] = code

        HttpUtils.post()
            .addBaseUrl(BaseAppServerUrl.getShopServerUrl())
            .addUrl("pd/order/validSmsCode")
            .addBaseDataType(false)
            .addRequestBody(params)
            .getCallBack(object : ResultCallback<ResponseBody<String>>() {
                override fun onFinished() {
                    super.onFinished()
                    dismissLoading()
                }

                override fun onResponse(data: ResponseBody<String>?, resultCode: Int) {
                    super.onResponse(data, resultCode)
                    // On success the countdown stops so it no longer writes to the closed dialog's
                    // button. The code dialog is then swapped for the list dialog; the non-null
                    // assertion holds because this request is started only from that dialog.
                    if (data != null && data.resultCode == 200) {
                        countDownTimer?.cancel()
                        countDownTimer = null
                        yzmDialog!!.dismiss()
                        showItems()
                    } else {
                        // If the body is missing, the toast falls back to an empty message.
                        Toasty.info(me, data?.message?:"").show()
                    }
                }
            })
    }

    /**
     * 确认兑换
     */
    private fun exchange(ids : List<String>) {
        showLoading()
        val params = HashMap<String, Any>()
        // Sends the selected ids as one list under "ids".
        params["ids"] = ids

        HttpUtils.post()
            .addBaseUrl(BaseAppServerUrl.getShopServerUrl())
            .addUrl("pd/order/receive")
            .addBaseDataType(false)
            .addRequestBody(params)
            .getCallBack(object : ResultCallback<ResponseBody<String>>() {
                override fun onFinished() {
                    super.onFinished()
                    dismissLoading()
                }

                override fun onResponse(data: ResponseBody<String>?, resultCode: Int) {
                    super.onResponse(data, resultCode)
                    // After a successful exchange the list dialog closes and getDatas reloads
                    // mList, so redeemed records and old checks are gone the next time the list
                    // opens.
                    if (data != null && data.resultCode == 200) {
                        itemsDialog?.dismiss()
                        getDatas()
                        Toasty.success(me, data.message?:"").show()
                    } else {
                        Toasty.error(me, data?.message?:"").show()
                    }
                }

                // Unlike getSmsCode, this call reports transport failures to the user, using an
                // empty text when no message comes back.
                override fun onFailure(errorMsh: String?) {
                    super.onFailure(errorMsh)
                    Toasty.error(me, errorMsh?:"").show()
                }
            })
    }


    /**
     * Cancelling the timer stops onTick and onFinish from touching views after the activity is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
        countDownTimer = null
    }
}
