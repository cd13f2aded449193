/*
 * Lists the accounts stored on the device and switches the app to the selected one by logging in
 * again with that account's saved credentials. The rows come from ObjectBox through requestData,
 * which runs at start-up, after a row is deleted and when the refresh string event arrives over
 * EventBus. Tapping a row's content area makes it the one checked row, and the submit button posts
 * the first checked row's login and password to the login endpoint. A successful reply unbinds the
 * old push alias, replaces the token and cached user data, marks only the new user as current, and
 * restarts from the launch screen. The EventBus registration made in initData is removed in
 * onDestroy.
 */
package com.bravalio.school.activity

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import android.provider.Settings
import com.igexin.sdk.PushManager
import com.rxjava.rxlife.lifeOnMain
import com.bravalio.school.R
import com.bravalio.school.base.App
import com.bravalio.school.base.XYDBaseActivity
import com.bravalio.school.databinding.UserAccountListBinding
import com.bravalio.school.db.DbUserInfo
import com.bravalio.school.db.ObjectBox
import com.bravalio.school.rxhttp.MyObserver
import com.bravalio.school.rxhttp.ResponseBean
import com.bravalio.school.event.HomeCloseEvent
import com.bravalio.school.sys.ActivityNav
import com.bravalio.school.sys.AppHelper
import com.bravalio.school.util.JsonUtil
import com.bravalio.school.util.ObjectUtils
import com.bravalio.school.util.SharedpreferencesUtil
import com.bravalio.school.util.ViewTipModule
import com.bravalio.school.util.ViewUtils
import com.orhanobut.logger.Logger
import com.bravalio.school.util.ToastUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rxhttp.RxHttp
import rxhttp.toObservableResultResp

class UserChooseAccountActivity : XYDBaseActivity<UserAccountListBinding>() {

    var mViewTipModule: ViewTipModule? = null
    var chooseInfo: DbUserInfo? = null
    override fun getLayoutId(): Int {
        return R.layout.user_account_list
    }

    override fun initData() {
        EventBus.getDefault().register(this)
        initTopView("多账号切换")
        init()
    }

    override fun initListener() {
        // The selected account is found by scanning the adapter in order and taking the first row
        // whose isChecked is true. For example, with three rows where the second was tapped, the
        // flags are false, true, false and index 1 is used. An empty list or no checked row only
        // shows a toast.
        bindingView!!.submitBtn.setOnClickListener{
            //切换逻辑
            val size = mAccountInfoAdapter!!.data.size
            var userAccountInfo: DbUserInfo? = null
            if (size>0){
                for(i in 0 until size){
                    val tmp = mAccountInfoAdapter!!.getItem(i)!!
                    if (tmp.isChecked){
                        userAccountInfo = tmp
                        break
                    }
                }
            }
            if (userAccountInfo == null){
                ToastUtil.info("请选择需要切换的账号")
                return@setOnClickListener
            }
            showLoading()
            // A null login or password is sent as an empty string rather than stopping the
            // request.
            val username = userAccountInfo.login ?: ""
            val password = userAccountInfo.password ?: ""
            RxHttp.postJson("security/app/login")
                .add("login", username)
                .add("password", password)
                .add("deviceId", Settings.Secure.getString(me.contentResolver, Settings.Secure.ANDROID_ID) ?: "")
                .add("deviceType", "Android")
                .setAssemblyEnabled(false)
                .toObservableResultResp<DbUserInfo?>()
                .lifeOnMain(this)
                .subscribe(object : MyObserver<ResponseBean<DbUserInfo?>>() {
                override fun onSuccess(result: ResponseBean<DbUserInfo?>) {
                    dismissLoading()
                    // The switch only goes ahead when the reply reports success and carries a
                    // user; every other reply goes to the else branch.
                    if (result.success && result.result != null) {
                        //重新设置本地数据
                        SharedpreferencesUtil.getInstance(me).removePreferences("userDetailInfo")
                        // The login name is read before setUserLoginInfo overwrites it further
                        // down, so the alias that gets unbound belongs to the account being left.
                        // Moving this after that call would unbind the new account's alias
                        // instead.
                        val loginName = AppHelper.getInstance().userLoginInfo.userLoginName
                        val alias = ObjectUtils.md5(loginName)
                        Logger.i("个推别名设置加密结果:原始id = %s    加密后 = %s", loginName, alias)
                        //解绑个推别名
                        PushManager.getInstance().unBindAlias(me, alias, true, alias)
                        val user = result.result!!
                        // The shared request token becomes the new user's token, or an empty
                        // string if the reply has none.
                        App.requestToken = user.token ?: ""
                        // Only the account switched to stays current, as after a login.
                        val users = ObjectBox.getUsers()
                        // Every stored record is saved with both flags cleared before the new user
                        // is saved with them set. This leaves the new user as the only record
                        // marked current and checked, so the next list shows it preselected.
                        users.forEach { it.isCurrentUser = false; it.isChecked = false }
                        ObjectBox.saveUser(users)
                        // The tab id comes from the chosen local record, and the password that was
                        // sent is stored on the record that is saved.
                        user.tabId = userAccountInfo.tabId
                        user.password = password
                        user.isCurrentUser = true
                        user.isChecked = true
                        ObjectBox.saveUser(user)
                        SharedpreferencesUtil.getInstance(me).setUserInfo(JsonUtil.toJson(user))
                        appHelper.setUserLoginInfo(username, password)
                        // Home screens are told to close before the launch activity starts, and
                        // this screen then finishes, so the app starts again under the new
                        // account.
                        EventBus.getDefault().post(HomeCloseEvent())
                        //跳转到启动页
                        ActivityNav.startLaunchActivity(me)
                        finish()
                    } else {
                        // A refused login shows the server message and keeps the current account.
                        ToastUtil.error(result.message ?: "未知错误")
                    }
                }

                // A network failure only hides the loading view; nothing is changed.
                override fun onFail(errMessage: String) {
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
        // Any other String posted on the bus is ignored. This handler runs on the main thread
        // because it updates the adapter.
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
            object : BaseQuickAdapter<DbUserInfo, BaseViewHolder>(R.layout.choose_account_list_item) {
                // A checked row gets 2 dp divider lines in the main colour and the checked icon.
                // Any other row, including a null item, gets 1 dp lines in the divider colour.
                // Both lines get new layout params on every bind because rows are recycled.
                override fun convert(helper: BaseViewHolder?, item: DbUserInfo?) {
                    helper?.setText(R.id.user_name_text, item?.username)?.setText(R.id.sch_name_text,item?.schName)
                    val layoutParams: ViewGroup.LayoutParams
                    val top= helper?.getView<View>(R.id.top_line_view)
                    val bottom= helper?.getView<View>(R.id.bottom_line_view)
                    if (item !=null&&item.isChecked){
                        helper?.setImageResource(R.id.choose_btn,R.mipmap.choosed)
                        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,ViewUtils.dp2px(me,2))
                        top?.layoutParams = layoutParams
                        bottom?.layoutParams = layoutParams
                        top?.setBackgroundColor(resources.getColor(R.color.main_color))
                        bottom?.setBackgroundColor(resources.getColor(R.color.main_color))
                    }else{
                        helper?.setImageResource(R.id.choose_btn,R.mipmap.unchoose)
                        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,ViewUtils.dp2px(me,1))
                        top?.layoutParams = layoutParams
                        bottom?.layoutParams = layoutParams
                        top?.setBackgroundColor(resources.getColor(R.color.dividing_lineSL))
                        bottom?.setBackgroundColor(resources.getColor(R.color.dividing_lineSL))
                    }
                    helper?.getView<AppCompatTextView>(R.id.tv_delete)?.setOnClickListener(object:View.OnClickListener{
                        override fun onClick(v: View?) {
                            // Deleting removes the record from storage and reloads the whole list
                            // from there, instead of removing the row from the adapter.
                            ObjectBox.removeUser(item)
                            requestData()
                        }
                    })
                    // Only taps on the ll_content area reach the item-child listener below, so
                    // taps elsewhere in the row do not change the selection.
                    helper?.addOnClickListener(R.id.ll_content)
                }
            }

        bindingView?.dataListView?.setLayoutManager(LinearLayoutManager(me))
        bindingView!!.dataListView.setAdapter(mAccountInfoAdapter)
        mAccountInfoAdapter?.setOnItemChildClickListener(object:com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener{
            override fun onItemChildClick(adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>?, view: android.view.View?, position: Int) {
                val item = mAccountInfoAdapter!!.getItem(position)
                // The tapped row is checked and every other row is cleared, so this path leaves
                // exactly one checked row. The full list is then redrawn so that each row's icon
                // and lines match its flag.
                item?.isChecked = true
                chooseInfo = item
                val size = mAccountInfoAdapter!!.data.size
                if (size>0){
                    for(i in 0 until size){
                        if (i!=position)
                            mAccountInfoAdapter!!.getItem(i)?.isChecked = false
                    }
                }
                adapter?.notifyDataSetChanged()
            }
        })
    }

    /**
     * This stays null until initDataAdapter runs, and requestData does nothing while it is null.
     */
    var mAccountInfoAdapter: BaseQuickAdapter<DbUserInfo,BaseViewHolder>? = null

    /**
     * 加载数据
     */
    fun requestData() {
        // The list is always rebuilt from storage, so any selection made only in the adapter is
        // lost on reload. The flags saved at the last switch decide which row starts checked.
        val users = ObjectBox.getUsers()
        //更新数据
        mAccountInfoAdapter?.setNewData(users)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
