package com.bravalio.school.base

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import androidx.appcompat.widget.AppCompatImageView

import coil.load

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.flyco.tablayout.utils.UnreadMsgUtils
import com.flyco.tablayout.widget.MsgView
import com.google.android.material.navigation.NavigationBarView
import com.google.gson.JsonObject
import com.igexin.sdk.PushManager
import com.king.app.dialog.AppDialog
import com.king.app.dialog.AppDialogConfig
import com.king.app.updater.AppUpdater
import com.orhanobut.logger.Logger
import com.rxjava.rxlife.lifeOnMain
import com.tencent.mmkv.MMKV
import com.bravalio.school.R
import com.bravalio.school.activity.CallerHome2Activity
import com.bravalio.school.activity.ClassAttendanceAct
import com.bravalio.school.bean.AppUpdateInfoBean
import com.bravalio.school.bean.CustomerHome2Data
import com.bravalio.school.bean.HomeUnProcessNumInfo
import com.bravalio.school.bean.QuerySchoolData
import com.bravalio.school.data.BaseAppServerUrl
import com.bravalio.school.data.ParameterHelper
import com.bravalio.school.data.ResponseBody
import com.bravalio.school.data.RetrofitHelper
import com.bravalio.school.data.service.CommonService
import com.bravalio.school.data.url.UserAppServerUrl
import com.bravalio.school.databinding.HomeActBinding
import com.bravalio.school.db.DbCustomerHome
import com.bravalio.school.db.DbCustomerHome_
import com.bravalio.school.db.ObjectBox
import com.bravalio.school.event.HomeCloseEvent
import com.bravalio.school.event.HomeModuleClickEvent
import com.bravalio.school.event.HomeModuleTopUpdateEvent
import com.bravalio.school.event.HomeOpenDrawer
import com.bravalio.school.fragment.ContactFragment
import com.bravalio.school.fragment.HomeFragment
import com.bravalio.school.fragment.MsgFragment2
import com.bravalio.school.fragment.MyFragment
import com.bravalio.school.model.behavior.BehaviorHomeAct
import com.bravalio.school.model.growth_record.ui.ActionGrowthActivity
import com.bravalio.school.model.mj_attendance.bean.DoorAttend2Bean
import com.bravalio.school.model.mj_attendance.bean.QsAttend2Bean
import com.bravalio.school.model.mj_attendance.ui.MjGradeStatisticsAct
import com.bravalio.school.model.mj_attendance.ui.MjSchoolStatisticsAct
import com.bravalio.school.model.mj_attendance.ui.QsGradeStatisticsAct
import com.bravalio.school.model.mj_attendance.ui.QsSchoolStatisticsAct
import com.bravalio.school.model.moral_education.MoralEducationHomeAct
import com.bravalio.school.model.orderData.ui.OrderDataAct
import com.bravalio.school.model.qs_attendance.ui.for_life_teacher.ActionQsAttendForLifeTeacherAct2
import com.bravalio.school.model.qs_attendance.ui.for_life_teacher.ActionQsAttendForLifeTeacherActivity
import com.bravalio.school.model.qs_attendance.ui.for_teacher.ActionQsAttendForTeacherActivity
import com.bravalio.school.model.qs_inspection.QsInspectionAreaAct
import com.bravalio.school.model.qs_score.ui.ActionQsRateActivity
import com.bravalio.school.model.qs_score.ui.StatisClazzActivity
import com.bravalio.school.model.qs_score.ui.StatisGradeActivity
import com.bravalio.school.model.qs_score.ui.StatisSchoolActivity
import com.bravalio.school.model.repairs.ui.RepairHomeActivity
import com.bravalio.school.model.search_person.SearchPeopleHomeAct
import com.bravalio.school.model.vacate.ui.ActionVacateActivity
import com.bravalio.school.model.week_go_sch.AppointmentHomeAct
import com.bravalio.school.rxhttp.MyObserver
import com.bravalio.school.rxhttp.ResponseBean
import com.bravalio.school.sys.ActivityNav
import com.bravalio.school.sys.AppHelper
import com.bravalio.school.util.ActivityUtil
import com.bravalio.school.util.CustomerModuleUtil
import com.bravalio.school.util.JsonUtil
import com.bravalio.school.util.LogUtil
import com.bravalio.school.util.ObjectUtils
import com.bravalio.school.util.ToastUtil
import com.zyq.easypermission.EasyPermission
import com.zyq.easypermission.EasyPermissionResult
import com.zyq.easypermission.bean.PermissionAlertInfo

import io.objectbox.query.QueryBuilder

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import rxhttp.RxHttp

import java.util.Arrays

/**
 * The home activity
 */
class HomeActivity : XYDBaseActivity<HomeActBinding>() {

    private var customerTopAdapter: BaseQuickAdapter<DbCustomerHome, BaseViewHolder>? = null
    private var customerAllAdapter: BaseQuickAdapter<DbCustomerHome, BaseViewHolder>? = null
    private var easyPermission: EasyPermission? = null
    private var mExitTime: Long = 0

    private var fragments: MutableList<Fragment> = ArrayList()
    private val defaultTopTitle = arrayOf("发消息", "审公文", "通知公告")
    private val defaultTopKey = arrayOf("module1", "module2", "module3")
    private var listModules = mutableListOf<DbCustomerHome>()
    private val defaultGridItemTitle = arrayOf(
        "公文处理",
        "通知公告",
        "发通知",
        "工资查询",
        "看考勤",
        "请假",
        "成长记录"
    )
    private val defaultGridItemKey =
        arrayOf("module2", "module3", "module4", "module5", "module6", "module7", "module10")

    private val kv = MMKV.defaultMMKV()

    protected override fun getLayoutId(): Int
        = R.layout.home_act

    protected override fun initData() {
        //注册
        EventBus.getDefault().register(this)
        App.initBugly()
        App.initGeTui()


        // The order these are added fixes the page index: home 0, messages 1, contacts 2, mine 3.
        // The bottom menu items and the listener in initListener rely on that order.
        val fragment1: Fragment = HomeFragment.Companion.newInstance()
        val fragment2: Fragment = MsgFragment2.Companion.newInstance()
        val fragment3: Fragment = ContactFragment.Companion.newInstance()
        val fragment4: Fragment = MyFragment.Companion.newInstance()


        if (!fragments.contains(fragment1)) {
            fragments.add(fragment1)
        }

        if (!fragments.contains(fragment2)) {
            fragments.add(fragment2)
        }

        if (!fragments.contains(fragment3)) {
            fragments.add(fragment3)
        }

        if (!fragments.contains(fragment4)) {
            fragments.add(fragment4)
        }


        bindingView.navigation.selectedItemId = R.id.navigation_home

        initTabs()


        val fm = supportFragmentManager
        val adapter = MyPagerAdapter(fm)
        bindingView.content.adapter = adapter
        // With four pages, a limit of 3 keeps every page alive beside the current one.
        bindingView.content.offscreenPageLimit = 3
        bindingView.content.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Page 1 is the message page. Swiping to it refreshes it the same way a tap on its
                // tab does.
                if (position == 1) {
                    EventBus.getDefault().post("refreshMsgCenter")
                }
                // The menu item index is used as the page position, so the menu order must match
                // the order of the fragments.
                bindingView.navigation.getMenu().getItem(position).setChecked(true)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        val appHelper = appHelper
        val loginInfo = appHelper.userLoginInfo

        val password = "123123"
        // 初始密码

        if (password == loginInfo.userLoginPwd) {
            ToastUtil.warning("系统检测你的密码为初始密码，为了你的安全考虑，请及时修改密码")
            ActivityNav.startUpdatePwdActivity(me)
        }


        // 设置透传别名
        val md5Str: String = ObjectUtils.md5(loginInfo.userLoginName)
        Logger.i(
            "个推别名设置加密结果:原始id = %s    加密后 = %s",
            loginInfo.userLoginName,
            md5Str
        )
        // The push alias is the MD5 of the login name, so the raw name is never used as the alias.
        PushManager.getInstance().bindAlias(me, md5Str, md5Str)

        // The drawer builds both adapters, so it must run before the cached modules are pushed
        // into them below. If it ran later, the `?.` calls would do nothing.
        initDrawer()

        // Shows the cached enabled modules in their saved order straight away. requestModuleData
        // below then replaces them with the server's list.
        val temp: List<DbCustomerHome> = ObjectBox.boxCustomer.query()
            .equal(
                DbCustomerHome_.enabled, "1",
                QueryBuilder.StringOrder.CASE_INSENSITIVE
            )
            .order(DbCustomerHome_.localPos)
            .build().find()
        listModules.clear()
        listModules.addAll(temp)
        // The top grid has three columns and shows at most the first three modules. The drawer
        // list shows all of them.
        customerTopAdapter?.setNewData(if (listModules.size > 3) listModules.take(3) else listModules)//只展示数量到前三个
        customerAllAdapter?.setNewData(listModules)

        requestModuleData()
        requestPermission()

        isNotificationEnabled(this)

        querySchoolData()
        requestUpdate()
    }

    /**
     * 关闭首页事件
     *
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun closeHome(homeCloseEvent: HomeCloseEvent?) {
        println("============首页关闭了")
        finish()
    }

    /**
     * 打开抽屉事件
     *
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun openDrawer(homeOpenDrawer: HomeOpenDrawer?) {
        Logger.d("打开了抽屉")
        bindingView.drawerLayout.openDrawer(Gravity.LEFT)
    }

    protected override fun initListener() {
        bindingView.navigation.setOnItemSelectedListener(
            object : NavigationBarView.OnItemSelectedListener {
                override fun onNavigationItemSelected(item: MenuItem): Boolean {
                    when (item.itemId) {
                        R.id.navigation_home -> bindingView.content.currentItem = 0
                        R.id.navigation_msg -> {
                            EventBus.getDefault().post("refreshMsgCenter")
                            bindingView.content.currentItem = 1
                        }

                        R.id.navigation_contact -> bindingView.content.currentItem = 2
                        R.id.navigation_my -> bindingView.content.currentItem = 3
                    }
                    // Returning true makes the tapped item show as selected.
                    return true
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    protected override fun onResume() {
        super.onResume()

        requestUnReadData()
    }

    public override fun onPause() {
        super.onPause()

    }

    private fun requestUploadInstallId() {

        val commonService =
            RetrofitHelper.getSchoolInstance().create(CommonService::class.java)
        val param: MutableMap<String, Any?> = HashMap()
        param["id"] = appHelper.userId
        var android_id =
            Settings.Secure.getString(me.contentResolver, Settings.Secure.ANDROID_ID)

        // ANDROID_ID can come back null, and it is then sent as an empty string.
        if (null == android_id) {
            android_id = ""
        }

        param["installationId"] = android_id
        param["deviceType"] = "Android"

        commonService.getObjData(
            UserAppServerUrl.getUPDATE_DEVICE_ID(),
            param
        ).enqueue(object : Callback<ResponseBody<JsonObject?>?> {
            override fun onResponse(
                call: Call<ResponseBody<JsonObject?>?>,
                response: Response<ResponseBody<JsonObject?>?>
            ) {
            }

            override fun onFailure(call: Call<ResponseBody<JsonObject?>?>, t: Throwable) {}
        })
    }

    fun requestPermission() {
        val commonService: CommonService =
            RetrofitHelper.getSchoolInstance().create(CommonService::class.java)
        val params: MutableMap<String, Any> = ParameterHelper.getUidAndSchIdMap()

        commonService.getObjData(
            UserAppServerUrl.getGET_USER_PERMISSION(), params
        ).enqueue(object : Callback<ResponseBody<JsonObject?>?> {
            override fun onResponse(
                call: Call<ResponseBody<JsonObject?>?>,
                response: Response<ResponseBody<JsonObject?>?>
            ) {
                // Any exception here, such as a null body, a null result or a value that is not a
                // string, sets the permission list to empty. Every check for a permission-gated
                // module then fails.
                try {
                    val result = response.body()!!.result
                    Logger.d("requestPermission-result -----> $result")
                    if (result!!.has("permissionList")) {
                        if (result["permissionList"] != null) {
                            appHelper.setPermissionList(result["permissionList"].asString)
                        }
                    }

                } catch (e: Exception) {
                    appHelper.setPermissionList("")

                }
            }

            // A network failure leaves the permission list as it was.
            override fun onFailure(call: Call<ResponseBody<JsonObject?>?>, t: Throwable) {}
        })
    }

    private fun initDrawer() {
        bindingView.drawerTitle.text = AppHelper.getInstance().schName

        setTopAdapter()
        setModuleAdapter()
        bindingView.drawerMore.setOnClickListener {
            ActivityNav.startCustomerHomeAct2(me)
        }
    }

    private fun setTopAdapter() {
        val layoutManager = GridLayoutManager(me, 3)
        customerTopAdapter =
            object : BaseQuickAdapter<DbCustomerHome, BaseViewHolder>(
                R.layout.customer_top_item,
                listModules
            ) {

                override fun convert(helper: BaseViewHolder?, item: DbCustomerHome?) {
                    helper?.setText(R.id.content_text, item?.name ?: "")
                    helper?.getView<AppCompatImageView>(R.id.content_image)
                        ?.load(item?.iconMax)

                    val unReadNum: Int = item?.unReadNumber ?: 0
                    //显示未读消息
                    if (unReadNum > 0) {
                        // module3 never shows a badge, whatever its count.
                        if (item?.code == "module3") {
                            helper?.setGone(R.id.num_mv, false)
                        } else {
                            helper?.setGone(R.id.num_mv, true)
                            UnreadMsgUtils.show(
                                helper?.getView<MsgView>(R.id.num_mv),
                                unReadNum
                            )
                        }
                    } else {
                        helper?.setGone(R.id.num_mv, false)
                    }
                }
            }

        customerTopAdapter!!.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // A position in the top grid maps straight into listModules, because that grid
                // shows the first three items of the same list in the same order.
                EventBus.getDefault()
                    .post(HomeModuleClickEvent(listModules[position].code))
            }
        })
        bindingView.topRecycler.layoutManager = layoutManager
        bindingView.topRecycler.adapter = customerTopAdapter
    }

    private fun setModuleAdapter() {
        val layoutManager = LinearLayoutManager(me)
        customerAllAdapter =
            object : BaseQuickAdapter<DbCustomerHome, BaseViewHolder>(
                R.layout.item_home_drawer_module,
                listModules
            ) {
                override fun convert(helper: BaseViewHolder?, item: DbCustomerHome?) {
                    helper?.setText(R.id.tv_title, item?.name ?: "")
                    helper?.getView<AppCompatImageView>(R.id.iv_icon)
                        ?.load(item?.iconMin)
                }
            }

        customerAllAdapter!!.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int,
            ) {
                EventBus.getDefault()
                    .post(HomeModuleClickEvent(listModules[position].code))
            }
        })

        bindingView.drawerMiddleRv.layoutManager = layoutManager
        bindingView.drawerMiddleRv.adapter = customerAllAdapter
    }

    /**
     * 获取首页模块
     * 接口地址:informate/appAuth/list
     * 返回:CustomerHome2Data
     */
    private fun requestModuleData() {
        RxHttp.postJson("informate/appAuth/list")
            .add("schId", appHelper.schId)
            .toObservableResultResp<CustomerHome2Data?>(CustomerHome2Data::class.java)
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<CustomerHome2Data?>>() {

                override fun onSuccess(data: ResponseBean<CustomerHome2Data?>) {
                    val apiList: MutableList<DbCustomerHome> = ArrayList()
                    // Either a null result or a null moduleList leaves apiList empty.
                    data.result?.let {
                        it.moduleList?.let { list ->
                            apiList.addAll(list)
                        }
                    }

                    val localList: List<DbCustomerHome> = ObjectBox.boxCustomer.query()
                        .order(DbCustomerHome_.localPos).build().find()

                    // An empty list from the server clears the local store and both adapters. A
                    // null result or null moduleList counts as empty.
                    if (apiList.isEmpty()) {
                        if (localList.isNotEmpty())
                            ObjectBox.removeCustomer(localList)
                        listModules.clear()
                        customerTopAdapter?.setNewData(null)
                        customerAllAdapter?.setNewData(null)
                    } else {
                        // 以api 的
                        listModules.clear()
                        listModules.addAll(apiList)
                        //处理下暂时屏蔽的模块
                        val removedList = mutableListOf<DbCustomerHome>()
                        for (h in listModules) {
                            // Modules with enabled "3" are taken out before numbering and saving,
                            // so they never get a position and never reach the store.
                            if (h.enabled == "3") {
                                removedList.add(h)
                            }
                        }
                        listModules.removeAll(removedList)

                        listModules.forEach {
                            // The id is the number after "module" in the code, so "module12" gets
                            // id 12 and a null code gets 0. A code that is not "module" followed
                            // by digits also gets 0.
                            it.id = it.code?.replace("module", "")?.toLongOrNull() ?: 0
                            it.iconId =
                                CustomerModuleUtil.getModuleSmallImage(it.code ?: "")
                        }
                        if (listModules.size > 1)
                            // Sorting by the numeric id puts module2 before module10, where a
                            // string sort of the codes would not. This is only the order used for
                            // modules that have no saved position.
                            listModules.sortBy { it.id }

                        // 以localPos为基准
                        if (localList.isEmpty()) {
                            listModules.forEach {
                                it.localPos = listModules.indexOf(it).toLong()
                            }
                        } else {
                            // 基于本地localPos的排序
                            listModules.forEach {
                                // A module already in the local store takes its saved localPos. A
                                // module not found there keeps the localPos it arrived with, and
                                // the next step treats any negative value as a new module.
                                it.localPos = localList.firstOrNull { t -> t.code == it.code }?.localPos
                                    ?: return@forEach
                            }

                            //处理新增的模块
                            val maxPos =
                                listModules.maxByOrNull { it.localPos }?.localPos ?: 0L
                            var index = maxPos
                            listModules.filter { it.localPos < 0 }.forEach {
                                index++
                                it.localPos = index
                            }
                            // The old rows are removed before putCustomer below, so the store ends
                            // up holding only the modules from this response.
                            ObjectBox.removeCustomer(localList)
                        }
                        if (listModules.size > 1)
                            listModules.sortBy { it.localPos }
                        // Renumbers localPos to 0..n-1 in the final order, closing any gaps left
                        // by removed modules. Positions 0, 3, 5 become 0, 1, 2.
                        listModules.forEach {
                            it.localPos = listModules.indexOf(it).toLong()
                        }


                        // Every module is stored here, including those not enabled, so they keep
                        // their position. Only modules marked "3" were dropped earlier and are
                        // never stored.
                        ObjectBox.putCustomer(listModules)

                        // The filter runs after saving, so only modules with enabled "1" are
                        // shown. The click listeners index into listModules, so this list must
                        // stay in the same order as the adapters' data.
                        listModules = listModules.filter {
                            it.enabled == "1"
                        }.toMutableList()

                        customerTopAdapter?.setNewData(if (listModules.size > 3) listModules.take(
                            3
                        ) else listModules)
                        customerAllAdapter?.setNewData(listModules)


                        EventBus.getDefault().post(HomeModuleTopUpdateEvent())
                    }
                }


                override fun onFail(errMessage: String) {}
            })
    }

    /**
     * 查询用户首页未处理消息数量
     */
    private fun requestUnReadData() {
        RxHttp.postJson(BaseAppServerUrl.getAppServerUrl() + "user/getUnProcessNum")
            .add("uid", AppHelper.getInstance().userId)
            .add("schId", AppHelper.getInstance().schId)
            .toObservableResultResp<HomeUnProcessNumInfo?>(HomeUnProcessNumInfo::class.java)
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<HomeUnProcessNumInfo?>>() {
                override fun onSuccess(data: ResponseBean<HomeUnProcessNumInfo?>) {
                    try {
                        val unProcessNumInfo = data.result
                        //设置未读消息数
                        if ((unProcessNumInfo?.docNum ?: 0) > 0) {
                            showDot("module2", unProcessNumInfo?.docNum ?: 0)
                        } else {
                            showDot("module2", 0)
                        }
                        customerTopAdapter?.notifyDataSetChanged()
                    } catch (e: Exception) {
                        ToastUtil.error(e.message ?: "未知错误")
                    }
                }

                override fun onFail(errMessage: String) {}
            })
    }


    private fun querySchoolData() {
        val kv = MMKV.defaultMMKV()
        RxHttp.postJson(
            "room/querySchoolData"
        )
            .add("uid", AppHelper.getInstance().userId)
            .toObservableResultResp<QuerySchoolData?>(QuerySchoolData::class.java)
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<QuerySchoolData?>>() {
                public override fun onSuccess(result: ResponseBean<QuerySchoolData?>) {
                    val title = "querySchoolDataType"
                    val schoolData = result.result
                    if (schoolData != null) {
                        // The saved type decides which statistics screen module13 opens. A
                        // successful reply with a null result keeps the earlier value.
                        kv.encode(title, schoolData.type)
                    }
                }

                public override fun onFail(errMessage: String) {
                    // On failure the type is stored as empty, and module13 then shows the
                    // no-permission toast.
                    kv.encode("querySchoolDataType", "")
                }
            })
    }

    private fun showDot(moduleKey: String, num: Int) {
        // Only the items in the top adapter's data get a count, which is the first three modules.
        // A module further down the list gets no number.
        customerTopAdapter?.data?.forEach {
            if (it.code == moduleKey) {
                it.unReadNumber = num
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun topmoduleUpdate(homeModuleTopUpdateEvent: HomeModuleTopUpdateEvent?) {
        val temp: MutableList<DbCustomerHome> = ObjectBox.boxCustomer.query()
            .equal(
                DbCustomerHome_.enabled, "1",
                QueryBuilder.StringOrder.CASE_INSENSITIVE
            )
            .order(DbCustomerHome_.localPos)
            .build().find()
        // The query result replaces the list object itself. The click listeners read this new list
        // from here on.
        listModules = temp
        customerTopAdapter?.setNewData(if (listModules.size > 3) listModules.take(3) else listModules)//只展示数量到前三个
        customerAllAdapter?.setNewData(listModules)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun drawerModuleClick(homeModuleClickEvent: HomeModuleClickEvent) {
        val moduleKey: String? = homeModuleClickEvent.moduleKey
        LogUtil.d(TAG, "侧滑栏点击的key = $moduleKey")

        if (!moduleKey.isNullOrEmpty()) {
            when (moduleKey) {
                "module1" -> {
                    val list = listOf(10,1,2,7,6,1,5)
                    // For [10,1,2,7,6,1,5] and 8 the result is [[1,1,6],[1,2,5],[1,7],[2,6]].
                    val b = combinationSum2(list.toIntArray(),8)
                    Log.e("b===>>", b.toString())
                    ActivityNav.startSendMsgActivity(me)
                }
                "module2" -> ActivityNav.startDocumentListActivity(me)
                "module3" -> ActivityNav.startNoticeListActivity(me)
                "module4" -> {
                    // Either announcements permission is enough to open the add screen.
                    if (AppHelper.getInstance().permissionList
                            .contains("message:announcements:addmessage") || AppHelper.getInstance().permissionList.contains(
                            "message:announcements:addnotice"
                        )
                    ) {
                        ActivityNav.startNoticeAddActivity(me)
                    } else {
                        ToastUtil.forbid("暂无此权限，请联系管理员开通！")
                    }
                }
                "module5" -> ActivityNav.startWageListActivity(me)
                "module6" -> {
                    val kv = MMKV.defaultMMKV()
                    val display = kv.decodeString("homePageDisplay", "")
                    val displayList = display?.split(",")
                    if (displayList?.contains("kq0") == true) {
                        if (AppHelper.getInstance().permissionList.contains("check")) {
                            ActivityNav.startAttendHomeActivity(me)
                        } else {
                            ToastUtil.forbid("暂无此权限，请联系管理员开通！")
                        }
                    } else if (displayList?.contains("kq1") == true) {
                        //智能门禁
                        val mj = kv.decodeString("kq1Data", "")
                        // Whenever homePageDisplay contains kq1, kq1Data must hold DoorAttend2Bean
                        // JSON, or this line throws.
                        val bean = JsonUtil.toBean(mj, DoorAttend2Bean::class.java)!!
                        val bundle = Bundle()
                        // School and grade data both open the school statistics screen. Any other
                        // dataType opens the class screen.
                        if (TextUtils.equals(bean.dataType, "school") || TextUtils.equals(
                                bean.dataType,
                                "grade"
                            )
                        ) {
                            //年级数据,学校数据
                            bundle.putString("name", bean.name)
                            bundle.putString("dataType", bean.dataType)
                            bundle.putString("schId", bean.schId)
                            bundle.putString("id", bean.id)
                            bundle.putString("checkDate", bean.checkDate)
                            bundle.putString("type", bean.type)
                            ActivityUtil.goForward(me, MjSchoolStatisticsAct::class.java, bundle, false)
                        } else {
                            //班级数据
                            bundle.putString("name", bean.name)
                            bundle.putString("dataType", bean.dataType)
                            bundle.putString("schId", bean.schId)
                            bundle.putString("id", bean.id)
                            bundle.putString("checkDate", bean.checkDate)
                            bundle.putString("type", bean.type)
                            ActivityUtil.goForward(me, MjGradeStatisticsAct::class.java, bundle, false)
                        }
                    } else {
                        ToastUtil.forbid("暂无此权限，请联系管理员开通！")
                    }
                }
                "module7" -> {
                    if (AppHelper.getInstance().permissionList.contains("leave")) {
                        ActivityNav.startLeaveHomeActivity(me)
                    } else {
                        ToastUtil.forbid("暂无此权限，请联系管理员开通！")
                    }
                }
                "module8" -> if (AppHelper.getInstance().permissionList
                        .contains("dishes:addFood")
                ) {
                    ActivityNav.startDietaryManageHomeActivity(me)
                } else {
                    ToastUtil.forbid("暂无此权限，请联系管理员开通！")
                }
                "module9" -> {
                    val bd = Bundle()
                    bd.putInt("type", 0)
                    ActivityUtil.goForward(me, CallerHome2Activity::class.java, bd, false)
                }
                "module10" -> ActivityUtil.goForward(me, ActionGrowthActivity::class.java, null, false)
                "module11" -> {
                    val kv = MMKV.defaultMMKV()
                    val display = kv.decodeString("homePageDisplay", "")
                    if (display?.contains("qs0") == true) {
                        ActivityUtil.goForward(me, ActionQsAttendForTeacherActivity::class.java, null, false)
                    } else if (display?.contains("qs1") == true) {
                        val qs1Data = kv.decodeString("qs1Data", "")
                        // Missing or empty qs1Data gives a null bean. That falls through to the
                        // class screen with every bundle value empty.
                        val bean = if (!qs1Data.isNullOrEmpty()) JsonUtil.toBean(qs1Data, QsAttend2Bean::class.java) else null
                        val bundle = Bundle()
                        if (TextUtils.equals(bean?.dataType, "school") || TextUtils.equals(
                                bean?.dataType,
                                "grade"
                            )
                        ) {
                            //学校,年级数据
                            bundle.putString("name", bean?.name ?: "")
                            bundle.putString("dataType", bean?.dataType ?: "")
                            bundle.putString("schId", bean?.schId ?: "")
                            bundle.putString("id", bean?.id ?: "")
                            bundle.putString("checkDate", bean?.checkDate ?: "")
                            bundle.putString("type", bean?.type ?: "")
                            ActivityUtil.goForward(me, QsSchoolStatisticsAct::class.java, bundle, false)
                        } else {
                            //班级数据
                            bundle.putString("name", bean?.name ?: "")
                            bundle.putString("dataType", bean?.dataType ?: "")
                            bundle.putString("schId", bean?.schId ?: "")
                            bundle.putString("id", bean?.id ?: "")
                            bundle.putString("checkDate", bean?.checkDate ?: "")
                            bundle.putString("type", bean?.type ?: "")
                            ActivityUtil.goForward(me, QsGradeStatisticsAct::class.java, bundle, false)
                        }
                    } else {
                        ToastUtil.forbid("暂无此权限，请联系管理员开通！")
                    }
                }
                "module12" -> ActivityUtil.goForward(me, ActionQsRateActivity::class.java, null, false)
                "module13" -> {
                    val kv = MMKV.defaultMMKV()
                    // Only "school", "grade" and "clazz" open a screen. Any other value, including
                    // empty, is treated as no permission.
                    val display = kv.decodeString("querySchoolDataType", "")
                    when (display) {
                        "school" -> ActivityUtil.goForward(me, StatisSchoolActivity::class.java, null, false)
                        "grade" -> {
                            val bd = Bundle()
                            bd.putString("identity", "message:grademaster")
                            bd.putString("gradeId", "")
                            ActivityUtil.goForward(me, StatisGradeActivity::class.java, bd, false)
                        }
                        "clazz" -> {
                            val bdc = Bundle()
                            bdc.putString("identity", "message:classmaster")
                            ActivityUtil.goForward(me, StatisClazzActivity::class.java, bdc, false)
                        }
                        else -> ToastUtil.forbid("暂无此权限，请联系管理员开通！")
                    }
                }
                "module14" -> ActivityUtil.goForward(me, ActionVacateActivity::class.java, null, false)
                "module15" -> {
                    val kv = MMKV.defaultMMKV()
                    val display = kv.decodeString("homePageDisplay", "")
                    // Splitting on commas means only a whole entry matches, for example "qykq1".
                    val displayList = display?.split(",")?.toList()
                    // qykq1 is checked first, so it wins when both entries are present.
                    if (displayList?.contains("qykq1") == true) {
                        ActivityUtil.goForward(me, ActionQsAttendForLifeTeacherAct2::class.java, null, false)
                    } else if (displayList?.contains("qykq0") == true) {
                        ActivityUtil.goForward(me, ActionQsAttendForLifeTeacherActivity::class.java, null, false)
                    } else {
                        ToastUtil.forbid("暂无此权限，请联系管理员开通！")
                    }
                }
                "module16" -> ActivityUtil.goForward(me, RepairHomeActivity::class.java, false)
                "module17" -> ActivityUtil.goForward(me, AppointmentHomeAct::class.java, false)
                "module18" -> ActivityUtil.goForward(me, OrderDataAct::class.java, false)
                "module19" -> {
                    //搜查人员信息
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        EasyPermission.build().mRequestCode(1000)
                            .mPerms(
                                Manifest.permission.CAMERA,
                                Manifest.permission.READ_MEDIA_IMAGES
                            )
                            .mAlertInfo(
                                PermissionAlertInfo(
                                    "需要摄像头和照片权限", "拍摄或选择照片用于快速匹配人员信息"
                                )
                            )
                            .mResult(object : EasyPermissionResult() {
                                override fun onPermissionsAccess(requestCode: Int) {
                                    super.onPermissionsAccess(requestCode)
                                    Logger.d("权限允许")
                                    ActivityUtil.goForward(me, SearchPeopleHomeAct::class.java, false)
                                }

                                override fun onPermissionsDismiss(
                                    requestCode: Int,
                                    permissions: MutableList<String>
                                ) {
                                    super.onPermissionsDismiss(requestCode, permissions)
                                    Logger.d("权限拒绝")


                                }

                                override fun onDismissAsk(
                                    requestCode: Int,
                                    permissions: MutableList<String>
                                ): Boolean {
                                    Logger.d("权限拒绝_onDismissAsk")
                                    // easyPermission is set by the also() below before
                                    // requestPermission runs, so it is never null by the time this
                                    // callback fires.
                                    easyPermission!!.openAppDetails("需要拍照和存储权限来使用此功能")
                                    return true
                                }
                            }).also { easyPermission = it }
                    } else {
                        EasyPermission.build().mRequestCode(1000)
                            .mPerms(
                                Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE

                            )
                            .mAlertInfo(
                                PermissionAlertInfo(
                                    "需要摄像头和照片权限", "拍摄或选择照片用于快速匹配人员信息"
                                )
                            )
                            .mResult(object : EasyPermissionResult() {
                                override fun onPermissionsAccess(requestCode: Int) {
                                    super.onPermissionsAccess(requestCode)
                                    Logger.d("权限允许")
                                    ActivityUtil.goForward(me, SearchPeopleHomeAct::class.java, false)
                                }

                                override fun onPermissionsDismiss(
                                    requestCode: Int,
                                    permissions: MutableList<String>
                                ) {
                                    super.onPermissionsDismiss(requestCode, permissions)
                                    Logger.d("权限拒绝")
                                }

                                override fun onDismissAsk(
                                    requestCode: Int,
                                    permissions: MutableList<String>
                                ): Boolean {
                                    Logger.d("权限拒绝_onDismissAsk")
                                    easyPermission!!.openAppDetails("需要拍照和存储权限来使用此功能")
                                    return super.onDismissAsk(requestCode, permissions)
                                }
                            }).also { easyPermission = it }
                    }
                    // The request is made only after easyPermission holds the builder for the
                    // current SDK branch.
                    easyPermission?.requestPermission()
                }
                "module20" -> ActivityUtil.goForward(me, BehaviorHomeAct::class.java, false)
                "module21" -> ActivityUtil.goForward(me, MoralEducationHomeAct::class.java, false)
                "module22" -> ActivityUtil.goForward(me, ClassAttendanceAct::class.java, false)
                "module23" -> ActivityUtil.goForward(me, QsInspectionAreaAct::class.java, false)
                "homework", "sendHomework" -> {}
            }
        }
    }

    /**
     * 处理事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun events(msg: String) {
        // Other strings are ignored, including "refreshMsgCenter", which this activity posts
        // itself.
        if (msg == "refresh_home_activity") {
            requestPermission() //重新获取权限
            querySchoolData() //重新查询学校
        }
    }

    /**
     * Finds every distinct combination summing to target, with each element used at most once. The
     * input array is sorted in place first.
     */
    private fun combinationSum2(candidates: IntArray, target: Int): List<List<Int>> {
        // Sorting puts equal values next to each other, which the duplicate skip in backTrace
        // depends on. Here [10,1,2,7,6,1,5] becomes [1,1,2,5,6,7,10].
        Arrays.sort(candidates)
        val res: MutableList<List<Int>> = ArrayList()
        backTrace(res, ArrayList(), candidates, target, target, 0)
        return res
    }

    private fun backTrace(
        res: MutableList<List<Int>>,
        list: MutableList<Int>,
        nums: IntArray,
        target: Int,
        remain: Int,
        start: Int
    ) {
        // An overshoot ends this branch. There is no early break, so later candidates at the same
        // level are still tried.
        if (remain < 0) {
            return
        }
        if (remain == 0) {
            // The same list is reused for the whole search, so a copy is stored. A target of 0
            // yields one empty combination.
            res.add(ArrayList(list))
        } else {
            var i = start
            val length = nums.size
            while (i < length) {
                // 小剪枝：同一层相同数值的结点，从第 2 个开始，候选数更少，结果一定发生重复，因此跳过，用 continue
                if (i > start && nums[i] == nums[i - 1]) {
                    i++
                    continue
                }
                list.add(nums[i])
                backTrace(
                    res,
                    list,
                    nums,
                    target,
                    remain - nums[i],
                    i + 1
                ) // 因为每个数字只能用一次，递归传递的是 i + 1
                list.removeAt(list.size - 1) // 回溯
                i++
            }
        }
    }

    private fun requestUpdate() {
        RxHttp.postJson(
            "appUpdate/getInfo"
        )
            .add("schId", AppHelper.getInstance().schId ?: "")
            .add("deviceType", "Android")
            .add("appType", "school")
            .add("versionCode", packageManager.getPackageInfo(packageName, 0).versionCode.toString())
            .toObservableResultResp<AppUpdateInfoBean?>(AppUpdateInfoBean::class.java)
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<AppUpdateInfoBean?>>() {
                public override fun onSuccess(result: ResponseBean<AppUpdateInfoBean?>) {
                    // Only resultCode 1 with a non-null result shows a dialog. Any other reply is
                    // silently dropped.
                    if (result.resultCode == 1) {
                        val r = result.result
                        if (r != null) {
                            // Only isEnforce "1" makes the update mandatory. Its dialog has no
                            // cancel button, so the user can only upgrade.
                            val isEnforce = r.isEnforce == "1"
                            if (isEnforce) {
                                val config = AppDialogConfig(me).apply {
                                    title = "发现新版本"
                                    confirm = "升级"
                                    content = r.content ?: ""
                                    isHideCancel = true
                                    onClickConfirm = View.OnClickListener {
                                        AppUpdater.Builder(context)
                                            .setUrl(r.updateUrl ?: "")
                                            .build()
                                            .start()
                                        AppDialog.INSTANCE.dismissDialogFragment(supportFragmentManager)
                                    }
                                }
                                AppDialog.INSTANCE.showDialogFragment(supportFragmentManager as FragmentManager, config)
                            } else {
                                val config = AppDialogConfig(me).apply {
                                    title = "发现新版本"
                                    confirm = "升级"
                                    content = r.content ?: ""
                                    isHideCancel = false
                                    cancel = "忽略此版本"
                                    onClickConfirm = View.OnClickListener {
                                        AppUpdater.Builder(context)
                                            .setUrl(r.updateUrl ?: "")
                                            .build()
                                            .start()
                                        AppDialog.INSTANCE.dismissDialogFragment(supportFragmentManager)
                                    }
                                }
                                AppDialog.INSTANCE.showDialogFragment(supportFragmentManager as FragmentManager, config)

                            }
                        }
                    }
                }

                public override fun onFail(errMessage: String) {
                    Logger.e(errMessage)
                }
            })
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The first press, or any press more than 2000 ms after the last, only shows the toast
            // and records the time. Since mExitTime starts at 0, the first press never exits.
            if (System.currentTimeMillis() - mExitTime > 2000) {
                Toast.makeText(
                    this@HomeActivity,
                    "再按一次退出程序", Toast.LENGTH_SHORT
                ).show()
                mExitTime = System.currentTimeMillis()
            } else {
                finish()
                // finish() alone would keep the process alive. System.exit(0) ends it after the
                // activity closes.
                System.exit(0)
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun isNotificationEnabled(context: Context) {
        // Notification channels exist only from Android O. Creating one that already exists with
        // this id keeps its importance and only updates its name and description.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val mChannel = NotificationChannel(
                "xyd_sch_gt",
                "消息推送",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            mChannel.description = "用于接收推送消息"
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            // 注册此 NotificationChannel
            notificationManager.createNotificationChannel(mChannel)
        }
        try {
            if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                // POST_NOTIFICATIONS can be requested at runtime only on API 33 and above. On
                // lower versions nothing is asked when notifications are off.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

                    // This replaces the same easyPermission field that module19 uses.
                    easyPermission = EasyPermission.build()
                        .mRequestCode(1024)
                        .mPerms(Manifest.permission.POST_NOTIFICATIONS)
                        .setAutoOpenAppDetails(true)
                        .mResult(object : EasyPermissionResult() {
                            override fun onPermissionsAccess(requestCode: Int) {
                                super.onPermissionsAccess(requestCode)
                                Logger.d("通知权限已允许")
                            }

                            override fun onPermissionsDismiss(
                                requestCode: Int,
                                permissions: List<String>
                            ) {
                                super.onPermissionsDismiss(requestCode, permissions)
                                Logger.d("通知权限被拒绝")
                                easyPermission?.openAppDetails("需要打开通知权限接受消息")

                            }

                            override fun onDismissAsk(
                                requestCode: Int,
                                permissions: List<String>
                            ): Boolean {
                                Logger.d("通知权限被拒绝并禁止再次询问1")
                                return super.onDismissAsk(requestCode, permissions)
                            }
                        })
                    easyPermission?.requestPermission()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    //前往设置页面开通权限
    private fun gotoSet() {
        // 打开本应用的通知设置页面
        val intent = Intent()
        // The action is the same in both branches. Android O and above read the package from
        // EXTRA_APP_PACKAGE, while older versions read the app_package and app_uid extras.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra(
                "android.provider.extra.APP_PACKAGE",
                packageName
            )
        } else {
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("app_package", packageName)
            intent.putExtra("app_uid", applicationInfo.uid)
        }
        // Adds a new task flag to the settings intent.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

        startActivity(intent)
    }

    private fun initTabs() {}


    /**
     * FragmentPagerAdapter calls getItem only when no fragment for that position is already in the
     * manager. After the activity is recreated, the restored fragments are used, not the new ones
     * in fragments.
     */
    private inner class MyPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }
    }
}
