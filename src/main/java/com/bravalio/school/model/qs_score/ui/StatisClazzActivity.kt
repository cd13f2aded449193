/*
 * Shows each student's score total for one class over a date range, and lets the user pick the
 * range, the grade and class, and the sort direction. Setup depends on the "identity" extra.
 * "message:classmaster" starts at today and loads the grade/class tree with requestGrade, while
 * "message:grademaster" and "room:student:all" receive the tree, selected ids and dates in the
 * intent. Changes of dates or class end in refreshLayout.autoRefresh(), whose onRefresh calls
 * requestData with clazzId, beginTime and endTime. The response fills mList, which sortData orders
 * and hands to the adapter, and tapping a row opens QsScorePersonListActivity for that student and
 * range.
 */
package com.bravalio.school.model.qs_score.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.rxjava.rxlife.lifeOnMain
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.bravalio.school.R
import com.bravalio.school.base.XYDBaseActivity
import com.bravalio.school.data.BaseAppServerUrl
import com.bravalio.school.data.url.QsKouFenUrl
import com.bravalio.school.databinding.ActivityStatisClazzBinding
import com.bravalio.school.model.qs_score.bean.ClazzList
import com.bravalio.school.model.qs_score.bean.GradeList
import com.bravalio.school.model.qs_score.bean.IdentityList
import com.bravalio.school.model.qs_score.bean.RateList
import com.bravalio.school.rxhttp.MyObserver
import com.bravalio.school.rxhttp.ResponseBean
import com.bravalio.school.sys.AppHelper
import com.bravalio.school.util.ActivityUtil
import com.bravalio.school.util.ObjectHelper
import com.bravalio.school.util.SpannableStringUtils
import com.bravalio.school.util.ToastUtil
import com.bravalio.school.widget.CommonChoseDateDialog
import org.joda.time.DateTime
import rxhttp.RxHttp
import rxhttp.toObservableResultResp

class StatisClazzActivity : XYDBaseActivity<ActivityStatisClazzBinding>(), View.OnClickListener,
    OnRefreshListener {
    private var mAdapter: BaseQuickAdapter<RateList, BaseViewHolder>? = null
    private var mList: MutableList<RateList> = mutableListOf()
    private var commonChoseDateDialog: CommonChoseDateDialog? = null
    /**
     * Dates are "yyyy-MM-dd" strings; they are sent as beginDate/endDate and also passed on to the
     * per-student screen.
     */
    private var beginTime: String? = null
    private var endTime: String? = null
    private var identity: String? = null
    /**
     * gradeList and clazzList are parallel lists: clazzList[i] holds the classes of gradeList[i],
     * and the two-level picker relies on both having the same order and length.
     */
    private var gradeList: MutableList<GradeList> = mutableListOf()
    private var clazzList: MutableList<MutableList<ClazzList>> = mutableListOf()
    private var gradeId: String? = null
    private var clazzId: String? = null
    /**
     * Indexes of the current grade and class, used to preselect the picker when it opens again.
     */
    private var gradeSelectIndex = 0
    private var clazzSelectIndex = 0
    override fun getLayoutId(): Int {
        return R.layout.activity_statis_clazz
    }

    override fun initListener() {
        bindingView.ibBack.setOnClickListener(this)
        bindingView.tvHeaderSubTitle.setOnClickListener(this)
        bindingView.refreshLayout.setOnRefreshListener(this)
        //时间选择
        bindingView.dataChooseLayout.rbToday.setOnClickListener(this)
        bindingView.dataChooseLayout.rbCustom.setOnClickListener(this)
        bindingView.dataChooseLayout.rbMonth.setOnClickListener(this)
        bindingView.dataChooseLayout.rbWeek.setOnClickListener(this)
        bindingView.sortLayout.rbRight.setOnClickListener(this)
        bindingView.rlChooseGrade.setOnClickListener(this)
        //默认
        bindingView.sortLayout.rbRight.isChecked = true
        bindingView.sortLayout.rbLeft.visibility = View.GONE

        bindingView.sortLayout.rbRight.isChecked = true
        bindingView.dataChooseLayout.rbToday.isChecked = true
        // The class chooser and the sort control stay disabled until requestData gets a response;
        // the sort control is enabled only once that response has rows.
        bindingView.rlChooseGrade.isEnabled = false
        bindingView.sortLayout.rbRight.isEnabled = false
        bindingView.sortLayout.llSort.isEnabled = false
    }

    override fun initData() {
        val b = intent.extras
        if (b != null) {
            identity = b.getString("identity")
            // Class-master path: the dialog gets no starting dates, the range defaults to today,
            // and the first load waits for requestGrade.
            if (identity == "message:classmaster") { //班主任
                commonChoseDateDialog = CommonChoseDateDialog(me, supportFragmentManager)
                commonChoseDateDialog!!.setOnCommentPopupClickListener { view, beginTime, endTime ->
                    this.beginTime = beginTime
                    this.endTime = endTime
                    bindingView.refreshLayout.autoRefresh()
                }
                beginTime = DateTime().toString("yyyy-MM-dd")
                endTime = beginTime
                requestGrade()
            }
            if (identity == "message:grademaster" || identity == "room:student:all") { //年级主任
                gradeId = b.getString("gradeId")
                clazzId = b.getString("classId")
                gradeList = b.getSerializable("grade_list") as MutableList<GradeList>
                clazzList = b.getSerializable("clazz_list") as MutableList<MutableList<ClazzList>>
                bindingView.tvGrade.text = b.getString("className")
                //时间
                val rb = b.getInt("rb")
                beginTime = b.getString("startTime")
                endTime = b.getString("endTime")
                when (rb) {
                    1 -> bindingView.dataChooseLayout.rbToday.isChecked = true
                    2 -> bindingView.dataChooseLayout.rbWeek.isChecked = true
                    3 -> bindingView.dataChooseLayout.rbMonth.isChecked = true
                    4 -> bindingView.dataChooseLayout.rbCustom.isChecked = true
                }
                // This dialog is seeded with the passed dates, so a custom pick starts from the
                // range the previous screen used.
                commonChoseDateDialog = CommonChoseDateDialog(
                    beginTime,
                    endTime,
                    me,
                    supportFragmentManager
                )
                commonChoseDateDialog!!.setOnCommentPopupClickListener { view, beginTime, endTime ->
                    this.beginTime = beginTime
                    this.endTime = endTime
                    bindingView.refreshLayout.autoRefresh()
                }
                // Finds the index of gradeId, then of clazzId within that grade's classes. On a
                // match it stores both indexes, starts the first load and returns from initData.
                // If nothing matches, no load is started here and the list stays empty until the
                // user acts.
                gradeList.forEachIndexed { outIndex, outItem ->
                    if (gradeList[outIndex].gradeId == gradeId) {
                        gradeSelectIndex = outIndex
                        clazzList[gradeSelectIndex].forEachIndexed { index, item ->
                            if (clazzList[gradeSelectIndex][index].clazzId == clazzId) {
                                clazzSelectIndex = index
                                bindingView.refreshLayout.autoRefresh()
                                return
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onClick(v: View) {
        // Current time in the default zone; every date button builds its range from it.
        val time = DateTime()
        when (v.id) {
            R.id.ib_back -> {
                finish()
            }
            R.id.rb_right -> { //排序
                sortData()
            }
            R.id.rb_today -> { //今天
                beginTime = time.toString("yyyy-MM-dd")
                endTime = beginTime
                bindingView.refreshLayout.autoRefresh()
            }
            R.id.rb_week -> { //本周
                // Joda day-of-week 1 is Monday and 7 is Sunday, so on a Wednesday this gives the
                // Monday-to-Sunday span that contains it.
                beginTime = time.withDayOfWeek(1).toString("yyyy-MM-dd")
                endTime = time.withDayOfWeek(7).toString("yyyy-MM-dd")
                bindingView.refreshLayout.autoRefresh()
            }
            R.id.rb_month -> { //本月
                beginTime = time.withDayOfMonth(1).toString("yyyy-MM-dd")
                // Last day of the current month, e.g. 28 or 29 in February and 31 in March.
                endTime = time.dayOfMonth().withMaximumValue().toString("yyyy-MM-dd")
                bindingView.refreshLayout.autoRefresh()
            }
            R.id.rb_custom -> { //自定义
                // Opens the date dialog only; its listener stores the chosen range and starts the
                // refresh.
                commonChoseDateDialog!!.showPopupWindow(bindingView.viewLine)
            }
            R.id.rl_choose_grade -> { //班级选择
                showPickerView()
            }
        }
    }

    /**
     * op1 indexes gradeList and op2 indexes that grade's classes. getOrNull covers a grade with no
     * classes: the label then shows only the grade name and clazzId becomes null.
     */
    private fun showPickerView() {// 弹出选择器
        val pvOptions = OptionsPickerBuilder(this,
            OnOptionsSelectListener { op1: Int, op2: Int, _: Int, _: View? ->
                //返回的分别是三个级别的选中位置
                bindingView.tvGrade.text = gradeList[op1].gradeName + (clazzList[op1].getOrNull(op2)?.clazzName ?: "")
                clazzId = clazzList[op1].getOrNull(op2)?.clazzId
                gradeSelectIndex = op1
                clazzSelectIndex = op2
                bindingView.refreshLayout.autoRefresh()
            })
            .setTitleText("班级选择")
            .setDividerColor(ContextCompat.getColor(me, R.color.main_color))
            .setTextColorCenter(ContextCompat.getColor(me, R.color.main_color))
            .setCancelColor(ContextCompat.getColor(me, R.color.main_color))
            .setSubmitColor(ContextCompat.getColor(me, R.color.main_color))
            .setTitleColor(ContextCompat.getColor(me, R.color.main_color))
            .setContentTextSize(20)
            .setSelectOptions(gradeSelectIndex, clazzSelectIndex)
            .build<Any>()
        // toList() passes the picker copies of the lists, so later clear() calls in requestGrade
        // do not touch an open picker.
        pvOptions.setPicker(gradeList.toList(), clazzList.toList())//二级选择器
        pvOptions.show()
    }

    /**
     * Posts the user id and rebuilds both parallel lists from result.clazzList, where each entry
     * is a grade with nested clazzes. On an empty or null result nothing changes and no load
     * starts.
     */
    private fun requestGrade() {
        RxHttp.postJson(BaseAppServerUrl.getAppServerUrl() + QsKouFenUrl.querySchoolData())
            .add("uid", AppHelper.getInstance().getUserId())
            .toObservableResultResp<IdentityList>()
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<IdentityList>>() {
                override fun onSuccess(data: ResponseBean<IdentityList>) {
                    val clazzListBeans = data.result?.clazzList
                    if (ObjectHelper.isNotEmpty(clazzListBeans)) {
                        gradeList.clear()
                        clazzList.clear()
                        clazzListBeans?.forEach { it ->
                            gradeList.add(GradeList().apply {
                                gradeId = it.id
                                gradeName = it.name
                            })
                            val lit = it.clazzes
                            val clazzList_ = mutableListOf<ClazzList>()
                            lit!!.forEach {
                                clazzList_.add(ClazzList().apply {
                                    clazzId = it.id
                                    clazzName = it.name
                                })
                            }
                            clazzList.add(clazzList_)
                        }
                        // Resets the selection to the first class of the first grade. If that
                        // grade has no classes, the label is just the grade name and clazzId is
                        // null.
                        gradeSelectIndex = 0
                        clazzSelectIndex = 0
                        bindingView.tvGrade.text =
                            "${gradeList[0].gradeName}${clazzListBeans?.get(0)?.clazzes?.getOrNull(0)?.name ?: ""}"
                        clazzId = clazzListBeans?.get(0)?.clazzes?.getOrNull(0)?.id
                        bindingView.refreshLayout.autoRefresh()
                    }
                }

                override fun onFail(errMessage: String) {
                    ToastUtil.error(errMessage)
                }
            })
    }

    /**
     * Asks for per-student totals of one class: dataId is clazzId and dataType is "clazz", bounded
     * by the current range.
     */
    private fun requestData() {
        RxHttp.postJson(BaseAppServerUrl.getAppServerUrl() + QsKouFenUrl.queryStuScoreByDataId())
            .add("dataId", clazzId)
            .add("dataType", "clazz")
            .add("beginDate", beginTime)
            .add("endDate", endTime)
            .toObservableResultResp<MutableList<RateList>>()
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<MutableList<RateList>>>() {
                override fun onSuccess(data: ResponseBean<MutableList<RateList>>) {
                    // mList is the adapter's backing list, so it is refilled in place rather than
                    // replaced.
                    mList.clear()
                    data.result?.let { mList.addAll(it) }
                    // With no rows, the adapter is cleared and the empty layout is shown inside
                    // the RecyclerView's parent; the sort controls keep their previous enabled
                    // state.
                    if (mList.isEmpty()) {
                        mAdapter?.setNewData(null)
                        mAdapter?.setEmptyView(R.layout.empty_view, bindingView.rv.parent as ViewGroup)
                    } else {
                        // Setting STATE to 1 first makes every fresh load show ascending order;
                        // sortData then flips STATE to 2, so the next sort tap gives descending
                        // order.
                        STATE = 1
                        sortData()
                        bindingView.sortLayout.rbRight.isEnabled = true
                        bindingView.sortLayout.llSort.isEnabled = true
                    }
                    // The chooser is enabled after any successful response, even an empty one.
                    bindingView.rlChooseGrade.isEnabled = true
                }

                override fun onFail(errMessage: String) {
                    ToastUtil.error(errMessage)
                }

                // Stops the refresh animation started by the pull or by autoRefresh.
                override fun onFinish() {
                    super.onFinish()
                    bindingView.refreshLayout.finishRefresh()
                }
            })
    }

    override fun initAdapter() {
        super.initAdapter()
        mAdapter = object :
            BaseQuickAdapter<RateList, BaseViewHolder>(R.layout.rv_item_qs_rate_statis_list, mList) {
            // Fills the row with the student name in tv_grade, roomName in tv_parent_num and the
            // signed total, all in bold.
            override fun convert(holder: BaseViewHolder?, item: RateList?) {
                holder?.setText(
                    R.id.tv_grade,
                    SpannableStringUtils.getBuilder(item?.stuName ?: "").setBold().create()
                )
                holder?.setText(
                    R.id.tv_parent_num,
                    SpannableStringUtils.getBuilder(item?.roomName ?: "").setBold().create()
                )
                // Negative totals keep their own sign and others get a "+": "-3" stays "-3" and
                // "5" becomes "+5".
                val sumScore = if (item?.sumScore?.contains("-") == true) {
                    item?.sumScore ?: "0"
                } else {
                    "+${item?.sumScore}"
                }
                holder?.setText(
                    R.id.tv_total_num,
                    SpannableStringUtils.getBuilder(sumScore).setBold().create()
                )
            }
        }
        bindingView.rv.setHasFixedSize(true)
        bindingView.rv.layoutManager = LinearLayoutManager(me)
        bindingView.rv.adapter = mAdapter
        // Row taps send the student's id and name plus the current range, so the detail screen
        // covers the same dates.
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            val bundle = Bundle().apply {
                putString("stuId", mList[position].stuId)
                putString("student_name", mList[position].stuName)
                putString("startTime", beginTime)
                putString("endTime", endTime)
            }
            ActivityUtil.goForward(me, QsScorePersonListActivity::class.java, bundle, false)
        }
    }

    /**
     * Sort toggle: 1 means the next sortData call sorts ascending, 2 means descending, and each
     * call flips it.
     */
    private var STATE = 1
    private fun sortData() {
        when (STATE) { //升序
            1 -> {
                bindingView.sortLayout.ivSort.setImageResource(R.mipmap.qs_rate_sort)
                if (mList.size > 1) {
                    // Parsed as Float so order is numeric: "9" sorts before "10" and "-3" before
                    // "2". Lists of 0 or 1 rows are not sorted.
                    mList.sortBy { it.sumScore.toFloat() }
                }
                mAdapter?.setNewData(mList)
                STATE = 2
            }
            2 -> {
                bindingView.sortLayout.ivSort.setImageResource(R.mipmap.qs_rate_sort_2)
                if (mList.size > 1) {
                    mList.sortByDescending { it.sumScore.toFloat() }
                }
                mAdapter?.setNewData(mList)
                STATE = 1
            }
        }
    }

    /**
     * Called by a pull-down and by every autoRefresh() above; that is the only path into
     * requestData.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        requestData()
    }
}
