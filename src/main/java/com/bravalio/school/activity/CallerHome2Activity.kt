/*
 * Shows a paged list of visitor records for the signed-in user's school, with pull-to-refresh, a
 * name search, quick and custom date ranges, and a reply dialog for accepting or declining each
 * visit. The filters live in fields (search text, beginDate, endDate), and requestData reads them
 * again on every call. Every refresh path goes through onRefresh, which resets to page 1 after a
 * delay, while load-more advances mPageIndex before requesting. A status change posts the String
 * "refresh_caller_home" on the default EventBus, and each registered instance of this screen
 * answers it by refreshing. Registration happens in getLayoutId and ends in onDestroy.
 */
package com.bravalio.school.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fourmob.datetimepicker.date.DatePickerDialog
import com.orhanobut.logger.Logger
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.rxjava.rxlife.lifeOnMain
import com.bravalio.school.R
import com.bravalio.school.adapter.CallerHome2Adapter
import com.bravalio.school.base.SinglePhotoViewActivity
import com.bravalio.school.base.XYDBaseActivity
import com.bravalio.school.bean.GuestBean
import com.bravalio.school.bean.MyGuest
import com.bravalio.school.data.BaseAppServerUrl
import com.bravalio.school.data.ResponseBody
import com.bravalio.school.databinding.ActivityCallerHomeBinding
import com.bravalio.school.http.RxObserver
import com.bravalio.school.http.RxRetrofitManager
import com.bravalio.school.rxhttp.MyObserver
import com.bravalio.school.rxhttp.ResponseBean
import com.bravalio.school.sys.AppHelper
import com.bravalio.school.util.ActivityUtil
import com.bravalio.school.util.ToastUtil
import com.bravalio.school.util.ViewTipModule
import com.bravalio.school.util.ViewUtils
import com.bravalio.school.widget.CustomAnimation
import com.bravalio.school.widget.SpaceItemDecoration
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Calendar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.DateTime
import rxhttp.RxHttp
import rxhttp.toObservableResultResp

/**
 * The extra "type" only changes the title and whether the school-wide entry is shown. Both modes
 * call the same list endpoint with the same parameters.
 */
class CallerHome2Activity : XYDBaseActivity<ActivityCallerHomeBinding>(), SwipeRefreshLayout.OnRefreshListener,
    BaseQuickAdapter.RequestLoadMoreListener {

    private var mAdapter: CallerHome2Adapter? = null

    /**
     * Switches the screen between its no-data, failed and success states. Its retry callback
     * restarts paging at page 1.
     */
    var mViewTipModule: ViewTipModule? = null
    var requestParam: MutableMap<String, Any> = mutableMapOf()
    /**
     * Backing list for the adapter. Item click handlers index into it by adapter position, so it
     * must stay in step with what the adapter shows.
     */
    val myGuestsList: MutableList<GuestBean> = mutableListOf()
    /**
     * Page that the latest list request asked for. Load-more raises it before requesting, a failed
     * later page lowers it again, and any refresh sets it back to 1.
     */
    var mPageIndex: Int = 1

    private var type = 0

    /**
     * Both stay null until a quick range or the custom search sets them. Until then requestData
     * sends no time filter, even though both date texts show today's date.
     */
    var beginDate: String? = null
    var endDate: String? = null

    private var datePickerDialog: DatePickerDialog? = null
    private var datePickerDialogTwo: DatePickerDialog? = null

    /**
     * Registers for EventBus here, once the layout is requested. The matching unregister is in
     * onDestroy.
     */
    override fun getLayoutId(): Int {
        EventBus.getDefault().register(this)
        return R.layout.activity_caller_home
    }

    override fun initData() {
        intent.extras?.apply {
            type = getInt("type", 0)
        }

        // A value other than 0 gives the school-wide view and always hides tvSchVisitors, so that
        // view cannot open another copy of itself.
        if (type == 0) {
            initTopView("我的访客")
            if (AppHelper.getInstance().permissionList.contains("apptj:fk:school:tj:all")) {
                ViewUtils.visible(bindingView.tvSchVisitors)
            } else {
                ViewUtils.gone(bindingView.tvSchVisitors)
            }
        } else {
            initTopView("全校访客")
            ViewUtils.gone(bindingView.tvSchVisitors)
        }
        val calendar = Calendar.getInstance()
        // Both pickers start on today's date. Their callbacks only change the shown text; nothing
        // is queried until customSearchBtn is tapped.
        datePickerDialog = DatePickerDialog.newInstance(
            { _, year, monthOfYear, dayOfMonth ->
                bindingView.beginDateText.text = "$year-${(monthOfYear + 1)}-$dayOfMonth"
            },
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH],
            false
        )
        datePickerDialogTwo = DatePickerDialog.newInstance(
            object : DatePickerDialog.OnDateSetListener {
                override fun onDateSet(datePickerDialog: DatePickerDialog, year: Int, monthOfYear: Int, dayOfMonth: Int) {
                    // monthOfYear is zero-based, hence the +1, and neither month nor day is
                    // zero-padded. This differs from the yyyy-MM-dd text set below, so a picked
                    // day 5 shows as 5, not 05.
                    bindingView.endDateText.text = "$year-${(monthOfYear + 1)}-$dayOfMonth"
                }
            },
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH],
            false
        )

        val dateTime = DateTime()
        bindingView.beginDateText.text = dateTime.toString("yyyy-MM-dd")
        bindingView.endDateText.text = dateTime.toString("yyyy-MM-dd")

        // Callback on the tip module: it resets paging and reloads the first page.
        mViewTipModule = ViewTipModule(me, bindingView.mainLayout, bindingView.dataLayout, object : ViewTipModule.Callback {
            override fun getData() {
                mPageIndex = 1
                requestData()
            }
        })

        bindingView.refreshLayout.setColorSchemeColors(resources.getColor(R.color.main_color))
        bindingView.refreshLayout.setOnRefreshListener(this)

        // First load with no dates set. Only userId, schId, pageNo and any search text are sent.
        requestData()
    }

    override fun initListener() {
        
        bindingView.searchBtn.setOnClickListener {
            QMUIKeyboardHelper.hideKeyboard(bindingView.searchBtn)
            // Runs the delayed page-1 reload, which picks up the current search text.
            onRefresh()
        }

        bindingView.beginDateText.setOnClickListener {
            datePickerDialog?.let {
                it.setVibrate(false)
                it.setYearRange(1985, 2036)
                it.setCloseOnSingleTapDay(false)
                // Both pickers limit years to 1985 through 2036 and share the same fragment tag.
                it.show(supportFragmentManager, NoticeListActivity.DATEPICKER_TAG)
            }
        }

        bindingView.endDateText.setOnClickListener {
            datePickerDialogTwo?.let {
                it.setVibrate(false)
                it.setYearRange(1985, 2036)
                it.setCloseOnSingleTapDay(false)
                it.show(supportFragmentManager, NoticeListActivity.DATEPICKER_TAG)
            }
        }

        bindingView.customSearchBtn.setOnClickListener {
            // Copies the displayed texts as they are, so the range is sent in whichever format
            // each text currently has.
            beginDate = bindingView.beginDateText.text.toString()
            endDate = bindingView.endDateText.text.toString()
            onRefresh()
            outCustom()
        }

        // The quick-range listeners react only when a button becomes checked. Tapping the button
        // that is already checked does not fire again.
        bindingView.rbToday.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                val dateTime = DateTime()
                beginDate = dateTime.toString("yyyy-MM-dd")
                endDate = dateTime.toString("yyyy-MM-dd")
                onRefresh()
                outCustom()
            }
        }
        bindingView.rbWeek.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                val dateTime = DateTime()
                // Joda-Time numbers weekdays ISO-style, so 1 and 7 give Monday and Sunday of the
                // current week.
                beginDate = dateTime.withDayOfWeek(1).toString("yyyy-MM-dd")
                endDate = dateTime.withDayOfWeek(7).toString("yyyy-MM-dd")
                onRefresh()
                outCustom()
            }
        }
        bindingView.rbMonth.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                val dateTime = DateTime()
                beginDate = dateTime.withDayOfMonth(1).toString("yyyy-MM-dd")
                // Last day of the current month, for example the 30th in a 30-day month.
                endDate = dateTime.dayOfMonth().withMaximumValue().toString("yyyy-MM-dd")
                onRefresh()
                outCustom()
            }
        }
        // A click listener rather than a checked listener, so repeated taps keep toggling the
        // panel. The first tap checks the button and opens the panel, because its visibility is
        // not VISIBLE yet.
        bindingView.rbCustom.setOnClickListener {
            if (bindingView.rbCustom.isChecked) {
                // Each tap on rbCustom toggles the panel open or closed.
                if (bindingView.customLayout.visibility == View.VISIBLE) {
                    outCustom()
                } else {
                    inCustom()
                }
            }
        }

        bindingView.tvSchVisitors.setOnClickListener {
            // Opens a new instance of this same screen with type 1, which the initData branch
            // turns into the school-wide list.
            ActivityUtil.goForward(me, CallerHome2Activity::class.java, Bundle().apply {
                putInt("type", 1)
            }, false)
        }
    }

    override fun initAdapter() {
        super.initAdapter()

        mAdapter = CallerHome2Adapter(R.layout.rv_item_caller_home_list_3, myGuestsList)
        // Binds load-more to rv; scrolling to the end calls onLoadMoreRequested.
        mAdapter!!.setOnLoadMoreListener(this, bindingView.rv)
        mAdapter!!.openLoadAnimation(CustomAnimation())

        bindingView.rv.setHasFixedSize(true)
        bindingView.rv.layoutManager = LinearLayoutManager(applicationContext)
        bindingView.rv.addItemDecoration(SpaceItemDecoration(0, 0, 0, QMUIDisplayHelper.dpToPx(10)))
        bindingView.rv.adapter = mAdapter
        mAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            when (view?.id) {
                R.id.iv_head -> {
                    // A missing or empty faceUrl only logs and returns, so no photo screen opens.
                    if (myGuestsList[position].faceUrl.isNullOrEmpty()) {
                        Logger.d("没有图片")
                        return@setOnItemChildClickListener
                    }
                    ActivityUtil.goForward(me, SinglePhotoViewActivity::class.java, Bundle().apply {
                        putString("imageUrl", myGuestsList[position].faceUrl)
                    }, false)
                }
                R.id.btn_agree -> {
                    val builder = QMUIDialog.EditTextDialogBuilder(me)
                    builder.setTitle("回复")
                        .setPlaceholder("请输入回复内容")
                        .addAction(
                            "取消"
                        ) { dialog, index ->
                            dialog?.dismiss()
                        }
                        .addAction(
                            "确定"
                        ) { dialog, index ->
                            val inText = builder.editText.text
                            // A missing id is sent as an empty string, and an empty reply is sent
                            // as is. This button sends status "2".
                            updateStatus(myGuestsList[position].id?:"", "2", "$inText")
                            dialog?.dismiss()
                        }
                        .show()
                }
                R.id.btn_disagree -> {
                    val builder = QMUIDialog.EditTextDialogBuilder(me)
                    builder.setTitle("回复")
                        .setPlaceholder("请输入回复内容")
                        .addAction(
                            "取消"
                        ) { dialog, index ->
                            dialog?.dismiss()
                        }
                        .addAction(
                            "确定"
                        ) { dialog, index ->
                            val inText = builder.editText.text
                            // This button sends status "1" with the typed reply.
                            updateStatus(myGuestsList[position].id?:"", "1", "$inText")
                            dialog?.dismiss()
                        }
                        .show()
                }
            }
        }
    }

    /**
     * Shows the custom date panel together with the mask view.
     */
    private fun inCustom() {
        val animation = AnimationUtils.loadAnimation(me, R.anim.menu_slide_in)
        ViewUtils.visible(bindingView.customLayout, bindingView.maskView)
        bindingView.customLayout.startAnimation(animation)
    }

    private fun outCustom() {
        // The visibility check makes this a no-op when the panel is closed, so the quick-range
        // listeners can call it unconditionally.
        if (bindingView.customLayout.visibility == View.VISIBLE) {
            val animation = AnimationUtils.loadAnimation(me, R.anim.menu_slide_out)
            ViewUtils.gone(bindingView.customLayout, bindingView.maskView)
            bindingView.customLayout.startAnimation(animation)
        }
    }

    private fun requestData() {
        val map = mutableMapOf<String, Any>()
        map["userId"] = AppHelper.getInstance().userId
        map["schId"] = AppHelper.getInstance().schId

        // Trims every char at or below a space, so control characters are cut as well as
        // whitespace. A blank search sends no personName.
        val searchText = bindingView.searchTitleEt.text.toString().trim { it <= ' ' }
        if (!TextUtils.isEmpty(searchText)) {
            map["personName"] = searchText
        }
        if (!TextUtils.isEmpty(beginDate)) {
            map["beginTime"] = beginDate!!
        }
        if (!TextUtils.isEmpty(endDate)) {
            map["endTime"] = endDate!!
        }
        // Captured in a local value so the callbacks know which page this reply belongs to, even
        // if mPageIndex changes while the request is in flight.
        val page = mPageIndex
        map["pageNo"] = page

        // lifeOnMain delivers results on the main thread and ties the subscription to this
        // activity's lifecycle.
        RxHttp
            .postJson("informate/visitors/recordTeacherList")
            .addAll(map)
            .toObservableResultResp<MutableList<GuestBean>>()
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<MutableList<GuestBean>>>() {
                override fun onSuccess(data: ResponseBean<MutableList<GuestBean>>) {
                    // The page number is the one the request was sent with; a reply for a page
                    // that is no longer current is dropped. Page 1 replaces the whole list, later
                    // pages append, and an empty later page ends load-more.
                    if (page != mPageIndex) return
                    // When page 1 comes back empty, the no-data state is shown and the
                    // showSuccessState call below is skipped.
                    if (page == 1) {
                        myGuestsList.clear()
                        data.result?.let {
                            myGuestsList.addAll(it)
                        }
                        if (myGuestsList.size == 0) {
                            mViewTipModule?.showNoDataState()
                        }
                        mAdapter?.setNewData(myGuestsList)
                    } else {
                        // Ends the loading footer before deciding between appending rows and
                        // ending load-more.
                        mAdapter?.loadMoreComplete()
                        if (!data.result.isNullOrEmpty()) {
                            data.result?.let { mAdapter?.addData(it) }
                        } else {
                            mAdapter?.loadMoreEnd()
                        }
                    }
                    if (myGuestsList.isNotEmpty()) mViewTipModule?.showSuccessState()
                }

                override fun onFail(errMessage: String) {
                    // Only a page 1 failure switches to the fail view. A failed later page marks
                    // load-more as failed and steps mPageIndex back so it can be retried.
                    if (page != mPageIndex) return
                    if (page == 1) {
                        mViewTipModule?.showFailState()
                    } else {
                        mAdapter?.loadMoreFail()
                        // Worked example: after pages 1 and 2, load-more sends pageNo 3. If it
                        // fails, mPageIndex drops back to 2, so the next load-more asks for page 3
                        // again.
                        mPageIndex--
                    }
                }

                // Runs whether the reply was used or dropped, so the refresh spinner always stops.
                override fun onFinish() {
                    super.onFinish()
                    bindingView.refreshLayout.isRefreshing = false
                }
            })

    }

    /**
     * 更新审批状态
     * recover 回复
     */
    fun updateStatus(recordId: String, status: String, recover: String) {
        // The spinner shown here is closed in onFinish, after success or failure.
        showLoading()

        val map = mutableMapOf<String, Any>()
        map["recordId"] = recordId
        map["status"] = status
        map["recover"] = recover

        RxHttp.postJson("informate/visitors/updateStatusById")
            .add("recordId", recordId)
            .add("status", status)
            .add("recover", recover)
            .toObservableResultResp<Any>()
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<Any>>() {
                override fun onSuccess(data: ResponseBean<Any>) {
                    // This endpoint signals success with resultCode 1.
                    if (data.resultCode == 1) {
                        ToastUtil.success(data.message?:"修改成功")
                    } else {
                        ToastUtil.error(data.message)
                    }
                    // The refresh event is posted whether or not the server accepted the change.
                    // Every registered instance, the school-wide one included, reloads page 1.
                    EventBus.getDefault().post("refresh_caller_home")
                }

                override fun onFail(errMessage: String) {
                    ToastUtil.error(errMessage)
                    EventBus.getDefault().post("refresh_caller_home")
                }

                override fun onFinish() {
                    super.onFinish()
                    dismissLoading()
                    // Hides the keyboard that the reply dialog's text field may have left open.
                    QMUIKeyboardHelper.hideKeyboard(bindingView.rv)
                }
            })
    }

    /**
     * Uses the Retrofit-based client with work subscribed on the io scheduler rather than RxHttp.
     * The observer needs me to be non-null because of the !!.
     */
    private fun addBlackList(info: MyGuest) {
        showLoading()

        val map = mutableMapOf<String, Any>()
        map["schId"] = AppHelper.getInstance().schId
        map["name"] = info.guestName ?: ""
        map["identify"] = info.identify ?: ""
        RxRetrofitManager.instance.getApiService(BaseAppServerUrl.getAppServerUrl())
            .postObj("guest/addBlack", map)
            .subscribeOn(Schedulers.io())
            .lifeOnMain(this)
            .subscribe(object : RxObserver<ResponseBody<Any>>(me!!) {
                override fun onSuccess(responseBody: ResponseBody<Any>, code: Int) {
                    // Here a code of 0 means success, unlike the resultCode 1 checked in
                    // updateStatus.
                    if (code == 0) {
                        ToastUtil.success("添加成功")
                        EventBus.getDefault().post("refresh_caller_home")
                    } else {
                        ToastUtil.error(responseBody.message)
                    }
                }

                override fun onFinish() {
                    super.onFinish()
                    dismissLoading()
                }
            })
    }

    private fun delBlackList(info: MyGuest) {
        showLoading()

        val map = mutableMapOf<String, Any>()
        map["schId"] = AppHelper.getInstance().schId
        // A missing blackId is sent as an empty string.
        map["id"] = info.blackId ?: ""
        RxRetrofitManager.instance.getApiService(BaseAppServerUrl.getAppServerUrl())
            .postObj("guest/delBlack", map)
            .subscribeOn(Schedulers.io())
            .lifeOnMain(this)
            .subscribe(object : RxObserver<ResponseBody<Any>>(me!!) {
                // Success follows the same code 0 rule as addBlackList and, if successful,
                // triggers the same refresh event.
                override fun onSuccess(responseBody: ResponseBody<Any>, code: Int) {
                    if (code == 0) {
                        ToastUtil.success(responseBody.message?:"撤销黑名单成功")
                        EventBus.getDefault().post("refresh_caller_home")
                    } else {
                        ToastUtil.error(responseBody.message)
                    }
                }

                override fun onFinish() {
                    super.onFinish()
                    dismissLoading()
                }
            })
    }

    override fun onRefresh() {
        bindingView.refreshLayout.isRefreshing = true
        // Shows the spinner at once, then resets to page 1 and requests after 666 ms. Any reply
        // for a later page that arrives after the reset is dropped by the page check in
        // requestData.
        bindingView.refreshLayout.postDelayed({
            mPageIndex = 1
            requestData()
        }, 666)
    }

    override fun onLoadMoreRequested() {
        // The page is advanced before the request. onFail steps it back if the request fails.
        mPageIndex++
        requestData()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun helloEventBus(message: String) {
        if (message == "refresh_caller_home") {
            onRefresh()
        }
    }
}
