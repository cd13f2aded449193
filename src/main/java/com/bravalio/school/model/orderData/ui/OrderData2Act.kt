/*
 * Shows a paged list of order records for one class, filtered by a creation-date range and an
 * optional student name. On start it reads the class id, sets the range from one month ago to
 * today, builds the date picker and loads page 1. The search box, the two date fields and the
 * load-more gesture all change the shared fields (classId, timeStart, timeEnd, stuName, pageNo)
 * and then call getData, which sends them as request parameters. getData either replaces the
 * shared list with page 1 or appends a later page to it, then hands the list to the adapter.
 */
package com.bravalio.school.model.orderData.ui

import android.os.Bundle
import android.view.KeyEvent
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fourmob.datetimepicker.date.DatePickerDialog
import com.google.gson.JsonArray
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import com.rxjava.rxlife.lifeOnMain
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.bravalio.school.R
import com.bravalio.school.base.XYDBaseActivity
import com.bravalio.school.data.ResponseBody
import com.bravalio.school.databinding.ActOrderData2Binding
import com.bravalio.school.http.RxObserver
import com.bravalio.school.http.RxRetrofitManager
import com.bravalio.school.model.orderData.bean.OrderData2Bean
import com.bravalio.school.util.JsonUtil
import com.bravalio.school.widget.SpaceItemDecoration
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Calendar
import org.joda.time.DateTime

class OrderData2Act : XYDBaseActivity<ActOrderData2Binding>() {


    internal var adapter: BaseQuickAdapter<OrderData2Bean, BaseViewHolder>? = null
    private var datePickerDialog: DatePickerDialog? = null
    /**
     * 班级id
     */
    private var classId = ""
    /**
     * 开始时间
     */
    private var timeStart = ""
    /**
     * 结束时间
     */
    private var timeEnd = ""
    /**
     * 学员姓名
     */
    private var stuName = ""

    override fun getLayoutId(): Int {
        return R.layout.act_order_data2
    }

    override fun initData() {
        val extras = intent.extras
        extras?.let {
            // Without a "classId" extra the id stays empty and is still sent with every request.
            classId = it.getString("classId", "")
        }
        initTopBarQmui("订购订单查询")
        // Both bounds use the yyyy-MM-dd text format that the picker callback also produces, so
        // the request always gets dates in one format.
        timeStart = DateTime().minusMonths(1).toString("yyyy-MM-dd")
        timeEnd = DateTime().toString("yyyy-MM-dd")
        bindingView.tvStartTime.text = timeStart
        bindingView.tvEndTime.text = timeEnd
        initTimeDialog()
        getData()
    }

    override fun initListener() {
        bindingView.smartLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Load-more only advances the page; the filters stay as they are, so the next page
                // matches the list already shown.
                pageNo++
                getData()
            }
        })

        bindingView.etInput.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A search stores the typed name and restarts from page 1, so the results
                    // replace the current list rather than being appended.
                    stuName = v?.text.toString()
                    pageNo = 1
                    getData()
                    QMUIKeyboardHelper.hideKeyboard(bindingView.etInput)
                }

                return false
            }
        })

        bindingView.tvStartTime.setOnClickListener {
            // Sets which bound the shared picker callback will overwrite, so it must be set before
            // the dialog is shown.
            isStartTime = true
            showDateDialog()
        }

        bindingView.tvEndTime.setOnClickListener {
            isStartTime = false
            showDateDialog()
        }
    }

    /**
     * 初始化时间选择器
     */
    private fun initTimeDialog() {
        val instance = Calendar.getInstance()
        datePickerDialog =
            DatePickerDialog.newInstance({ view, year, month, day ->
                var monthAdd = ""
                // The picker's month is zero-based, so it is shifted by one and zero-padded. For
                // example, month 8 and day 7 give "09" and "07", producing year-09-07.
                if (month + 1 < 10) {
                    monthAdd = "0${month + 1}"
                } else {
                    monthAdd = "${month + 1}"
                }
                var dayAdd = ""
                if (day < 10) {
                    dayAdd = "0${day}"
                } else {
                    dayAdd = "$day"
                }
                if (isStartTime) {
                    timeStart = "${year}-${monthAdd}-${dayAdd}"
                    bindingView.tvStartTime.text = timeStart
                } else {
                    timeEnd = "${year}-${monthAdd}-${dayAdd}"
                    bindingView.tvEndTime.text = timeEnd
                }
                // Any change to the date range restarts paging so old pages are not mixed with the
                // new range.
                pageNo = 1
                getData()
            }, instance.get(Calendar.YEAR), instance.get(Calendar.MONTH), instance.get(Calendar.DAY_OF_MONTH), false)
    }

    /**
     * Written by the two date-field clicks and read in the picker callback to choose timeStart or
     * timeEnd.
     */
    private var isStartTime = true

    private fun showDateDialog() {
        datePickerDialog?.setVibrate(false)
        // Limits the selectable years to 1985 through 2036 each time the dialog opens.
        datePickerDialog?.setYearRange(1985, 2036)
        datePickerDialog?.setCloseOnSingleTapDay(false)
        datePickerDialog?.show(supportFragmentManager, "OrderData2Act")
    }

    override fun initAdapter() {
        super.initAdapter()
        adapter = object : BaseQuickAdapter<OrderData2Bean, BaseViewHolder>(R.layout.item_order_data2) {
            override fun convert(helper: BaseViewHolder?, item: OrderData2Bean?) {
                helper?.setText(R.id.tv_name, item?.stuName ?: "")
                // A missing amount is shown as ¥0, and a missing name or date as empty text.
                helper?.setText(R.id.tv_price, "¥${item?.orderAmount ?: "0"}")
                helper?.setText(R.id.tv_time, "订购时间：" + (item?.createDate ?: ""))
            }
        }
        bindingView.rv.run {
            layoutManager = LinearLayoutManager(me)
            addItemDecoration(SpaceItemDecoration(0, 0, 0, QMUIDisplayHelper.dpToPx(10)))
            adapter = this@OrderData2Act.adapter
        }
    }

    var pageNo = 1
    var list = mutableListOf<OrderData2Bean>()
    private fun getData() {
        // Clears an earlier "no more data" state so load-more works again after a new search or
        // date change.
        if (pageNo == 1) {
            bindingView.smartLayout.setNoMoreData(false)
        }
        // Captures the page this request asked for, because pageNo may change again before the
        // response arrives.
        val requestedPage = pageNo
        var params = HashMap<String, Any>().apply {
            put("classId", classId)
            put("createStartDate", timeStart)//开始时间
            put("createEndDate", timeEnd)//结束时间
            put("pageNo", pageNo)
            put("pageSize", 20)
            // The name is sent only when it is non-empty, so searching with an empty box drops the
            // name filter.
            if (stuName.isNotEmpty()) {
                put("stuName", stuName)//学员姓名
            }
        }
        // The request runs on the IO scheduler, and lifeOnMain delivers the results on the main
        // thread, tied to this activity's lifecycle.
        RxRetrofitManager.getInstance().getApiService()
            .postArray("informate/userProducts/queryUserProductsOrder", params)
            .subscribeOn(Schedulers.io())
            .lifeOnMain(this)
            .subscribe(object : RxObserver<ResponseBody<JsonArray>>(me!!, true) {
                override fun onSuccess(response: ResponseBody<JsonArray>, code: Int) {
                    if (pageNo == 1) {
                        // Page 1 replaces the shared list, so later pages append to this new list.
                        list = JsonUtil.jsonToListJudgeNotEmpty(response, Array<OrderData2Bean>::class.java)
                        if (list.isEmpty()) {
                            bindingView.smartLayout.setNoMoreData(true)
                            adapter?.setNewData(null)
                            // With no rows, the adapter is cleared and shows the empty layout
                            // inside the RecyclerView's parent.
                            adapter?.setEmptyView(R.layout.empty_view, bindingView.rv.parent as ViewGroup)
                        } else {
                            adapter?.setNewData(list)
                        }
                    } else {
                        var list2 = JsonUtil.jsonToListJudgeNotEmpty(response, Array<OrderData2Bean>::class.java)
                        // An empty later page marks the end of the data, so the footer stops
                        // offering load-more.
                        if (list2.isEmpty()) {
                            bindingView.smartLayout.setNoMoreData(true)
                        }
                        // Rows are appended to the accumulated list and the whole list is given
                        // back to the adapter.
                        list.addAll(list2)
                        if (list.isEmpty()) {
                            adapter?.setNewData(null)
                            adapter?.setEmptyView(R.layout.empty_view, bindingView.rv.parent as ViewGroup)
                        } else {
                            adapter?.setNewData(list)
                        }
                    }
                }

                override fun onFailed(throwable: Throwable) {
                    super.onFailed(throwable)
                    // A failed later page is asked for again on the next load-more.
                    if (requestedPage > 1 && pageNo == requestedPage) {
                        pageNo--
                    }
                }

                override fun onFinish() {
                    super.onFinish()
                    // Ends the footer's loading state started by the load-more gesture.
                    bindingView.smartLayout.finishLoadMore()
                }
            })
    }
}
