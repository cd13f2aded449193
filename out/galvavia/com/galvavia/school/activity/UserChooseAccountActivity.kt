package com.galvavia.school.activity

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.JsonObject
import com.igexin.sdk.PushManager
import com.galvavia.school.R
import com.galvavia.school.base.XYDBaseActivity
import com.galvavia.school.bean.UserAccountInfo
import com.galvavia.school.data.ResponseBody
import com.galvavia.school.data.RetrofitHelper
import com.galvavia.school.data.service.UserService
import com.galvavia.school.data.url.UserAppServerUrl
import com.galvavia.school.databinding.UserAccountListBinding
import com.galvavia.school.event.HomeCloseEvent
import com.galvavia.school.sys.ActivityNav
import com.galvavia.school.sys.AppHelper
import com.galvavia.school.util.ObjectUtils
import com.galvavia.school.util.SharedpreferencesUtil
import com.galvavia.school.util.ViewTipModule
import com.galvavia.school.util.ViewUtils
import com.orhanobut.logger.Logger
import es.dmoral.toasty.Toasty
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.litepal.crud.DataSupport
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserChooseAccountActivity : XYDBaseActivity<UserAccountListBinding>() {

    var mViewTipModule: ViewTipModule? = null
    var chooseInfo: UserAccountInfo? = null
    override fun getLayoutId(): Int {
        return R.layout.user_account_list
    }

    override fun initData() {
        // Registered here and unregistered in onDestroy so the refresh event cannot reach a
        // destroyed screen.
        EventBus.getDefault().register(this)
        initTopView("多账号切换")
        init()
    }

    override fun initListener() {
        bindingView!!.submitBtn.setOnClickListener{
            //切换逻辑
            val size = mAccountInfoAdapter!!.data.size
            var userAccountInfo: UserAccountInfo? = null
            if (size>0){
                for(i in 0 until size){
                    val tmp = mAccountInfoAdapter!!.getItem(i)!!
                    if (tmp.isChoose){
                        userAccountInfo = tmp
                        break
                    }
                }
            }
            if (userAccountInfo == null){
                Toasty.info(me,"请选择需要切换的账号").show()
                return@setOnClickListener
            }
            showLoading()
            val userService = RetrofitHelper.getSchoolInstance().create(UserService::class.java)
            val params = HashMap<String, String>()
            val username = userAccountInfo.login
            val password = userAccountInfo.password
            params["login"] = username
            params["password"] = password
            val choosedInfo = userAccountInfo
            userService.doLogin(UserAppServerUrl.LOGIN,params).enqueue(object : Callback<ResponseBody<JsonObject>> {
                override fun onResponse(call: Call<ResponseBody<JsonObject>>, response: Response<ResponseBody<JsonObject>>) {
                    dismissLoading()
                    val result: ResponseBody<JsonObject>? = response.body()
                    if (result != null && result.resultCode == 0 ) {
                        //保存用户信息
                        appHelper.userId
                        //重新设置本地数据
                        SharedpreferencesUtil.getInstance(me).removePreferences("userDetailInfo")
                        // Read the login name before setUserLoginInfo below overwrites it, so the
                        // alias unbound here belongs to the account being left, not the one being
                        // switched to.
                        val userId2 = AppHelper.getInstance().userLoginInfo.userLoginName
                        // The push alias is the MD5 of the login name, so unbinding must hash it
                        // the same way.
                        val tempId = ObjectUtils.md5(userId2)
                        Logger.i("个推别名设置加密结果:原始id = %s    加密后 = %s", userId2, tempId)
                        //解绑个推别名
                        PushManager.getInstance().unBindAlias(me, tempId, true, tempId)
                        SharedpreferencesUtil.getInstance(me).setUserInfo(response.body()!!.result.toString())
                        // Store the new credentials only after the old push alias is unbound,
                        // since that step reads the current login info.
                        appHelper.setUserLoginInfo(username, password)
                        // Close the home screen first, then restart from the launch page so it
                        // rebuilds its state from the newly saved user info.
                        EventBus.getDefault().post(HomeCloseEvent())
                        //跳转到启动页
                        ActivityNav.startLaunchActivity(me)
                        finish()
                    } else if (result != null && result.resultCode == 999) {
                        //提示错误并删除该账号
                        Toasty.error(
                            me,
                            result.result?.get("message")?.toString() ?: "未知错误"
                        ).show()
                        // choosedInfo is a non-null val captured before the request, so the
                        // callback deletes exactly the account that was submitted.
                        choosedInfo.delete()
                        EventBus.getDefault().post("userChooseAccount_RefreshData")
                    } else {
                        // Any other code, or a missing body, shows the server message and keeps
                        // the current account.
                        Toasty.error(
                            me,
                            result?.message ?: "未知错误"
                        ).show()
                    }
                }

                // A network failure only hides the loading view; no message is shown and nothing
                // is changed.
                override fun onFailure(call: Call<ResponseBody<JsonObject>>, t: Throwable) {
                    dismissLoading()
                }
            })
        }
        bindingView!!.accountAddLayout.setOnClickListener{
            ActivityNav.startAccountAddActivity(me)
        }
    }

    /**
     * 收到刷新事件时重新加载账号列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshData(event:String){
        // This receives every String posted on the bus, so only the exact refresh tag triggers a
        // reload.
        if (TextUtils.equals(event,"userChooseAccount_RefreshData")){
            requestData()
        }
    }

    /**
     * 初始化
     */
    private fun init() {
        initDataAdapter()
        //加载数据
        requestData()
    }
    /**
     * 初始化账号列表
     */
    private fun initDataAdapter() {
        mAccountInfoAdapter =
            object : BaseQuickAdapter<UserAccountInfo, BaseViewHolder>(R.layout.choose_account_list_item) {
                override fun convert(helper: BaseViewHolder?, item: UserAccountInfo?) {
                    helper?.setText(R.id.user_name_text, item?.username)?.setText(R.id.sch_name_text,item?.schName)
                    val layoutParams: ViewGroup.LayoutParams
                    val top= helper?.getView<View>(R.id.top_line_view)
                    val bottom= helper?.getView<View>(R.id.bottom_line_view)
                    // A chosen row gets 2dp orange divider lines; every other row gets 1dp grey
                    // ones.
                    if (item !=null&&item.isChoose){
                        helper?.setImageResource(R.id.choose_btn,R.mipmap.my_account_choose_on)
                        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,ViewUtils.dp2px(me,2))
                        top?.layoutParams = layoutParams
                        bottom?.layoutParams = layoutParams
                        top?.setBackgroundColor(resources.getColor(R.color.orange_ff))
                        bottom?.setBackgroundColor(resources.getColor(R.color.orange_ff))
                    }else{
                        helper?.setImageResource(R.id.choose_btn,R.mipmap.my_account_choose_off)
                        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,ViewUtils.dp2px(me,1))
                        top?.layoutParams = layoutParams
                        bottom?.layoutParams = layoutParams
                        top?.setBackgroundColor(resources.getColor(R.color.dividing_lineSL))
                        bottom?.setBackgroundColor(resources.getColor(R.color.dividing_lineSL))
                    }
                    helper?.getView<AppCompatTextView>(R.id.tv_delete)?.setOnClickListener(object:View.OnClickListener{
                        override fun onClick(v: View?) {
                            // Deleting removes the account from the local database at once and
                            // reloads the list from there.
                            item?.delete()
                            requestData()
                        }
                    })
                    helper?.addOnClickListener(R.id.ll_content)
                }
            }

        bindingView?.dataListView?.setLayoutManager(LinearLayoutManager(me))
        bindingView!!.dataListView.setAdapter(mAccountInfoAdapter)
        mAccountInfoAdapter?.setOnItemChildClickListener(object:com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener{
            override fun onItemChildClick(adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>?, view: android.view.View?, position: Int) {
                val item = mAccountInfoAdapter!!.getItem(position)
                // Keep at most one row chosen: mark the tapped row and clear every other row, then
                // redraw them all.
                item?.isChoose = true
                chooseInfo = item
                val size = mAccountInfoAdapter!!.data.size
                if (size>0){
                    for(i in 0 until size){
                        if (i!=position)
                            mAccountInfoAdapter!!.getItem(i)?.isChoose = false
                    }
                }
                adapter?.notifyDataSetChanged()
            }
        })
    }

    var mAccountInfoAdapter: BaseQuickAdapter<UserAccountInfo,BaseViewHolder>? = null

    /**
     * 加载数据
     */
    fun requestData() {
        // Accounts with the most recent login time come first.
        val onlineIndications = DataSupport.order(" loginTime desc ").find(UserAccountInfo::class.java)
        //更新数据
        mAccountInfoAdapter?.setNewData(onlineIndications)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
