/*
 * Builds the home screen from many independent requests. initData wires the banner, the module
 * grid read from ObjectBox and the card list, then fires each request, and each card's answer
 * calls showCard to put its card into items. Failures are silent, so a card appears only once its
 * call succeeds with a result. The door and dorm filter boxes live in App.vm: events turns the
 * ticked boxes into codes and re-runs requestAttend, which copies the old ticks onto the new
 * entries so the boxes keep their state. The EventBus subscription lasts from initData to
 * onDestroyView.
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
import com.bravalio.school.bean.DocumentInfo
import com.bravalio.school.bean.HomeCarInfo
import com.bravalio.school.bean.HomeConfigBean
import com.bravalio.school.bean.HomeConsume2Bean
import com.bravalio.school.bean.HomeFk2Bean
import com.bravalio.school.bean.HomeMultipleItem2
import com.bravalio.school.bean.Home_BxMapBean
import com.bravalio.school.bean.Home_GwMapBean
import com.bravalio.school.bean.Home_QscheckBean
import com.bravalio.school.bean.Home_RoomFsDatasBean
import com.bravalio.school.bean.Home_StuLeaveBean
import com.bravalio.school.bean.Home_XmcheckBean
import com.bravalio.school.bean.InformAnnouncementInfo2Bean
import com.bravalio.school.bean.RepairStatisticsBean
import com.bravalio.school.bean.RoomScoreBean
import com.bravalio.school.bean.TeacherAttendBean
import com.bravalio.school.data.ParameterHelper
import com.bravalio.school.data.url.DocumentAppServerUrl
import com.bravalio.school.data.url.RepairsAppServerUrl
import com.bravalio.school.databinding.FragmentHomeBinding
import com.bravalio.school.db.DbCustomerHome
import com.bravalio.school.db.DbCustomerHome_
import com.bravalio.school.db.ObjectBox
import com.bravalio.school.event.HomeModuleClickEvent
import com.bravalio.school.event.HomeModuleTopUpdateEvent
import com.bravalio.school.event.HomeOpenDrawer
import com.bravalio.school.http.UrlPath
import com.bravalio.school.model.mj_attendance.bean.DoorAttend2Bean
import com.bravalio.school.model.mj_attendance.bean.DoorAttend2HomeBean
import com.bravalio.school.model.mj_attendance.bean.QsAttend2Bean
import com.bravalio.school.model.repairs.bean.RepairHomeBean
import com.bravalio.school.model.repairs.ui.RepairHomeFragment
import com.bravalio.school.model.vacate.bean.VacateItem
import com.bravalio.school.model.week_go_sch.bean.HomeWaitExaminationBean
import com.bravalio.school.model.week_go_sch.bean.WaitExaminationBean
import com.bravalio.school.rxhttp.MyObserver
import com.bravalio.school.rxhttp.ResponseBean
import com.bravalio.school.sys.ActivityNav
import com.bravalio.school.sys.AppHelper
import com.bravalio.school.sys.Event
import com.bravalio.school.sys.EventsBean
import com.bravalio.school.sys.MmkvKeys
import com.bravalio.school.util.JsonUtil
import com.bravalio.school.util.TimeUtil
import io.objectbox.query.QueryBuilder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rxhttp.BaseRxHttp
import rxhttp.RxHttp
import rxhttp.toObservableResultResp

/**
 * 首页: banner, the enabled modules and the card feed (HomeItemAdapter2). It also stores the
 * school config in MMKV (homePageDisplay, comTel, csTel, showPhoneNum, config_zzd) and the first
 * door/dorm attendance entry (kq1Data, qs1Data) that HomeActivity's modules 6 and 11 open.
 */
class HomeFragment : XYDBaseFragment<FragmentHomeBinding>() {

    /**
     * Default MMKV store, written by requestConfig and requestAttend; this class never reads it
     * back.
     */
    private val kv = MMKV.defaultMMKV()
    private val topAdapter = HomeTopAdapter()
    /**
     * The card feed: showCard keeps at most one card per itemType here, and the adapter is handed
     * this same list each time.
     */
    private val items = mutableListOf<HomeMultipleItem2>()
    private var itemAdapter: HomeItemAdapter2? = null
    /**
     * Holds the single "local" entry so the banner has something to show before, or without, an
     * adverts answer; requestBanner replaces the contents in place.
     */
    private val banners = arrayListOf("local")
    private var bannerAdapter: HomeBannerAdapter? = null
    /** Cards 2 and 4 are each filled by several calls, each answer setting its own part. */
    private val bxMap = Home_BxMapBean()
    private val stuLeave = Home_StuLeaveBean()

    companion object {
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }

    override fun getRootLayoutResID(): Int {
        return R.layout.fragment_home
    }

    override fun initData() {
        // Registration comes first so the filter and refresh events are caught; it must stay
        // paired with the unregister in onDestroyView, because EventBus throws when an already
        // registered object registers again.
        EventBus.getDefault().register(this)
        bindingView.ivMenu.setOnClickListener { EventBus.getDefault().post(HomeOpenDrawer()) }

        bannerAdapter = HomeBannerAdapter(banners)
        bindingView.banner.setAdapter(bannerAdapter)

        // Four module icons per row; a tap posts the tapped module's code on the bus rather than
        // opening anything here.
        bindingView.rvTop.layoutManager = GridLayoutManager(mActivity, 4)
        bindingView.rvTop.adapter = topAdapter
        topAdapter.setOnItemClickListener { _, _, position ->
            EventBus.getDefault().post(HomeModuleClickEvent(topAdapter.data[position].code))
        }
        // Reads the enabled modules now; topModuleUpdate repeats this when the set changes.
        loadModules()

        itemAdapter = HomeItemAdapter2(mActivity, items)
        bindingView.rv.layoutManager = LinearLayoutManager(mActivity)
        bindingView.rv.isNestedScrollingEnabled = false
        bindingView.rv.adapter = itemAdapter

        // The requests run in parallel and answer in any order. Because showCard re-sorts on each
        // insert, the feed's order does not depend on which answer comes first.
        requestConfig()
        requestBanner()
        requestAttend()
        requestRoomStat()
        requestConsume()
        requestVisitors()
        requestCar()
        requestNotices()
        requestDocuments()
        requestRepairs()
        requestAppointments()
        requestStuLeave()
        requestSyCheck()
        requestTeacherAttend()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register in initData; without it the bus would keep calling a fragment
        // whose view is gone.
        EventBus.getDefault().unregister(this)
    }

    private fun loadModules() {
        // Only rows whose enabled equals "1" (case-insensitively) are shown, in ascending
        // localPos.
        val list: List<DbCustomerHome> = ObjectBox.boxCustomer.query()
            .equal(DbCustomerHome_.enabled, "1", QueryBuilder.StringOrder.CASE_INSENSITIVE)
            .order(DbCustomerHome_.localPos)
            .build().find()
        topAdapter.setNewData(list)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun topModuleUpdate(event: HomeModuleTopUpdateEvent?) {
        // Any change of the top modules reloads the whole list from the database; the event's
        // content is not read.
        loadModules()
    }

    /**
     * The door and dorm cards post these after a filter box changes: the checked boxes become the
     * boarding codes (cb1 "0" 走读, cb2 "1" 住读, cb3 "2" 半走读) sent as zzdType.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun events(event: EventsBean) {
        // The two filter messages rebuild the codes from the card now in items; with no card of
        // that type yet, the message is dropped by the early return.
        when (event.msg) {
            "refresh_home_door2_data" -> {
                val door2 = items.firstOrNull { it.itemType == 8 }?.door2 ?: return
                // Example: boxes 1 and 3 ticked give pairs (true,"0"), (false,"1"), (true,"2"),
                // filtered to "0","2" and joined as "0,2"; no box ticked gives an empty string.
                App.vm.zzdTypeDoor = listOf(door2.cb1Checked to "0", door2.cb2Checked to "1", door2.cb3Checked to "2")
                    .filter { it.first }.joinToString(",") { it.second }
                // Reloads both the door and the dorm card, since requestAttend sends both filters
                // in one call.
                requestAttend()
            }
            "refresh_home_qs2_data" -> {
                val qs2 = items.firstOrNull { it.itemType == 10 }?.qs2 ?: return
                // Dorm boxes map box 1 to "1" and box 2 to "2", so only the second ticked sends
                // "2".
                App.vm.zzdTypeQs = listOf(qs2.cb1Checked to "1", qs2.cb2Checked to "2")
                    .filter { it.first }.joinToString(",") { it.second }
                requestAttend()
            }
            "goLookNoticeDetail" -> ActivityNav.startNoticeDetail2Activity(mActivity, event.dataStr)
            "refresHomePage" -> requestAppointments()
        }
    }

    /** A pupil's leave approved or refused (VacateUnApproveInfoActivity) reloads card 4. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(msg: String) {
        // Other strings posted on the bus are ignored here.
        if (msg == "refresHomePage") requestStuLeave()
    }

    /** Puts the card in the feed in place of any card of the same type, in card-type order. */
    private fun showCard(card: HomeMultipleItem2) {
        // Removing first keeps one card per type; a second card 8 from requestAttend drops the
        // earlier card 8 before being added.
        items.removeAll { it.itemType == card.itemType }
        items.add(card)
        // Sorting after each add lets a card that arrives late still land in its place.
        items.sortWith(HomeMultipleItem2Comparator<HomeMultipleItem2>())
        itemAdapter?.setNewData(items)
    }

    /**
     * A fresh map on each call, so a caller can add keys (as requestAttend does) without touching
     * other requests.
     */
    private fun params(): HashMap<String, Any> = hashMapOf(
        "uid" to AppHelper.getInstance().userId,
        "schId" to AppHelper.getInstance().schId
    )

    private fun requestConfig() {
        RxHttp.postJson("informate/school/config").addAll(params())
            .toObservableResultResp<HomeConfigBean>()
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<HomeConfigBean>>() {
                override fun onSuccess(data: ResponseBean<HomeConfigBean>) {
                    // A success with no result writes nothing, so values stored from an earlier
                    // answer remain.
                    val config = data.result ?: return
                    // A null homePageDisplay is stored as an empty string rather than skipped.
                    kv.encode(MmkvKeys.homePageDisplay, config.homePageDisplay ?: "")
                    kv.encode(MmkvKeys.comTel, config.comTel)
                    kv.encode(MmkvKeys.csTel, config.csTel)
                    kv.encode(MmkvKeys.showPhoneNum, config.showPhoneNum)
                    // An empty zzd leaves config_zzd empty, so the default boarding codes apply.
                    kv.encode(MmkvKeys.config_zzd, if (config.zzd.isNullOrEmpty()) "" else JsonUtil.toJson(config.zzd))
                    // Tab 3 (MyFragment) shows the numbers on this event.
                    EventBus.getDefault().post(Event.refreshKFTel)
                }

                // Failures are ignored; earlier stored values stay.
                override fun onFail(errMessage: String) {}
            })
    }

    private fun requestBanner() {
        RxHttp.postJson("xadApp/xAdvert/getAdverts").addAll(params())
            .toObservableResultResp<AdvertColumnInfo>()
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<AdvertColumnInfo>>() {
                override fun onSuccess(data: ResponseBean<AdvertColumnInfo>) {
                    // Keeps only non-null, non-empty image addresses; adverts with imgUrl "a.png",
                    // null and "" give ["a.png"].
                    val urls = data.result?.adverts?.mapNotNull { it.imgUrl }?.filter { it.isNotEmpty() }
                    // Without adverts the bundled banner ("local") stays.
                    if (urls.isNullOrEmpty()) return
                    // The list is changed in place, so the adapter built on it sees the new
                    // entries; once adverts are shown, a later empty answer leaves them instead of
                    // restoring "local".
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
        val map = params()
        // The ticked boarding codes kept in App.vm go out with the call; events sets them before
        // calling here.
        map["zzdTypeDoor"] = App.vm.zzdTypeDoor
        map["zzdTypeQs"] = App.vm.zzdTypeQs
        RxHttp.postJson("check-read/syCheckStatistics/querySyCheckStatisticsList").addAll(map)
            .toObservableResultResp<DoorAttend2HomeBean>()
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<DoorAttend2HomeBean>>() {
                override fun onSuccess(data: ResponseBean<DoorAttend2HomeBean>) {
                    // The previous card's ticks are read before the new card replaces it and are
                    // then copied onto the new entry, so the filter boxes show what the user last
                    // ticked rather than whatever the fresh entry holds.
                    val old = items.firstOrNull { it.itemType == 8 }?.door2
                    data.result?.xmCheckList?.firstOrNull()?.let { door2: DoorAttend2Bean ->
                        old?.let { door2.cb1Checked = it.cb1Checked; door2.cb2Checked = it.cb2Checked; door2.cb3Checked = it.cb3Checked }
                        // Only the first list entry is stored and shown; an empty or missing list
                        // leaves the old card 8 and the stored value as they were.
                        kv.encode(MmkvKeys.kq1Data, JsonUtil.toJson(door2))
                        showCard(HomeMultipleItem2(8).apply { this.door2 = door2 })
                    }
                    val oldQs = items.firstOrNull { it.itemType == 10 }?.qs2
                    // Same as the door part, for card 10, with two boxes instead of three.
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
                    val stat = data.result ?: return
                    // Card 5 needs allStat and card 6 needs a non-empty detailStat; each is shown
                    // on its own, so either can appear without the other.
                    stat.allStat?.let { showCard(HomeMultipleItem2(5).apply { roomScore1 = it }) }
                    if (!stat.detailStat.isNullOrEmpty()) {
                        val fs = Home_RoomFsDatasBean()
                        fs.roomScore2 = stat.detailStat
                        // With no allStat the total falls back to 0 while card 6 still shows.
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
                    // A null result shows nothing; any non-null result replaces card 13.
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
                    data.result?.let { showCard(HomeMultipleItem2(15).apply { homeCarInfo = it }) }
                }

                override fun onFail(errMessage: String) {}
            })
    }

    /** Sends the call and hands a non-null result to show, as the cards above do. */
    private inline fun <reified T : Any> request(call: BaseRxHttp, crossinline show: (T) -> Unit) {
        // reified T lets toObservableResultResp read the answer's type at run time, generic lists
        // such as List<DocumentInfo> included; show is crossinline because it is called from
        // inside the observer object, not directly in this body.
        call.toObservableResultResp<T>()
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<T>>() {
                override fun onSuccess(data: ResponseBean<T>) {
                    // A null result skips show, but an empty list is non-null, so its card still
                    // shows, empty.
                    data.result?.let { show(it) }
                }

                // A failed call leaves whatever card of that type is already in the feed.
                override fun onFail(errMessage: String) {}
            })
    }

    /** Card 0: the first notices, asked for as NoticeListActivity asks (total and records). */
    private fun requestNotices() {
        // Asks for page 1 with 3 entries; a missing user or school id is sent as an empty string.
        request<InformAnnouncementInfo2Bean>(RxHttp.postJson("informate/notice/queryPage")
            .add("person", AppHelper.getInstance().userId ?: "").add("schId", AppHelper.getInstance().schId ?: "")
            .add("current", 1).add("size", 3)) {
            showCard(HomeMultipleItem2(0).apply { noticeBean = it })
        }
    }

    /** Card 1: received documents still to handle (state 1), as DocumentUnProcessListActivity asks. */
    private fun requestDocuments() {
        // State 1 with page 1 of 20 from ParameterHelper; each document is copied into the fields
        // card 1 reads, pName becoming sjUserName and createTime becoming createDate.
        request<List<DocumentInfo>>(RxHttp.postJson(DocumentAppServerUrl.getRECEIVE())
            .addAll(ParameterHelper.getUidAndPageMap(1, 20)).add("state", 1)) { list ->
            val docs = list.map {
                Home_GwMapBean.MyReceivedGWInfosBean().apply {
                    id = it.id; title = it.title; unit = it.unit; sjUserName = it.pName; sjOpinion = it.opinion; createDate = it.createTime
                }
            }
            showCard(HomeMultipleItem2(1).apply { gwMap = Home_GwMapBean().apply { myReceivedGWInfos = docs } })
        }
    }

    /**
     * Card 2: the repairs sent to me (RepairHomeFragment's option 2), those I reported (option 0)
     * and the counts per repair type of RepairActivity (untreated, dealing, done).
     */
    private fun requestRepairs() {
        // Both repair lists share this builder and differ only in option; each asks for page 1
        // with up to 30 entries.
        fun page(option: Int) = RxHttp.postJson("repairs/queryMyRepairs").addAll(params())
            .add("pageNo", 1).add("pageSize", 30).add("option", option)
        request<List<RepairHomeBean>>(page(RepairHomeFragment.REPAIR_RECEIVED)) { list ->
            bxMap.myReceivedBXInfos = list.map {
                Home_BxMapBean.MyReceivedBXInfosBean().apply {
                    id = it.id; repairsType = it.repairsType; addr = it.addr; createDate = it.createDate; fbUserName = it.creator; zbState = it.state
                }
            }
            // Each of the three answers sets only its own field of bxMap and then re-shows card 2,
            // so the card fills in as they arrive, in any order; a failed call leaves its part as
            // before.
            showRepairs()
        }
        request<List<RepairHomeBean>>(page(RepairHomeFragment.REPAIR_MY)) { list ->
            bxMap.myCreateBXInfos = list.map {
                Home_BxMapBean.MyCreateBXInfosBean().apply {
                    // The text state becomes a number: "2" gives 2, while null or a non-number
                    // such as "done" gives 0.
                    id = it.id; repairsType = it.repairsType; addr = it.addr; createDate = it.createDate; state = it.state?.toIntOrNull() ?: 0
                }
            }
            showRepairs()
        }
        request<List<RepairStatisticsBean.ResultBean>>(RxHttp.postJson(RepairsAppServerUrl.getPEOPLE_STATISTICS())
            .addAll(ParameterHelper.getUidAndSchIdMap())) { list ->
            bxMap.bxNumberInfos = Home_BxMapBean.BxNumberInfosBean().apply {
                bxNumberInfoList = list.map {
                    Home_BxMapBean.BxNumberInfosBean.BxNumberInfoListBean().apply {
                        repairsType = it.repairsType
                        // The three counts are turned into text for the card's fields.
                        state0 = it.untreatedNum.toString()
                        state1 = it.dealingNum.toString()
                        state2 = it.doneNum.toString()
                    }
                }
            }
            showRepairs()
        }
    }

    /**
     * The card is given this fragment's bxMap object itself, so each call shows all the parts
     * filled so far.
     */
    private fun showRepairs() = showCard(HomeMultipleItem2(2).apply { bxMap = this@HomeFragment.bxMap })

    /** Card 3: the appointments waiting for my review, as WaitExaminationListAct asks (type 2). */
    private fun requestAppointments() {
        request<List<WaitExaminationBean>>(RxHttp.postJson("informate/reserveInfo/reserveReviewRecord")
            .add("reviewId", AppHelper.getInstance().userId).add("type", 2).add("pageNo", 1).add("pageSize", 20)) {
            showCard(HomeMultipleItem2(3).apply {
                // total is the number of entries in this answer, not a count from the server; if
                // 23 wait and the server sends one page of 20, the card reads "20".
                homeWaitExaminationBean = HomeWaitExaminationBean().apply { total = it.size.toString(); list = it }
            })
        }
    }

    /**
     * Card 4: leave slips waiting for my approval (VacateUnApproveActivity's "sendToMeNoSH") and the
     * leave sent to me (VacateApproveActivity's "sendToMe").
     */
    private fun requestStuLeave() {
        // The two leave lists differ only in stype, and each asks for page 1 with up to 30
        // entries.
        fun page(stype: String) = RxHttp.postJson("informate/leave/queryStuLeaveByTeacherId")
            .add("uid", AppHelper.getInstance().userId).add("stype", stype).add("pageNo", 1).add("pageSize", 30)
        request<List<VacateItem>>(page("sendToMeNoSH")) { list ->
            stuLeave.homeMyReceivedLeaveStuInfos = list.map {
                // beginTime stands in as createDate for the waiting list.
                Home_StuLeaveBean.HomeMyReceivedLeaveStuInfosBean().apply { id = it.id; stuName = it.stuName; leaveType = it.qtype; createDate = it.beginTime }
            }.toMutableList()
            // As with card 2, both answers fill the shared stuLeave and re-show card 4 with it, in
            // whichever order they arrive.
            showCard(HomeMultipleItem2(4).apply { stuLeave = this@HomeFragment.stuLeave })
        }
        request<List<VacateItem>>(page("sendToMe")) { list ->
            stuLeave.homeLeaveStuDeatilInfos = list.map {
                Home_StuLeaveBean.HomeLeaveStuDeatilInfosBean().apply { stuName = it.stuName; leaveType = it.qtype; beginTime = it.beginTime; endTime = it.endTime }
            }.toMutableList()
            showCard(HomeMultipleItem2(4).apply { stuLeave = this@HomeFragment.stuLeave })
        }
    }

    /** The home's own door (card 7) and dorm (card 9) attendance of today. */
    private fun requestSyCheck() {
        // The door and dorm halves are separate calls, so card 7 can show while card 9's call
        // fails.
        request<Home_XmcheckBean>(RxHttp.postJson(UrlPath.checkReadSyCheckStatisticsQuerySyXmCheckStatisticsList).addAll(params())) {
            showCard(HomeMultipleItem2(7).apply { xmcheck = it })
        }
        request<Home_QscheckBean>(RxHttp.postJson(UrlPath.checkReadSyCheckStatisticsQuerySyQsCheckStatisticsList).addAll(params())) {
            showCard(HomeMultipleItem2(9).apply { qscheck = it })
        }
    }

    /** Card 11: staff at school today, as TeacherAttendHome asks for its counts (a form). */
    private fun requestTeacherAttend() {
        // Sent as a form rather than JSON, with checkDate from TimeUtil in yyyy-MM-dd form.
        request<TeacherAttendBean>(RxHttp.postForm(UrlPath.queryXmCheckUserStatisticsList)
            .addAll(ParameterHelper.getUidMap()).add("checkDate", TimeUtil.getNowDate("yyyy-MM-dd"))) {
            showCard(HomeMultipleItem2(11).apply { teacherAttendBean = it })
        }
    }
}
