/*
 * Shows a paged list of notices loaded from the server, filtered by type checkboxes, preset or
 * custom date ranges, or a title search. Each filter handler rebuilds the shared requestParam map
 * and calls autoRefresh, whose onRefresh listener resets the page to 1 and calls requestData.
 * requestData adds user, school, page and size keys before posting, then replaces or extends
 * announcementInfos, the list given to the adapter. An EventBus string message can trigger the
 * same refresh, and a result from the detail screen updates one item's read flag in place.
 */
package com.bravalio.school.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import com.fourmob.datetimepicker.date.DatePickerDialog
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import com.rxjava.rxlife.lifeOnMain
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.bravalio.school.R
import com.bravalio.school.adapter.NoticeListAdapter
import com.bravalio.school.base.XYDBaseActivity
import com.bravalio.school.bean.InformAnnouncementInfo2Bean
import com.bravalio.school.databinding.NoticeListBinding
import com.bravalio.school.http.RxObserver
import com.bravalio.school.http.RxRetrofitManager
import com.bravalio.school.sys.ActivityNav
import com.bravalio.school.sys.AppHelper
import com.bravalio.school.sys.IntentRequestCode
import com.bravalio.school.util.JsonUtil
import com.bravalio.school.util.ViewTipModule
import com.bravalio.school.util.ViewUtils
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Calendar
import java.util.HashMap
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.DateTime

class NoticeListActivity : XYDBaseActivity<NoticeListBinding>() {

    /**
     * Start-date picker built in init; its callback writes only into beginDateText, and beginDate
     * is read from that text when customSearchBtn is pressed.
     */
    private var datePickerDialog: DatePickerDialog? = null
    /**
     * End-date picker, which fills endDateText the same way.
     */
    private var datePickerDialogTwo: DatePickerDialog? = null

    override fun initData() {
        // Paired with unregister in onDestroy; without it events() never receives the refresh
        // message.
        EventBus.getDefault().register(this)

        initTopView("通知公告")
        setHeaderRightBtn("发布")
        // Kept so that init can show or hide the publish button, which is why init must run after
        // this assignment.
        headerRightLayout = topRightLayoutBtn
        headerRightLayout?.setOnClickListener {
            ActivityNav.startNoticeAddActivity(me)
        }

        init()
    }

    /**
     * One-based page number sent as "current"; reset to 1 on refresh, raised on load-more and
     * lowered again if that load-more fails.
     */
    private var mPageIndex = 1

    override fun initListener() {
        bindingView.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                mPageIndex = 1
                requestData(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Raised before the request, so a failed load-more must undo it in onFailed or a
                // page would be skipped.
                mPageIndex++
                Logger.d("加载更多：mPageIndex = $mPageIndex")
                requestData(false)
            }
        })
        
        // Each checkbox adds or removes its own code in typeArr and then requeries from page 1
        // with the current dates, so checking noticeCb and meCb sends type ["1", "2"].
        bindingView.noticeCb.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                typeArr.add("1")
            } else {
                typeArr.remove("1")
            }
            requestDataByTypeAndDate(1)
        }
        
        bindingView.announcementCb.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                typeArr.add("0")
            } else {
                typeArr.remove("0")
            }
            requestDataByTypeAndDate(1)
        }
        
        bindingView.meCb.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                typeArr.add("2")
            } else {
                typeArr.remove("2")
            }
            requestDataByTypeAndDate(1)
        }
        
        bindingView.todayRb.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                val now = DateTime()
                this.beginDate = now.toString("yyyy-MM-dd")
                this.endDate = now.toString("yyyy-MM-dd")
                requestDataByTypeAndDate(1)
                // Closes the custom panel if it is open; outCustom does nothing when it is already
                // hidden.
                outCustom()
            }
        }
        
        bindingView.weekRb.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                val now = DateTime()
                // Joda day-of-week 1 is Monday, so on a Wednesday this gives Monday of the current
                // week through today.
                this.beginDate = now.withDayOfWeek(1).toString("yyyy-MM-dd")
                this.endDate = now.toString("yyyy-MM-dd")
                requestDataByTypeAndDate(1)
                outCustom()
            }
        }
        
        bindingView.monthRb.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                val now = DateTime()
                // From the first day of the current month through today.
                this.beginDate = now.withDayOfMonth(1).toString("yyyy-MM-dd")
                this.endDate = now.toString("yyyy-MM-dd")
                requestDataByTypeAndDate(1)
                outCustom()
            }
        }
        
        bindingView.customRb.setOnClickListener {
            if (bindingView.customLayout.visibility == View.VISIBLE) {
                outCustom()
            } else {
                inCustom()
            }
        }
        
        bindingView.searchBtn.setOnClickListener {
            // Clears every other key first, so a title search drops the type and date filters.
            requestDataByTitle(1)
        }
        
        bindingView.beginDateText.setOnClickListener {
            // Safe-call because the dialogs only exist after init; the options are reapplied on
            // every show.
            datePickerDialog?.apply {
                setVibrate(false)
                setYearRange(1985, 2036)
                setCloseOnSingleTapDay(false)
                show(supportFragmentManager, DATEPICKER_TAG)
            }
        }
        
        bindingView.endDateText.setOnClickListener {
            datePickerDialogTwo?.apply {
                setVibrate(false)
                setYearRange(1985, 2036)
                setCloseOnSingleTapDay(false)
                show(supportFragmentManager, DATEPICKER_TAG)
            }
        }
        
        bindingView.customSearchBtn.setOnClickListener {
            // Picker output is not zero-padded, so a picked day can read like 2024-3-5, while the
            // initial text uses yyyy-MM-dd.
            beginDate = bindingView.beginDateText.text.toString()
            endDate = bindingView.endDateText.text.toString()
            requestDataByTypeAndDate(1)
            outCustom()
        }
    }

    private fun init() {
        initDataAdapter()

        // First load runs with no filters, before the date text fields are filled.
        requestParam.clear()
        requestData(true)

        val now = Calendar.getInstance()
        // monthOfYear follows the zero-based Calendar.MONTH passed below, hence the +1 for
        // display.
        datePickerDialog = DatePickerDialog.newInstance({ _, year, monthOfYear, dayOfMonth ->
            bindingView.beginDateText.text = "${year}-${monthOfYear + 1}-$dayOfMonth"
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH), false)
        
        datePickerDialogTwo = DatePickerDialog.newInstance({ _, year, monthOfYear, dayOfMonth ->
            bindingView.endDateText.text = "${year}-${monthOfYear + 1}-$dayOfMonth"
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH), false)
        
        val now2 = DateTime()
        bindingView.beginDateText.text = now2.toString("yyyy-MM-dd")
        bindingView.endDateText.text = now2.toString("yyyy-MM-dd")
        
        //显示ViewTip提示
        mViewTipModule = ViewTipModule(me, bindingView.mainLayout, bindingView.dataLayout, object : ViewTipModule.Callback {
            override fun getData() {
                // Retry from the failure view reloads page one and drops all filters.
                mPageIndex = 1
                requestParam.clear()
                requestData(true)
            }
        })

        // The publish button shows if the user holds either permission string; otherwise it is
        // hidden.
        val isShown = getAppHelper().permissionList.contains("message:announcements:addmessage") || getAppHelper().permissionList.contains("message:announcements:addnotice")
        if (isShown) {
            ViewUtils.visible(headerRightLayout)
        } else {
            ViewUtils.gone(headerRightLayout)
        }
    }

    private fun inCustom() {
        val anim = AnimationUtils.loadAnimation(me, R.anim.menu_slide_in)
        // The mask view is shown together with the panel and hidden together with it in outCustom.
        ViewUtils.visible(bindingView.customLayout, bindingView.maskView)
        bindingView.customLayout.startAnimation(anim)
    }

    private fun outCustom() {
        if (bindingView.customLayout.visibility == View.VISIBLE) {
            val anim = AnimationUtils.loadAnimation(me, R.anim.menu_slide_out)
            // The panel is hidden once the slide-out animation ends.
            anim.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationRepeat(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    ViewUtils.gone(bindingView.customLayout, bindingView.maskView)
                }
            })
            bindingView.customLayout.startAnimation(anim)
        }
    }

    private var headerRightLayout: LinearLayout? = null

    private fun initDataAdapter() {
        // Built once; it is given announcementInfos, which requestData mutates before calling
        // notifyDataSetChanged.
        if (null == mDataQuickAdapter) {
            mDataQuickAdapter = NoticeListAdapter(me, announcementInfos)
        }
        bindingView.dataListView.adapter = mDataQuickAdapter
        bindingView.dataListView.setOnItemClickListener { _, _, position, _ ->
            val bean = mDataQuickAdapter!!.getItem(position)
            // The tapped record is passed to the detail screen as a JSON string.
            ActivityNav.startNoticeDetail2Activity(me, JsonUtil.toJson(bean))
        }
    }

    /**
     * Type codes currently checked; removing takes out the first matching entry.
     */
    private var typeArr = mutableListOf<String>()
    /**
     * Empty until a date option is used, so no date filter is sent at first.
     */
    private var beginDate = ""
    private var endDate = ""
    /**
     * Filter methods write into this map and requestData adds paging keys to it without clearing
     * it, so filter keys stay in place for pull-to-refresh and load-more.
     */
    private var requestParam = HashMap<String, Any>()
    
    private fun requestDataByTypeAndDate(pageIndex: Int) {
        mPageIndex = pageIndex
        requestParam.clear()
        
        // Empty strings leave the key out, so no range is sent until a date option sets one.
        if (beginDate.isNotEmpty()) {
            requestParam["startTime"] = beginDate
        }
        if (endDate.isNotEmpty()) {
            requestParam["endTime"] = endDate
        }
        if (typeArr.isNotEmpty()) {
            requestParam["type"] = typeArr
        }
        
        // Starts the refresh indicator and, through onRefresh, the actual request for page 1.
        bindingView.refreshLayout.autoRefresh()
    }
    
    private fun requestDataByTitle(pageIndex: Int) {
        mPageIndex = pageIndex
        requestParam.clear()
        requestParam["title"] = bindingView.searchTitleEt.text.toString()
        
        bindingView.refreshLayout.autoRefresh()
    }
    private fun requestData(isRefresh: Boolean) {
        // A null user or school id is sent as an empty string.
        requestParam["person"] = AppHelper.getInstance().userId ?: ""
        requestParam["schId"] = AppHelper.getInstance().schId ?: ""
        requestParam["current"] = mPageIndex
        // Page size; onSuccess compares the returned count against the same 20 to detect the last
        // page.
        requestParam["size"] = 20
        val response =
            RxRetrofitManager.getInstance().apiService.postJsonObj("informate/notice/queryPage", requestParam)
                .subscribeOn(Schedulers.io())
        response
            .lifeOnMain(this)
            .subscribe(object : RxObserver<com.bravalio.school.data.ResponseBody<JsonObject>>(me) {
                override fun onSuccess(responseBody: com.bravalio.school.data.ResponseBody<JsonObject>, code: Int) {
                    // The result is turned into a string and parsed again into the bean type.
                    val data = JsonUtil.toBean("${responseBody.result}", InformAnnouncementInfo2Bean::class.java)

                    mViewTipModule!!.showSuccessState()
                    
                    // A refresh replaces the list; a load-more appends to it.
                    if (isRefresh) announcementInfos.clear()
                    data.records?.let { announcementInfos.addAll(it) }
                    // A short page marks the end, for example 13 records with a size of 20 stops
                    // further load-more.
                    if (null == data.records || data.records!!.isEmpty() || data.records!!.size < 20) {
                        bindingView.refreshLayout.setNoMoreData(true)
                    }
                    mDataQuickAdapter?.notifyDataSetChanged()
                }

                override fun onFinish() {
                    super.onFinish()
                    // Both indicators are stopped whether the request succeeded or failed.
                    bindingView.refreshLayout.finishRefresh()
                    bindingView.refreshLayout.finishLoadMore()
                }

                override fun onFailed(throwable: Throwable) {
                    super.onFailed(throwable)
                    // Only a load-more is rolled back, so retrying asks for the same page again.
                    if (!isRefresh) mPageIndex--
                    mViewTipModule!!.showFailState()
                }
            })
    }

    private var announcementInfos = mutableListOf<InformAnnouncementInfo2Bean.RecordsBean>()
    private var mDataQuickAdapter: NoticeListAdapter? = null
    private var mViewTipModule: ViewTipModule? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun events(msg: String) {
        when (msg) {
            "refreshNoticeList" -> {
                bindingView.refreshLayout.autoRefresh()
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.notice_list
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == IntentRequestCode.REQUEST_NOTICE_LOOK && resultCode == Activity.RESULT_OK) {
            // Only the first record whose id matches has its read flag copied from the returned
            // bean.
            val bean = data?.getSerializableExtra("announcementInfo") as InformAnnouncementInfo2Bean.RecordsBean
            for (item in announcementInfos) {
                if (item.id == bean.id) {
                    item.isRead = bean.isRead
                    break
                }
            }
            mDataQuickAdapter?.notifyDataSetChanged()
        }
    }

    companion object {
        /**
         * Shared tag used to show both date pickers.
         */
        const val DATEPICKER_TAG = "datepicker"
    }

}
