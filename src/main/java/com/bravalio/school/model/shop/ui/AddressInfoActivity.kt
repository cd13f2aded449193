/*
 * Lets the user edit a delivery address passed in through the intent and saves it to the shop
 * server. initGetBundle copies the received AddressInfo into four string fields, and initData
 * fills the three inputs from them. A tap on the save button rereads the inputs, validates them
 * and calls commit. A successful save posts an event on the default EventBus and closes the
 * screen.
 */
package com.bravalio.school.model.shop.ui

import android.os.Bundle
import android.view.View
import com.rxjava.rxlife.lifeOnMain
import com.bravalio.school.R
import com.bravalio.school.base.XYDBaseActivity
import com.bravalio.school.data.BaseAppServerUrl
import com.bravalio.school.data.ParameterHelper
import com.bravalio.school.databinding.ActivityAddressInfoBinding
import com.bravalio.school.model.shop.bean.AddressInfo
import com.bravalio.school.rxhttp.MyObserver
import com.bravalio.school.rxhttp.ResponseBean
import com.bravalio.school.util.MyTools
import com.bravalio.school.util.ObjectHelper
import com.bravalio.school.util.ToastUtil
import org.greenrobot.eventbus.EventBus
import rxhttp.RxHttp
import rxhttp.toObservableResultResp

class AddressInfoActivity : XYDBaseActivity<ActivityAddressInfoBinding>(), View.OnClickListener {
    private var sName = ""
    private var sPhoneNum = ""
    private var sAddress = ""
    private var sId = ""
    private var info: AddressInfo? = null

    /**
     * When extras exist, the "addressInfo" entry must be present, because checkNotNull throws
     * otherwise. Each missing property on it falls back to an empty string, so the fields are
     * never null.
     */
    override fun initGetBundle() {
        super.initGetBundle()
        val bundle = intent.extras
        if (bundle != null) {
            info = bundle.getSerializable("addressInfo") as AddressInfo?
            checkNotNull(info)
            sName = info?.userName ?: ""
            sPhoneNum = info?.phoneNum ?: ""
            sAddress = info?.address ?: ""
            sId = info?.id ?: ""
        }
    }

    override fun initData() {
        initTopView("地址管理")

        bindingView.edName.setText(sName)

        // Moves the cursor to the end of the prefilled name instead of leaving it at the start.
        if (sName.isNotEmpty()) {
            bindingView.edName.setSelection(sName.length)
        }

        bindingView.edPhoneNum.setText(sPhoneNum)

        bindingView.edAddress.setText(sAddress)
    }

    override fun initListener() {
        bindingView.btnSave.setOnClickListener(this)
    }


    override fun onClick(v: View) {

        // The checks run in this order and stop at the first failure with a toast. The phone check
        // only rejects input shorter than 11 characters, so longer input passes.
        if (v.id == R.id.btn_save) {

            sName = MyTools.getEdittextStr(bindingView.edName)
            sPhoneNum = MyTools.getEdittextStr(bindingView.edPhoneNum)
            sAddress = MyTools.getEdittextStr(bindingView.edAddress)

            if (ObjectHelper.isEmpty(sName)) {
                ToastUtil.info("请填写收货人!", 0)
                return
            }

            if (ObjectHelper.isEmpty(sPhoneNum)) {
                ToastUtil.info("请填写手机号码!", 0)
                return
            }

            if (ObjectHelper.isEmpty(sAddress)) {
                ToastUtil.info("请填写详细地址!", 0)
                return
            }

            if (sPhoneNum.length < 11) {
                ToastUtil.info("检查您的手机号码是否小于11位!", 0)
                return
            }

            // The loading indicator shown here is dismissed in every branch of the request
            // callback, on success, rejection and failure alike.
            showLoading()
            commit()

        }
    }

    /**
     * Builds the request body from the uid map plus the current field values. id is sent only when
     * the bundle supplied one, and isDefault is always "1".
     */
    private fun commit() {

        val map = ParameterHelper.getUidMap()

        if (sId.isNotEmpty()) {
            map["id"] = sId
        }

        map["userName"] = sName
        map["phoneNum"] = sPhoneNum
        map["address"] = sAddress
        map["isDefault"] = "1"

        // lifeOnMain(this) delivers results on the main thread and binds the subscription to this
        // activity's lifecycle.
        RxHttp.postJson(BaseAppServerUrl.getShopServerUrl() + "pd/order/saveUserAddr")
            .addAll(map)
            .toObservableResultResp<String>()
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<String>>() {
                override fun onSuccess(data: ResponseBean<String>) {
                    // Only resultCode 1 counts as saved. Any other code keeps the screen open so
                    // the user can retry.
                    if (data.resultCode == 1) {
                        dismissLoading()
                        ToastUtil.success("保存成功!", 0)
                        // Subscribers receive this plain string as the event, not a typed object.
                        EventBus.getDefault().post("refreshProductOrderActivity")
                        finish()
                    } else {
                        dismissLoading()
                        ToastUtil.fail("保存失败，请稍后再试!", 0)
                    }

                }

                override fun onFail(errMessage: String) {
                    dismissLoading()
                    ToastUtil.error(errMessage)
                }
            })


    }


    override fun getLayoutId(): Int = R.layout.activity_address_info

}
