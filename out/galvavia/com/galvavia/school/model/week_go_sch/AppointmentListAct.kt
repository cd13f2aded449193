/*
 * Shows a paged, searchable list of reservation records, each row showing a student name and
 * class, filtered by values from the intent extras and by a type chosen in a picker. initData
 * reads the filters, sets up the adapter and then loads the type list. When that load succeeds it
 * calls autoRefresh, which starts the first page load through the refresh listener. Search, picker
 * selection, pull-to-refresh and load-more all lead to requestData. These paths share pageNo, the
 * filter fields and the single list instance that the adapter displays.
 */
package com.galvavia.school.model.week_go_sch

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.JsonArray
import com.galvavia.school.R
import com.galvavia.school.base.XYDBaseActivity
import com.galvavia.school.data.ResponseBody
import com.galvavia.school.databinding.ActAppointmentListBinding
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
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import es.dmoral.toasty.Toasty

class AppointmentListAct : XYDBaseActivity<ActAppointmentListBinding>() {

    /**
     * Built in initAdapter over the same `list` instance, so it is null until initData has run.
     */
    var adapter: BaseQuickAdapter<WaitExaminationBean, BaseViewHolder>? = null//adapter
    private var pvOptions: OptionsPickerView<ReviewListBean>? = null//option
    /**
     * Index into reviewList. The picker reads it only once, as its initial selection when it is
     * first built.
     */
    var selReviewPos = 0//选中复查类型下标
    private var title = ""
    private var dataType = ""//数据类型
    private var gradeId = ""//年级id
    private var classId = ""//班级id
    private var beginTime = ""//开始时间
    private var endTime = ""//结束时间
    private var stuName = ""//学生姓名
    /**
     * An empty value means no type filter. It can be preset from the extras and is then matched
     * against the loaded types to set the label.
     */
    var typeId = ""//复查id
    /**
     * Number of the last page that has been loaded and added to `list`.
     */
    private var pageNo = 1
    /**
     * Replaced as a whole when the type request succeeds. The picker keeps its own copy, taken
     * when it is first built.
     */
    var reviewList: MutableList<ReviewListBean> = mutableListOf()//复查类型列表
    /**
     * Never reassigned, because the adapter holds this same instance and requestData changes it in
     * place.
     */
    var list: MutableList<WaitExaminationBean> = mutableListOf()

    override fun getLayoutId(): Int = R.layout.act_appointment_list

    /**
     * The extras are read before requestReviewList runs, so a preset typeId is already set when
     * the loaded types are matched against it.
     */
    override fun initData() {
        intent.extras?.apply {
            title = this.getString("title", "")
            dataType = this.getString("dataType", "")
            gradeId = this.getString("gradeId", "")
            classId = this.getString("classId", "")
            beginTime = this.getString("reserveStartDate", "")
            endTime = this.getString("reserveEndDate", "")
            typeId = this.getString("typeId", "")

        }
        initTopBarQmui("预约名单概览")
        bindingView.tvTypeSelect.text = "全部"
        initAdapter()
        requestReviewList()
    }

    override fun initListener() {
        //搜索
        bindingView.etSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the search key runs a search, but returning true marks every editor action
                // as handled.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    QMUIKeyboardHelper.hideKeyboard(bindingView.etSearch)
                    stuName = v?.text.toString()
                    // autoRefresh triggers onRefresh, so the new name is applied starting from
                    // page 1.
                    bindingView.smartLayout.autoRefresh()
                }
                return true
            }
        })
        //搜索
        bindingView.ivSearch.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                QMUIKeyboardHelper.hideKeyboard(bindingView.etSearch)
                stuName = bindingView.etSearch.text.toString()
                bindingView.smartLayout.autoRefresh()
            }
        })
        //切换
        bindingView.tvTypeSelect.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Stays empty until the type request succeeds with at least one item.
                if (reviewList.isEmpty()) {
                    Toasty.normal(me, "没有可选择的预约项目").show()
                    return
                }
                showReviewPicker()
            }
        })

        bindingView.smartLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // A refresh always restarts from page 1. Load-more asks for the page after pageNo
                // and raises pageNo only once that page arrives, so page 2 is the first it fetches.
                pageNo = 1
                requestData(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                requestData(false)
            }

        })
    }

    private fun initAdapter() {
        val list = this.list
        adapter = object :
            BaseQuickAdapter<WaitExaminationBean, BaseViewHolder>(R.layout.item_appointment_list, list) {
            override fun convert(helper: BaseViewHolder?, item: WaitExaminationBean?) {
                if (helper != null) {
                    val name = item?.stuName ?: ""
                    val className = item?.gradeClassName ?: ""
                    helper.setText(R.id.tv_name, "$name($className)")
                }

            }
        }
        adapter?.setOnItemClickListener { adapter, view, position ->
            //跳转详情
            val bundle = Bundle()
            bundle.putString("id", list[position].id)
            ActivityUtil.goForward(me, AppointmentDetailAct::class.java, bundle, false)
        }
        adapter?.openLoadAnimation(BaseQuickAdapter.SCALEIN)
        bindingView.rv.layoutManager = LinearLayoutManager(me)
        bindingView.rv.addItemDecoration(
            SpaceItemDecoration(
                0,
                QMUIDisplayHelper.dpToPx(10),
                0,
                0
            )
        )
        bindingView.rv.adapter = adapter
    }

    /**
     * 显示复查类型选项
     */
    private fun showReviewPicker() {
        // Built once, on first show, from reviewList and selReviewPos as they are at that moment.
        // Later shows reuse the same picker.
        if (pvOptions == null) {
            pvOptions = OptionsPickerBuilder(
                me
            ) { options1, options2, options3, v ->
                selReviewPos = options1
                bindingView.tvTypeSelect.text = reviewList[options1].name.toString()
                typeId = reviewList[options1].id ?: ""
                // Reloads from page 1 with the new typeId filter.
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
                .build()

            pvOptions?.setPicker(reviewList.toList())
        }
        pvOptions?.show()
    }

    /**
     * 请求复查列表
     */
    private fun requestReviewList() {
        showLoading()
        // The current user id is sent as "reviewId", the same key requestData uses.
        val map = hashMapOf<String, Any>("reviewId" to AppHelper.getInstance().userId)
        RxRetrofitManager.getInstance().apiService
            .postArray("informate/reserveInfo/reviewList", map)
            .compose(RxRetrofitManager.observableToMain())
            .`as`(com.rxjava.rxlife.RxLife.`as`(this))
            .subscribe(object : RxObserver<ResponseBody<JsonArray>>(me) {
                override fun onSuccess(response: ResponseBody<JsonArray>, code: Int) {
                    val reviewListBeans =
                        JsonUtil.jsonToListJudgeNotEmpty(
                            response,
                            Array<ReviewListBean>::class.java
                        )
                    reviewList = reviewListBeans.toMutableList()
                    //请求历史预约记录
                    val pos = reviewList.indexOfFirst { typeId.isNotEmpty() && it.id == typeId }
                    if (pos >= 0) {
                        selReviewPos = pos
                        bindingView.tvTypeSelect.text = reviewList[pos].name.toString()
                    }
                    // The first list load starts only from this success callback.
                    bindingView.smartLayout.autoRefresh()

                }

                // Hides the loading indicator that was shown at the start of requestReviewList.
                override fun onFinish() {
                    super.onFinish()
                    dismissLoading()
                }

            })

    }

    /**
     * 请求数据
     */
    private fun requestData(isRefresh: Boolean) {
        // Optional filters are added to the map only when they are non-empty, so blank values are
        // left out of the request instead of sent as empty strings.
        val map = HashMap<String, Any>()
        //必传参数
        map["reviewId"] = AppHelper.getInstance().userId//复查人id，当前登录人
        map["dataType"] = dataType//数据类型
        //非必传参数
        if (stuName.isNotEmpty()) map["stuName"] = stuName//姓名
        if (typeId.isNotEmpty()) map["typeId"] = typeId//复查项目id
        if (gradeId.isNotEmpty()) map["gradeId"] = gradeId//年级id
        if (classId.isNotEmpty()) map["classId"] = classId//班级id
        if (beginTime.isNotEmpty()) map["reserveStartDate"] = beginTime//开始时间
        if (endTime.isNotEmpty()) map["reserveEndDate"] = endTime//结束时间
        // Example: after a refresh, pageNo is 1 and load-more asks for page 2. If that succeeds,
        // pageNo becomes 2 and the next load-more asks for 3. If it fails, pageNo stays the same,
        // so the next attempt asks for the same page again.
        map["pageNo"] = if (isRefresh) pageNo else pageNo + 1
        map["pageSize"] = 20

        RxRetrofitManager.getInstance().apiService
            .postArray("informate/reserveUserStatistics/reserveUserRecordSuccessList", map)
            .compose(RxRetrofitManager.observableToMain())
            .`as`(com.rxjava.rxlife.RxLife.`as`(this))
            .subscribe(object : RxObserver<ResponseBody<JsonArray>>(me) {
                override fun onSuccess(response: ResponseBody<JsonArray>, code: Int) {
                    val tempList =
                        JsonUtil.jsonToListJudgeNotEmpty(
                            response,
                            Array<WaitExaminationBean>::class.java
                        ).toMutableList()
                    // A refresh replaces the contents of the shared list, while load-more appends
                    // to it and moves pageNo forward.
                    if (isRefresh) {
                        list.clear()
                        list.addAll(tempList)
                    } else {
                        pageNo++
                        list.addAll(tempList)
                    }
                    // Only a page with no items sets no-more-data. A page with fewer than 20 items
                    // does not.
                    if (tempList.isEmpty())
                        bindingView.smartLayout.setNoMoreData(true)
                    // When the combined list is empty, the adapter is cleared and the empty view
                    // is shown. Otherwise the adapter is handed the same list instance again.
                    if (list.isEmpty()) {
                        adapter?.setNewData(null)
                        adapter?.setEmptyView(R.layout.view_empty, bindingView.rv.parent as ViewGroup)
                    } else {
                        adapter?.setNewData(list)
                    }
                }

                // Both finish calls run after every request, so whichever gesture started it,
                // refresh or load-more, is ended.
                override fun onFinish() {
                    super.onFinish()
                    bindingView.smartLayout.finishRefresh()
                    bindingView.smartLayout.finishLoadMore()
                }
            })
    }
}
