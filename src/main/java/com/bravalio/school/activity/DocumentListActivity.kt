/*
 * Shows a paged list of received documents fetched from the school server, filtered by a date
 * range and a title. Date filters come from radio buttons (today, this week, this month) or from a
 * custom panel with two date pickers, and each choice stores beginDate and endDate and then
 * reloads page 1. requestData sends the page number, page size, dates and title, and on reply
 * notifyData replaces or extends documentInfos, which backs the list adapter. Pull-to-refresh,
 * load-more, the search button and the tip module's retry all go through requestData, so
 * mPageIndex is the shared state that decides between replacing and appending.
 */
package com.bravalio.school.activity

import android.view.View
import android.view.animation.AnimationUtils
import android.widget.AdapterView
import android.widget.CompoundButton
import androidx.lifecycle.lifecycleScope
import com.fourmob.datetimepicker.date.DatePickerDialog
import com.fourmob.datetimepicker.date.DatePickerDialog.OnDateSetListener
import com.google.gson.JsonArray
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.bravalio.school.R
import com.bravalio.school.adapter.DocumentListAdapter
import com.bravalio.school.base.XYDBaseActivity
import com.bravalio.school.bean.DocumentInfo
import com.bravalio.school.data.ParameterHelper
import com.bravalio.school.data.RetrofitHelper
import com.bravalio.school.data.service.CommonService
import com.bravalio.school.data.url.DocumentAppServerUrl
import com.bravalio.school.databinding.DocListBinding
import com.bravalio.school.sys.ActivityNav
import com.bravalio.school.util.JsonUtil
import com.bravalio.school.util.ViewTipModule
import com.bravalio.school.util.ViewUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Calendar

class DocumentListActivity : XYDBaseActivity<DocListBinding>() {
    private var datePickerDialog: DatePickerDialog? = null

    private var datePickerDialogTwo: DatePickerDialog? = null

    /**
     * Page currently shown, starting at 1. requestData overwrites it, and a failed request steps
     * it back so the same page is asked for again.
     */
    private var mPageIndex = 1
    /**
     * Backing list owned by this activity and handed to the adapter, so notifyData edits it in
     * place and then notifies the adapter.
     */
    private val documentInfos = mutableListOf<DocumentInfo>()
    private var mDataQuickAdapter: DocumentListAdapter? = null
    private var mViewTipModule: ViewTipModule? = null

    /**
     * These stay null until a range button or the custom search sets them, so the first request in
     * initData is sent with null dates even though the date texts show today.
     */
    private var beginDate: String? = null
    private var endDate: String? = null

    override fun initData() {
        initTopBarQmui("公文处理")
        // The request is started before the dialogs and tip module exist. Its callbacks reach
        // mViewTipModule only through a safe call, so a reply that came first would skip the state
        // change.
        requestData(mPageIndex)
        val calendar = Calendar.getInstance()
        datePickerDialog =
            DatePickerDialog.newInstance(
                object : OnDateSetListener {
                    override fun onDateSet(
                        datePickerDialog: DatePickerDialog?,
                        year: Int,
                        monthOfYear: Int,
                        dayOfMonth: Int
                    ) {
                        // monthOfYear is zero-based, so index 0 is shown as 1. Month and day are
                        // not zero-padded, so the 5th shows as 5 rather than 05.
                        bindingView.beginDateText.text = "$year-${monthOfYear + 1}-$dayOfMonth"
                    }
                },
                calendar[Calendar.YEAR],
                calendar[Calendar.MONTH],
                calendar[Calendar.DAY_OF_MONTH],
                false
            )
        datePickerDialogTwo =
            DatePickerDialog.newInstance(
                object : OnDateSetListener {
                    override fun onDateSet(
                        datePickerDialog: DatePickerDialog?,
                        year: Int,
                        monthOfYear: Int,
                        dayOfMonth: Int
                    ) {
                        bindingView.endDateText.text = "$year-${monthOfYear + 1}-$dayOfMonth"
                    }
                },
               calendar[Calendar.YEAR],
                calendar[Calendar.MONTH],
                calendar[Calendar.DAY_OF_MONTH],
                false
            )

        // Both date texts start at today in yyyy-MM-dd form. They only feed the query once
        // customSearchBtn copies them into beginDate and endDate.
        val dateTime = DateTime()
        bindingView.beginDateText.text = dateTime.toString("yyyy-MM-dd")
        bindingView.endDateText.text = dateTime.toString("yyyy-MM-dd")

        mViewTipModule = ViewTipModule(me, bindingView.mainLayout, bindingView.dataLayout,
            object : ViewTipModule.Callback {
                override  fun getData() {
                    // The retry callback from the tip module always restarts at page 1 with the
                    // current filters.
                    mPageIndex = 1
                    requestData(mPageIndex)
                }
            })
    }

    override fun initAdapter() {
        super.initAdapter()
        // The adapter is created once and reused, so a repeat call only rebinds the same instance
        // to the list view.
        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = DocumentListAdapter(me, documentInfos)
        }
        bindingView.dataListView.setAdapter(mDataQuickAdapter)
        bindingView.dataListView.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                ActivityNav.startDocumentDetailActivity(me, mDataQuickAdapter?.getItem(position))
            }
    }

    override fun initListener() {
        // Each range listener acts only when its button becomes checked. It sets both dates,
        // reloads page 1 and closes the custom panel if it is open.
        bindingView.todayRb.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                val dateTime = DateTime()
                beginDate = dateTime.toString("yyyy-MM-dd")
                endDate = dateTime.toString("yyyy-MM-dd")
                requestData(1)
                outCustom()
            }
        }

        bindingView.weekRb.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                val dateTime = DateTime()
                // In Joda-Time, day 1 is Monday and day 7 is Sunday, so the range covers the
                // current ISO week.
                beginDate = dateTime.withDayOfWeek(1).toString("yyyy-MM-dd")
                endDate = dateTime.withDayOfWeek(7).toString("yyyy-MM-dd")
                requestData(1)
                outCustom()
            }
        }

        bindingView.monthRb.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                val dateTime = DateTime()
                beginDate = dateTime.withDayOfMonth(1).toString("yyyy-MM-dd")
                endDate =
                    dateTime.dayOfMonth().withMaximumValue().toString("yyyy-MM-dd")
                requestData(1)
                outCustom()
            }
        }

        bindingView.customRb.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                val dateTime = DateTime()
                // Checking the custom button only toggles the panel and sends no request. The
                // query runs when customSearchBtn is pressed.
                if (bindingView.customLayout.visibility == View.VISIBLE) {
                    outCustom()
                } else {
                    inCustom()
                }
            }
        }

        bindingView.beginDateText.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                datePickerDialog?.setVibrate(false)
                datePickerDialog?.setYearRange(1985, 2036)
                datePickerDialog?.setCloseOnSingleTapDay(false)
                datePickerDialog?.show(supportFragmentManager, DATEPICKER_TAG)
            }

        })

        bindingView.endDateText.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                datePickerDialogTwo?.setVibrate(false)
                datePickerDialogTwo?.setYearRange(1985, 2036)
                datePickerDialogTwo?.setCloseOnSingleTapDay(false)
                datePickerDialogTwo?.show(supportFragmentManager, DATEPICKER_TAG)
            }

        })


        bindingView.customSearchBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The range is taken from whatever the two date texts show, including the picker's
                // unpadded format.
                beginDate = bindingView.beginDateText.text.toString()
                endDate = bindingView.endDateText.text.toString()
                requestData(1)
                outCustom()
            }

        })


        bindingView.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is raised before the call. If the request fails, onFailure lowers it
                // again so the next load-more asks for the same page.
                mPageIndex++
                requestData(mPageIndex)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                mPageIndex = 1
                requestData(mPageIndex)
            }
        })

        bindingView.searchBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The title search keeps the current beginDate and endDate and restarts at page 1.
                mPageIndex = 1
                requestData(mPageIndex)
            }

        })
    }

    private fun inCustom() {
        val animation = AnimationUtils.loadAnimation(me, R.anim.menu_slide_in)
        ViewUtils.visible(bindingView.customLayout, bindingView.maskView)
        bindingView.customLayout.startAnimation(animation)
    }

    private fun outCustom() {
        // The slide-out runs only if the panel is showing, which keeps the range buttons from
        // animating a panel that is already hidden.
        if (bindingView.customLayout.visibility == View.VISIBLE) {
            val animation = AnimationUtils.loadAnimation(me, R.anim.menu_slide_out)
            bindingView.customLayout.startAnimation(animation)
            ViewUtils.gone(bindingView.customLayout, bindingView.maskView)
        }
    }


    private fun requestData(pageIndex: Int) {
        // Storing the argument here means notifyData and onFailure read the page that was actually
        // requested.
        mPageIndex = pageIndex
        val commonService = RetrofitHelper.getSchoolInstance().create(CommonService::class.java)
        // Page size is 20. The date and title keys are added to the map returned by
        // ParameterHelper.
        var map = ParameterHelper.getUidAndPageMap(mPageIndex, 20)
        map["beginDate"] = beginDate
        map["endDate"] = endDate
        map["title"] = bindingView.searchTitleEt.text.toString()

        val call = commonService.getArrayData(DocumentAppServerUrl.getRECEIVE(), map)
        call.enqueue(object : Callback<com.bravalio.school.data.ResponseBody<JsonArray?>?> {
            override fun onResponse(
                call: Call<com.bravalio.school.data.ResponseBody<JsonArray?>?>,
                response: Response<com.bravalio.school.data.ResponseBody<JsonArray?>?>
            ) {
                val body = response.body()
                if (body == null) {
                    // A reply with no parsed body, such as an HTTP error, is sent down the failure
                    // path so page rollback and the fail state apply.
                    onFailure(call, IllegalStateException("HTTP ${response.code()}"))
                    return
                }
                val resultList: MutableList<DocumentInfo> =
                    JsonUtil.jsonToList(body.result.toString(), Array<DocumentInfo>::class.java)
                notifyData(resultList)
                mViewTipModule?.showSuccessState()
                hideRefreshBtn()
            }

            override fun onFailure(
                call: Call<com.bravalio.school.data.ResponseBody<JsonArray?>?>,
                t: Throwable
            ) {
                println(t.message)
                // Example: a failed request for page 3 sets the page back to 2. A failure on page
                // 1 leaves it at 1.
                if (mPageIndex > 1) mPageIndex--
                mViewTipModule?.showFailState()
                hideRefreshBtn()
            }
        })
    }

    //刷新数据
    private fun notifyData(resultList: List<DocumentInfo>) {
        // Page 1 replaces the list, even with an empty result, which clears the screen. A later
        // page appends its items, and an empty later page only tells the refresh layout that no
        // more data exists.
        if (mPageIndex == 1) {
            documentInfos.clear()
            documentInfos.addAll(resultList)
            mDataQuickAdapter?.notifyDataSetChanged()

        } else {
            if (resultList.isEmpty()) {
                bindingView.refreshLayout.setNoMoreData(true)
            } else {
                documentInfos.addAll(resultList)
                mDataQuickAdapter?.notifyDataSetChanged()
            }
        }
    }

    //隐藏刷新控件
    private fun hideRefreshBtn() {
        lifecycleScope.launch {
            // After a one-second pause both refresh and load-more are finished, whichever one is
            // running. Because it runs in lifecycleScope, the pending call is cancelled if the
            // activity is destroyed.
            delay(1000)
            bindingView.refreshLayout.finishRefresh()
            bindingView.refreshLayout.finishLoadMore()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.doc_list
    }

    companion object {
        /**
         * Both date pickers are shown under this same fragment tag.
         */
        const val DATEPICKER_TAG = "datepicker"
    }


}
