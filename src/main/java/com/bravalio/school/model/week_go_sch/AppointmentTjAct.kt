/*
 * Shows a reviewer a paged list of reservation records, filtered by values passed in the launching
 * intent, a student-name search and a reservation-type picker. initData reads the intent extras
 * and calls requestReviewList, which loads the type options, finds the entry whose id matches
 * typeId and then starts a pull refresh. That refresh and every later load-more call requestData
 * with the current pageNo, which fills the shared list that backs the adapter. The activity is
 * registered with EventBus from initData until onDestroy, and a matching string event triggers a
 * refresh. Tapping a row opens AppointmentDetailAct with that record's id.
 */
package com.bravalio.school.model.week_go_sch

import android.os.Bundle
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.JsonArray
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import com.rxjava.rxlife.lifeOnMain
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.bravalio.school.R
import com.bravalio.school.base.XYDBaseActivity
import com.bravalio.school.data.ResponseBody
import com.bravalio.school.databinding.ActAppointmentTjBinding
import com.bravalio.school.http.RxObserver
import com.bravalio.school.http.RxRetrofitManager
import com.bravalio.school.model.week_go_sch.bean.ReviewListBean
import com.bravalio.school.model.week_go_sch.bean.WaitExaminationBean
import com.bravalio.school.sys.AppHelper
import com.bravalio.school.util.ActivityUtil
import com.bravalio.school.util.JsonUtil
import com.bravalio.school.util.ToastUtil
import com.bravalio.school.widget.SpaceItemDecoration
import io.reactivex.rxjava3.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *FileName: AppointmentTjAct
 *Description: 预约统计
 */
class AppointmentTjAct : XYDBaseActivity<ActAppointmentTjBinding>() {


    /**
     * Built in initAdapter over the same list object that requestData fills, so the two must stay
     * in step.
     */
    var adapter: BaseQuickAdapter<WaitExaminationBean, BaseViewHolder>? = null
    /**
     * Index into reviewList of the chosen type, used to preselect the picker row; it stays 0 when
     * no loaded id matches typeId.
     */
    var selReviewPos = 0

    /**
     * These filters come from the intent extras; an empty string means the filter is left out of
     * the request.
     */
    private var title = ""
    private var dataType = ""
    private var gradeId = ""
    private var classId = ""
    private var beginTime = ""
    private var endTime = ""
    private var stuName = ""
    /**
     * An empty typeId means all types; the picker replaces it with the id of the chosen entry.
     */
    var typeId = ""
    /**
     * One-based page number: it is reset to 1 on refresh, raised before each load-more, and
     * lowered again in onFinish when a load-more brings nothing back.
     */
    private var pageNo = 1
    /**
     * Replaced as a whole when the type options arrive, so it is empty until then.
     */
    var reviewList = mutableListOf<ReviewListBean>()
    /**
     * Shared by both paging paths: a refresh clears it and a load-more appends to it.
     */
    var list = mutableListOf<WaitExaminationBean>()


    override fun getLayoutId(): Int {
        return R.layout.act_appointment_tj
    }

    override fun initData() {
        // Must be paired with the unregister in onDestroy; events() is the receiving method.
        EventBus.getDefault().register(this)
        // Without extras every filter keeps its empty default.
        intent.extras?.let {
            title = it.getString("title","")
            dataType = it.getString("dataType","")
            gradeId = it.getString("gradeId","")
            classId = it.getString("classId","")
            beginTime = it.getString("reserveStartDate","")
            endTime = it.getString("reserveEndDate","")
            typeId = it.getString("typeId","")
        }
        initTopBarQmui("预约审批")
        // The label shows the title extra only when a type id was passed in; otherwise it shows
        // the fixed all-types text.
        bindingView.tvTypeSelect.text = if(typeId.isEmpty()) "全部" else title
        // The first page of records is loaded only after this call succeeds, because its onSuccess
        // starts the refresh.
        requestReviewList()
    }


    override fun initListener() {

        bindingView.etSearch.setOnEditorActionListener { v, actionId, event -> 
            if(actionId == EditorInfo.IME_ACTION_SEARCH){
                QMUIKeyboardHelper.hideKeyboard(bindingView.etSearch)
                // A search with an empty box clears the name filter, since requestData sends
                // stuName only when it is non-empty.
                stuName = "${v?.text}"
                bindingView.smartLayout.autoRefresh()
            }
            // Returning true consumes every editor action, not only the search action.
            true
        }

        bindingView.ivSearch.setOnClickListener{
            QMUIKeyboardHelper.hideKeyboard(bindingView.etSearch)
            stuName = "${bindingView.etSearch.text}"
            bindingView.smartLayout.autoRefresh()
        }


        // The picker opens only after the type options have loaded; otherwise the user gets a
        // toast.
        bindingView.tvTypeSelect.setOnClickListener{
            if(reviewList.isNotEmpty()){
                showReviewPicker()
            }else{
                ToastUtil.info("没有可选择的预约项目")
            }
        }

        bindingView.smartLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // A refresh always starts again from page 1 and replaces the list.
                pageNo = 1
                requestData(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                pageNo++
                requestData(false)
            }
        })
    }

    override fun initAdapter() {
        super.initAdapter()

        adapter = object :
            BaseQuickAdapter<WaitExaminationBean, BaseViewHolder>(R.layout.item_wait_examination_list, list){
            override fun convert(helper: BaseViewHolder?, item: WaitExaminationBean?) {

                // Each known status code picks its own icon; any other value sets no icon here.
                when(item?.status){
                    "1" -> {
                        helper?.getView<AppCompatImageView>(R.id.iv_icon)?.load(R.mipmap.icon_apt_auto_green)
                    }
                    "2" -> {
                        helper?.getView<AppCompatImageView>(R.id.iv_icon)?.load(R.mipmap.icon_apt_wait)
                    }
                    "3" -> {
                        helper?.getView<AppCompatImageView>(R.id.iv_icon)?.load(R.mipmap.icon_apt_agree_small)
                    }
                    "4" -> {
                        helper?.getView<AppCompatImageView>(R.id.iv_icon)?.load(R.mipmap.icon_apt_refuse_small)
                    }
                    "5" -> {
                        helper?.getView<AppCompatImageView>(R.id.iv_icon)?.load(R.mipmap.icon_apt_revocation_small)
                    }
                    "9" -> {
                        helper?.getView<AppCompatImageView>(R.id.iv_icon)?.load(R.mipmap.icon_apt_cancel_small)
                    }
                }

                helper?.setText(R.id.tv_name,item?.stuName)
                helper?.setText(R.id.tv_reason,item?.reserveName)
                helper?.setText(R.id.tv_time,item?.reserveTime)
                helper?.setText(R.id.tv_apply_time,item?.applyTime)

            }

        }
        adapter?.openLoadAnimation(BaseQuickAdapter.SCALEIN)

        // The position indexes list, which is the adapter's data after setNewData(list).
        adapter?.setOnItemClickListener { adapter, view, position ->

            val bundle = Bundle()
            bundle.putString("id",list[position].id)
            ActivityUtil.goForward(me,
                AppointmentDetailAct::class.java,bundle, false)

        }

        bindingView.rv.layoutManager = LinearLayoutManager(me)
        bindingView.rv.addItemDecoration(SpaceItemDecoration(0,
            QMUIDisplayHelper.dpToPx(10),0,0))
        bindingView.rv.adapter = adapter
    }

    private fun showReviewPicker() {
        // Single-column picker: options1 is the index of the chosen entry in reviewList, and
        // choosing one updates the label and typeId, then refreshes from page 1.
        val pvOptions = OptionsPickerBuilder(me) { options1, option2, options3, v ->
            selReviewPos = options1
            bindingView.tvTypeSelect.text = "${reviewList[selReviewPos].name}"
            typeId = reviewList[selReviewPos].id ?: ""
            bindingView.smartLayout.autoRefresh()
        }
            .setTitleText("请选择")
            .setDividerColor(ContextCompat.getColor(me, R.color.main_color))
            .setTextColorCenter(ContextCompat.getColor(me, R.color.main_color))
            .setCancelColor(ContextCompat.getColor(me, R.color.main_color))
            .setSubmitColor(ContextCompat.getColor(me, R.color.main_color))
            .setTitleColor(ContextCompat.getColor(me, R.color.main_color))
            .setContentTextSize(20)
            .setSelectOptions(selReviewPos)
            .build<Any>()
        pvOptions.setPicker(reviewList.toList())
        pvOptions.show()
    }


    private fun requestReviewList() {
        showLoading()

        // The current user id is sent as the reviewer id.
        val map = hashMapOf(
            "reviewId" to AppHelper.getInstance().getUserId()
        )

        RxRetrofitManager.instance
            .apiService
            .postArray("informate/reserveInfo/reviewList", map)
            .subscribeOn(Schedulers.io())
            .lifeOnMain(this)
            .subscribe(object : RxObserver<ResponseBody<JsonArray>>(me) {
                override fun onFinish() {
                    super.onFinish()
                    dismissLoading()
                }

                override fun onSuccess(respond: ResponseBody<JsonArray>, code: Int) {
                    reviewList = JsonUtil.jsonToListJudgeNotEmpty(
                        respond,Array<ReviewListBean>::class.java).toMutableList()

                    if(reviewList.isNotEmpty()){
                        // For example, if typeId is "7" and the loaded ids are "3" and "7",
                        // selReviewPos becomes 1 and the picker opens on that row.
                        for(i in reviewList.indices){
                            if(reviewList[i].id == typeId){
                                selReviewPos = i
                                break
                            }
                        }
                    }

                    // This starts onRefresh, which calls requestData(true).
                    bindingView.smartLayout.autoRefresh()
                }
            })

    }

    private fun requestData(isRefresh: Boolean) {

        // Optional filters are added only when non-empty, so the server receives no key for an
        // unused filter.
        val map = hashMapOf<String?, Any?>()
        map["reviewId"] = AppHelper.getInstance().getUserId()
        map["dataType"] = dataType
        if(stuName.isNotEmpty()) map["stuName"] = stuName
        if(typeId.isNotEmpty()) map["typeId"] = typeId
        if(gradeId.isNotEmpty()) map["gradeId"] = gradeId
        if(classId.isNotEmpty()) map["classId"] = classId
        if(beginTime.isNotEmpty()) map["reserveStartDate"] = beginTime
        if(endTime.isNotEmpty()) map["reserveEndDate"] = endTime

        // With a fixed page size of 20, pageNo 3 asks for records 41 to 60.
        map["pageNo"] = pageNo
        map["pageSize"] = 20

        RxRetrofitManager.instance
            .apiService
            .postArray("informate/reserveUserStatistics/reserveUserRecordSuccessList", map)
            .subscribeOn(Schedulers.io())
            .lifeOnMain(this)
            .subscribe(object : RxObserver<ResponseBody<JsonArray>>(me) {
                // Each request has its own observer, so this flag records whether this request's
                // onSuccess ran before onFinish reads it.
                private var loaded = false

                override fun onFinish() {
                    super.onFinish()
                    // A load-more that brought no page back (a failed or offline request) returns
                    // to the last loaded page, so the next one asks for it again.
                    if(!isRefresh && !loaded) pageNo--
                    bindingView.smartLayout.finishRefresh()
                    // Both are finished because this observer does not know which gesture started
                    // the request.
                    bindingView.smartLayout.finishLoadMore()
                }

                override fun onSuccess(respond: ResponseBody<JsonArray>, code: Int) {
                    loaded = true
                    val newList = JsonUtil.jsonToListJudgeNotEmpty(
                        respond,Array<WaitExaminationBean>::class.java).toMutableList()
                    if(isRefresh){
                        list.clear()
                        list.addAll(newList)
                    }else{
                        list.addAll(newList)
                    }
                    // Only an empty page sets no-more-data: with 45 records, pages 1 to 3 return
                    // 20, 20 and 5, and only the empty page 4 sets it.
                    if(newList.isEmpty()){
                        bindingView.smartLayout.setNoMoreData(true)
                    }

                    // An empty result clears the adapter and shows the empty layout, placed in the
                    // RecyclerView's parent.
                    if(list.isNotEmpty()){
                        adapter?.setNewData(list)
                    }else{
                        adapter?.setNewData(null)
                        adapter?.setEmptyView(R.layout.view_empty, bindingView.rv.parent as ViewGroup)
                    }

                }
            })

    }

    /**
     * 事件通知回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun events(msg: String) {
        // Only this message refreshes the list; any other string is ignored.
        when (msg) {
            "refreshAppointmentTj" -> {
                bindingView.smartLayout.autoRefresh()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the registration made in initData, so no event reaches the activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this)
    }
}
