/*
 * Shows a paged, searchable list of weekend out-of-school appointment records for the current user
 * as reviewer, filtered by an appointment type picked from a list and by grade, class and date
 * range passed in the launch extras. initData reads the extras, builds the adapter and fetches the
 * type list; only when that fetch succeeds does the first data load start. Search, picking a type,
 * the type-list fetch and the EventBus message all call autoRefresh, so the refresh layout's
 * listener is the single path into requestData. EventBus registration in initData is paired with
 * unregistering in onDestroy.
 */
package com.galvavia.school.model.week_go_sch

import android.os.Bundle
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.JsonArray
import com.galvavia.school.R
import com.galvavia.school.base.XYDBaseActivity
import com.galvavia.school.data.ResponseBody
import com.galvavia.school.databinding.ActAppointmentTjBinding
import com.galvavia.school.http.RxObserver
import com.galvavia.school.http.RxRetrofitManager
import com.galvavia.school.model.week_go_sch.bean.ReviewListBean
import com.galvavia.school.model.week_go_sch.bean.WaitExaminationBean
import com.galvavia.school.sys.AppHelper
import com.galvavia.school.util.ActivityUtil
import com.galvavia.school.util.JsonUtil
import com.galvavia.school.widget.SpaceItemDecoration
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import com.rxjava.rxlife.RxLife
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import es.dmoral.toasty.Toasty
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Describe: 周末出校 - 约外统计查看
 */
class AppointmentTjAct : XYDBaseActivity<ActAppointmentTjBinding>(){
    /**
     * Shown on the type selector only when a typeId arrived with the extras; otherwise the
     * selector shows the all-types label.
     */
    private var title = ""
    private var dataType = ""
    private var gradeId = ""
    private var classId = ""
    private var beginTime = ""
    private var endTime = ""
    private var stuName = ""
    /**
     * Empty means no type filter, because requestData then leaves the key out of the request.
     */
    var typeId = ""

    /**
     * One-based page number: reset on refresh, incremented on load-more and given back in onFinish
     * when a load-more fails.
     */
    var pageNo = 1
    var reviewList: MutableList<ReviewListBean> = mutableListOf()
    /**
     * Index into reviewList used to preselect the picker; it stays 0 when no item's id matches
     * typeId.
     */
    var selReviewPos = 0
    var adapter:BaseQuickAdapter<WaitExaminationBean, BaseViewHolder>? = null
    /**
     * The same list instance backs the adapter, so it is changed in place and then handed to
     * setNewData.
     */
    var list: MutableList<WaitExaminationBean> = mutableListOf()

    override fun initData() {
        EventBus.getDefault().register(this)
        intent.extras?.apply {
            title = getString("title","")
            dataType = getString("dataType","")
            gradeId = getString("gradeId","")
            classId = getString("classId","")
            beginTime = getString("reserveStartDate","")
            endTime = getString("reserveEndDate","")
            typeId = getString("typeId","")
        }

        initTopBarQmui("预约审批")
        bindingView.tvTypeSelect.text = if(typeId.isEmpty()) "全部" else title
        initAdapter()

        // The record list is not requested here; the success of the type-list request triggers the
        // first refresh.
        requestReviewList()
    }

    override fun getLayoutId(): Int {
        return R.layout.act_appointment_tj
    }

    override fun initListener() {
        // Every editor action is consumed by returning true, but only the search action starts a
        // query.
        bindingView.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                QMUIKeyboardHelper.hideKeyboard(bindingView.etSearch)

                // The name filter persists until the next search; empty text removes it, because
                // requestData skips an empty stuName.
                stuName = v?.text.toString()
                // autoRefresh goes through onRefresh, which resets pageNo and shows the refresh
                // header, rather than calling requestData directly.
                bindingView.smartLayout.autoRefresh()
            }
            return@setOnEditorActionListener true
        }
        bindingView.ivSearch.setOnClickListener {
            QMUIKeyboardHelper.hideKeyboard(bindingView.etSearch)

            stuName = bindingView.etSearch.text.toString()
            bindingView.smartLayout.autoRefresh()
        }
        bindingView.tvTypeSelect.setOnClickListener {
            if(reviewList.isEmpty()){
                Toasty.normal(me,"没有可选择的预约项目").show()
            }else{
                showReviewPicker()
            }
        }
        bindingView.smartLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Reset before the request because requestData reads pageNo when it builds the
                // parameters.
                pageNo = 1
                requestData(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Incremented before the request, so from page 2 this asks for page 3; if that
                // fails, onFinish sets it back to 2.
                pageNo++
                requestData(false)
            }
        })

    }

    private fun initAdapter(){
        adapter = object : BaseQuickAdapter<WaitExaminationBean,BaseViewHolder>(R.layout.item_wait_examination_list,list){
            // Status codes choose the icon as listed below; a status not listed loads no icon.
            override fun convert(helper: BaseViewHolder?, item: WaitExaminationBean?) {
                when (item?.status) {
                    //1待报道、2审核中、3预约成功 、4预约失败、5预约撤销、9已退订
                    "1"-> Glide.with(mContext).load(R.mipmap.icon_apt_auto_green).into(helper?.getView<ImageView>(R.id.iv_icon)!!)
                    "2"-> Glide.with(mContext).load(R.mipmap.icon_apt_wait).into(helper?.getView<ImageView>(R.id.iv_icon)!!)
                    "3"-> Glide.with(mContext).load(R.mipmap.icon_apt_agree_small).into(helper?.getView<ImageView>(R.id.iv_icon)!!)
                    "4"-> Glide.with(mContext).load(R.mipmap.icon_apt_refuse_small).into(helper?.getView<ImageView>(R.id.iv_icon)!!)
                    "5"-> Glide.with(mContext).load(R.mipmap.icon_apt_revocation_small).into(helper?.getView<ImageView>(R.id.iv_icon)!!)
                    "9"-> Glide.with(mContext).load(R.mipmap.icon_apt_cancel_small).into(helper?.getView<ImageView>(R.id.iv_icon)!!)
                }
                helper?.setText(R.id.tv_name,item?.stuName)
                helper?.setText(R.id.tv_reason,item?.reserveName)
                helper?.setText(R.id.tv_time,item?.reserveTime)
                helper?.setText(R.id.tv_apply_time,item?.applyTime)
            }
        }
        adapter?.openLoadAnimation(BaseQuickAdapter.SCALEIN)
        adapter?.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            val bundle= Bundle()
            // The position indexes the shared list directly, which matches the adapter's data
            // because both hold the same instance.
            bundle.putString("id",list[position].id)
            ActivityUtil.goForward(me, AppointmentDetailAct::class.java, bundle, false)
        }
        bindingView.rv.layoutManager = LinearLayoutManager(me)
        bindingView.rv.addItemDecoration(SpaceItemDecoration(0,QMUIDisplayHelper.dpToPx(10),0,0))
        bindingView.rv.adapter = adapter
    }

    private fun showReviewPicker() {
        // options1 is the index chosen in reviewList; the label, typeId and selected position are
        // updated before the reload.
        val optionsPickerView = OptionsPickerBuilder(me) { options1, op2, op3, v ->
            selReviewPos = options1
            bindingView.tvTypeSelect.text = "${reviewList[options1].name}"
            // A null id becomes empty, which removes the type filter from the next request.
            typeId = reviewList[options1].id ?: ""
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
            .build<ReviewListBean>()
        // toList hands the picker a new list, so later reassignment of reviewList does not change
        // an open picker.
        optionsPickerView.setPicker(reviewList.toList())
        optionsPickerView.show()
    }

    private fun requestReviewList() {
        showLoading()
        val map = hashMapOf<String, Any>()
        // The current user's id is sent as the reviewer id for both requests in this screen.
        map["reviewId"] = AppHelper.getInstance().userId

        val observable = RxRetrofitManager.getInstance()
            .apiService
            .postArray("informate/reserveInfo/reviewList", map)
            .compose(RxRetrofitManager.observableToMain())

        observable.`as`(RxLife.`as`(this as LifecycleOwner))
            .subscribe(object : RxObserver<ResponseBody<JsonArray>>(me){
                override fun onSuccess(response: ResponseBody<JsonArray>, code: Int) {
                    // Replaces the whole type list, so the picker always reflects the latest
                    // response.
                    reviewList = JsonUtil.jsonToListJudgeNotEmpty(response,Array<ReviewListBean>::class.java).toMutableList()
                    if(reviewList.isNotEmpty()){
                        //默认选中跳转项
                        for(i in reviewList.indices){
                            // For example, if typeId from the extras matches the item at index 3,
                            // the picker opens at 3 while the label keeps the title from the
                            // extras.
                            if(reviewList[i].id == typeId){
                                selReviewPos = i
                                break
                            }
                        }
                    }

                    // Runs even when the type list is empty, so records still load without a type
                    // picker.
                    bindingView.smartLayout.autoRefresh()
                }
                override fun onFinish() {
                    super.onFinish()
                    // Hides the loading dialog shown when this request began.
                    dismissLoading()
                }
            })
    }

    private fun requestData(isRefresh: Boolean){
        //时间查询字段  开始时间 reserveStartDate 结束时间 reserveEndDate
        //预约项目 typeId
        val map = hashMapOf<String, Any>()
        // Only filters with non-empty values are sent; reviewId, dataType and paging are always
        // included.
        map["reviewId"] = AppHelper.getInstance().userId
        map["dataType"] = dataType
        if(stuName.isNotEmpty()) map["stuName"] = stuName
        if(typeId.isNotEmpty()) map["typeId"] = typeId
        if(gradeId.isNotEmpty()) map["gradeId"] = gradeId
        if(classId.isNotEmpty()) map["classId"] = classId
        if(beginTime.isNotEmpty()) map["reserveStartDate"] = beginTime
        if(endTime.isNotEmpty()) map["reserveEndDate"] = endTime
        map["pageNo"] = pageNo
        // Fixed page size of 20; only an empty page sets no-more-data, so a short page such as 12
        // items still allows one more load-more that returns nothing.
        map["pageSize"] = 20

        val observable = RxRetrofitManager.getInstance()
            .apiService
            .postArray("informate/reserveUserStatistics/reserveUserRecordSuccessList", map)
            .compose(RxRetrofitManager.observableToMain())

        observable.`as`(RxLife.`as`(this as LifecycleOwner))
            .subscribe(object : RxObserver<ResponseBody<JsonArray>>(me){
                // Per-request flag set only in onSuccess, letting onFinish tell a failed load-more
                // from a successful one.
                var loaded = false
                override fun onSuccess(response: ResponseBody<JsonArray>, code: Int) {
                    loaded = true
                    val newList = JsonUtil.jsonToListJudgeNotEmpty(response,Array<WaitExaminationBean>::class.java).toMutableList()
                    // A refresh replaces the contents; a load-more appends the new page to what is
                    // already shown.
                    if(isRefresh){
                        list.clear()
                        list.addAll(newList)
                    }else{
                        list.addAll(newList)
                    }

                    if(newList.isEmpty()){
                        bindingView.smartLayout.setNoMoreData(true)
                    }

                    if(list.isEmpty()){
                        // With no records, the data is cleared and the empty layout is attached to
                        // the RecyclerView's parent.
                        adapter?.setNewData(null)
                        adapter?.setEmptyView(R.layout.view_empty, bindingView.rv.parent as ViewGroup)
                    }else{
                        adapter?.setNewData(list)
                    }
                }
                override fun onFinish() {
                    super.onFinish()
                    // Both finish calls run whichever gesture started the request, so neither
                    // indicator stays spinning.
                    bindingView.smartLayout.finishRefresh()
                    bindingView.smartLayout.finishLoadMore()
                    // A failed load-more gives its page back, so the next attempt asks for it again.
                    if(!isRefresh && !loaded) pageNo--
                }
            })
    }

    /**
     * Runs on the main thread because it touches the refresh layout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun events (msg: String) {
        //刷新
        when(msg){
            "refreshAppointmentTj" -> {
                // Only this message reloads the list; any other string posted on the bus is
                // ignored here.
                bindingView.smartLayout.autoRefresh()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering after destruction stops events from reaching a destroyed activity's views.
        EventBus.getDefault().unregister(this)
    }

}
