/*
 * Shows a paged list of notices and announcements loaded from the server, with filters for type
 * (checkboxes), date range (preset radio buttons or a custom range panel) and title search. Each
 * filter handler rebuilds the shared requestParam map and calls refreshLayout.autoRefresh(). That
 * triggers onRefresh, which goes to requestData with page 1. requestData adds user, school and
 * paging keys and posts the query. Results go into announcementInfos, which the adapter displays:
 * a refresh replaces the list and a load-more appends to it. An EventBus "refreshNoticeList"
 * message and a returned detail result also update the list.
 */
package com.galvavia.school.activity

import android.content.Intent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.AdapterView
import android.widget.LinearLayout
import com.fourmob.datetimepicker.date.DatePickerDialog
import com.google.gson.JsonObject
import com.galvavia.school.R
import com.galvavia.school.adapter.NoticeListAdapter
import com.galvavia.school.base.XYDBaseActivity
import com.galvavia.school.bean.InformAnnouncementInfo2Bean
import com.galvavia.school.bean.InformAnnouncementInfo2Bean.RecordsBean
import com.galvavia.school.data.ResponseBody
import com.galvavia.school.databinding.NoticeListBinding
import com.galvavia.school.http.RxObserver
import com.galvavia.school.http.RxRetrofitManager
import com.galvavia.school.sys.ActivityNav
import com.galvavia.school.sys.AppHelper
import com.galvavia.school.util.JsonUtil
import com.galvavia.school.util.ViewTipModule
import com.galvavia.school.util.ViewUtils
import com.orhanobut.logger.Logger
import com.rxjava.rxlife.RxLife
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.DateTime
import java.util.Calendar

/**
 * Name: NoticeListActivity
 * Description: 通知公告
 */


class NoticeListActivity : XYDBaseActivity<NoticeListBinding?>() {

    override fun getLayoutId(): Int {
        return R.layout.notice_list
    }

    /**
     * The first dialog writes into beginDateText and the second into endDateText. Both stay null
     * until init() runs, so the click handlers check for null before showing them.
     */
    private var datePickerDialog: DatePickerDialog? = null
    private var datePickerDialogTwo: DatePickerDialog? = null

    private var headerRightLayout: LinearLayout? = null

    /**
     * Built once over announcementInfos, so every change to that list is followed by
     * notifyDataSetChanged().
     */
    internal var mDataQuickAdapter: NoticeListAdapter? = null
    internal var mViewTipModule: ViewTipModule? = null


    /**
     * One-based page number sent as "current". onLoadMore increments it, onRefresh resets it to 1,
     * and onFailed rolls back a failed load-more.
     */
    private var mPageIndex = 1
    /**
     * The same list instance is handed to the adapter in initDataAdapter, so it is cleared and
     * appended to in place rather than reassigned.
     */
    internal var announcementInfos: MutableList<RecordsBean> = ArrayList<RecordsBean>()

    /**
     * An empty string means no date filter, because requestDataByTypeAndDate sends startTime or
     * endTime only when the value is non-empty. Both stay empty until a date filter is used, even
     * though the custom fields show today's date.
     */
    private var beginDate: String = ""
    private var endDate: String = ""
    /**
     * Type codes for the currently checked boxes. Each checkbox adds its code when checked and
     * removes one occurrence when unchecked.
     */
    private val typeArr: MutableList<String> = ArrayList()
    /**
     * The filter methods clear this map and set only their own keys. requestData adds person,
     * schId, current and size without clearing it, so the active filter carries over to later
     * load-more pages.
     */
    private val requestParam = HashMap<String, Any?>()


    /**
     * This registration is paired with the unregister call in onDestroy. The header button opens
     * the add screen.
     */
    override fun initData() {
        //注册 eventbus
        EventBus.getDefault().register(this)
        initTopView("通知公告")
        setHeaderRightBtn("发布")
        headerRightLayout = topRightLayoutBtn
        if (headerRightLayout != null) {
            headerRightLayout!!.setOnClickListener({
                ActivityNav.startNoticeAddActivity(me)
            })
        }
        init()
    }

    override fun initListener() {
        // A pull to refresh restarts at page 1 and replaces the list. Loading more advances the
        // page and appends.
        bindingView!!.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                mPageIndex = 1
                requestData(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                mPageIndex++
                Logger.d("加载更多：mPageIndex = $mPageIndex")
                requestData(false)
            }
        })
        bindingView!!.noticeCb.setOnCheckedChangeListener({ buttonView, isChecked ->
            if (isChecked) {
                typeArr.add("1")
            } else {
                typeArr.remove("1")
            }
            // Every toggle rebuilds the query from the current dates and all checked types, then
            // refreshes from page 1.
            requestDataByTypeAndDate(1)
        })

        bindingView!!.announcementCb.setOnCheckedChangeListener({ buttonView, isChecked ->
            if (isChecked) {
                typeArr.add("0")
            } else {
                typeArr.remove("0")
            }
            requestDataByTypeAndDate(1)
        })

        bindingView!!.meCb.setOnCheckedChangeListener({ buttonView, isChecked ->
            if (isChecked) {
                typeArr.add("2")
            } else {
                typeArr.remove("2")
            }
            requestDataByTypeAndDate(1)
        })

        // Only the radio button that becomes checked acts. Today sets both ends of the range to
        // the current day in yyyy-MM-dd form.
        bindingView!!.todayRb.setOnCheckedChangeListener({ buttonView, isChecked ->
            if (isChecked) {
                val time = DateTime()
                beginDate = time.toString("yyyy-MM-dd")
                endDate = time.toString("yyyy-MM-dd")
                requestDataByTypeAndDate(1)
                // Closes the custom range panel if it is open, so picking a preset also dismisses
                // it.
                outCustom()
            }
        })

        bindingView!!.weekRb.setOnCheckedChangeListener({ buttonView, isChecked ->
            if (isChecked) {
                val time = DateTime()
                // Joda day-of-week 1 is Monday, so on a Thursday the range starts three days
                // earlier and ends today.
                beginDate = time.withDayOfWeek(1).toString("yyyy-MM-dd")
                endDate = time.toString("yyyy-MM-dd")
                requestDataByTypeAndDate(1)
                outCustom()
            }
        })

        bindingView!!.monthRb.setOnCheckedChangeListener({ buttonView, isChecked ->
            if (isChecked) {
                val time = DateTime()
                // The range runs from the first day of the current month through today.
                beginDate = time.withDayOfMonth(1).toString("yyyy-MM-dd")
                endDate = time.toString("yyyy-MM-dd")
                requestDataByTypeAndDate(1)
                outCustom()
            }
        })

        // Toggles the custom date panel and its mask.
        bindingView!!.customRb.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (bindingView!!.customLayout.visibility == View.VISIBLE) {
                    outCustom()
                } else {
                    inCustom()
                }
            }
        })

        bindingView!!.searchBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // requestDataByTitle clears the map, so a title search drops the type and date
                // filters, although the checkboxes and radio buttons keep their state.
                requestDataByTitle(1)
            }
        })

        bindingView!!.beginDateText.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Both dialogs are shown with the same fragment tag.
                if (datePickerDialog != null) {
                    datePickerDialog?.setVibrate(false)
                    datePickerDialog?.setYearRange(1985, 2036)
                    datePickerDialog?.setCloseOnSingleTapDay(false)
                    datePickerDialog?.show(supportFragmentManager, DATEPICKER_TAG)
                }
            }
        })
        bindingView!!.endDateText.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (datePickerDialogTwo != null) {
                    datePickerDialogTwo?.setVibrate(false)
                    datePickerDialogTwo?.setYearRange(1985, 2036)
                    datePickerDialogTwo?.setCloseOnSingleTapDay(false)
                    datePickerDialogTwo?.show(supportFragmentManager, DATEPICKER_TAG)
                }
            }
        })

        bindingView!!.customSearchBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Takes the text exactly as shown: either the yyyy-MM-dd default or the unpadded
                // text written by the picker.
                beginDate = bindingView!!.beginDateText.text.toString()
                endDate = bindingView!!.endDateText.text.toString()
                requestDataByTypeAndDate(1)
                outCustom()
            }
        })


    }


    /**
     * Attaches the adapter, then starts the first unfiltered load. It then creates the pickers,
     * sets both date fields to today, and builds the tip module whose retry reloads from page 1
     * with every filter cleared.
     */
    private fun init() {
        initDataAdapter()
        requestParam.clear()
        requestData(true)

        val calendar: Calendar = Calendar.getInstance()
        datePickerDialog = DatePickerDialog.newInstance(object : DatePickerDialog.OnDateSetListener {
            override fun onDateSet(datePickerDialog: DatePickerDialog, year: Int, month: Int, day: Int) {
                // The picker month is zero-based, hence the +1. Values are not zero-padded, so
                // month index 2 and day 5 give "-3-5" after the year.
                bindingView!!.beginDateText.setText("" + year + "-" + (month + 1) + "-" + day)
            }


        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), false)


        datePickerDialogTwo = DatePickerDialog.newInstance(object : DatePickerDialog.OnDateSetListener {
            override fun onDateSet(datePickerDialog: DatePickerDialog, year: Int, monthOfYear: Int, dayOfMonth: Int) {
                bindingView!!.endDateText.setText("" + year + "-" + (monthOfYear + 1) + "-" + dayOfMonth)
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), false)

        //默认是当天
        val time = DateTime()
        bindingView!!.beginDateText.setText(time.toString("yyyy-MM-dd"))
        bindingView!!.endDateText.setText(time.toString("yyyy-MM-dd"));


        mViewTipModule = ViewTipModule(me, bindingView!!.mainLayout, bindingView!!.dataLayout, object : ViewTipModule.Callback {
            override fun getData() {
                mPageIndex = 1
                requestParam.clear()
                requestData(true)
            }

        })
        //根据权限展示添加按钮
        if (appHelper.permissionList.contains("message:announcements:addmessage") || appHelper.permissionList.contains("message:announcements:addnotice")) {
            // The publish button is shown if the user holds either of the two add permissions, and
            // hidden otherwise.
            ViewUtils.visible(headerRightLayout)
        } else {
            ViewUtils.gone(headerRightLayout)
        }

    }

    /**
     * Makes the panel and mask visible before starting the slide-in, so the animation plays on a
     * visible view.
     */
    private fun inCustom() {
        val menu_in: Animation = AnimationUtils.loadAnimation(me, R.anim.menu_slide_in)
        ViewUtils.visible(bindingView!!.customLayout, bindingView!!.maskView)
        bindingView!!.customLayout.startAnimation(menu_in)
    }

    private fun outCustom() {
        // Plays the slide-out only when the panel is open, so presets that call this do nothing
        // while it is hidden.
        if (bindingView!!.customLayout.visibility == View.VISIBLE) {
            val menu_out: Animation = AnimationUtils.loadAnimation(me, R.anim.menu_slide_out)
            ViewUtils.gone(bindingView!!.customLayout, bindingView!!.maskView)
            bindingView!!.customLayout.startAnimation(menu_out)
        }
    }


    /**
     * The adapter is created only once. Clicking a row passes that item, serialized to JSON, to
     * the detail screen.
     */
    private fun initDataAdapter() {
        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = NoticeListAdapter(me!!, announcementInfos)
        }
        bindingView!!.dataListView.adapter = mDataQuickAdapter
        bindingView!!.dataListView.setOnItemClickListener(object : AdapterView.OnItemClickListener {
            override fun onItemClick(adapterView: AdapterView<*>?, view: View, position: Int, id: Long) {
                val item = mDataQuickAdapter!!.getItem(position)
                ActivityNav.startNoticeDetail2Activity(me, JsonUtil.toJson(item))
            }
        })
    }

    /**
     * The page set here is reset to 1 again by onRefresh, which autoRefresh triggers.
     */
    private fun requestDataByTypeAndDate(pageIndex: Int) {
        mPageIndex = pageIndex
        requestParam.clear()
        if (beginDate.length > 0) {
            requestParam["startTime"] = beginDate
        }
        if (endDate.length > 0) {
            requestParam["endTime"] = endDate
        }
        if (!typeArr.isEmpty()) {
            // Stores the live typeArr list itself, so the map always reflects the current
            // checkboxes.
            requestParam["type"] = typeArr
        }
        bindingView!!.refreshLayout.autoRefresh()
    }

    private fun requestDataByTitle(pageIndex: Int) {
        mPageIndex = pageIndex
        requestParam.clear()
        requestParam["title"] = bindingView!!.searchTitleEt.text.toString()
        bindingView!!.refreshLayout.autoRefresh()
    }

    /**
     * isRefresh picks between replacing the list (true) and appending to it (false). The same flag
     * decides whether a failure rolls the page back.
     */
    private fun requestData(isRefresh: Boolean) {
        val userId: String = AppHelper.getInstance().userId
        requestParam["person"] = userId

        val schId: String = AppHelper.getInstance().schId
        requestParam["schId"] = schId

        requestParam["current"] = mPageIndex
        // The page size of 20 must match the end-of-data check in onSuccess.
        requestParam["size"] = 20

        RxRetrofitManager.getInstance().apiService.postJsonObj("informate/notice/queryPage", requestParam).compose(RxRetrofitManager.observableToMain())
                .`as`(RxLife.`as`(this))
                .subscribe(object : RxObserver<ResponseBody<JsonObject>?>(me) {

                    override fun onSuccess(response: ResponseBody<JsonObject>?, code: Int) {
                        val bean: InformAnnouncementInfo2Bean = JsonUtil.toBean(response!!.result.toString(), InformAnnouncementInfo2Bean::class.java)
                        mViewTipModule!!.showSuccessState()
                        // A refresh discards the old rows before adding the new page. A load-more
                        // keeps them.
                        if (isRefresh) {
                            announcementInfos.clear()
                        }
                        if (bean.records != null) {
                            announcementInfos.addAll(bean.records!!)
                        }

                        // A short page means nothing is left to load: 20 records keep load-more
                        // enabled, while 7 records or an empty or null list turn it off.
                        if (bean.records == null || bean.records!!.isEmpty()) {
                            //已到底，如果数据源内条数为空
                            bindingView!!.refreshLayout.setNoMoreData(true)
                        } else if (bean.records!!.size < 20) {
                            //已到底，数据源内条数小于20
                            bindingView!!.refreshLayout.setNoMoreData(true)
                        }
                        if (mDataQuickAdapter != null) {
                            mDataQuickAdapter!!.notifyDataSetChanged()
                        }
                    }

                    // Stops both indicators whether the call succeeded or failed, since either
                    // could have started it.
                    override fun onFinish() {
                        super.onFinish()
                        bindingView!!.refreshLayout.finishRefresh()
                        bindingView!!.refreshLayout.finishLoadMore()
                    }

                    override fun onFailed(throwable: Throwable) {
                        super.onFailed(throwable)
                        // Steps back the page that onLoadMore advanced, so the next load-more asks
                        // for the same page again. For example, a failed page 3 returns the index
                        // to 2.
                        if (!isRefresh && mPageIndex > 1) {
                            mPageIndex--
                        }
                        mViewTipModule!!.showFailState()
                    }
                })
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A result with request code 1201 carries the updated record. Only the read flag of the
        // first row with the same id is copied over.
        if (requestCode == 1201 && resultCode == RESULT_OK) {
            val bean: RecordsBean = data!!.getSerializableExtra("announcementInfo") as RecordsBean
            for (item in announcementInfos) {
                if (item.id == bean.id) {
                    item.isRead = bean.isRead
                    break
                }
            }
            if (mDataQuickAdapter != null) {
                mDataQuickAdapter!!.notifyDataSetChanged()
            }
        }
    }

    /**
     * Received on the main thread. autoRefresh reloads page 1 with whatever filters are already in
     * requestParam.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun events(msg: String) {
        if ("refreshNoticeList" == msg) {
            bindingView!!.refreshLayout.autoRefresh()
        }
    }

    /**
     * Unregistering here balances the register call in initData, so EventBus no longer holds this
     * activity after it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        //解除 eventbus
        EventBus.getDefault().unregister(this)

    }

    companion object {
        /**
         * Fragment tag shared by both date pickers.
         */
        const val DATEPICKER_TAG: String = "datepicker"
    }
}
