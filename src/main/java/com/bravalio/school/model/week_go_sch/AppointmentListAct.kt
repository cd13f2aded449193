/*
 * Shows a paged, searchable list of students whose appointments succeeded, filtered by an
 * appointment project chosen from a picker. initData reads fixed filters from the intent extras
 * and calls requestReviewList. When the project list loads, it triggers autoRefresh, whose
 * onRefresh calls requestData(true) for page 1. Load-more calls requestData(false) for the next
 * page and appends the rows. The search box and the picker change stuName or typeId and then
 * refresh again. The adapter shows the shared `list`, and tapping a row opens AppointmentDetailAct
 * with that row's id.
 */
package com.bravalio.school.model.week_go_sch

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
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import com.rxjava.rxlife.lifeOnMain
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.bravalio.school.R
import com.bravalio.school.base.XYDBaseActivity
import com.bravalio.school.data.ResponseBody
import com.bravalio.school.databinding.ActAppointmentListBinding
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

class AppointmentListAct : XYDBaseActivity<ActAppointmentListBinding>() {
    /**
     * Built in initAdapter on the same `list` instance, so rows added to `list` appear once
     * setNewData(list) is called.
     */
    var adapter: BaseQuickAdapter<WaitExaminationBean, BaseViewHolder>? = null
    /**
     * Created lazily on the first showReviewPicker call and reused after that; its options are set
     * only when it is built.
     */
    private var pvOptions: OptionsPickerView<ReviewListBean>? = null
    /**
     * Index into reviewList. It comes from a match with the incoming typeId or from a picker
     * choice, and the picker preselects it when built.
     */
    var selReviewPos = 0
    private var title = ""
    /**
     * These filters come from the extras and never change afterwards. Each one is sent only when
     * non-empty, except dataType, which is always sent.
     */
    private var dataType = ""
    private var gradeId = ""
    private var classId = ""
    private var beginTime = ""
    private var endTime = ""
    /**
     * Holds the search box text at the last search. An empty value sends no name filter.
     */
    private var stuName = ""
    //预约项目ID
    var typeId = ""
    /**
     * One-based page counter. Refresh resets it to 1, load-more raises it before requesting, and a
     * failed load-more lowers it again.
     */
    private var pageNo = 1
    /**
     * Replaced wholesale each time the project list arrives.
     */
    var reviewList: MutableList<ReviewListBean> = ArrayList<ReviewListBean>()
    /**
     * Accumulates every loaded page and is read directly by the item click handler.
     */
    var list: MutableList<WaitExaminationBean> = ArrayList<WaitExaminationBean>()

    /**
     * Bundle.getString with a default returns "" for absent keys, so a missing extra leaves that
     * filter off. The label starts as "全部" and is replaced only if the incoming typeId matches a
     * loaded project.
     */
    override fun initData() {
        val data = intent.extras
        if (data != null) {
            title = data.getString("title", "")
            dataType = data.getString("dataType", "")
            gradeId = data.getString("gradeId", "")
            classId = data.getString("classId", "")
            beginTime = data.getString("reserveStartDate", "")
            endTime = data.getString("reserveEndDate", "")
            typeId = data.getString("typeId", "")
        }
        initTopBarQmui("预约名单概览")
        bindingView.tvTypeSelect.text = "全部"
        //获取预约名单项目列表
        requestReviewList()
    }

    override fun initListener() {
        //搜索
        bindingView.etSearch.setOnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //搜索之前隐藏键盘
                QMUIKeyboardHelper.hideKeyboard(bindingView.etSearch)
                stuName = v?.text.toString()
                // autoRefresh runs onRefresh, so the search restarts from page 1 and replaces the
                // list instead of appending to it.
                bindingView.smartLayout.autoRefresh()
            }
            true
        }
        bindingView.ivSearch.setOnClickListener {
            //搜索之前隐藏键盘
            QMUIKeyboardHelper.hideKeyboard(bindingView.etSearch)
            stuName = bindingView.etSearch.text.toString()
            bindingView.smartLayout.autoRefresh()
        }
        bindingView.tvTypeSelect.setOnClickListener {
            // reviewList stays empty until requestReviewList succeeds, so the picker cannot open
            // before that.
            if (reviewList.isNotEmpty()) {
                showReviewPicker()
            } else {
                ToastUtil.info("没有可选择的预约项目")
            }
        }
        bindingView.smartLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // requestData(true) clears `list` on success, so the rows from earlier pages or
                // searches are dropped.
                pageNo = 1
                requestData(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Example: after pages 1 and 2 have loaded, pageNo becomes 3. If that request
                // fails, onFailed sets it back to 2.
                pageNo++
                requestData(false)
            }
        })
    }

    override fun initAdapter() {
        super.initAdapter()
        adapter = object : BaseQuickAdapter<WaitExaminationBean, BaseViewHolder>(R.layout.item_appointment_list, list) {
            override fun convert(helper: BaseViewHolder?, item: WaitExaminationBean?) {
                // A null name or class shows as empty text, so stuName "Li" with a null
                // gradeClassName displays as "Li()".
                helper?.setText(R.id.tv_name, "${item?.stuName ?: ""}(${item?.gradeClassName ?: ""})")
            }
        }
        adapter!!.setOnItemClickListener { _, _, position: Int ->
            val bundle = Bundle()
            // The position indexes `list`, the same instance the adapter displays.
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

    private fun showReviewPicker() {
        // Built only once, so its options are the reviewList contents at that moment.
        if (pvOptions == null) {
            pvOptions = OptionsPickerBuilder(
                me
            ) { options1: Int, _, _, _: View? ->
                //返回的分别是三个级别的选中位置
                selReviewPos = options1
                bindingView.tvTypeSelect.text = reviewList[selReviewPos].name.toString()
                // A null project id becomes "", which makes requestData send no typeId filter.
                typeId = reviewList[selReviewPos].id ?: ""
                // Reloads from page 1 with the new project filter.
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

    private fun requestReviewList() {
        // Paired with dismissLoading in onFinish.
        showLoading()
        RxRetrofitManager.getInstance().getApiService()
            .postArray("informate/reserveInfo/reviewList", hashMapOf(
                "reviewId" to AppHelper.getInstance().userId
            ))
            .subscribeOn(Schedulers.io())
            .lifeOnMain(this)
            .subscribe(object : RxObserver<ResponseBody<JsonArray>>(me) {
                override fun onSuccess(body: ResponseBody<JsonArray>, code: Int) {
                    reviewList = JsonUtil.jsonToListJudgeNotEmpty(
                        body,
                        Array<ReviewListBean>::class.java
                    )
                        .toMutableList()
                    // The typeId from the caller stays: a matching project is preselected and
                    // named on the label. A blank typeId sends no project filter, as "全部" says.
                    val pos = reviewList.indexOfFirst { typeId.isNotEmpty() && it.id == typeId }
                    if (pos >= 0) {
                        selReviewPos = pos
                        bindingView.tvTypeSelect.text = reviewList[pos].name.toString()
                    }
                    // The first student load starts only here, after the projects arrive, so it
                    // already carries the selected typeId.
                    bindingView.smartLayout.autoRefresh()
                }

                override fun onFinish() {
                    super.onFinish()
                    dismissLoading()
                }
            })
    }

    private fun requestData(isRefresh: Boolean) {
        // The filters are rebuilt from the current fields on every call, so a refresh or load-more
        // uses the latest search text and project.
        val map: MutableMap<String, Any?> = HashMap()
        map["reviewId"] = AppHelper.getInstance().userId
        map["dataType"] = dataType
        if (stuName.isNotEmpty()) {
            map["stuName"] = stuName
        }
        if (typeId.isNotEmpty()) {
            map["typeId"] = typeId
        }
        if (gradeId.isNotEmpty()) {
            map["gradeId"] = gradeId
        }
        if (classId.isNotEmpty()) {
            map["classId"] = classId
        }
        if (beginTime.isNotEmpty()) {
            map["reserveStartDate"] = beginTime
        }
        if (endTime.isNotEmpty()) {
            map["reserveEndDate"] = endTime
        }
        map["pageNo"] = pageNo
        // Each page holds at most 20 rows. pageNo selects which page is returned.
        map["pageSize"] = 20

        RxRetrofitManager.getInstance().getApiService()
            .postArray("informate/reserveUserStatistics/reserveUserRecordSuccessList", map)
            .subscribeOn(Schedulers.io())
            .lifeOnMain(this)
            .subscribe(object : RxObserver<ResponseBody<JsonArray>>(me) {
                override fun onSuccess(body: ResponseBody<JsonArray>, code: Int) {
                    val newData: MutableList<WaitExaminationBean> = JsonUtil.jsonToListJudgeNotEmpty(
                        body,
                        Array<WaitExaminationBean>::class.java
                    )
                        .toMutableList()
                    // A refresh replaces the rows, and a load-more keeps the earlier pages and
                    // appends the new one.
                    if (isRefresh) {
                        list.clear()
                        list.addAll(newData)
                    } else {
                        list.addAll(newData)
                    }
                    // An empty page marks the list as having no more data, which stops further
                    // load-more attempts.
                    if (newData.isEmpty()) {
                        bindingView.smartLayout.setNoMoreData(true)
                    }
                    // When no rows remain, the adapter is cleared and an empty view is attached
                    // using the RecyclerView's parent.
                    if (list.isNotEmpty()) {
                        adapter?.setNewData(list)
                    } else {
                        adapter?.setNewData(null)
                        adapter?.setEmptyView(R.layout.view_empty, bindingView.rv.parent as ViewGroup)
                    }
                }

                // A failed load-more gives its page back, so the next one asks for it again.
                override fun onFailed(throwable: Throwable) {
                    super.onFailed(throwable)
                    if (!isRefresh) pageNo--
                }

                override fun onFinish() {
                    super.onFinish()
                    // Both are finished because this single callback serves both refresh and
                    // load-more requests.
                    bindingView.smartLayout.finishRefresh()
                    bindingView.smartLayout.finishLoadMore()
                }
            })
    }

    /**
     * Layout inflated for this screen's binding.
     */
    override fun getLayoutId() = R.layout.act_appointment_list
}
