/*
 * Shows a paged list of capture records for one person between a start date and an end date. Each
 * row has two images, a similarity value, a time, a device and an area. Picking a date in either
 * dialog stores it in timeStart or timeEnd and passes it to BehaviorModel. initLife collects the
 * model's timeFlow and timeEndFlow, and each emission updates the matching label and calls
 * autoRefresh on the refresh layout. The refresh and load-more callbacks choose an endpoint by
 * type, and both request methods share list, pageNo and the adapter, so a refresh resets pageNo to
 * 1 before the first page is requested.
 */
package com.bravalio.school.model.behavior

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fourmob.datetimepicker.date.DatePickerDialog
import com.google.gson.JsonArray
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.rxjava.rxlife.lifeOnMain
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.bravalio.school.R
import com.bravalio.school.base.SinglePhotoViewActivity
import com.bravalio.school.base.XYDBaseActivity
import com.bravalio.school.data.ResponseBody
import com.bravalio.school.databinding.ActBehaviorRecordBinding
import com.bravalio.school.http.RxObserver
import com.bravalio.school.http.RxRetrofitManager
import com.bravalio.school.model.behavior.bean.BehaviorRecordBean
import com.bravalio.school.sys.AppHelper
import com.bravalio.school.util.ActivityUtil
import com.bravalio.school.util.JsonUtil
import com.bravalio.school.util.ToastUtil
import com.bravalio.school.viewModel.BehaviorModel
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Calendar
import kotlinx.coroutines.launch
import org.joda.time.DateTime

class BehaviorRecordAct : XYDBaseActivity<ActBehaviorRecordBinding>() {

    // 查询类型，id为单纯的id查询 face为传入personUuid 或stuId根据人脸查询
    private var type = "id"
    /**
     * personUuid is sent only by the face query, while stuId goes to both queries.
     */
    private var personUuid = ""
    private var stuId = ""

    private lateinit var model: BehaviorModel
    private var datePickerDialog1: DatePickerDialog? = null
    private var datePickerDialog2: DatePickerDialog? = null
    /**
     * timeStart and timeEnd hold yyyy-MM-dd strings sent as startTime and endTime; they start as
     * today in initData and change only through the date dialogs.
     */
    private var timeStart = ""
    private var timeEnd = ""

    private var adapter: BaseQuickAdapter<BehaviorRecordBean, BaseViewHolder>? = null
    /**
     * The adapter is built over this same list object, so tap positions index straight into it,
     * and each response mutates it before setNewData hands it back to the adapter.
     */
    private var list = mutableListOf<BehaviorRecordBean>()
    /**
     * This is the next page to request: onRefresh sets it to 1 and every 200 response adds one.
     */
    private var pageNo = 1

    override fun getLayoutId(): Int = R.layout.act_behavior_record

    override fun initGetBundle() {
        super.initGetBundle()
        val bundle = intent.extras
        if (bundle != null) {
            // When extras are present, each missing key reads as an empty string and replaces the
            // field's initial value.
            type = bundle.getString("type", "")
            personUuid = bundle.getString("personUuid", "")
            stuId = bundle.getString("stuId", "")
        }
    }

    override fun initAdapter() {
        super.initAdapter()
        adapter =
            object : BaseQuickAdapter<BehaviorRecordBean, BaseViewHolder>(R.layout.item_behavior_record, list) {
                override fun convert(helper: BaseViewHolder?, item: BehaviorRecordBean?) {
                    helper?.getView<QMUIRadiusImageView>(R.id.iv1)?.let {
                        // A null URL is passed to load as an empty string.
                        it.load(item?.captureImageUrl ?: "")
                    }
                    // The similarity gets a percent sign only when it lacks one, so "87.5" shows
                    // as "87.5%", "87.5%" stays as it is, and null shows as "0%".
                    helper?.setText(
                        R.id.tv_similarity,
                        if (item?.similarity?.contains("%") == true) item.similarity else (item?.similarity
                            ?: "0") + "%"
                    )
                    helper?.getView<QMUIRadiusImageView>(R.id.iv2)?.let {
                        it.load(item?.personImage ?: "")
                    }
                    helper?.setText(R.id.tv_time, "抓拍时间：${item?.captureTime}")
                    helper?.setText(R.id.tv_eq, "抓拍设备：${item?.deviceName}")
                    helper?.setText(R.id.tv_area, "归属区域：${item?.location}")
                    // Registering both images as child views routes taps on them to the
                    // onItemChildClickListener set below.
                    helper?.addOnClickListener(R.id.iv1, R.id.iv2)
                }
            }
        adapter?.onItemChildClickListener = object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View?,
                position: Int
            ) {
                // Either image opens SinglePhotoViewActivity with only the tapped URL under
                // imageUrl; iv1 carries the capture image and iv2 the person image.
                when (view?.id) {
                    R.id.iv1 -> {
                        val bundle = Bundle()
                        bundle.putString("imageUrl", list[position].captureImageUrl)
                        ActivityUtil.goForward(
                            me,
                            SinglePhotoViewActivity::class.java,
                            bundle,
                            false
                        )
                    }
                    R.id.iv2 -> {
                        val bundle = Bundle()
                        bundle.putString("imageUrl", list[position].personImage)
                        ActivityUtil.goForward(
                            me,
                            SinglePhotoViewActivity::class.java,
                            bundle,
                            false
                        )
                    }
                }
            }
        }
        // Inside run, a bare adapter means the RecyclerView's own property, so the right-hand side
        // needs this@BehaviorRecordAct to reach the activity field.
        bindingView.rv.run {
            layoutManager = LinearLayoutManager(me)
            adapter = this@BehaviorRecordAct.adapter
        }
    }

    override fun initData() {
        initTopBarQmui("轨迹记录")
        // model must be assigned before initLife and before either dialog callback can run,
        // because both use it.
        model = ViewModelProvider(this).get(BehaviorModel::class.java)
        initLife()

        val time = DateTime()
        // Both bounds default to today, so the first query covers a single day, and the labels add
        // the weekday through the E pattern.
        timeStart = time.toString("yyyy-MM-dd")
        timeEnd = time.toString("yyyy-MM-dd")
        bindingView.tvTimeStart.text = time.toString("yyyy-MM-dd E")
        bindingView.tvTimeEnd.text = time.toString("yyyy-MM-dd E")

        initStartTimeDialog()
        initEndTimeDialog()
    }

    override fun initListener() {
        bindingView.run {
            llTimeStart.setOnClickListener {
                showStartDatePicker()
            }
            llTimeEnd.setOnClickListener {
                showEndDatePicker()
            }
            smart.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // A refresh always restarts from page 1, while load more keeps the current
                    // pageNo.
                    pageNo = 1
                    // Any type other than "id" or "face" sends no request.
                    when (type) {
                        "id" -> requestDataById(true)
                        "face" -> requestData(true)
                    }
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    when (type) {
                        "id" -> requestDataById(false)
                        "face" -> requestData(false)
                    }
                }
            })
        }
    }

    private fun initLife() {
        lifecycleScope.launch {
            // Collection runs while the activity is at least CREATED and is cancelled when it is
            // destroyed. The two flows use separate child coroutines so that one suspended collect
            // does not block the other.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    model.run {
                        timeFlow.collect {
                            bindingView.tvTimeStart.text = it
                            // autoRefresh drives onRefresh, so every new date reloads from page 1.
                            bindingView.smart.autoRefresh()
                        }
                    }
                }
                launch {
                    model.run {
                        timeEndFlow.collect {
                            bindingView.tvTimeEnd.text = it
                            bindingView.smart.autoRefresh()
                        }
                    }
                }
            }
        }
    }

    //datepicker
    private fun initStartTimeDialog() {
        val calendar: Calendar = Calendar.getInstance()
        // The dialog opens on the date taken when initData ran, not the date when it is shown.
        datePickerDialog1 = DatePickerDialog.newInstance(
            { dialog, year, month, day ->
                val month_ = month + 1
                // The picker's month is zero-based, hence the +1. Month and day are zero-padded,
                // so month 2 and day 5 become "-03-05" after the year.
                timeStart =
                    "${year}-${if (month_ < 10) "0$month_" else month_}-${if (day < 10) "0$day" else day}"
                // The label and the reload happen only through timeFlow in initLife, not in this
                // callback.
                model.startTime(timeStart)
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH),
            false
        )
    }

    /**
     * These options are reapplied on every show before the dialog is added under the datepicker1
     * tag.
     */
    private fun showStartDatePicker() {
        datePickerDialog1?.let {
            it.setVibrate(false) //设置震动
            it.setYearRange(1985, 2036)
            it.setCloseOnSingleTapDay(false) //点击day时dialog是否消失
            it.show(supportFragmentManager, "datepicker1")
        }
    }

    private fun initEndTimeDialog() {
        val calendar: Calendar = Calendar.getInstance()
        datePickerDialog2 = DatePickerDialog.newInstance(
            { dialog, year, month, day ->
                val month_ = month + 1
                timeEnd =
                    "${year}-${if (month_ < 10) "0$month_" else month_}-${if (day < 10) "0$day" else day}"
                // This mirrors the start dialog: it stores timeEnd and lets timeEndFlow drive the
                // end label and the reload.
                model.endTime(timeEnd)
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH),
            false
        )
    }

    private fun showEndDatePicker() {
        datePickerDialog2?.let {
            it.setVibrate(false) //设置震动
            it.setYearRange(1985, 2036)
            it.setCloseOnSingleTapDay(false) //点击day时dialog是否消失
            it.show(supportFragmentManager, "datepicker2")
        }
    }

    private fun requestData(isRefresh: Boolean) {
        val map = HashMap<String, Any>()
        map["personUuid"] = personUuid
        map["stuId"] = stuId
        map["startTime"] = timeStart
        map["endTime"] = timeEnd
        map["pageNo"] = pageNo
        // Pages hold a fixed 20 rows, and pageNo is sent as it stands, so a refresh asks for page
        // 1.
        map["pageSize"] = 20

        RxRetrofitManager.getInstance().getApiService()
            .postArray("informate/hongTuController/searchPersonTrack", map)
            .subscribeOn(Schedulers.io()).lifeOnMain(this).subscribe(object :
                RxObserver<ResponseBody<JsonArray>>(me) {
                override fun onSuccess(
                    response: ResponseBody<JsonArray>,
                    code: Int
                ) {
                    if (code == 200) {
                        // The response array is mapped into a list of BehaviorRecordBean by
                        // JsonUtil.
                        val data = JsonUtil.jsonToListJudgeNotEmpty(
                            response,
                            Array<BehaviorRecordBean>::class.java
                        )
                        if (isRefresh) {
                            // A refresh replaces the rows. Load more appends them. Both move pageNo
                            // forward, load more even when the page came back empty.
                            list.clear()
                        } else {
                            // 加载更多逻辑
                            if (data.isNullOrEmpty()) {
                                // An empty load-more page marks the layout as having no more data.
                                bindingView.smart.setNoMoreData(true)
                            }
                        }
                        pageNo += 1
                        list.addAll(data)

                        // When the merged list is empty, the adapter gets null data and the
                        // empty_view_no_face layout.
                        if (list.isNullOrEmpty()) {
                            adapter?.setNewData(null)
                            adapter?.setEmptyView(R.layout.empty_view_no_face, bindingView.rv)
                        } else {
                            adapter?.setNewData(list)
                        }

                    } else {
                        // On a non-200 code, list and pageNo stay unchanged and only the server
                        // message is shown.
                        ToastUtil.error(response.message)
                    }
                }

                override fun onFinish() {
                    super.onFinish()
                    // Both finish calls run so that whichever of refresh or load more started this
                    // request stops its indicator.
                    bindingView.smart.finishRefresh()
                    bindingView.smart.finishLoadMore()
                }
            })
    }

    private fun requestDataById(isRefresh: Boolean) {
        val map = HashMap<String, Any>()
        // Unlike the face query, this one sends the school id from AppHelper in place of
        // personUuid and posts to searchPersonTrackOther.
        map["schId"] = AppHelper.getInstance().schId
        map["stuId"] = stuId
        map["startTime"] = timeStart
        map["endTime"] = timeEnd
        map["pageNo"] = pageNo
        map["pageSize"] = 20

        RxRetrofitManager.getInstance().getApiService()
            .postArray("informate/hongTuController/searchPersonTrackOther", map)
            .subscribeOn(Schedulers.io()).lifeOnMain(this).subscribe(object :
                RxObserver<ResponseBody<JsonArray>>(me) {
                override fun onSuccess(
                    response: ResponseBody<JsonArray>,
                    code: Int
                ) {
                    // The handling from here on matches requestData: a 200 code maps the rows,
                    // clears or appends, and advances pageNo.
                    if (code == 200) {
                        val data = JsonUtil.jsonToListJudgeNotEmpty(
                            response,
                            Array<BehaviorRecordBean>::class.java
                        )
                        if (isRefresh) {
                            // Same paging rules as the face query: refresh clears the rows, and
                            // load more appends, and both advance pageNo.
                            list.clear()
                        } else {
                            // 加载更多逻辑
                            if (data.isNullOrEmpty()) {
                                bindingView.smart.setNoMoreData(true)
                            }
                        }
                        pageNo += 1
                        list.addAll(data)

                        // As in requestData, an empty result shows the empty layout instead of
                        // rows.
                        if (list.isNullOrEmpty()) {
                            adapter?.setNewData(null)
                            adapter?.setEmptyView(R.layout.empty_view_no_face, bindingView.rv)
                        } else {
                            adapter?.setNewData(list)
                        }

                    } else {
                        // Other codes leave the rows as they were and only show the message.
                        ToastUtil.error(response.message)
                    }
                }

                override fun onFinish() {
                    super.onFinish()
                    // Both indicators are stopped here, as in requestData.
                    bindingView.smart.finishRefresh()
                    bindingView.smart.finishLoadMore()
                }
            })
    }
}
