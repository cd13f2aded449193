/*
 * Hosts the app's main screen: a four-page ViewPager kept in step with a bottom navigation bar,
 * plus a side drawer with a top grid of shortcut modules and a list of further modules. initData
 * builds the pages, wires the pager and nav bar to each other, binds the push alias, fills the
 * drawer from LitePal ModuleInfo rows (or built-in defaults when none are stored), starts the
 * permission and device requests, and registers with EventBus. EventBus events close the screen,
 * open the drawer, reload either drawer area, or report a module tap, which drawerModuleClick
 * turns into navigation using the server permission list and MMKV flags. Every onResume refetches
 * unprocessed counts to badge the top grid, so the drawer adapters must exist before the first
 * resume.
 */
package com.galvavia.school.base

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.MenuItem
import android.widget.Toast

import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager

import com.ahamed.multiviewadapter.DataListManager
import com.ahamed.multiviewadapter.RecyclerAdapter
import com.ahamed.multiviewadapter.SelectableAdapter
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.igexin.sdk.PushManager
import com.galvavia.school.R
import com.galvavia.school.activity.CallerHomeActivity
import com.galvavia.school.adapter.HomeDrawerModuleAdapter
import com.galvavia.school.bean.BaseModel
import com.galvavia.school.bean.GridItem
import com.galvavia.school.bean.HomeUnProcessNumInfo
import com.galvavia.school.bean.ModuleInfo
import com.galvavia.school.builder.CustomerTopBinder
import com.galvavia.school.data.ParameterHelper
import com.galvavia.school.data.ResponseBody
import com.galvavia.school.data.RetrofitHelper
import com.galvavia.school.data.service.CommonService
import com.galvavia.school.data.url.UserAppServerUrl
import com.galvavia.school.databinding.HomeActBinding
import com.galvavia.school.event.HomeCloseEvent
import com.galvavia.school.event.HomeModuleClickEvent
import com.galvavia.school.event.HomeModuleTopUpdateEvent
import com.galvavia.school.event.HomeModuleUpdateEvent
import com.galvavia.school.event.HomeOpenDrawer
import com.galvavia.school.fragment.ContactFragment
import com.galvavia.school.fragment.HomeFragment
import com.galvavia.school.fragment.MsgFragment2
import com.galvavia.school.fragment.MyFragment
import com.galvavia.school.model.growth_record.ui.ActionGrowthActivity
import com.galvavia.school.model.mj_attendance.bean.DoorAttend2Bean
import com.galvavia.school.model.mj_attendance.bean.QsAttend2Bean
import com.galvavia.school.model.mj_attendance.ui.MjGradeStatisticsAct
import com.galvavia.school.model.mj_attendance.ui.MjSchoolStatisticsAct
import com.galvavia.school.model.mj_attendance.ui.QsGradeStatisticsAct
import com.galvavia.school.model.mj_attendance.ui.QsSchoolStatisticsAct
import com.galvavia.school.model.qs_attendance.ui.for_life_teacher.ActionQsAttendForLifeTeacherAct2
import com.galvavia.school.model.qs_attendance.ui.for_life_teacher.ActionQsAttendForLifeTeacherActivity
import com.galvavia.school.model.qs_attendance.ui.for_teacher.ActionQsAttendForTeacherActivity
import com.galvavia.school.model.qs_score.ui.ActionQsRateActivity
import com.galvavia.school.model.qs_score.ui.StatisClazzActivity
import com.galvavia.school.model.qs_score.ui.StatisGradeActivity
import com.galvavia.school.model.qs_score.ui.StatisSchoolActivity
import com.galvavia.school.model.repairs.ui.RepairHomeActivity
import com.galvavia.school.model.vacate.ui.ActionVacateActivity
import com.galvavia.school.model.week_go_sch.AppointmentHomeAct
import com.galvavia.school.sys.ActivityNav
import com.galvavia.school.sys.AppHelper
import com.galvavia.school.util.ActivityUtil
import com.galvavia.school.util.JsonUtil
import com.galvavia.school.util.LogUtil
import com.galvavia.school.util.ObjectUtils
import com.galvavia.school.util.PermissionsUtils
import com.galvavia.school.util.ViewUtils
import com.galvavia.school.widget.BottomNavigationViewHelper
import com.orhanobut.logger.Logger
import com.tencent.mmkv.MMKV

import es.dmoral.toasty.Toasty

import java.util.ArrayList
import java.util.Arrays

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.litepal.crud.DataSupport

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Also handles bottom-nav taps itself; the pager page index and the menu item index are treated as
 * the same number, so menu order must match the fragments list order.
 */
class HomeActivity : XYDBaseActivity<HomeActBinding>(),
    BottomNavigationView.OnNavigationItemSelectedListener {

    /**
     * Drawer middle list of modules; created in setModuleAdapter and refilled wholesale by
     * moduleUpdate.
     */
    private lateinit var customerAllAdapter: HomeDrawerModuleAdapter
    /**
     * Data behind the top drawer grid; showDot mutates its items in place, so the adapter must be
     * notified afterwards for a badge to appear.
     */
    private lateinit var topDataList: DataListManager<ModuleInfo>
    /**
     * Selectable grid adapter that owns topDataList; requestUnReadData's callback refreshes it, so
     * initDrawer must run before the first response arrives.
     */
    private lateinit var customerTopAdapter: SelectableAdapter

    /**
     * Page fragments in pager order: home 0, messages 1, contacts 2, mine 3; MyPagerAdapter and
     * onNavigationItemSelected both index into this order.
     */
    private val fragments: MutableList<Fragment> = ArrayList()
    /**
     * Fallback top-grid titles, paired by index with defaultTopKey; the default loop iterates
     * titles, so the key array must be at least as long.
     */
    private val defaultTopTitle = arrayOf("发消息", "审公文", "阅通知")
    private val defaultTopKey = arrayOf("sendMsg", "document", "notice")
    /**
     * Fallback drawer list titles, paired by index with defaultGridItemKey (seven each).
     */
    private val defaultGridItemTitle =
        arrayOf("公文处理", "通知公告", "发通知", "工资查询", "考勤管理", "请假", "成长相册")
    private val defaultGridItemKey =
        arrayOf("document", "notice", "sendNotice", "money", "attend", "leave", "album")
    /**
     * Time in ms of the last unconfirmed back press; 0 means none yet, so the first press always
     * lands in the toast branch.
     */
    private var mExitTime: Long = 0
    /**
     * Default MMKV store, read for homePageDisplay flags and the kq1Data and qs1Data JSON used by
     * drawerModuleClick.
     */
    private val kv = MMKV.defaultMMKV()
    override fun getLayoutId(): Int {
        return R.layout.home_act
    }

    override fun initData() {
        // Each call creates new fragment instances, so the contains checks only skip instances
        // already held in the list.
        val fragment = HomeFragment.newInstance()
        val fragment1 = MsgFragment2.newInstance()
        val fragment2 = ContactFragment.newInstance()
        val fragment3 = MyFragment.newInstance()
        if (!fragments.contains(fragment)) {
            fragments.add(fragment)
        }
        if (!fragments.contains(fragment1)) {
            fragments.add(fragment1)
        }
        if (!fragments.contains(fragment2)) {
            fragments.add(fragment2)
        }
        if (!fragments.contains(fragment3)) {
            fragments.add(fragment3)
        }
        // Listener is attached before selectedItemId is set, so setting the home item also runs
        // onNavigationItemSelected.
        bindingView.navigation.setOnNavigationItemSelectedListener(this)
        if (Build.VERSION.SDK_INT >= 19) {
            BottomNavigationViewHelper.disableShiftMode(bindingView.navigation)
        }
        bindingView.navigation.selectedItemId = R.id.navigation_home
        val adapter = MyPagerAdapter(supportFragmentManager)
        bindingView.content.adapter = adapter
        //预加载其余3个页面
        bindingView.content.offscreenPageLimit = 3
        // Four pages with a limit of 3 keep every page alive; this listener syncs the nav bar when
        // the user swipes, using the page position as the menu item index.
        bindingView.content.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                if (position == 1) {
                    EventBus.getDefault().post("refreshMsgCenter")
                }
                bindingView.navigation.menu.getItem(position).isChecked = true
            }
        })
        // The login info drives both the default-password warning and the push alias below.
        val userLoginInfo = appHelper.userLoginInfo

        // A password equal to a fixed initial value is treated as unchanged; the user is warned
        // and sent to the change-password screen, while this screen keeps loading behind it.
        if ("123123" == userLoginInfo.userLoginPwd) {
            Toasty.warning(me, "系统检测你的密码为初始密码，为了你的安全考虑，请及时修改密码").show()
            ActivityNav.startUpdatePwdActivity(me)
        }
        //个推别名设置为用户名的md5
        val alias = ObjectUtils.md5(userLoginInfo.userLoginName)
        // The alias is the MD5 of the login name, so it stays the same for a user across devices
        // and reinstalls.
        Logger.i(
            "个推别名设置加密结果:原始id = %s    加密后 = %s",
            userLoginInfo.userLoginName,
            alias
        )
        // The same hashed value is passed as both the alias and the second string argument.
        PushManager.getInstance().bindAlias(me, alias, alias)
        // initDrawer creates the adapters that requestUnReadData later touches; the two requests
        // after it run asynchronously and do not block this method.
        initDrawer()
        requestUploadInstallId()
        requestPermission()
        // Registers the @Subscribe methods below; onDestroy is the matching unregister.
        EventBus.getDefault().register(this)
        //判断通知权限
        if (!isNotificationEnabled(this)) {
            // isNotificationEnabled reports false on any exception, so this non-cancelable dialog
            // also appears when the check itself fails; the positive button leads to gotoSet.
            AlertDialog.Builder(this)
                .setTitle("消息通知")
                .setCancelable(false)
                .setMessage("检测到您没有打开通知权限，是否去打开")
                .setNegativeButton(
                    "取消"
                ) { dialog, which -> dialog.dismiss() }
                .setPositiveButton(
                    "去设置"
                ) { dialog, which -> gotoSet() }
                .create()
                .show()
        } else {
            Logger.d("当前app允许消息通知")
        }
        requestPermissons()
    }

    /**
     * Asks for storage and phone-state permissions through PermissionsUtils; the result arrives
     * via onRequestPermissionsResult, which forwards to the same helper.
     */
    private fun requestPermissons() {

        PermissionsUtils.getInstance().chekPermissions(
            me,
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE
            ),
            object : PermissionsUtils.IPermissionsResult {
                override fun passPermissons() {

                }

                override fun forbitPermissons() {

                }
            })
    }

    /**
     * Any HomeCloseEvent posted elsewhere finishes this screen on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun closeHome(homeCloseEvent: HomeCloseEvent?) {
        println("============首页关闭了")
        finish()
    }

    /**
     * Opens the drawer from the left edge when another component posts HomeOpenDrawer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun openDrawer(homeOpenDrawer: HomeOpenDrawer?) {
        Logger.d("打开了抽屉")
        bindingView.drawerLayout.openDrawer(Gravity.LEFT)
    }

    /**
     * Re-sets the same listener initData already installed.
     */
    override fun initListener() {
        bindingView.navigation.setOnNavigationItemSelectedListener(this)
    }

    /**
     * Maps each menu item to its pager index; returning true lets the nav bar mark the tapped item
     * selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.navigation_contact -> {
                bindingView.content.currentItem = 2
            }
            R.id.navigation_home -> {
                bindingView.content.currentItem = 0

            }
            // The message page is refreshed by posting a plain string event, which subscribers
            // must match by value.
            R.id.navigation_msg -> {
                EventBus.getDefault().post("refreshMsgCenter")
                bindingView.content.currentItem = 1
            }
            R.id.navigation_my -> {
                bindingView.content.currentItem = 3
            }
        }
        return true
    }

    /**
     * Unregisters after super.onDestroy so the screen stops receiving the EventBus events
     * registered in initData.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Refetches the unprocessed counts on every return to this screen, so badges track work
        // done on other screens.
        requestUnReadData()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Serves the prebuilt fragments by position and never creates new ones, so getItem and
     * getCount depend solely on the fragments list.
     */
    private inner class MyPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }
    }

    /**
     * Reports this install to the server: the user id, Build.FINGERPRINT as installationId and the
     * fixed device type.
     */
    private fun requestUploadInstallId() {
        val service = RetrofitHelper.getSchoolInstance().create(
            CommonService::class.java
        )
        // Keys are nullable Strings to match what CommonService.getObjData accepts.
        val map: MutableMap<String?, Any> = HashMap()
        val userId = appHelper.userId
        map["id"] = userId
        val fingerprint = Build.FINGERPRINT
        map["installationId"] = fingerprint
        map["deviceType"] = "Android"
        service.getObjData(UserAppServerUrl.UPDATE_DEVICE_ID, map)
            .enqueue(object : Callback<ResponseBody<JsonObject>?> {
                override fun onResponse(
                    call: Call<ResponseBody<JsonObject>?>,
                    response: Response<ResponseBody<JsonObject>?>
                ) {
                }

                override fun onFailure(call: Call<ResponseBody<JsonObject>?>, throwable: Throwable) {
                }
            })
    }

    /**
     * Loads the current user's permission string into AppHelper; drawerModuleClick checks it with
     * substring contains, so taps made before the response arrive see whatever value AppHelper
     * already holds.
     */
    fun requestPermission() {
        val service = RetrofitHelper.getSchoolInstance().create(
            CommonService::class.java
        )
        val map =
            ParameterHelper.getUidAndSchIdMap()
        service.getObjData(UserAppServerUrl.GET_USER_PERMISSION, map)
            .enqueue(object : Callback<ResponseBody<JsonObject>?> {
                override fun onResponse(
                    call: Call<ResponseBody<JsonObject>?>,
                    response: Response<ResponseBody<JsonObject>?>
                ) {
                    try {
                        // A non-success HTTP response has no body, so the !! throws and lands in
                        // the catch below.
                        val result = response.body()!!.result
                        Logger.d("requestPermission-result -----> $result")
                        // Gson returns null for an absent key; a JSON null value passes this check
                        // but makes asString throw, which also ends in the catch.
                        if (result.has("permissionList") && result["permissionList"] != null) {
                            val permissionList = result["permissionList"].asString
                            appHelper.permissionList = permissionList
                        }
                    } catch (e: Exception) {
                        // Any parse failure resets permissions to empty, so every permission-gated
                        // module then shows the no-permission toast.
                        appHelper.permissionList = ""
                    }
                }

                override fun onFailure(call: Call<ResponseBody<JsonObject>?>, throwable: Throwable) {}
            })
    }

    /**
     * Fills the drawer header with the school name, builds both module areas, and makes the more
     * button open the module customisation screen.
     */
    private fun initDrawer() {
        bindingView.drawerTitle.text = AppHelper.getInstance().schName
        setTopAdapter()
        setModuleAdapter()
        bindingView.drawerMore.setOnClickListener { ActivityNav.startCustomerHomeActivity(me) }
    }

    /**
     * Builds the top drawer grid: three columns, with item decoration, drag/touch handling and
     * span sizes all supplied by the adapter so they agree with its binder.
     */
    private fun setTopAdapter() {
        val manager = GridLayoutManager(me, 3)
        customerTopAdapter = SelectableAdapter()
        // The data manager must be added to the adapter before binders and layout are attached so
        // the adapter can resolve items to the binder.
        topDataList = DataListManager(customerTopAdapter as RecyclerAdapter?)
        customerTopAdapter.addDataManager(topDataList)
        val dp2px = ViewUtils.dp2px(me, 4)
        // 4 dp is converted to pixels and handed to the binder as its spacing.
        customerTopAdapter.registerBinder(CustomerTopBinder(dp2px))
        customerTopAdapter.setSpanCount(3)
        bindingView.topRecycler.addItemDecoration(customerTopAdapter.getItemDecorationManager())
        customerTopAdapter.getItemTouchHelper().attachToRecyclerView(bindingView.topRecycler)
        // Span sizes come from the adapter, which was told the span count of 3 that the
        // GridLayoutManager uses.
        manager.spanSizeLookup = customerTopAdapter.getSpanSizeLookup()
        bindingView.topRecycler.layoutManager = manager
        bindingView.topRecycler.adapter = customerTopAdapter

        val topMoudles: MutableList<ModuleInfo> = ArrayList()
        // Area 1 rows, excluding the sendHomework key, in ascending orderIndex.
        val topModules = DataSupport.where("area=? and key <> ?", "1", "sendHomework")
            .order(" orderIndex asc ").find(ModuleInfo::class.java)
        if (topModules != null && topModules.size > 0) {
            for (info in topModules) {
                // Stored rows are copied into fresh objects with area forced to 1, so later badge
                // writes in showDot do not touch the LitePal records.
                val info1 = ModuleInfo()
                info1.area = 1
                info1.title = info.title
                info1.image = info.image
                info1.key = info.key
                topMoudles.add(info1)
            }

            for (i in topMoudles.indices){
                Log.e("1区域==>>",topMoudles[i].key)
            }
        } else {
            // No stored top modules: falls back to the three built-in entries, which carry a title
            // and key but no image.
            for (i in defaultTopTitle.indices) {
                val info = ModuleInfo()
                info.area = 1
                info.title = defaultTopTitle[i]
                info.key = defaultTopKey[i]
                topMoudles.add(info)
            }
        }
        // Replaces the whole grid content in one step.
        topDataList.set(topMoudles)
    }


    /**
     * Fetches counts of unprocessed items; only the document count is applied, as a badge on the
     * top-grid module keyed document.
     */
    private fun requestUnReadData() {
        val service = RetrofitHelper.getSchoolInstance().create(
            CommonService::class.java
        )
        val map =
            ParameterHelper.getUidAndSchIdMap()
        service.getObjData(UserAppServerUrl.QUERY_UNPROCESS_NUM, map)
            .enqueue(object : Callback<ResponseBody<JsonObject>?> {
                override fun onResponse(
                    call: Call<ResponseBody<JsonObject>?>,
                    response: Response<ResponseBody<JsonObject>?>
                ) {
                    try {
                        // A missing body throws here and is reported through the error toast in
                        // the catch.
                        val o = response.body()!!

                        // The result JSON is re-serialised to text and parsed into
                        // HomeUnProcessNumInfo.
                        val unProcessNumInfo = JsonUtil.toBean(
                            o.result.toString(),
                            HomeUnProcessNumInfo::class.java
                        )
                        // A count of 0 skips showDot, so a badge set by an earlier response keeps
                        // its old number.
                        if (unProcessNumInfo.docNum > 0) {
                            showDot("document", unProcessNumInfo.docNum)
                        }
                        // showDot only changes item fields, so this refresh is what makes a new
                        // badge visible.
                        customerTopAdapter.notifyDataSetChanged()
                    } catch (e: Exception) {
                        // Any parse or null failure shows its message, or the unknown-error text
                        // when the exception has none.
                        Toasty.error(me, "${e.message ?: "未知错误"}").show()
                    }
                }

                override fun onFailure(call: Call<ResponseBody<JsonObject>?>, throwable: Throwable) {}
            })
    }

    /**
     * Sets the unread count on the first top-grid item whose key equals moduleKey and stops; when
     * no item has that key nothing changes.
     */
    private fun showDot(moduleKey: String, num: Int) {
        val count = topDataList.count
        // Linear scan over the current list; for example, with keys sendMsg, document, notice and
        // moduleKey document, the item at index 1 gets the number.
        for (i in 0 until count) {
            val info = topDataList.get(i)
            if (moduleKey == info.key) {
                info.unReadNumber = num
                return
            }
        }
    }

    /**
     * Reloads the top grid after its modules were rearranged elsewhere; unlike setTopAdapter it
     * adds the LitePal records themselves and does not exclude sendHomework.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun topmoduleUpdate(homeModuleTopUpdateEvent: HomeModuleTopUpdateEvent?) {
        val list = DataSupport.where("area=?", "1").order("orderIndex asc")
            .find(ModuleInfo::class.java)
        // An empty query keeps the current grid instead of clearing it.
        if (list != null && list.size > 0) {
            topDataList.clear()
            topDataList.addAll(list)
        }
    }

    /**
     * @describe 模块设置
     */
    private fun setModuleAdapter() {
        // Builds the drawer's vertical module list from area 2 rows, or from the seven built-in
        // entries when none are stored.
        val manager = LinearLayoutManager(me)
        customerAllAdapter =
            HomeDrawerModuleAdapter()
        bindingView.drawerMiddleRv.addItemDecoration(customerAllAdapter.getItemDecorationManager())
        bindingView.drawerMiddleRv.layoutManager = manager
        bindingView.drawerMiddleRv.adapter = customerAllAdapter
        val list: MutableList<BaseModel> = ArrayList()
        // Area 2 rows, excluding the homework key, in ascending orderIndex.
        val modules =
            DataSupport.where("area=? and key <> ?", "2", "homework")
                .order(" orderIndex asc ")
                .find(ModuleInfo::class.java)
        if (modules != null && modules.size > 0) {
            for (info in modules) {
                val item = GridItem(info.image, info.title)
                item.moduleKey = info.key
                list.add(item)
            }
        } else {
            // Default entries carry only a title in data and a key; there is no image.
            for (i in defaultGridItemTitle.indices) {
                val item = GridItem()
                item.data = defaultGridItemTitle[i]
                item.moduleKey = defaultGridItemKey[i]
                list.add(item)
            }
        }
        customerAllAdapter.addData(list)
    }

    /**
     * Reloads the drawer list after its modules changed elsewhere; it clears first even when the
     * query returns nothing, so an empty area 2 empties the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun moduleUpdate(homeModuleUpdateEvent: HomeModuleUpdateEvent?) {
        val list: MutableList<BaseModel> = ArrayList()
        val moduleInfos =
            DataSupport.where("area=?", "2").order("orderIndex asc").find(ModuleInfo::class.java)
        if (moduleInfos != null && moduleInfos.size > 0) {
            for (info in moduleInfos) {
                val item = GridItem(info.image, info.title)
                item.moduleKey = info.key
                list.add(item)
            }
        }
        customerAllAdapter.dataManager.clear()
        customerAllAdapter.addData(list)
    }

    /**
     * Receives module taps and routes each key to its screen, applying permission-string checks or
     * MMKV display flags where a key needs them; unknown keys, homework and sendHomework do
     * nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun drawerModuleClick(event: HomeModuleClickEvent) {
        val key: String? = event.moduleKey
        LogUtil.d(
            TAG,
            "侧滑栏点击的key = $key"
        )
        // A null or empty key ends here before any routing.
        if (TextUtils.isEmpty(key) || key == null) {
            return
        }
        when (key) {
            "attend" -> {
                // homePageDisplay is a stored string of flags; kq0 is checked before kq1, and with
                // neither present the tap does nothing. Matching is by substring over the whole
                // string, unlike the exact comma-split match in the area_dormitory branch.
                var homePageDisplay = kv.decodeString("homePageDisplay", "")
                // kq0 opens the attendance home only when the permission list contains check;
                // otherwise a no-permission toast is shown.
                if(homePageDisplay!=null&&homePageDisplay.contains("kq0")){
                    (if (AppHelper.getInstance().permissionList.contains("check")) {
                        ActivityNav.startAttendHomeActivity(me)
                    } else {
                        Toasty.info(me, "暂无此权限，请联系管理员开通！").show()
                    })
                }else if(homePageDisplay!=null&&homePageDisplay.contains("kq1")){
                    //门禁考勤
                    with(JsonUtil.toBean(kv.decodeString("kq1Data",""),DoorAttend2Bean::class.java)){
                        // kq1 rebuilds the stored door-attendance bean from kq1Data and passes its
                        // fields on as extras; dataType school or grade opens the school-level
                        // statistics screen, any other value the grade-level one.
                        val bundle = Bundle()
                        if(TextUtils.equals(this.dataType,"school")||TextUtils.equals(this.dataType,"grade")){
                            bundle.putString("name", this.name)
                            bundle.putString("dataType", this.dataType)
                            bundle.putString("schId", this.schId)
                            bundle.putString("id", this.id)
                            bundle.putString("checkDate", this.checkDate)
                            bundle.putString("type",this.type)
                            ActivityUtil.goForward(me, MjSchoolStatisticsAct::class.java, bundle, false)
                        }else{
                            bundle.putString("name", this.name)
                            bundle.putString("dataType", this.dataType)
                            bundle.putString("schId", this.schId)
                            bundle.putString("id", this.id)
                            bundle.putString("checkDate", this.checkDate)
                            bundle.putString("type",this.type)
                            ActivityUtil.goForward(me, MjGradeStatisticsAct::class.java, bundle, false)
                        }
                    }

                }
            }
            "dorm" -> {
                // Same flag pattern as attend: qs0 opens the teacher dormitory-attendance screen,
                // qs1 opens statistics from qs1Data, and neither does nothing.
                var homePageDisplay = kv.decodeString("homePageDisplay", "")
                if(homePageDisplay!=null&&homePageDisplay.contains("qs0")){
                    ActivityUtil.goForward(
                        me,
                        ActionQsAttendForTeacherActivity::class.java,
                        null,
                        false
                    )
                }else if(homePageDisplay!=null&&homePageDisplay.contains("qs1")){//寝室考勤统计
                    // Unlike the door-attendance branch, null bean fields are replaced with empty
                    // strings before being put in the Bundle.
                    with(JsonUtil.toBean(kv.decodeString("qs1Data",""),QsAttend2Bean::class.java)){
                        val bundle = Bundle()
                        if(TextUtils.equals(this.dataType,"school")||TextUtils.equals(this.dataType,"grade")){
                            bundle.putString("name",this.name?:"")
                            bundle.putString("dataType",this.dataType?:"")
                            bundle.putString("schId",this.schId?: "")
                            bundle.putString("id", this.id?:"")
                            bundle.putString("checkDate", this.checkDate?:"")
                            bundle.putString("type", this.type?:"")
                            ActivityUtil.goForward(me, QsSchoolStatisticsAct::class.java, bundle, false)
                        }else{
                            bundle.putString("name", this.name?:"")
                            bundle.putString("dataType", this.dataType?:"")
                            bundle.putString("schId", this.schId?: "")
                            bundle.putString("id", this.id?: "")
                            bundle.putString("checkDate", this.checkDate?: "")
                            bundle.putString("type", this.type?: "")
                            ActivityUtil.goForward(me, QsGradeStatisticsAct::class.java, bundle, false)
                        }
                    }
                }
            }
            "notice" -> ActivityNav.startNoticeListActivity(me)
            "sendMsg" -> {
                // Computes and logs the unique combinations of the listed numbers that sum to 8
                // (for these inputs [1,1,6], [1,2,5], [1,7] and [2,6]), then opens the
                // send-message screen.
                val multiSum =combinationSum2(intArrayOf(10,1,2,7,6,1,5),8)
                Log.e("b===>>",multiSum.toString())
                ActivityNav.startSendMsgActivity(me)
            }
            "sendNotice" -> if (AppHelper.getInstance()
                    .permissionList
                    .contains("message:announcements:addmessage") ||
                AppHelper.getInstance()
                    .permissionList
                    .contains("message:announcements:addnotice")
            ) {
                // Reached when the permission list contains either the add-message or the
                // add-notice permission string.
                ActivityNav.startNoticeAddActivity(me)
            } else {
                Toasty.info(me, "暂无此权限，请联系管理员开通！").show()
            }
            "document" -> ActivityNav.startDocumentListActivity(me)
            "money" -> ActivityNav.startWageListActivity(me)
            "homework", "sendHomework" -> {
            }
            "album" -> {
                ActivityUtil.goForward(me, ActionGrowthActivity::class.java, null, false)
            }
            //宿舍分数统计
            "check_dormitory_score" -> {
                // Permissions are tried in a fixed order: room:student:all opens school-wide
                // statistics, else grademaster opens grade statistics, else classmaster opens
                // class statistics, else a no-permission toast.
                val sets = AppHelper.getInstance().permissionList
                when {
                    sets.contains("room:student:all") -> {
                        ActivityUtil.goForward(me, StatisSchoolActivity::class.java, null, false)
                    }
                    sets.contains("message:grademaster") -> {
                        val b = Bundle()
                        b.putString("identity", "message:grademaster")
                        // An empty gradeId goes to the grade statistics screen together with the
                        // identity.
                        b.putString("gradeId", "")
                        ActivityUtil.goForward(me, StatisGradeActivity::class.java, b, false)
                    }
                    sets.contains("message:classmaster") -> {
                        val b = Bundle()
                        b.putString("identity", "message:classmaster")
                        ActivityUtil.goForward(me, StatisClazzActivity::class.java, b, false)
                    }
                    else -> {
                        Toasty.info(me, "您暂无权限!").show()
                    }
                }
            }
            "student_vacate" -> ActivityUtil.goForward(me, ActionVacateActivity::class.java, null, false)
            "stu_zmdx" -> ActivityUtil.goForward(me, AppointmentHomeAct::class.java, false)
            "leave" -> if (AppHelper.getInstance().permissionList.contains("leave")) {
                // Leave home opens only when the permission list contains leave; the check is a
                // substring test on the whole permission string.
                ActivityNav.startLeaveHomeActivity(me)
            } else {
                Toasty.info(me, "暂无此权限，请联系管理员开通！").show()
            }
            "food" -> if (AppHelper.getInstance().permissionList.contains(
                    "dishes:addFood"
                )
            ) {
                ActivityNav.startDietaryManageHomeActivity(me)
            } else {
                Toasty.info(me, "暂无此权限，请联系管理员开通！").show()
            }
            "dormitory_score" -> ActivityUtil.goForward(me, ActionQsRateActivity::class.java, null, false)
            "area_dormitory" -> {
                // Here the flags are split on commas and matched exactly, so only an entry equal
                // to qykq1 selects the second life-teacher screen.
                var homePageDisplay = kv.decodeString("homePageDisplay", "")
                val split = homePageDisplay?.split(",")
                if(split!=null&&split.contains("qykq1")){
                    ActivityUtil.goForward(
                        me,
                        ActionQsAttendForLifeTeacherAct2::class.java,
                        null,
                        false
                    )
                    // Returns from drawerModuleClick so the default life-teacher screen below is
                    // not opened as well.
                    return
                }
                // Without the qykq1 flag, including when no flags are stored, the default
                // life-teacher attendance screen opens.
                ActivityUtil.goForward(
                    me,
                    ActionQsAttendForLifeTeacherActivity::class.java,
                    null,
                    false
                )
            }
            "visit" -> {
                // The visitor screen is started with type 0.
                val b = Bundle()
                b.putInt("type", 0)
                ActivityUtil.goForward(me, CallerHomeActivity::class.java, b, false)
            }
            "repair" -> ActivityUtil.goForward(me, RepairHomeActivity::class.java, false)
            else -> {
            }
        }
    }

    /**
     * Returns every distinct combination of elements (each index used at most once) summing to
     * target. Sorting in place first puts equal values side by side, which backTrace needs in
     * order to skip duplicate combinations.
     */
    private fun combinationSum2(candidates: IntArray, target: Int): List<List<Int>> {
        Arrays.sort(candidates)
        val list= ArrayList<List<Int>>()
        val list1=ArrayList<Int>()
        // target is passed both as the goal and as the starting remainder.
        backTrace(list,list1,candidates,target,target,0)
        return list
    }

    /**
     * Depth-first search: list holds the current path, remain is target minus its sum, and start
     * is the first index still usable, so the caller's array must already be sorted.
     */
    private fun backTrace(
        res: MutableList<List<Int>>,
        list: MutableList<Int>,
        nums: IntArray,
        target: Int,
        remain: Int,
        start: Int
    ) {
        // Overshoot; because the values are sorted and the loop walks them in ascending order,
        // this stops paths that went past the target.
        if (remain < 0)
            return
        if (remain == 0) {
            // A copy is stored because list keeps being mutated as the search backtracks.
            res.add(ArrayList<Int>(list))
        } else {
            val length = nums.size
            for (i in start until length) {
                // At one depth only the first of equal values starts a branch; for example, in
                // sorted [1,1,2,5,6,7,10] the second 1 is skipped as a first pick, yet [1,1,6] is
                // still found by going one level deeper.
                if (i > start && nums[i] == nums[i - 1]) {
                    continue
                }

                list.add(nums[i])  //将nums[i]放入路径
                // i + 1 moves past the chosen index, so no element is reused within a combination.
                backTrace(res, list, nums, target, remain - nums[i], i + 1)
                // Removes the last choice so the next i at this depth begins from the same prefix.
                list.removeAt(list.size - 1) //回溯
            }
        }
    }


    /**
     * 重写onKeyDown方法
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back needs two presses within 2000 ms; for example, presses at t=10000 and t=11500
        // differ by 1500, so the second one finishes the screen and ends the process.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //与上次点击返回键时刻作差
            if (System.currentTimeMillis() - mExitTime > 2000) {
                //大于2000ms则认为是误操作，使用Toast进行提示
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT)
                    .show()
                //并记录下本次点击“返回键”的时刻，以便下次进行判断
                mExitTime = System.currentTimeMillis()
            } else {
                //小于2000ms则认为是用户确实希望退出程序-调用System.exit()方法进行退出
                finish()
                // Ends the whole process after finishing this screen, not just this activity.
                System.exit(0)
            }
            // The back key is always consumed here, so the default back behaviour never runs.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Returns the system's notification-enabled state for this app, or false when the query
     * throws.
     */
    private fun isNotificationEnabled(context: Context): Boolean {
        try {
            return NotificationManagerCompat.from(context).areNotificationsEnabled()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Opens the notification settings screen, using the extras each Android level expects, and
     * falls back to the app details page below API 21.
     */
    private fun gotoSet() {
        val intent = Intent()
        if (Build.VERSION.SDK_INT >= 26) {
            // android 8.0引导
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            // On API 26+ the settings screen reads the package from the standard APP_PACKAGE
            // extra.
            intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName())
        } else if (Build.VERSION.SDK_INT >= 21) {
            // android 5.0-7.0
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            // On API 21 to 25 the same action reads plain app_package and app_uid extras instead.
            intent.putExtra("app_package", getPackageName())
            intent.putExtra("app_uid", applicationInfo.uid)
        } else {
            // 其他
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            // The app details page identifies the app through a package: URI.
            intent.data = Uri.fromParts("package", getPackageName(), null)
        }
        // NEW_TASK lets the settings screen start in its own task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Forwards the outcome to PermissionsUtils so it can complete the request started in
        // requestPermissons.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionsUtils.getInstance()
            .onRequestPermissionsResult(this, requestCode, permissions, grantResults)
    }
}
