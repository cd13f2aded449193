/*
 * Shows a pull-to-refresh list of order records for one category, read from the "data" argument as
 * "ydg", "wdg" or "jjdq". An OrderDataEvent from EventBus sets classId and the expiry date. A
 * pull-to-refresh, or for "jjdq" a date picked in the dialog, then calls getData. getData posts
 * the current classId, type and availableDate to the server and replaces both the list field and
 * the adapter rows. The fragment registers with EventBus in onCreate and unregisters in onDestroy,
 * so it gets events only between those two calls.
 */
package com.bravalio.school.model.orderData.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fourmob.datetimepicker.date.DatePickerDialog
import com.google.gson.JsonArray
import com.orhanobut.logger.Logger
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.rxjava.rxlife.lifeOnMain
import com.bravalio.school.R
import com.bravalio.school.base.XYDBaseFragment
import com.bravalio.school.data.ResponseBody
import com.bravalio.school.databinding.FgtOrderDataBinding
import com.bravalio.school.event.OrderDataEvent
import com.bravalio.school.http.RxObserver
import com.bravalio.school.http.RxRetrofitManager
import com.bravalio.school.model.orderData.adapter.OrderDataAdapter
import com.bravalio.school.model.orderData.bean.OrderDataListBean
import com.bravalio.school.util.JsonUtil
import com.bravalio.school.widget.SpaceItemDecoration
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Calendar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OrderDataFgt : XYDBaseFragment<FgtOrderDataBinding>() {


    /**
     * Created in initAdapter and left null before that, so every use goes through a safe call.
     */
    var adapter: OrderDataAdapter? = null

    private var datePickerDialog: DatePickerDialog? = null

    private var type: String = "ydg" // ydg 已订购 wdg 未订购 jjdq 即将到期

    /**
     * Reassigned on each successful response; the item click handler indexes this field, not the
     * adapter.
     */
    var list: List<OrderDataListBean> = arrayListOf()

    private var classId: String = ""

    /**
     * Set from the event or the date picker, and sent to the server only when type is "jjdq".
     */
    private var availableDate: String = "" // 到期时间 只有即将到期才传

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here needs the unregister in onDestroy, or the bus keeps a reference to the
        // destroyed fragment.
        EventBus.getDefault().register(this)
        // A missing argument gives "", which matches none of the type checks, so the screen acts
        // like a non-"jjdq" type whose rows can be toggled.
        type = arguments?.getString("data", "") ?: ""
        Logger.d(type)
    }

    override fun getRootLayoutResID(): Int {
        return R.layout.fgt_order_data
    }

    override fun initData() {
        // Only the "jjdq" type shows the date bar and builds the picker, so datePickerDialog stays
        // null for the other types.
        if (type == "jjdq") {
            bindingView.rlTopLayout.visibility = View.VISIBLE
            initTimeDialog()
            bindingView.tvTime.setOnClickListener {
                showDateDialog()
            }
        } else {
            bindingView.rlTopLayout.visibility = View.GONE
        }

        initAdapter()

        bindingView.smartLayout.setOnRefreshListener {
            getData()
        }

    }

    private fun initAdapter() {
        adapter = OrderDataAdapter(R.layout.item_order_data, list).apply {
            setType(type)
        }
        bindingView.rv.layoutManager = LinearLayoutManager(mActivity)
        bindingView.rv.addItemDecoration(
            SpaceItemDecoration(
                0, 0,
                0, QMUIDisplayHelper.dpToPx(10)
            )
        )
        bindingView.rv.adapter = adapter
        // Rows of the "wdg" type get no click handler, so their isClick flag is never changed
        // here.
        if (type != "wdg") {
            adapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                    // Flips isClick on the tapped bean in the list field, then redraws every row.
                    list[position].isClick = !list[position].isClick
                    adapter?.notifyDataSetChanged()
                }
            })
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateData(msg: OrderDataEvent) {
        this.classId = msg.classId ?: ""
        this.availableDate = msg.date ?: ""
        // A null event date leaves availableDate empty, so the label shows only the suffix.
        bindingView.tvTime.text = this.availableDate + "之前到期"
        getData()
    }

    private fun initTimeDialog() {
        // The picker opens on today's year, month and day.
        val calendar = Calendar.getInstance()
        datePickerDialog = DatePickerDialog.newInstance(
            { dialogInterface, year, monthOfYear, dayOfMonth ->
                val month = monthOfYear + 1 // 月份要加1
                // Month and day are padded to two digits, so monthOfYear 2 and dayOfMonth 5 give
                // "-03-05" after the year.
                availableDate = "$year-${if (month < 10) "0$month" else "$month"}-${if (dayOfMonth < 10) "0$dayOfMonth" else "$dayOfMonth"}"
                bindingView.tvTime.text = availableDate + "之前到期"
                // Only this path shows the loading indicator; onFinish hides it again.
                showLoading()
                getData()
            },
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH],
            false
        )
    }

    private fun showDateDialog() {
        datePickerDialog?.setVibrate(false)
        datePickerDialog?.setYearRange(1985, 2036)
        datePickerDialog?.setCloseOnSingleTapDay(false) //点击选择点后面的钩钩
        datePickerDialog?.show(
            childFragmentManager,
            "OrderDataFgt$type"
        )
    }

    private fun getData() {
        val map = HashMap<String, String>()
        map["classId"] = classId
        map["type"] = type
        // The other types send only classId and type.
        if (type == "jjdq") {
            map["availableDate"] = availableDate
        }
        RxRetrofitManager.getInstance().apiService.postArray("informate/userProducts/queryUserProductsList", map)
            .subscribeOn(Schedulers.io())
            .lifeOnMain(this)
            .subscribe(object : RxObserver<ResponseBody<JsonArray>>(mActivity) {
                override fun onSuccess(response: ResponseBody<JsonArray>, code: Int) {
                    // The parsed array becomes the new list field, which keeps click positions in
                    // line with the rows just loaded.
                    list = JsonUtil.jsonToListJudgeNotEmpty(response, Array<OrderDataListBean>::class.java)
                    if (list.isEmpty()) {
                        // An empty result clears the rows and shows the empty layout, placed in
                        // the RecyclerView's parent.
                        adapter?.setNewData(null)
                        adapter?.setEmptyView(R.layout.empty_view, bindingView.rv.parent as ViewGroup)
                    } else {
                        adapter?.setNewData(list)
                    }
                }

                override fun onFailed(throwable: Throwable) {
                    super.onFailed(throwable)
                    // A failed request shows the same empty state as an empty result.
                    adapter?.setNewData(null)
                    adapter?.setEmptyView(R.layout.empty_view, bindingView.rv.parent as ViewGroup)
                }

                override fun onFinish() {
                    super.onFinish()
                    // Ends both the loading indicator and the refresh animation, whichever one
                    // started this request.
                    dismissLoading()
                    bindingView.smartLayout.finishRefresh()
                }
            })

    }

    companion object {
        /**
         * Stores the type under "data", the key onCreate reads.
         */
        fun newInstance(data: String): OrderDataFgt {
            val bundle = Bundle()
            bundle.putString("data", data)
            val fgt = OrderDataFgt()
            fgt.arguments = bundle
            return fgt
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

}
