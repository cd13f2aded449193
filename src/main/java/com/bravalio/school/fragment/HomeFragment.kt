/*
 * Builds the home screen from three sources. Module shortcuts come from ObjectBox: the enabled
 * ones, in localPos order. There is a banner, and a feed of cards filled by seven POST requests,
 * each sending uid and schId. Feed replies go through showCard, which replaces any card of the
 * same item type and re-sorts the list, so replies may arrive in any order. EventBus drives
 * updates: a module change reloads the shortcuts, and filter changes on the door and dorm cards
 * rewrite App.vm's zzd codes and repeat the attendance request. Failed requests are ignored and
 * leave the screen as it was.
 */
package com.bravalio.school.fragment

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.rxjava.rxlife.lifeOnMain
import com.tencent.mmkv.MMKV
import com.bravalio.school.R
import com.bravalio.school.adapter.HomeItemAdapter2
import com.bravalio.school.base.App
import com.bravalio.school.base.XYDBaseFragment
import com.bravalio.school.bean.AdvertColumnInfo
import com.bravalio.school.bean.HomeCarInfo
import com.bravalio.school.bean.HomeConfigBean
import com.bravalio.school.bean.HomeConsume2Bean
import com.bravalio.school.bean.HomeFk2Bean
import com.bravalio.school.bean.HomeMultipleItem2
import com.bravalio.school.bean.Home_RoomFsDatasBean
import com.bravalio.school.bean.RoomScoreBean
import com.bravalio.school.databinding.FragmentHomeBinding
import com.bravalio.school.db.DbCustomerHome
import com.bravalio.school.db.DbCustomerHome_
import com.bravalio.school.db.ObjectBox
import com.bravalio.school.event.HomeModuleClickEvent
import com.bravalio.school.event.HomeModuleTopUpdateEvent
import com.bravalio.school.event.HomeOpenDrawer
import com.bravalio.school.model.mj_attendance.bean.DoorAttend2Bean
import com.bravalio.school.model.mj_attendance.bean.DoorAttend2HomeBean
import com.bravalio.school.model.mj_attendance.bean.QsAttend2Bean
import com.bravalio.school.rxhttp.MyObserver
import com.bravalio.school.rxhttp.ResponseBean
import com.bravalio.school.sys.ActivityNav
import com.bravalio.school.sys.AppHelper
import com.bravalio.school.sys.EventsBean
import com.bravalio.school.sys.MmkvKeys
import com.bravalio.school.util.JsonUtil
import io.objectbox.query.QueryBuilder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rxhttp.RxHttp
import rxhttp.toObservableResultResp

/**
 * 首页: banner, the enabled modules and the card feed (HomeItemAdapter2). It also stores the
 * school config in MMKV (homePageDisplay, comTel, csTel, showPhoneNum, config_zzd) and the first
 * door/dorm attendance entry (kq1Data, qs1Data) that HomeActivity's modules 6 and 11 open.
 */
class HomeFragment : XYDBaseFragment<FragmentHomeBinding>() {

    /**
     * Runs at construction, so MMKV must already be initialized before the fragment is created.
     */
    private val kv = MMKV.defaultMMKV()
    /**
     * Its data is the ObjectBox list from loadModules; a click posts the code of the clicked row.
     */
    private val topAdapter = HomeTopAdapter()
    /**
     * Only showCard changes this list, and itemAdapter is given the same list.
     */
    private val items = mutableListOf<HomeMultipleItem2>()
    private var itemAdapter: HomeItemAdapter2? = null
    /**
     * Starts with the single entry "local" so the banner has something to show before, or without,
     * a server reply.
     */
    private val banners = arrayListOf("local")
    private var bannerAdapter: HomeBannerAdapter? = null

    companion object {
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }

    override fun getRootLayoutResID(): Int {
        return R.layout.fragment_home
    }

    override fun initData() {
        // Registering here lets events and topModuleUpdate reach the fragment; onDestroyView
        // removes it again.
        EventBus.getDefault().register(this)
        bindingView.ivMenu.setOnClickListener { EventBus.getDefault().post(HomeOpenDrawer()) }

        bannerAdapter = HomeBannerAdapter(banners)
        bindingView.banner.setAdapter(bannerAdapter)

        bindingView.rvTop.layoutManager = GridLayoutManager(mActivity, 4)
        bindingView.rvTop.adapter = topAdapter
        topAdapter.setOnItemClickListener { _, _, position ->
            EventBus.getDefault().post(HomeModuleClickEvent(topAdapter.data[position].code))
        }
        // Fills the shortcut grid from the local database right away, before any request returns.
        loadModules()

        itemAdapter = HomeItemAdapter2(mActivity, items)
        bindingView.rv.layoutManager = LinearLayoutManager(mActivity)
        // Nested scrolling is off so the feed scrolls with its parent instead of on its own.
        bindingView.rv.isNestedScrollingEnabled = false
        bindingView.rv.adapter = itemAdapter

        // The seven requests run independently; each one touches only its own MMKV keys, the
        // banner or its own card types.
        requestConfig()
        requestBanner()
        requestAttend()
        requestRoomStat()
        requestConsume()
        requestVisitors()
        requestCar()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register in initData. EventBus rejects a second register of the same
        // subscriber, so the two must stay tied to the view lifecycle.
        EventBus.getDefault().unregister(this)
    }

    private fun loadModules() {
        // The enabled match ignores case, so "1" is the only value it accepts; rows come back
        // ordered by localPos ascending.
        val list: List<DbCustomerHome> = ObjectBox.boxCustomer.query()
            .equal(DbCustomerHome_.enabled, "1", QueryBuilder.StringOrder.CASE_INSENSITIVE)
            .order(DbCustomerHome_.localPos)
            .build().find()
        topAdapter.setNewData(list)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun topModuleUpdate(event: HomeModuleTopUpdateEvent?) {
        loadModules()
    }

    /**
     * The door and dorm cards post these after a filter box changes: the checked boxes become the
     * boarding codes (cb1 "0" 走读, cb2 "1" 住读, cb3 "2" 半走读) sent as zzdType.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun events(event: EventsBean) {
        when (event.msg) {
            "refresh_home_door2_data" -> {
                // Without a card 8 in the feed there are no checkbox states to read, so nothing is
                // requested.
                val door2 = items.firstOrNull { it.itemType == 8 }?.door2 ?: return
                // Example: cb1 and cb3 checked, cb2 not, gives "0,2"; with none checked the string
                // is empty.
                App.vm.zzdTypeDoor = listOf(door2.cb1Checked to "0", door2.cb2Checked to "1", door2.cb3Checked to "2")
                    .filter { it.first }.joinToString(",") { it.second }
                requestAttend()
            }
            "refresh_home_qs2_data" -> {
                val qs2 = items.firstOrNull { it.itemType == 10 }?.qs2 ?: return
                // Dorm codes start at "1": cb1 checked alone gives "1", both checked gives "1,2".
                App.vm.zzdTypeQs = listOf(qs2.cb1Checked to "1", qs2.cb2Checked to "2")
                    .filter { it.first }.joinToString(",") { it.second }
                requestAttend()
            }
            "goLookNoticeDetail" -> ActivityNav.startNoticeDetail2Activity(mActivity, event.dataStr)
        }
    }

    /** Puts the card in the feed in place of any card of the same type, in card-type order. */
    private fun showCard(card: HomeMultipleItem2) {
        // removeAll runs first, so each item type appears at most once even if a request's reply
        // arrives twice.
        items.removeAll { it.itemType == card.itemType }
        items.add(card)
        // The comparator orders cards by type, so the feed order stays the same however the
        // replies interleave.
        items.sortWith(HomeMultipleItem2Comparator<HomeMultipleItem2>())
        itemAdapter?.setNewData(items)
    }

    /**
     * A new map is built on each call, so the keys requestAttend adds do not carry over to other
     * requests.
     */
    private fun params(): HashMap<String, Any> = hashMapOf(
        "uid" to AppHelper.getInstance().userId,
        "schId" to AppHelper.getInstance().schId
    )

    private fun requestConfig() {
        // lifeOnMain delivers the callbacks on the main thread and ties the subscription to this
        // fragment, so views and items are only changed from there.
        RxHttp.postJson("informate/school/config").addAll(params())
            .toObservableResultResp<HomeConfigBean>()
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<HomeConfigBean>>() {
                override fun onSuccess(data: ResponseBean<HomeConfigBean>) {
                    val config = data.result ?: return
                    // A missing homePageDisplay is stored as an empty string.
                    kv.encode(MmkvKeys.homePageDisplay, config.homePageDisplay ?: "")
                    kv.encode(MmkvKeys.comTel, config.comTel)
                    kv.encode(MmkvKeys.csTel, config.csTel)
                    kv.encode(MmkvKeys.showPhoneNum, config.showPhoneNum)
                    // An empty zzd leaves config_zzd empty, so the default boarding codes apply.
                    kv.encode(MmkvKeys.config_zzd, if (config.zzd.isNullOrEmpty()) "" else JsonUtil.toJson(config.zzd))
                }

                override fun onFail(errMessage: String) {}
            })
    }

    private fun requestBanner() {
        RxHttp.postJson("xadApp/xAdvert/getAdverts").addAll(params())
            .toObservableResultResp<AdvertColumnInfo>()
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<AdvertColumnInfo>>() {
                override fun onSuccess(data: ResponseBean<AdvertColumnInfo>) {
                    // Entries with a null or empty imgUrl are dropped before the check below.
                    val urls = data.result?.adverts?.mapNotNull { it.imgUrl }?.filter { it.isNotEmpty() }
                    // Without adverts the bundled banner ("local") stays.
                    if (urls.isNullOrEmpty()) return
                    // The list is cleared and refilled in place because bannerAdapter was given
                    // this same list object.
                    banners.clear()
                    banners.addAll(urls)
                    bannerAdapter?.setDatas(banners)
                }

                override fun onFail(errMessage: String) {}
            })
    }

    /**
     * Door (card 8) and dorm (card 10) attendance of today; the first entry of each is what
     * modules 6 and 11 open, so it is kept in kq1Data / qs1Data.
     */
    private fun requestAttend() {
        // Both filter strings are sent on every call, so a change to one card also reloads the
        // other.
        val map = params()
        map["zzdTypeDoor"] = App.vm.zzdTypeDoor
        map["zzdTypeQs"] = App.vm.zzdTypeQs
        RxHttp.postJson("check-read/syCheckStatistics/querySyCheckStatisticsList").addAll(map)
            .toObservableResultResp<DoorAttend2HomeBean>()
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<DoorAttend2HomeBean>>() {
                override fun onSuccess(data: ResponseBean<DoorAttend2HomeBean>) {
                    // Read before showCard replaces the card, so the user's checkbox choices can
                    // be carried over.
                    val old = items.firstOrNull { it.itemType == 8 }?.door2
                    // Only the first entry of each list becomes a card; an empty or missing list
                    // leaves the old card in place.
                    data.result?.xmCheckList?.firstOrNull()?.let { door2: DoorAttend2Bean ->
                        old?.let { door2.cb1Checked = it.cb1Checked; door2.cb2Checked = it.cb2Checked; door2.cb3Checked = it.cb3Checked }
                        // Stored only after the checkbox states are copied, so the saved entry
                        // matches the card on screen.
                        kv.encode(MmkvKeys.kq1Data, JsonUtil.toJson(door2))
                        showCard(HomeMultipleItem2(8).apply { this.door2 = door2 })
                    }
                    val oldQs = items.firstOrNull { it.itemType == 10 }?.qs2
                    data.result?.qsCheckList?.firstOrNull()?.let { qs2: QsAttend2Bean ->
                        oldQs?.let { qs2.cb1Checked = it.cb1Checked; qs2.cb2Checked = it.cb2Checked }
                        kv.encode(MmkvKeys.qs1Data, JsonUtil.toJson(qs2))
                        showCard(HomeMultipleItem2(10).apply { this.qs2 = qs2 })
                    }
                }

                override fun onFail(errMessage: String) {}
            })
    }

    /** Dorm scores of today: the totals (card 5) and the deductions per class (card 6). */
    private fun requestRoomStat() {
        RxHttp.postJson("informate/room/stat/all").addAll(params())
            .toObservableResultResp<RoomScoreBean>()
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<RoomScoreBean>>() {
                override fun onSuccess(data: ResponseBean<RoomScoreBean>) {
                    // A null result ends here; otherwise cards 5 and 6 are handled independently.
                    val stat = data.result ?: return
                    stat.allStat?.let { showCard(HomeMultipleItem2(5).apply { roomScore1 = it }) }
                    if (!stat.detailStat.isNullOrEmpty()) {
                        val fs = Home_RoomFsDatasBean()
                        fs.roomScore2 = stat.detailStat
                        // Falls back to 0 when allStat or its cnt2 is missing, so card 6 can still
                        // appear without card 5.
                        fs.totalPerson = stat.allStat?.cnt2 ?: 0
                        showCard(HomeMultipleItem2(6).apply { roomFsDatas = fs })
                    }
                }

                override fun onFail(errMessage: String) {}
            })
    }

    private fun requestConsume() {
        RxHttp.postJson("consume/sumBySchoolDay").addAll(params())
            .toObservableResultResp<HomeConsume2Bean>()
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<HomeConsume2Bean>>() {
                override fun onSuccess(data: ResponseBean<HomeConsume2Bean>) {
                    // A null result adds no card and leaves any earlier card 13 in place.
                    data.result?.let { showCard(HomeMultipleItem2(13).apply { homeConsume2Bean = it }) }
                }

                override fun onFail(errMessage: String) {}
            })
    }

    private fun requestVisitors() {
        RxHttp.postJson("informate/visitors/queryCountData").addAll(params())
            .toObservableResultResp<HomeFk2Bean>()
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<HomeFk2Bean>>() {
                override fun onSuccess(data: ResponseBean<HomeFk2Bean>) {
                    // Same rule for card 14: only a non-null result replaces it.
                    data.result?.let { showCard(HomeMultipleItem2(14).apply { fk2 = it }) }
                }

                override fun onFail(errMessage: String) {}
            })
    }

    private fun requestCar() {
        RxHttp.postJson("car-check/carCheck/queryCarInfo").addAll(params())
            .toObservableResultResp<HomeCarInfo>()
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<HomeCarInfo>>() {
                override fun onSuccess(data: ResponseBean<HomeCarInfo>) {
                    // Same rule for card 15: only a non-null result replaces it.
                    data.result?.let { showCard(HomeMultipleItem2(15).apply { homeCarInfo = it }) }
                }

                override fun onFail(errMessage: String) {}
            })
    }
}
