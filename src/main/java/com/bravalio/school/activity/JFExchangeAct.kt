/*
 * Lets a logged-in user exchange points entries after an SMS code sent to their login phone is
 * confirmed. initData loads the entries into mList through getData(false), and ViewTipModule
 * switches between the loading, empty, failure and content views, retrying the same load. The
 * button opens the code dialog. A code accepted with result code 200 closes that dialog and calls
 * getData(true), which refills mList and opens the item dialog. Checked items are sent by id to
 * exchange, whose success closes that dialog and reloads the list, while the countdown timer is
 * shared by the code dialog, the SMS callbacks and onDestroy.
 */
package com.bravalio.school.activity

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.orhanobut.logger.Logger
import com.rxjava.rxlife.lifeOnMain
import com.bravalio.school.R
import com.bravalio.school.base.XYDBaseActivity
import com.bravalio.school.bean.JfExchangeBean
import com.bravalio.school.data.BaseAppServerUrl
import com.bravalio.school.databinding.ActJfExchangeBinding
import com.bravalio.school.rxhttp.MyObserver
import com.bravalio.school.rxhttp.ResponseBean
import com.bravalio.school.sys.AppHelper
import com.bravalio.school.util.MyTools
import com.bravalio.school.util.ToastUtil
import com.bravalio.school.util.ViewTipModule
import rxhttp.RxHttp
import rxhttp.toObservableResultResp

class JFExchangeAct : XYDBaseActivity<ActJfExchangeBinding>()  {
    /**
     * Each dialog field holds at most one live dialog, because its show method dismisses and drops
     * the previous one before building a new one.
     */
    private var yzmDialog:AlertDialog?=null
    private var  itemsDialog:AlertDialog?=null
    /**
     * Login name of the current user, read in initData and used both as the number shown in the
     * code dialog and as the phone sent with the code request and the code check.
     */
    private var phone:String=""
    /**
     * Only one timer exists at a time: setCountDownTimer cancels the old one, and a successful
     * code check and onDestroy cancel it and set it to null.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Backs both the page content and the item dialog's adapter, and each item's isCheck holds the
     * user's selection.
     */
    val mList = mutableListOf<JfExchangeBean>()
    var mViewTipModule: ViewTipModule? = null

    override fun initData() {
        initTopView("积分兑换")
        mViewTipModule = ViewTipModule(
            this,
            bindingView.mainLayout,
            bindingView.dataLayout
        ) {
            // A retry from the failure or empty view reloads the page list without opening the
            // item dialog.
            getData(false)
        }
        getData(false)
        phone = AppHelper.getInstance().userLoginInfo.userLoginName
    }
    override fun initListener() {
        bindingView.ivBtn.setOnClickListener {
            showYzmDialog()
        }
    }
    private fun showYzmDialog(){
        if(yzmDialog!=null){
            yzmDialog?.dismiss()
            yzmDialog = null
        }
        // The dialog is rebuilt on every click, so the input text and listeners start fresh each
        // time.
        yzmDialog = AlertDialog.Builder(me).create()
        val dialogView = LayoutInflater.from(me).inflate(R.layout.dialog_jfdh_yzm, null)
        val ivClose = dialogView.findViewById<AppCompatImageView>(R.id.iv_closed)
        val tvPhone = dialogView.findViewById<AppCompatTextView>(R.id.tv_phone_num)
        val tvGetYzm = dialogView.findViewById<AppCompatTextView>(R.id.tv_get_yzm)
        val etYzm = dialogView.findViewById<AppCompatEditText>(R.id.et_yzm)
        val ivNext = dialogView.findViewById<AppCompatImageView>(R.id.iv_next)
        yzmDialog?.setView(dialogView)
        // The back key and outside touches cannot close it, so only the close icon dismisses it.
        yzmDialog?.setCancelable(false)
        yzmDialog?.setCanceledOnTouchOutside(false)
        yzmDialog?.show()
        ivClose.setOnClickListener {
            yzmDialog?.dismiss()
        }
        tvGetYzm.setOnClickListener {
            // The button stays disabled for the full 60 s unless the code request fails; only
            // onFinish enables it again.
            tvGetYzm.isEnabled = false
            setCountDownTimer(tvGetYzm)
            getSmsCode()
        }
        ivNext.setOnClickListener {
            // Trimming drops spaces and control characters at both ends, so input made only of
            // spaces counts as empty.
            val yzm: String = etYzm.getText().toString().trim { it <= ' ' }
            if (TextUtils.isEmpty(yzm)) {
                ToastUtil.info("请填写验证码")
                return@setOnClickListener
            }
            validSmsCode(yzm)
        }
        tvPhone.text = MyTools.Phone(phone)
    }
    fun showItems(){
        if(itemsDialog!=null){
            itemsDialog?.dismiss()
            itemsDialog = null
        }
        itemsDialog = AlertDialog.Builder(me).create()
        val dialogView = LayoutInflater.from(me).inflate(R.layout.dialog_jfdh_jf, null)
        val ivClose = dialogView.findViewById<AppCompatImageView>(R.id.iv_closed)
        val rv = dialogView.findViewById<RecyclerView>(R.id.rv)
        val ivExchange = dialogView.findViewById<AppCompatImageView>(R.id.iv_exchange)

        itemsDialog?.setView(dialogView)
        // As with the code dialog, only the close icon or a successful exchange dismisses this
        // one.
        itemsDialog?.setCancelable(false)
        itemsDialog?.setCanceledOnTouchOutside(false)
        itemsDialog?.show()

        rv.layoutManager = LinearLayoutManager(me)
        val adapter: BaseQuickAdapter<JfExchangeBean, BaseViewHolder> =
            object : BaseQuickAdapter<JfExchangeBean, BaseViewHolder>(R.layout.item_dialog_jfdh_jf ,mList) {
                override fun convert(helper: BaseViewHolder, item: JfExchangeBean) {
                    helper.setText(R.id.tv_jf,item.amount)
                    // The checkbox writes its state back into the item, so mList carries the
                    // selection that isCheckJf and the exchange click read. The listener is set
                    // before the state, so a recycled row never writes into its previous item.
                    helper.setOnCheckedChangeListener(R.id.checkbox) { compoundButton: CompoundButton?, ischeck ->
                        item.isCheck = ischeck
                    }
                    helper.setChecked(R.id.checkbox,item.isCheck)
                }
            }
        rv.adapter = adapter

        ivClose.setOnClickListener {
            itemsDialog?.dismiss()
        }
        ivExchange.setOnClickListener {
            Logger.d("点击兑换,$mList")
            // Ids are collected in list order and unchecked items are skipped, so with A and C
            // checked out of A, B and C the request carries A's id then C's id.
            if(isCheckJf()){//兑换
                val ids = mutableListOf<String>()
                mList.map {
                    if(it==null || !it.isCheck) return@map
                    ids.add(it.id)
                }
                exchange(ids)
            }else{
                ToastUtil.info("请勾选要兑换的积分")
            }
        }

    }
    /**
     * The return leaves the whole function at the first checked item, so an empty list or one with
     * nothing checked yields false.
     */
    private fun isCheckJf():Boolean{
        mList.map {
            if(it.isCheck) return true
        }
        return false
    }

    private fun setCountDownTimer(tvGetYzm:AppCompatTextView) {
        countDownTimer?.cancel()
        // The timer runs 60 000 ms with a tick every 1 000 ms, and integer division truncates, so
        // 42 300 ms left shows "42s".
        countDownTimer = object : CountDownTimer(1000 * 60.toLong(), 1000) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                tvGetYzm.text = "${millisUntilFinished / 1000}s"
            }

            // This is also called directly from the failure path of getSmsCode, which restores the
            // button at once.
            override fun onFinish() {
                tvGetYzm.isEnabled = true
                tvGetYzm.text = "获取验证码"
            }
        }
        countDownTimer?.start()
    }

    /**
     * 获取积分列表
     */
    private fun getData(isShowItem:Boolean) {
        // The loading state is shown in both modes, even when the call only feeds the item dialog.
        mViewTipModule?.showLodingState()
        RxHttp.postJson(BaseAppServerUrl.getShopServerUrl() + "pd/order/getJfByUser")
            .add("uid", AppHelper.getInstance().userId)
            .toObservableResultResp<List<JfExchangeBean>>()
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<List<JfExchangeBean>>>(){
                override fun onSuccess(data: ResponseBean<List<JfExchangeBean>>) {
                    // After a code check the list is replaced even if the result is null or empty,
                    // and the dialog opens anyway with whatever mList then holds.
                    if(isShowItem){
                        mList.clear()
                        mViewTipModule?.showSuccessState()
                        data.result?.let { mList.addAll(it) }
                        showItems()
                    }else{
                        // In page mode only a non-empty result replaces mList, while a null or
                        // empty result shows the no-data view.
                        if (data.result == null || data.result!!.isEmpty()) mViewTipModule?.showNoDataStateWithImgAndText(
                            R.mipmap.bg_no_data,
                            "暂无数据"
                        ) else {
                            mList.clear()
                            mViewTipModule?.showSuccessState()
                            data.result?.let { mList.addAll(it) }
                        }
                    }

                }

                override fun onFail(errMessage: String) {
                    mViewTipModule?.showFailState()
                }
            })
    }

    /**
     * 获取验证码
     */
    private fun getSmsCode() {
        RxHttp.postJson("visitors/getCode")
            .add("phone", phone)
            .toObservableResultResp<Any?>()
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<Any?>>() {
                override fun onSuccess(data: ResponseBean<Any?>) {
                    // Here success is result code 1, and the toast is the only effect in either
                    // case.
                    if (data.resultCode == 1) ToastUtil.success("验证码获取成功") else ToastUtil.error("验证码请求失败")
                }

                override fun onFail(errMessage: String) {
                    ToastUtil.error(errMessage)
                    // Cancelling and then calling onFinish by hand re-enables the button and
                    // restores its prompt text at once instead of waiting out the 60 s.
                    countDownTimer?.cancel()
                    countDownTimer?.onFinish()
                }
            })
    }
    /**
     * 验证验证码
     */
    private fun validSmsCode(yzm: String) {
        // The loading indicator shown here is dismissed in onFinish, not in onSuccess or onFail.
        showLoading()
        RxHttp.postJson(BaseAppServerUrl.getShopServerUrl() + "pd/order/validSmsCode")
            .add("phone", phone)
            .add("code", yzm)
            .toObservableResultResp<Any?>()
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<Any?>>() {
                override fun onSuccess(data: ResponseBean<Any?>) {
                    if (data.resultCode == 200) { //关闭倒计时器
                        // Stopping the timer here ends the updates to the button of the dialog
                        // being dismissed, and the next dialog builds a fresh button.
                        if (countDownTimer != null) {
                            countDownTimer?.cancel()
                            countDownTimer = null
                        }
                        //关闭dialog
                        yzmDialog?.dismiss()
                        //显示兑换查询
                        getData(true)
                    } else {
                        // Any other code keeps the dialog open so the user can type the code
                        // again.
                        ToastUtil.error(data.message)
                    }
                }

                override fun onFinish() {
                    super.onFinish()
                    dismissLoading()
                }

                override fun onFail(errMessage: String) {
                    ToastUtil.error(errMessage)
                }
            })
    }

    /**
     * 兑换
     */
    private fun exchange(ids:MutableList<String>) {
        showLoading()
        RxHttp.postJson(BaseAppServerUrl.getShopServerUrl() + "pd/order/receive")
            .add("ids", ids)
            .toObservableResultResp<Any?>()
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<Any?>>() {
                override fun onSuccess(data: ResponseBean<Any?>) {
                    // The dialog closes and the list reloads only on 200; any other code shows
                    // the server's message as an error.
                    if (data.resultCode == 200) {
                        if (itemsDialog != null) itemsDialog?.dismiss()
                        getData(false)
                        // A fixed success text is used when the server sends no message.
                        ToastUtil.success(if (data.message == null) "兑换成功" else data.message)
                    } else {
                        ToastUtil.error(data.message)
                    }
                }

                override fun onFail(errMessage: String) {
                    ToastUtil.error(errMessage)
                }

                override fun onFinish() {
                    super.onFinish()
                    dismissLoading()
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // This stops the ticks from writing into a dialog view after the activity is gone.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun getLayoutId(): Int = R.layout.act_jf_exchange
}
