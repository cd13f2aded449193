/*
 * Lists per-day dormitory attendance counts for one area and floor over a date range, loading
 * pages from the server into a RecyclerView. When the launch intent carries extras, initData reads
 * the area, floor and label from them, sets the range to this week's Monday through today, and
 * fetches the user's areas; a non-empty area list then triggers the first auto-refresh. The
 * refresh listener resets the page to 1 and calls requestSameDayData when begin and end dates are
 * equal, otherwise requestData; onLoadMoreRequested raises the page and picks between the same
 * pair. The week, month and custom-range choices and the area picker all change the shared fields
 * areaId, floorNum, beginTime and endTime, then auto-refresh. Tapping a count cell in a row opens
 * a detail screen for that date and count type.
 */
package com.bravalio.school.model.qs_attendance.ui.for_life_teacher

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.rxjava.rxlife.lifeOnMain
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.bravalio.school.R
import com.bravalio.school.base.XYDBaseActivity
import com.bravalio.school.data.ParameterHelper
import com.bravalio.school.databinding.ActivityQsAttendHistoryBinding
import com.bravalio.school.model.qs_attendance.bean.AreaList
import com.bravalio.school.model.qs_attendance.bean.QsAttendHistoryBean
import com.bravalio.school.model.qs_attendance.bean.QsAttendHistoryList
import com.bravalio.school.model.qs_score.bean.ClazzList
import com.bravalio.school.model.qs_score.bean.GradeList
import com.bravalio.school.rxhttp.MyObserver
import com.bravalio.school.rxhttp.ResponseBean
import com.bravalio.school.sys.AppHelper
import com.bravalio.school.util.ActivityUtil
import com.bravalio.school.util.ToastUtil
import com.bravalio.school.widget.CommonChoseDateDialog
import com.bravalio.school.widget.CustomAnimation
import kotlin.reflect.typeOf
import kotlin.reflect.javaType
import org.joda.time.DateTime
import rxhttp.RxHttp

@OptIn(ExperimentalStdlibApi::class)
class QsAttendHistoryForLifeTeacherAct2 :
    XYDBaseActivity<ActivityQsAttendHistoryBinding>(),
    BaseQuickAdapter.RequestLoadMoreListener,
    View.OnClickListener {

    /**
     * Indices of the last picked area and floor. They set the picker's starting selection and
     * index into listArea and listFloor when a choice is confirmed.
     */
    private var areaSelectIndex = 0
    private var floorSelectIndex = 0
    /**
     * Sent as areaId on every history request and passed on to the detail screen.
     */
    private var areaId = ""
    /**
     * Floor filter. An empty string means the floorNum key is left out of the request, so no floor
     * filter is applied.
     */
    private var floorNum = ""
    /**
     * Range bounds as yyyy-MM-dd strings. Equal strings send refresh and load-more to the same-day
     * request instead of the list request.
     */
    private var endTime = ""
    private var beginTime = ""
    /**
     * Built in initAdapter; nullable, so every use goes through a safe call.
     */
    private var mAdapter: BaseQuickAdapter<QsAttendHistoryList, BaseViewHolder>? = null
    /**
     * Row list handed to the adapter. Page 1 replaces its contents, and later pages append to it.
     */
    private val mList = arrayListOf<QsAttendHistoryList>()
    /**
     * One-based page number. Refresh resets it to 1, load-more raises it, and a failed later page
     * in requestData lowers it again.
     */
    private var mPageIndex = 1
    /**
     * A first page with fewer rows than this ends load-more at once.
     */
    private val page_size = 15
    /**
     * Level-one picker entries built from the area list. listFloor[i] holds the floors of
     * listArea[i], so the two lists must be filled in the same order.
     */
    private var listArea: MutableList<GradeList> = mutableListOf()
    private var listFloor: MutableList<MutableList<ClazzList>> = mutableListOf()
    private var commonChoseDateDialog: CommonChoseDateDialog? = null

    /**
     * All setup below sits inside the extras block. A launch without extras leaves the range
     * strings empty, creates no date dialog and requests no areas.
     */
    override fun initData() {
        initTopView("考勤历史")
        val bundle = intent.extras
        bundle?.apply {
            areaId = getString("AreaId") ?: ""
            floorNum = getString("floor_num") ?: ""
            val className = getString("className") ?: ""
            bindingView.tvClass.text = className

            // getInt gives 0 for a missing key, so the picker then starts on the first area and
            // floor.
            areaSelectIndex = bundle.getInt("areaIndex")
            floorSelectIndex = bundle.getInt("floorIndex")

            //添加自定义时间选择弹窗
            commonChoseDateDialog = CommonChoseDateDialog(me, supportFragmentManager)
            // The custom range is stored as given, and the refresh it triggers compares the two
            // bounds to choose the endpoint.
            commonChoseDateDialog!!.setOnCommentPopupClickListener { v, begin, end ->
                beginTime = begin
                endTime = end
                bindingView.refreshLayout.autoRefresh()
            }

            val now = DateTime()
            // Joda weeks run Monday to Sunday, so on a Sunday this moves back six days and on a
            // Monday it keeps the same day.
            beginTime = now.withDayOfWeek(1).toString("yyyy-MM-dd")  //获取周一日期
            endTime = now.toString("yyyy-MM-dd")
            // This request, not initData itself, starts the first history load once the areas
            // arrive.
            requestAreaData()
        }
    }

    override fun initListener() {
        bindingView.dataChooseLayout.rbCustom.setOnClickListener(this)
        bindingView.dataChooseLayout.rbMonth.setOnClickListener(this)
        bindingView.dataChooseLayout.rbWeek.setOnClickListener(this)
        // Setting the page to 1 first makes the response handlers take the replace branch rather
        // than the append branch.
        bindingView.refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                mPageIndex = 1
                // Comparing yyyy-MM-dd strings is enough to detect a single-day range.
                if (beginTime == endTime) {
                    requestSameDayData()
                } else {
                    requestData()
                }
            }
        })
        bindingView.tvClass.setOnClickListener {
            showPickerView()
        }
        // Marks the week option to match the Monday-to-today range that initData already set; this
        // does not fire onClick.
        bindingView.dataChooseLayout.rbWeek.isChecked = true
        // Hides the today option on this screen.
        bindingView.dataChooseLayout.rbToday.visibility = View.GONE
    }

    /**
     * Week and month recompute both bounds from the current time and refresh. The custom option
     * only opens the dialog, whose callback sets the bounds.
     */
    override fun onClick(v: View) {
        val now = DateTime()
        when (v.id) {
            R.id.rb_week -> {
                beginTime = now.withDayOfWeek(1).toString("yyyy-MM-dd")  //获取周一日期
                endTime = now.toString("yyyy-MM-dd")
                bindingView.refreshLayout.autoRefresh()
            }
            R.id.rb_month -> {
                beginTime = now.withDayOfMonth(1).toString("yyyy-MM-dd")
                // The month range ends on the last calendar day of the month, not today. For
                // example, in February of a non-leap year it ends on the 28th even early in the
                // month.
                endTime = now.dayOfMonth().withMaximumValue().toString("yyyy-MM-dd")
                bindingView.refreshLayout.autoRefresh()
            }
            R.id.rb_custom -> {
                // The dialog is anchored to viewLine. The range changes only when the dialog's
                // listener set in initData fires.
                commonChoseDateDialog!!.showPopupWindow(bindingView.viewLine)
            }

        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_qs_attend_history
    }

    override fun initAdapter() {
        super.initAdapter()
        // The adapter is built over mList, and the row-click handler below indexes mList by
        // adapter position.
        mAdapter =
            object : BaseQuickAdapter<QsAttendHistoryList, BaseViewHolder>(
                R.layout.rv_item_qs_attend_history_content,
                mList
            ) {
                override fun convert(helper: BaseViewHolder?, item: QsAttendHistoryList?) {
                    // toString on a nullable value yields the text "null" when the item or the
                    // field is null, so a missing count shows as that word.
                    helper?.setText(R.id.tv_time, item?.checkDate.toString() + " " + item?.dataWeek.toString())
                    helper?.setText(R.id.tv_in_qs_num_am, item?.amInDormitory.toString())
                    helper?.setText(R.id.tv_in_qs_num_noon, item?.noonInDormitory.toString())
                    helper?.setText(R.id.tv_in_qs_num_pm, item?.pmInDormitory.toString())
                    helper?.setText(R.id.tv_in_qs_num_night, item?.nightInDormitory.toString())

                    helper?.setText(R.id.tv_in_no_clock_num_am, item?.amInNoClockDormitory.toString())
                    helper?.setText(R.id.tv_in_no_clock_num_noon, item?.noonInNoClockDormitory.toString())
                    helper?.setText(R.id.tv_in_no_clock_num_pm, item?.pmInNoClockDormitory.toString())
                    helper?.setText(R.id.tv_in_no_clock_num_night, item?.nightInNoClockDormitory.toString())

                    helper?.setText(R.id.tv_out_qs_num_am, item?.amOutDormitory.toString())
                    helper?.setText(R.id.tv_out_qs_num_noon, item?.noonOutDormitory.toString())
                    helper?.setText(R.id.tv_out_qs_num_pm, item?.pmOutDormitory.toString())
                    helper?.setText(R.id.tv_out_qs_num_night, item?.nightOutDormitory.toString())

                    helper?.setText(R.id.tv_out_no_clock_num_am, item?.amOutNoClockDormitory.toString())
                    helper?.setText(R.id.tv_out_no_clock_num_noon, item?.noonOutNoClockDormitory.toString())
                    helper?.setText(R.id.tv_out_no_clock_num_pm, item?.pmOutNoClockDormitory.toString())
                    helper?.setText(R.id.tv_out_no_clock_num_night, item?.nightOutNoClockDormitory.toString())

                    // Registers all sixteen count cells for child clicks. The listener below tells
                    // them apart by view id.
                    helper?.addOnClickListener(R.id.ll_in_qs_num_am)
                        ?.addOnClickListener(R.id.ll_in_qs_num_noon)
                        ?.addOnClickListener(R.id.ll_in_qs_num_pm)
                        ?.addOnClickListener(R.id.ll_in_qs_num_night)
                        ?.addOnClickListener(R.id.ll_in_no_clock_num_am)
                        ?.addOnClickListener(R.id.ll_in_no_clock_num_noon)
                        ?.addOnClickListener(R.id.ll_in_no_clock_num_pm)
                        ?.addOnClickListener(R.id.ll_in_no_clock_num_night)
                        ?.addOnClickListener(R.id.ll_out_qs_num_am)
                        ?.addOnClickListener(R.id.ll_out_qs_num_noon)
                        ?.addOnClickListener(R.id.ll_out_qs_num_pm)
                        ?.addOnClickListener(R.id.ll_out_qs_num_night)
                        ?.addOnClickListener(R.id.ll_out_no_clock_num_am)
                        ?.addOnClickListener(R.id.ll_out_no_clock_num_noon)
                        ?.addOnClickListener(R.id.ll_out_no_clock_num_pm)
                        ?.addOnClickListener(R.id.ll_out_no_clock_num_night)
                }
            }
        // Binds load-more to the list. Scrolling to the end calls onLoadMoreRequested.
        mAdapter?.setOnLoadMoreListener(this, bindingView.rv)
        mAdapter?.openLoadAnimation(CustomAnimation())
        bindingView.rv.setHasFixedSize(true)
        bindingView.rv.layoutManager = LinearLayoutManager(applicationContext)
        bindingView.rv.adapter = mAdapter

        // Each branch sends a checkType that combines period (am, noon, pm, night), in or out, and
        // the NoClock variant, together with that cell's count as text. The row's checkDate goes
        // in as endTime, and areaId and floorNum come from the current filter.
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val bundle = Bundle()
            bundle.putString("AreaId", areaId)
            bundle.putString("floor_num", floorNum)
            // The position is used directly on mList, which relies on mList holding the same rows,
            // in the same order, as the adapter.
            val mListPosition = mList[position]
            when (view.id) {
                R.id.ll_in_qs_num_am -> {
                    bundle.putString("checkType", "amIn")
                    bundle.putString("checkNum", mListPosition.amInDormitory.toString())
                    bundle.putString("endTime", mListPosition.checkDate)
                    ActivityUtil.goForward(me, QsAttendForLifeTeacherInfoActivity::class.java, bundle, false)
                }
                R.id.ll_in_qs_num_noon -> {
                    bundle.putString("checkType", "noonIn")
                    bundle.putString("checkNum", mListPosition.noonInDormitory.toString())
                    bundle.putString("endTime", mListPosition.checkDate)
                    ActivityUtil.goForward(me, QsAttendForLifeTeacherInfoActivity::class.java, bundle, false)
                }
                R.id.ll_in_qs_num_pm -> {
                    bundle.putString("checkType", "pmIn")
                    bundle.putString("checkNum", mListPosition.pmInDormitory.toString())
                    bundle.putString("endTime", mListPosition.checkDate)
                    ActivityUtil.goForward(me, QsAttendForLifeTeacherInfoActivity::class.java, bundle, false)
                }
                R.id.ll_in_qs_num_night -> {
                    bundle.putString("checkType", "nightIn")
                    bundle.putString("checkNum", mListPosition.nightInDormitory.toString())
                    bundle.putString("endTime", mListPosition.checkDate)
                    ActivityUtil.goForward(me, QsAttendForLifeTeacherInfoActivity::class.java, bundle, false)
                }

                R.id.ll_in_no_clock_num_am -> {
                    bundle.putString("checkType", "amInNoClock")
                    bundle.putString("checkNum", mListPosition.amInNoClockDormitory.toString())
                    bundle.putString("endTime", mListPosition.checkDate)
                    ActivityUtil.goForward(me, QsAttendForLifeTeacherInfoActivity::class.java, bundle, false)
                }
                R.id.ll_in_no_clock_num_noon -> {
                    bundle.putString("checkType", "noonInNoClock")
                    bundle.putString("checkNum", mListPosition.noonInNoClockDormitory.toString())
                    bundle.putString("endTime", mListPosition.checkDate)
                    ActivityUtil.goForward(me, QsAttendForLifeTeacherInfoActivity::class.java, bundle, false)
                }
                R.id.ll_in_no_clock_num_pm -> {
                    bundle.putString("checkType", "pmInNoClock")
                    bundle.putString("checkNum", mListPosition.pmInNoClockDormitory.toString())
                    bundle.putString("endTime", mListPosition.checkDate)
                    ActivityUtil.goForward(me, QsAttendForLifeTeacherInfoActivity::class.java, bundle, false)
                }
                R.id.ll_in_no_clock_num_night -> {
                    bundle.putString("checkType", "nightInNoClock")
                    bundle.putString("checkNum", mListPosition.nightInNoClockDormitory.toString())
                    bundle.putString("endTime", mListPosition.checkDate)
                    ActivityUtil.goForward(me, QsAttendForLifeTeacherInfoActivity::class.java, bundle, false)
                }

                R.id.ll_out_qs_num_am -> {
                    bundle.putString("checkType", "amOut")
                    bundle.putString("checkNum", mListPosition.amOutDormitory.toString())
                    bundle.putString("endTime", mListPosition.checkDate)
                    ActivityUtil.goForward(me, QsAttendForLifeTeacherInfoActivity::class.java, bundle, false)
                }
                R.id.ll_out_qs_num_noon -> {
                    bundle.putString("checkType", "noonOut")
                    bundle.putString("checkNum", mListPosition.noonOutDormitory.toString())
                    bundle.putString("endTime", mListPosition.checkDate)
                    ActivityUtil.goForward(me, QsAttendForLifeTeacherInfoActivity::class.java, bundle, false)
                }
                R.id.ll_out_qs_num_pm -> {
                    bundle.putString("checkType", "pmOut")
                    bundle.putString("checkNum", mListPosition.pmOutDormitory.toString())
                    bundle.putString("endTime", mListPosition.checkDate)
                    ActivityUtil.goForward(me, QsAttendForLifeTeacherInfoActivity::class.java, bundle, false)
                }
                R.id.ll_out_qs_num_night -> {
                    bundle.putString("checkType", "nightOut")
                    bundle.putString("checkNum", mListPosition.nightOutDormitory.toString())
                    bundle.putString("endTime", mListPosition.checkDate)
                    ActivityUtil.goForward(me, QsAttendForLifeTeacherInfoActivity::class.java, bundle, false)
                }
                R.id.ll_out_no_clock_num_am -> {
                    bundle.putString("checkType", "amOutNoClock")
                    bundle.putString("checkNum", mListPosition.amOutNoClockDormitory.toString())
                    bundle.putString("endTime", mListPosition.checkDate)
                    ActivityUtil.goForward(me, QsAttendForLifeTeacherInfoActivity::class.java, bundle, false)
                }

                R.id.ll_out_no_clock_num_noon -> {
                    bundle.putString("checkType", "noonOutNoClock")
                    bundle.putString("checkNum", mListPosition.noonOutNoClockDormitory.toString())
                    bundle.putString("endTime", mListPosition.checkDate)
                    ActivityUtil.goForward(me, QsAttendForLifeTeacherInfoActivity::class.java, bundle, false)
                }

                R.id.ll_out_no_clock_num_pm -> {
                    bundle.putString("checkType", "pmOutNoClock")
                    bundle.putString("checkNum", mListPosition.pmOutNoClockDormitory.toString())
                    bundle.putString("endTime", mListPosition.checkDate)
                    ActivityUtil.goForward(me, QsAttendForLifeTeacherInfoActivity::class.java, bundle, false)
                }

                R.id.ll_out_no_clock_num_night -> {
                    bundle.putString("checkType", "nightOutNoClock")
                    bundle.putString("checkNum", mListPosition.nightOutNoClockDormitory.toString())
                    bundle.putString("endTime", mListPosition.checkDate)
                    ActivityUtil.goForward(me, QsAttendForLifeTeacherInfoActivity::class.java, bundle, false)
                }

            }
        }
    }

    /**
     * Posts the user id and turns the reply into the two picker levels: each area becomes a
     * GradeList, and each of its rooms becomes a ClazzList.
     */
    private fun requestAreaData() {
        showLoading()
        val param = RxHttp.postJson("check-read/room/queryAreaListByUserId")
            .add("uid", AppHelper.getInstance().userId)
        // The Kotlin type is converted to a Java Type so the response parser can build the generic
        // list.
        param.toObservableResultResp<List<AreaList>>(typeOf<MutableList<AreaList>?>().javaType)
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<List<AreaList>>>() {
                override fun onSuccess(data: ResponseBean<List<AreaList>>) {
                    val result = data.result
                    // Only a non-empty result fills the picker and triggers the first refresh. A
                    // null or empty result shows a warning toast and requests no history.
                    if (result?.isNullOrEmpty() == false) {
                        // Entries are appended without clearing, so each successful call adds to
                        // whatever the lists already hold.
                        result.forEach {
                            val listRall = GradeList()
                            listRall.gradeId = it.id
                            listRall.gradeName = it.name
                            listArea.add(listRall)

                            val listFloorChild = mutableListOf<ClazzList>()
                            // The floor number serves as both id and name, so the picker shows
                            // floor numbers, and the id later becomes floorNum.
                            it.roomList.forEach { itChild ->
                                val listClazzList = ClazzList()
                                listClazzList.clazzId = itChild.floorNum
                                listClazzList.clazzName = itChild.floorNum
                                listFloorChild.add(listClazzList)
                            }
                            listFloor.add(listFloorChild)
                        }
                        // Loading is dismissed before the refresh starts. onFinish dismisses it
                        // again for every outcome, including the empty-result branch.
                        dismissLoading()
                        bindingView.refreshLayout.autoRefresh()
                    } else {
                        ToastUtil.warning("您暂无该权限")
                    }
                }

                override fun onFail(errMessage: String) {
                }

                override fun onFinish() {
                    super.onFinish()
                    dismissLoading()
                }
            })
    }

    /**
     * Builds a two-level picker in which choosing area i shows the floor list listFloor[i].
     */
    private fun showPickerView() {
        // The callback receives the selected positions. setSelectOptions below reopens the picker
        // on the last confirmed area and floor.
        val pvOptions = OptionsPickerBuilder(
            this
        ) { options1, options2, options3, v -> //返回的分别是三个级别的选中位置
            this.areaSelectIndex = options1
            this.floorSelectIndex = options2

            // areaId comes from level one and the floor filter from level two. Both are read with
            // the same indices, so the two lists must stay the same length.
            areaId = listArea[options1].gradeId
            val clazzName = listFloor[areaSelectIndex][floorSelectIndex].clazzName
            // A floor entry whose name contains that label clears floorNum, which removes the
            // floor filter from the next request.
            floorNum = if (clazzName.contains("所有楼层")) {
                ""
            } else {
                listFloor[areaSelectIndex][floorSelectIndex].clazzId
            }
            // The header label joins the area name and the floor name with no separator.
            bindingView.tvClass.text = listArea[areaSelectIndex].gradeName + listFloor[areaSelectIndex][floorSelectIndex].clazzName
            bindingView.refreshLayout.autoRefresh()
        }
            .setTitleText("区域选择")
            .setDividerColor(resources.getColor(R.color.main_color))
            .setTextColorCenter(resources.getColor(R.color.main_color))
            .setCancelColor(resources.getColor(R.color.main_color))
            .setSubmitColor(resources.getColor(R.color.main_color))
            .setTitleColor(resources.getColor(R.color.main_color))
            .setContentTextSize(20)
            .setSelectOptions(areaSelectIndex, floorSelectIndex)
            .build<Any>()

        // The outer lists are passed as copies, but each area's floor list is passed as is.
        pvOptions.setPicker(listArea.toList(), listFloor.toList())
        pvOptions.show()
    }

    /**
     * Uses the same endpoint and parameters as requestData, but parses the reply as a
     * QsAttendHistoryBean and shows only its single checkData row.
     */
    private fun requestSameDayData() {
        // Starts from the paging map built from mPageIndex and page_size, then adds the area, the
        // optional floor and the range.
        val map = ParameterHelper.getPageMap(mPageIndex, page_size).run {
            put("areaId", areaId)
            // With an empty floorNum the key is not sent at all.
            if (floorNum != "") {
                put("floorNum", floorNum)
            }
            put("beginDate", beginTime)
            put("endDate", endTime)
            this
        }
        val param = RxHttp.postJson("check-read/room/queryQSHisLateListByAreaDate").addAll(map)
        param.toObservableResultResp<QsAttendHistoryBean>(typeOf<QsAttendHistoryBean?>().javaType)
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<QsAttendHistoryBean>>() {
                override fun onSuccess(data: ResponseBean<QsAttendHistoryBean>) {
                    // On page 1 the list is cleared and the row is added if present. One row is
                    // fewer than 15, so load-more ends right away.
                    if (mPageIndex == 1) {
                        val result = data.result
                        mList.clear()
                        result?.checkData?.apply {
                            mList.add(this)
                        }
                        if (mList.size > 0) {
                            mAdapter?.setNewData(mList)
                            if (mList.size < page_size) {
                                mAdapter?.loadMoreEnd(false)
                            }
                        } else {
                            // With no row, the adapter is emptied and the empty layout is attached
                            // to the list's parent view.
                            mAdapter?.setNewData(null)
                            mAdapter?.setEmptyView(R.layout.empty_view, bindingView.rv.parent as ViewGroup)
                        }
                        bindingView.refreshLayout.finishRefresh()
                    } else {
                        // On a later page, a present row is appended and the adapter is reset to
                        // mList. A null row ends load-more.
                        mAdapter?.loadMoreComplete()
                        val result = data.result?.checkData
                        result?.apply {
                            mList.add(this)
                        }
                        if (result == null) {
                            mAdapter?.loadMoreEnd(false)
                        } else {
                            mAdapter?.setNewData(mList)
                        }
                    }
                }

                // Stops the pull-to-refresh spinner on every outcome. finishRefresh is also called
                // inside onSuccess on page 1.
                override fun onFinish() {
                    super.onFinish()
                    bindingView.refreshLayout.finishRefresh()
                }

                override fun onFail(errMessage: String) {
                }
            })
    }

    /**
     * Fetches one page of daily rows for a multi-day range, replacing the list on page 1 and
     * appending on later pages.
     */
    private fun requestData() {
        val map = ParameterHelper.getPageMap(mPageIndex, page_size).run {
            put("areaId", areaId)
            if (floorNum != "") {
                put("floorNum", floorNum)
            }
            put("beginDate", beginTime)
            put("endDate", endTime)
            this
        }
        val param = RxHttp.postJson("check-read/room/queryQSHisLateListByAreaDate").addAll(map)
        // The reply is parsed as a list here, whereas requestSameDayData parses the same endpoint
        // as a single bean.
        param.toObservableResultResp<List<QsAttendHistoryList>>(typeOf<MutableList<QsAttendHistoryList>?>().javaType)
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<List<QsAttendHistoryList>>>() {
                override fun onSuccess(data: ResponseBean<List<QsAttendHistoryList>>) {
                    if (mPageIndex == 1) {
                        mList.clear()
                        data.result?.apply {
                            mList.addAll(this)
                        }
                        if (mList.size > 0) {
                            mAdapter?.setNewData(mList)
                            // For example, 8 rows end load-more at once. Exactly 15 rows leave it
                            // open, so the next scroll asks for page 2.
                            if (mList.size < page_size) {
                                mAdapter?.loadMoreEnd(false)
                            }
                        } else {
                            mAdapter?.setNewData(null)
                            mAdapter?.setEmptyView(R.layout.empty_view, bindingView.rv.parent as ViewGroup)
                        }
                        bindingView.refreshLayout.finishRefresh()
                    } else {
                        // addData appends to the adapter's own data list and notifies the new
                        // range.
                        mAdapter?.loadMoreComplete()
                        val result = data.result
                        result?.apply {
                            mAdapter?.addData(this)
                        }
                        // A null result counts as 0 rows, so it ends load-more just like a short
                        // page does.
                        if ((result?.size ?: 0) < page_size) {
                            mAdapter?.loadMoreEnd(false)
                        }
                    }
                }

                // Shows the server or network message for any page. On page 1 nothing else
                // changes, and onFinish stops the spinner.
                override fun onFail(errMessage: String) {
                    ToastUtil.error(errMessage)
                    // A failed later page marks load-more as failed and can be asked again.
                    if (mPageIndex > 1) {
                        // Lowering the index means the retry raises it back to the same page
                        // number rather than skipping one.
                        mPageIndex--
                        mAdapter?.loadMoreFail()
                    }
                }

                // Runs after success or failure, so the spinner never stays on after a request.
                override fun onFinish() {
                    super.onFinish()
                    bindingView.refreshLayout.finishRefresh()
                }
            })
    }

    /**
     * Waits 666 ms on a Handler tied to the calling thread's looper, then loads the next page.
     */
    override fun onLoadMoreRequested() {
        Handler().postDelayed(
            {
                // The endpoint is chosen again from the current bounds, using the same equality
                // rule as refresh.
                mPageIndex++
                if (beginTime== endTime) {
                    requestSameDayData()
                } else {
                    requestData()
                }
            }, 666
        )
    }

}
