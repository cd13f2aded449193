/*
 * Shows a paged, filterable list of visitor records, either the current user's own visitors (type
 * 0) or the whole school's (type 1), and lets the user approve, reject or blacklist a visitor.
 * Dates from the today, week, month and custom filters go into beginDate and endDate, and
 * onRefresh then reloads page 1 through requestData. requestData reads mPageIndex and writes
 * myGuestsList and hasNext, which load-more and the row click handlers depend on. Any change made
 * from a row posts "refresh_caller_home" over EventBus, and helloEventBus turns that into another
 * page-1 reload.
 */
package com.galvavia.school.activity

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.CompoundButton

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.fourmob.datetimepicker.date.DatePickerDialog
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.galvavia.school.R
import com.galvavia.school.adapter.CallerHomeAdapter
import com.galvavia.school.base.SinglePhotoViewActivity
import com.galvavia.school.base.XYDBaseActivity
import com.galvavia.school.bean.MyGuest
import com.galvavia.school.data.BaseAppServerUrl
import com.galvavia.school.data.ResponseBody
import com.galvavia.school.data.RetrofitHelper
import com.galvavia.school.data.service.CommonService
import com.galvavia.school.data.url.GuestAppServerUrl
import com.galvavia.school.databinding.ActivityCallerHomeBinding
import com.galvavia.school.http.RxObserver
import com.galvavia.school.http.RxRetrofitManager
import com.galvavia.school.sys.AppHelper
import com.galvavia.school.util.ActivityUtil
import com.galvavia.school.util.JsonUtil
import com.galvavia.school.util.ViewTipModule
import com.galvavia.school.util.ViewUtils
import com.galvavia.school.widget.CustomAnimation
import com.galvavia.school.widget.SpaceItemDecoration
import com.orhanobut.logger.Logger
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction

import es.dmoral.toasty.Toasty

import java.util.Calendar

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.DateTime

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * @Package: com.galvavia.school.activity
 * @Description:   来访
 */
class CallerHomeActivity : XYDBaseActivity<ActivityCallerHomeBinding>(), SwipeRefreshLayout.OnRefreshListener,
    BaseQuickAdapter.RequestLoadMoreListener {
    var requestParam: MutableMap<String, Any> = HashMap()
    /**
     * 当前类型（0，我的访客；1，全校访客）
     */
    private var type = 0

    /**
     * Stay null until a filter sets them, so the first request carries no date range, even though
     * both date texts show today; requestData sends each date only when it is non-empty.
     */
    var beginDate: String? = null
    var endDate: String? = null
    /**
     * Row clicks look up this list by adapter position, so it must stay the list the adapter
     * shows; page 1 replaces it through setNewData, and later pages are appended through addData.
     */
    var myGuestsList: MutableList<MyGuest> = mutableListOf()
    var mViewTipModule: ViewTipModule? = null
    private var mAdapter: CallerHomeAdapter? = null
    /**
     * The page that requestData asks for next; onRefresh resets it to 1, load-more increments it,
     * and a failed load-more decrements it back.
     */
    var mPageIndex = 1
    /**
     * Taken from the "hasNext" entry of the response attr map, and false when that entry is
     * missing; onLoadMoreRequested reads it to decide whether to fetch again.
     */
    var hasNext = false
    /**
     * One picker per date field; each writes only its own text view, and nothing is applied until
     * the custom search button copies both texts.
     */
    private var datePickerDialog: DatePickerDialog? = null
    private var datePickerDialogTwo: DatePickerDialog? = null

    override fun getLayoutId(): Int {
        // Subscribing here, during layout setup, makes helloEventBus active before initData runs;
        // onDestroy undoes it.
        EventBus.getDefault().register(this)
        return R.layout.activity_caller_home
    }

    override fun initData() {
        val bundle: Bundle? = intent.extras
        if (bundle != null) {
            // A missing extras bundle leaves type at 0, the user's own visitors.
            type = bundle.getInt("type", 0)
        }
        if (type == 0) {
            initTopView("我的访客")
            // The entry to the whole-school list appears only on the own-visitors screen, and only
            // when the user's permission list contains this exact key.
            if (AppHelper.getInstance().permissionList.contains("apptj:fk:school:tj:all")) {
                ViewUtils.visible(bindingView.tvSchVisitors)
            } else {
                ViewUtils.gone(bindingView.tvSchVisitors)
            }
        } else {
            initTopView("全校访客")
            ViewUtils.gone(bindingView.tvSchVisitors)
        }
        initAdapter()
        val calendar: Calendar = Calendar.getInstance()
        // Both pickers open on today's year, month and day.
        datePickerDialog = DatePickerDialog.newInstance(object : DatePickerDialog.OnDateSetListener {
            override fun onDateSet(
                view: DatePickerDialog?,
                year: Int,
                monthOfYear: Int,
                dayOfMonth: Int
            ) {
                // monthOfYear is zero-based, hence the +1, and nothing is zero-padded: month index
                // 2 and day 5 give "year-3-5", while the initial text uses the padded form
                // "yyyy-MM-dd".
                var date = year.toString() + "-" + (monthOfYear + 1) + "-" + dayOfMonth
                bindingView.beginDateText?.text = date
            }
        }, calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH], false)

        datePickerDialogTwo = DatePickerDialog.newInstance(object : DatePickerDialog.OnDateSetListener {
            override fun onDateSet(
                view: DatePickerDialog?,
                year: Int,
                monthOfYear: Int,
                dayOfMonth: Int
            ) {
                var date = year.toString() + "-" + (monthOfYear + 1) + "-" + dayOfMonth
                bindingView.endDateText?.text = date
            }
        }, calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH], false)
        // 获取当前时间
        val dateTime: DateTime = DateTime()
        bindingView.beginDateText?.text = dateTime.toString("yyyy-MM-dd")
        bindingView.endDateText?.text = dateTime.toString("yyyy-MM-dd")
        // The tip module's retry action resets to page 1 before requesting, the same reset that
        // onRefresh does.
        mViewTipModule = ViewTipModule(me, bindingView.mainLayout, bindingView.dataLayout, object : ViewTipModule.Callback {
            override fun getData() {
                mPageIndex = 1
                requestData()
            }

        })
        // 设置进度条颜色
        bindingView.refreshLayout.setColorSchemeColors(resources.getColor(R.color.main_color))
        // 下拉刷新
        bindingView.refreshLayout.setOnRefreshListener(this)
        // First load: page 1, no date range, and whatever title text is in the search box.
        requestData()
    }

    override fun initListener() {
        // 搜索
        bindingView.searchBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Keeps the current beginDate and endDate and only re-runs the query with the
                // current title text.
                onRefresh()
            }
        })
        // 选择开始日期
        bindingView.beginDateText.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (datePickerDialog != null) {
                    datePickerDialog?.vibrate = false
                    // The same settings are applied again on every open, before show.
                    datePickerDialog?.setYearRange(1985, 2036)
                    datePickerDialog?.closeOnSingleTapDay = false
                    // Both pickers share one fragment tag from NoticeListActivity.
                    datePickerDialog?.show(supportFragmentManager, NoticeListActivity.DATEPICKER_TAG)
                }
            }

        })
        // 选择结束日期
        bindingView.endDateText.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (datePickerDialogTwo != null) {
                    datePickerDialogTwo?.vibrate = false
                    datePickerDialogTwo?.setYearRange(1985, 2036)
                    datePickerDialogTwo?.closeOnSingleTapDay = false
                    datePickerDialogTwo?.show(supportFragmentManager, NoticeListActivity.DATEPICKER_TAG)
                }
            }

        })
        // 自定义搜索
        bindingView.customSearchBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The picked texts become the active range only here; picking a date alone does
                // not change the query.
                beginDate = bindingView.beginDateText.text.toString()
                endDate = bindingView.endDateText.text.toString()
                onRefresh()
                outCustom()
            }

        })
        // 今天
        bindingView.rbToday.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                if (isChecked) {
                    // Today's date, in padded form, for both ends of the range.
                    val dt: DateTime = DateTime()
                    beginDate = dt.toString("yyyy-MM-dd")
                    endDate = dt.toString("yyyy-MM-dd")
                    onRefresh()
                    outCustom()
                }
            }
        })
        // 本周
        bindingView.rbWeek.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                if (isChecked) {
                    // withDayOfWeek uses ISO numbering, so 1 is the Monday and 7 the Sunday of the
                    // week that contains today.
                    val dt: DateTime = DateTime()
                    // 周一
                    beginDate = dt.withDayOfWeek(1).toString("yyyy-MM-dd")
                    // 周日
                    endDate = dt.withDayOfWeek(7).toString("yyyy-MM-dd")
                    onRefresh()
                    outCustom()
                }
            }
        })
        // 本月
        bindingView.rbMonth.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                if (isChecked) {
                    // Starts on day 1; the end is the last valid day of this month, which is 28,
                    // 29, 30 or 31.
                    val dt: DateTime = DateTime()
                    // 月初
                    beginDate = dt.withDayOfMonth(1).toString("yyyy-MM-dd")
                    // 月末
                    endDate = dt.dayOfMonth().withMaximumValue().toString("yyyy-MM-dd")
                    onRefresh()
                    outCustom()
                }
            }
        })
        // 自定义
        bindingView.rbCustom.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                if (isChecked) {
                    // Toggles the custom panel rather than querying; the query waits for the
                    // custom search button.
                    if (bindingView.customLayout.visibility == View.VISIBLE) {
                        outCustom()
                    } else {
                        inCustom()
                    }
                }
            }
        })
        // Once a custom search has closed the panel, the button is still checked and no change
        // fires, so a tap opens the panel again.
        bindingView.rbCustom.setOnClickListener {
            if (bindingView.rbCustom.isChecked && bindingView.customLayout.visibility != View.VISIBLE) {
                inCustom()
            }
        }
        // Opens a second instance of this screen with type 1; since both instances subscribe, both
        // reload when a refresh event is posted.
        bindingView.tvSchVisitors.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                var bundle = Bundle()
                bundle.putInt("type", 1)
                ActivityUtil.goForward(me, CallerHomeActivity::class.java, bundle, false)
            }

        })
    }

    /**
     * 初始化列表的adapter
     */
    private fun initAdapter() {
        // The adapter gets the myGuestsList reference, which the click handlers below index into.
        mAdapter = CallerHomeAdapter(R.layout.rv_item_caller_home_list_2, myGuestsList)
        mAdapter?.setOnLoadMoreListener(this, bindingView.rv)
        mAdapter?.openLoadAnimation(CustomAnimation())
        bindingView.rv.setHasFixedSize(true)
        bindingView.rv.layoutManager = LinearLayoutManager(applicationContext)
        bindingView.rv.addItemDecoration(SpaceItemDecoration(0, 0, 0, QMUIDisplayHelper.dpToPx(10)))
        bindingView.rv.adapter = mAdapter
        mAdapter?.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                when (view?.id) {
                    R.id.iv_head -> {
                        // A row with no image URL does nothing except write a log entry.
                        if (myGuestsList[position]?.imgUrl.isNullOrEmpty()) {
                            Logger.d("没有图片")
                        } else {
                            val bundle = Bundle()
                            bundle.putString("imageUrl", myGuestsList[position]?.imgUrl)
                            ActivityUtil.goForward(me, SinglePhotoViewActivity::class.java, bundle, false)
                        }
                    }
                    R.id.btn_disagree -> {
                        // 不同意
                        val builder = QMUIDialog.EditTextDialogBuilder(me)
                        builder.setTitle("回复")
                            .setPlaceholder("请输入回复内容")
                            .addAction("取消", object : QMUIDialogAction.ActionListener {
                                override fun onClick(dialog: QMUIDialog?, index: Int) {
                                    dialog?.dismiss()
                                }
                            })
                            .addAction("确定", object : QMUIDialogAction.ActionListener {
                                override fun onClick(dialog: QMUIDialog?, index: Int) {
                                    // The reply text is read before the dialog is dismissed; an
                                    // empty reply is still sent.
                                    val remarks: CharSequence = builder.editText.text
                                    dialog?.dismiss()
                                    // Status "1" is sent for the disagree button and "2" for
                                    // agree, each with the typed remarks.
                                    updateStatus(myGuestsList[position]!!.id, "1", remarks.toString())
                                }
                            })
                            .show()
                    }
                    R.id.btn_agree -> {
                        // 同意
                        val builder = QMUIDialog.EditTextDialogBuilder(me)
                        builder.setTitle("回复")
                            .setPlaceholder("请输入回复内容")
                            .addAction("取消", object : QMUIDialogAction.ActionListener {
                                override fun onClick(dialog: QMUIDialog?, index: Int) {
                                    dialog?.dismiss()
                                }
                            })
                            .addAction("确定", object : QMUIDialogAction.ActionListener {
                                override fun onClick(dialog: QMUIDialog?, index: Int) {
                                    val remarks: CharSequence = builder.editText.text
                                    dialog?.dismiss()
                                    updateStatus(myGuestsList[position]!!.id, "2", remarks.toString())
                                }
                            })
                            .show()
                    }
                    R.id.btn_black_list -> {
                        // 黑名单
                        if (myGuestsList[position]!!.blackId.isNullOrEmpty()) {
                            addBlackList(myGuestsList[position]!!)
                        } else {
                            delBlackList(myGuestsList[position]!!)
                        }
                    }
                }
            }
        })
    }

    /**
     * 高级搜索入场动画
     */
    private fun inCustom() {
        val animation: Animation = AnimationUtils.loadAnimation(me, R.anim.menu_slide_in)
        ViewUtils.visible(bindingView.customLayout, bindingView.maskView)
        bindingView.customLayout.startAnimation(animation)
    }

    /**
     * 高级搜索出场动画
     */
    private fun outCustom() {
        // Runs only when the panel is visible, so each filter button can call it without first
        // checking whether the panel is open.
        if (bindingView.customLayout.visibility == View.VISIBLE) {
            val animation: Animation = AnimationUtils.loadAnimation(me, R.anim.menu_slide_out)
            // The views are hidden first, then the slide-out animation plays on the hidden layout.
            ViewUtils.gone(bindingView.customLayout, bindingView.maskView)
            bindingView.customLayout.startAnimation(animation)
        }
    }

    /**
     * 请求访客列表信息
     */
    private fun requestData() {
        val mService = RetrofitHelper.getSchoolInstance().create(CommonService::class.java)
        // A new local map is built on each call; filters come from the current title text and the
        // beginDate and endDate fields.
        val requestParam = HashMap<String, Any>()
        val title = bindingView.searchTitleEt.text.toString().trim()
        if (!TextUtils.isEmpty(title)) {
            requestParam["title"] = title
        }
        if (!TextUtils.isEmpty(beginDate)) {
            requestParam["beginDate"] = beginDate as String
        }
        if (!TextUtils.isEmpty(endDate)) {
            requestParam["endDate"] = endDate as String
        }
        // The page number is fixed for this call so that the callbacks can tell whether it is
        // still the current page.
        val pageNo = mPageIndex
        requestParam["pageNo"] = pageNo
        requestParam["pageSize"] = 20
        // Type 0 asks by user id at the own-visitors URL; any other type asks by school id at the
        // history URL.
        val call: Call<ResponseBody<JsonArray>> = if (type == 0) {
            requestParam["uid"] = (AppHelper.getInstance().userId)
            mService.getArrayData(GuestAppServerUrl.getMyGuest(), requestParam)
        } else {
            requestParam["schId"] = (AppHelper.getInstance().schId)
            mService.getArrayData(GuestAppServerUrl.getHistory(), requestParam)
        }


        call.enqueue(object : Callback<ResponseBody<JsonArray>> {
            override fun onResponse(call: Call<ResponseBody<JsonArray>>, response: Response<ResponseBody<JsonArray>>) {
                // Drops stale replies: if a refresh resets mPageIndex to 1 while a page 3 request
                // is in flight, the page 3 reply (3 ≠ 1) is ignored instead of being appended to
                // the new list.
                if (pageNo != mPageIndex) {
                    return
                }
                if (pageNo == 1) {
                    // Page 1 replaces the whole list; if zero rows come back, the no-data state is
                    // shown, and the return skips both the hasNext update and the success state.
                    myGuestsList = JsonUtil.jsonToListJudgeNotEmpty(response, Array<MyGuest>::class.java).toMutableList()
                    if (myGuestsList.size == 0) {
                        mAdapter?.setNewData(myGuestsList)
                        bindingView.refreshLayout.isRefreshing = false
                        mViewTipModule?.showNoDataState()
                        return
                    } else {
                        // hasNext is updated only for a non-empty first page; after an empty one
                        // it keeps its earlier value.
                        hasNext = response.body()?.attr?.get("hasNext") as Boolean? ?: false
                        mAdapter?.setNewData(myGuestsList)
                    }
                } else {
                    // Later pages end the load-more spinner first, then append their rows to the
                    // adapter's list.
                    mAdapter?.loadMoreComplete()
                    val moreData: MutableList<MyGuest> = JsonUtil.jsonToListJudgeNotEmpty(response, Array<MyGuest>::class.java).toMutableList()
                    // 判断是否还有更多
                    hasNext = response.body()?.attr?.get("hasNext") as Boolean? ?: false
                    mAdapter?.addData(moreData)
                }
                bindingView.refreshLayout.isRefreshing = false
                mViewTipModule?.showSuccessState()
            }

            override fun onFailure(call: Call<ResponseBody<JsonArray>>, t: Throwable) {
                // A failure for a page that is no longer current is ignored, the same way as a
                // stale success.
                if (pageNo != mPageIndex) {
                    return
                }
                bindingView.refreshLayout.isRefreshing = false
                // Rolls the page back so the next load-more asks again: page 2 fails, mPageIndex
                // goes 2→1, and the next onLoadMoreRequested brings it back to 2.
                if (pageNo > 1) {
                    mPageIndex--
                    mAdapter?.loadMoreFail()
                }
                mViewTipModule?.showFailState()
            }

        })
    }

    /**
     * Sends the new status for one visitor id, shows the server message or a fallback, and then
     * asks for a reload whatever the outcome.
     */
    fun updateStatus(sId: String, status: String, remarks: String) {
        showLoading()
        val mService = RetrofitHelper.getSchoolInstance().create(CommonService::class.java)
        val param = HashMap<String, Any>()
        param["id"] = sId
        param["status"] = status
        param["remarks"] = remarks
        val call: Call<ResponseBody<JsonObject>> = mService.getObjData(GuestAppServerUrl.updateDetail(), param)
        call.enqueue(object : Callback<ResponseBody<JsonObject>> {
            override fun onResponse(call: Call<ResponseBody<JsonObject>>, response: Response<ResponseBody<JsonObject>>) {
                dismissLoading()
                // Result code 0 is the server's success for this update.
                if (response.isSuccessful && response.body()?.resultCode == 0) {
                    Toasty.success(me, response.body()?.message ?: "未知错误").show()
                } else {
                    Toasty.error(me, response.body()?.message ?: "未知错误").show()
                }
                // Posting over EventBus, rather than calling onRefresh directly, also reloads
                // every other registered instance of this screen.
                EventBus.getDefault().post("refresh_caller_home")
            }

            override fun onFailure(call: Call<ResponseBody<JsonObject>>, t: Throwable) {
                dismissLoading()
                Toasty.error(me, "网络错误").show()
                EventBus.getDefault().post("refresh_caller_home")
            }
        })
    }

    /**
     * 添加黑名单
     *
     */
    private fun addBlackList(info: MyGuest) {
        showLoading()
        val params = HashMap<String, Any>()
        // The entry is keyed by school, with the visitor's name and identify value; a null field
        // is sent as an empty string.
        params.put("schId", AppHelper.getInstance().schId)
        params.put("name", info.guestName ?: "")
        params.put("identify", info.identify ?: "")
        RxRetrofitManager.getInstance().getApiService(BaseAppServerUrl.getAppServerUrl()).postObj("guest/addBlack", params)
            .compose(RxRetrofitManager.observableToMain())
            .subscribe(object : RxObserver<ResponseBody<Any>>(me) {
                override fun onSuccess(response: ResponseBody<Any>, code: Int) {
                    // Only code 0 counts as success and triggers a reload; any other code just
                    // shows the server message.
                    if (code == 0) {
                        Toasty.success(me, "添加成功").show()
                        EventBus.getDefault().post("refresh_caller_home")
                    } else {
                        Toasty.error(me, response.message ?: "未知错误").show()
                    }
                }

                // onFinish always hides the loading dialog, whether the call ended in onSuccess or
                // some other path.
                override fun onFinish() {
                    super.onFinish()
                    dismissLoading()
                }
            })
    }

    /**
     * 删除黑名单
     *
     */
    private fun delBlackList(info: MyGuest) {
        showLoading()
        val params = HashMap<String, Any?>()
        params["schId"] = AppHelper.getInstance().schId
        // Removes the entry by the blackId taken from the row, not by the visitor's identity.
        params["id"] = info.blackId ?: ""

        RxRetrofitManager.getInstance().getApiService(BaseAppServerUrl.getAppServerUrl()).postObj("guest/delBlack", params)
            .compose(RxRetrofitManager.observableToMain())
            .subscribe(object : RxObserver<ResponseBody<Any>>(me) {
                override fun onSuccess(response: ResponseBody<Any>, code: Int) {
                    if (code == 0) {
                        Toasty.success(me, response.message ?: "撤销黑名单成功").show()
                        EventBus.getDefault().post("refresh_caller_home")
                    } else {
                        Toasty.error(me, response.message ?: "未知错误").show()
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
        // The spinner appears at once; the page reset and request run 666 ms later on the layout's
        // own queue.
        bindingView.refreshLayout.postDelayed({
            mPageIndex = 1
            requestData()
        }, 666)
    }

    override fun onLoadMoreRequested() {
        // With no further pages, the footer ends load-more and the list stops asking.
        if (!hasNext) {
            mAdapter!!.loadMoreEnd(true)
        } else {
            // Increments the page only when the delayed task runs, so requestData sees the new
            // page number.
            Handler().postDelayed({
                mPageIndex++
                requestData()
            }, 666)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in getLayoutId; without it the bus would keep a reference to
        // this destroyed screen.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun helloEventBus(message: String) {
        // Any other string posted on the bus reaches this handler but is ignored.
        if (message.equals("refresh_caller_home")) {
            onRefresh()
        }
    }
}
