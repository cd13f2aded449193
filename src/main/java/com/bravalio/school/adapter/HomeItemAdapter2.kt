/*
 * Binds a home dashboard list in which each HomeMultipleItem2 becomes one card, chosen by an item
 * type from 0 to 15 that the init block maps to a layout. convert switches on the holder's view
 * type and reads only the bean field that belongs to that card, filling counts, progress views,
 * pie charts and, for many cards, a nested RecyclerView with a child adapter built anew on every
 * bind. Click handlers start other activities, casting the Activity out of context or mContext, so
 * the adapter needs an Activity context. The checkbox handlers in cards 8 and 10 change flags on
 * the bound bean and post an EventBus event, and gotoPage and gotoPage2 send the attendance rows
 * to detail screens. The lazy drawable and colour arrays are shared by every bind and are handed
 * out by index modulo their length.
 */
package com.bravalio.school.adapter

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.listener.ChartTouchListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.qmuiteam.qmui.widget.QMUIProgressBar
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.bravalio.school.R
import com.bravalio.school.activity.CarManage2Act
import com.bravalio.school.activity.CarManageAct
import com.bravalio.school.activity.RepairActivity
import com.bravalio.school.bean.GuestTypeBean
import com.bravalio.school.bean.HomeMultipleItem2
import com.bravalio.school.model.mj_attendance.bean.DoorAttend2Bean
import com.bravalio.school.model.mj_attendance.bean.QsAttend2Bean
import com.bravalio.school.model.mj_attendance.ui.MjGradeInfoAct
import com.bravalio.school.model.mj_attendance.ui.MjSchoolInfoAct
import com.bravalio.school.model.mj_attendance.ui.QsGradeInfoAct
import com.bravalio.school.model.mj_attendance.ui.QsSchoolInfoAct
import com.bravalio.school.model.repairs.ui.RepairHomeActivity
import com.bravalio.school.model.vacate.ui.VacateApproveActivity
import com.bravalio.school.model.vacate.ui.VacateUnApproveActivity
import com.bravalio.school.model.week_go_sch.WaitExaminationListAct
import com.bravalio.school.model.week_go_sch.adapter.HomeExaminationChildAdapter
import com.bravalio.school.sys.ActivityNav
import com.bravalio.school.sys.EventsBean
import com.bravalio.school.util.ActivityUtil
import com.bravalio.school.util.LogUtil
import com.bravalio.school.util.SpannableStringUtils
import com.bravalio.school.util.TimeUtil
import com.bravalio.school.widget.CircleProgress
import com.bravalio.school.widget.TextProgressBar4

import org.greenrobot.eventbus.EventBus

/**
 * Keeps the constructor context in its own context field, while the base class supplies mContext.
 * Both are cast to Activity before navigation. That cast throws ClassCastException for any other
 * Context, so the adapter must be built with an Activity.
 */
class HomeItemAdapter2(context: Context, data: MutableList<HomeMultipleItem2>) : BaseMultiItemQuickAdapter<HomeMultipleItem2, BaseViewHolder>(
    data
) {
    /**
     * Three oval drawables. Card 2 reads this array with the same index as backgrounds, so row i's
     * dot matches its gradient. The two arrays must keep the same length. lazy resolves the list
     * once, on first use, and every later bind reuses it.
     */
    private val dots by lazy {
        listOf(
            R.drawable.shape_oval_00a0e9,
            R.drawable.shape_oval_f470f4,
            R.drawable.shape_oval_ffbc1a
        ).toIntArray()
    }

    /**
     * Three gradient backgrounds for the repair count rows in card 2. Rows past the third wrap
     * around through i % 3.
     */
    private val backgrounds by lazy {
        listOf(
            R.drawable.shape_gradient_ffa146_ffb742_cor5,
            R.drawable.shape_gradient_42a8ff_43d4ff_cor5,
            R.drawable.shape_gradient_38d4c8_41ebb8_cor5
        ).toIntArray()
    }

    /**
     * Six colour resource ids. Card 14 uses them twice: it stores them on each GuestTypeBean, and
     * it passes them to PieDataSet.setColors(int[], Context), which resolves resource ids through
     * the context. Guest types beyond six reuse the colours from the start.
     */
    private val colorsFk by lazy {
        listOf(
            R.color.color_00cc99,
            R.color.color_3097c1,
            R.color.orange_ff9b42,
            R.color.color_bfc9ff,

            R.color.color_44b5df,
            R.color.common_color3
        ).toIntArray()
    }

    /**
     * Indexed in card 14 with i % colorsFk.size rather than with its own size, so it must have at
     * least as many entries as colorsFk. Both hold six now; a shorter array would throw an index
     * error.
     */
    private val dotsFk by lazy {
            listOf(
                R.drawable.shape_oval_00cc99,
                R.drawable.shape_oval_3097c1,
                R.drawable.shape_oval_ff9b42,
                R.drawable.shape_oval_bfc9ff,
                R.drawable.shape_oval_44b5df,
                R.drawable.shape_oval_333333,
            ).toIntArray()
    }
    /**
     * Passed to child adapters and cast to Activity by most click handlers. The base class's
     * mContext plays the same role in a few branches and in gotoPage and gotoPage2.
     */
    var context: Context = context

    /**
     * Each number registered here is the value that helper.itemViewType returns in convert, so the
     * numbers must match the when branches one to one. A HomeMultipleItem2 has to report one of
     * these types to get a layout.
     */
    init {
        addItemType(0, R.layout.home_notice_map_item)
        addItemType(1, R.layout.home_gw_map_item)
        addItemType(2, R.layout.home_bx_map_item)
        addItemType(3, R.layout.home_dxyysp_item)
        addItemType(4, R.layout.home_stuleave_item)
        addItemType(5, R.layout.home_dorm_deduction1)
        addItemType(6, R.layout.home_dorm_deduction2)
        addItemType(7, R.layout.home_student_item)
        addItemType(8, R.layout.item_home_door_attend)
        addItemType(9, R.layout.home_shushe_item)
        addItemType(10, R.layout.item_home_dorm2)
        addItemType(11, R.layout.home_teacher_attend_item)
        addItemType(12, R.layout.home_today_consumed)
        addItemType(13, R.layout.home_today_consumed2)
        addItemType(14, R.layout.home_today_visitors_item)
        addItemType(15, R.layout.item_home_car_manage)
    }

    /**
     * Runs for every bind, including when a recycled holder is reused for another item. For that
     * reason the branches set sections both to shown and to hidden and overwrite texts rather than
     * relying on a layout's defaults. item may be null, so every read goes through ?. with a
     * fallback of 0, "0" or an empty list.
     */
    override fun convert(helper: BaseViewHolder, item: HomeMultipleItem2?) {
        when (helper.itemViewType) {
            // Shows the notice total and puts every record in the child list, with no three-row
            // cap unlike cards 1, 2 and 4. tv_go_look opens the notice list through ActivityNav.
            0 -> {
                helper.setText(R.id.tv_num, item?.noticeBean?.total.toString())
                val adapter = NoticeMapChildAdapter(mContext)
                helper.getView<RecyclerView>(R.id.rv).run {
                    layoutManager = LinearLayoutManager(this@HomeItemAdapter2.mContext)
                    // Turning off nested scrolling lets the inner list lie inside the outer
                    // dashboard list and leaves scrolling to the outer RecyclerView. The same
                    // setting recurs in every nested list below.
                    isNestedScrollingEnabled = false
                    this.adapter = adapter
                }
                adapter.setList(item?.noticeBean?.records)
                helper.getView<TextView>(R.id.tv_go_look).setOnClickListener {
                    ActivityNav.startNoticeListActivity(context as Activity)
                }
            }
            // The header count is the full size of myReceivedGWInfos, but the child list shows at
            // most three entries. For example, 5 infos display "5" with rows 0 to 2 only.
            1 -> {
                val myReceivedGWInfos = item?.gwMap?.myReceivedGWInfos
                helper.setText(R.id.tv_num, (myReceivedGWInfos?.size ?: 0).toString())
                val adapter = GwMapChildAdapter(context)
                helper.getView<RecyclerView>(R.id.rv).run {
                    layoutManager = LinearLayoutManager(this@HomeItemAdapter2.mContext)
                    isNestedScrollingEnabled = false
                    this.adapter = adapter
                }
                if ((item?.gwMap?.myReceivedGWInfos?.size ?: 0) <= 3) {
                    adapter.setList(item?.gwMap?.myReceivedGWInfos)
                } else {
                    // subList(0, 3) is a view over the first three elements of the bean's list
                    // rather than a new list. This branch is reached only when the size is above
                    // three, so the end index is always in range.
                    val list = item?.gwMap?.myReceivedGWInfos?.subList(0, 3)
                    adapter.setList(list)
                }
                helper.getView<TextView>(R.id.tv_go_look).setOnClickListener {
                    ActivityNav.startDocumentListActivity(context as Activity)
                }
            }
            // Three independent sections: received repairs, repairs the user created, and the
            // count breakdown. Each is hidden when its list is null or empty and shown otherwise.
            // Setting visibility both ways is what keeps a reused holder from showing a section
            // left over from an earlier bind.
            2 -> {
                if (item?.bxMap?.myReceivedBXInfos.isNullOrEmpty()) {
                    helper.setGone(R.id.ll_bx_received, false)
                } else {
                    helper.setGone(R.id.ll_bx_received, true)
                    val size = item?.bxMap?.myReceivedBXInfos?.size ?: 0
                    helper.setText(R.id.tv_received_num, size.toString())
                    val adapter = Home_BxMapReceivedAdapter(context)
                    helper.getView<RecyclerView>(R.id.rv_received)?.run {
                        val manager = LinearLayoutManager(context)
                        layoutManager = manager
                        isNestedScrollingEnabled = false
                        this.adapter = adapter
                    }
                    if ((item?.bxMap?.myReceivedBXInfos?.size ?: 0) <= 3) {
                        adapter.setList(item?.bxMap?.myReceivedBXInfos)
                    } else {
                        val list = item?.bxMap?.myReceivedBXInfos?.subList(0, 3)
                        adapter.setList(list)
                    }

                    helper.getView<TextView>(R.id.tv_deal_with)?.run {
                        setOnClickListener {
                            // The received-repairs button passes repair_current_pager = 1 to
                            // RepairHomeActivity. The created-repairs button below opens the same
                            // activity with no bundle.
                            val bundle = Bundle()
                            bundle.putInt("repair_current_pager", 1)
                            ActivityUtil.goForward(
                                this@HomeItemAdapter2.context as Activity,
                                RepairHomeActivity::class.java,
                                bundle,
                                false
                            )
                        }
                    }
                }
                if (item?.bxMap?.myCreateBXInfos.isNullOrEmpty()) {
                    helper.setGone(R.id.ll_bx_create, false)
                } else {
                    helper.setGone(R.id.ll_bx_create, true)
                    val size = item?.bxMap?.myCreateBXInfos?.size ?: 0
                    helper.setText(R.id.tv_create_num, size.toString())
                    val adapter = Home_BxMapCreatAdapter(context)
                    helper.getView<RecyclerView>(R.id.rv_create)?.run {
                        val manager = LinearLayoutManager(context)
                        layoutManager = manager
                        isNestedScrollingEnabled = false
                        this.adapter = adapter
                    }
                    if ((item?.bxMap?.myCreateBXInfos?.size ?: 0) <= 3) {
                        adapter.setList(item?.bxMap?.myCreateBXInfos)
                    } else {
                        val list = item?.bxMap?.myCreateBXInfos?.subList(0, 3)
                        adapter.setList(list)
                    }
                    helper.getView<TextView>(R.id.tv_create_deal_with)?.run {
                        setOnClickListener {

                            ActivityUtil.goForward(
                                this@HomeItemAdapter2.context as Activity,
                                RepairHomeActivity::class.java,
                                false
                            )
                        }
                    }
                }
                if (item?.bxMap?.bxNumberInfos?.bxNumberInfoList.isNullOrEmpty()) {
                    helper.setGone(R.id.ll_infos, false)
                } else {
                    helper.setGone(R.id.ll_infos, true)
                    // substring(5, length) drops the first five characters of beginDate. For a
                    // value shaped yyyy-MM-dd it keeps MM-dd. endDate is cut the same way, and the
                    // two are joined by the separator text 至 into one range label.
                    val startTime = item?.bxMap?.bxNumberInfos?.beginDate?.run {
                        substring(5, item?.bxMap?.bxNumberInfos?.beginDate?.length ?: 0)
                    }
                    val endTime = item?.bxMap?.bxNumberInfos?.endDate?.run {
                        substring(5, item?.bxMap?.bxNumberInfos?.endDate?.length ?: 0)
                    }
                    helper.setText(R.id.tv_time, "$startTime" + "至" + "$endTime")
                    // Sums state0, state1 and state2 over every entry to get the total shown in
                    // tv_num. For example, entries (1, 2, 0) and (3, 0, 1) give 7.
                    var allNum = 0
                    item?.bxMap?.bxNumberInfos?.bxNumberInfoList?.forEach {
                        allNum += it.state0.toInt() + it.state1.toInt() + it.state2.toInt()
                    }
                    // Gives each entry a gradient and a dot by its position. The if/else gives the
                    // same result as i % 3 for every non-negative i; for example, i = 4 picks
                    // index 1. The resources are written into the beans themselves, so they stay
                    // on the data list between binds.
                    for (i in 0 until (item?.bxMap?.bxNumberInfos?.bxNumberInfoList?.size
                        ?: 0)) {
                        val backgroundPosition = if (i >= 3) {
                            i % 3
                        } else {
                            i
                        }
                        item?.bxMap?.bxNumberInfos?.bxNumberInfoList?.get(i)?.backgroundRes =
                            backgrounds[backgroundPosition]
                        item?.bxMap?.bxNumberInfos?.bxNumberInfoList?.get(i)?.drawableRes = dots[backgroundPosition]
                    }
                    helper.setText(R.id.tv_num, allNum.toString())
                    // The adapter is built only after the loop above, so every row it renders
                    // already carries backgroundRes and drawableRes.
                    val adapter = Home_BxMapInfosAdapter2(
                        R.layout.home_bx_map_infons_item,
                        item?.bxMap?.bxNumberInfos?.bxNumberInfoList ?: emptyList()
                    )
                    helper.getView<RecyclerView>(R.id.rv_infos)?.run {
                        layoutManager = LinearLayoutManager(context)
                        isNestedScrollingEnabled = false
                        this.adapter = adapter
                    }
                    adapter.setNewData(item?.bxMap?.bxNumberInfos?.bxNumberInfoList)
                    // The whole breakdown block is clickable and opens RepairActivity, not the
                    // RepairHomeActivity used by the two buttons above.
                    helper.getView<LinearLayout>(R.id.ll_infos)?.run {
                        setOnClickListener {
                            ActivityUtil.goForward(
                                this@HomeItemAdapter2.context as Activity,
                                RepairActivity::class.java,
                                false
                            )
                        }
                    }
                }
            }
            // total arrives as a string. toFloat().toInt() drops any fractional part, so "12.0"
            // displays as 12. A null or empty total keeps the default "0".
            3 -> {
                val homeWaitExaminationBean = item?.homeWaitExaminationBean
                var total = "0"
                if (!homeWaitExaminationBean?.total.isNullOrEmpty()) {
                    total = homeWaitExaminationBean?.total?.toFloat()?.toInt().toString()
                }
                helper.setText(R.id.tv_num_clazz, total)
                // The round button and every row of the child list lead to the same place,
                // WaitExaminationListAct with isFromHome set to true. setChangeAlphaWhenPress only
                // gives the button press feedback.
                helper.getView<QMUIRoundButton>(R.id.tv_deal_with).run {
                    setChangeAlphaWhenPress(true)
                    setOnClickListener {
                        val bundle = Bundle()
                        bundle.putBoolean("isFromHome", true)
                        ActivityUtil.goForward(context as Activity, WaitExaminationListAct::class.java, bundle, false)
                    }
                }
                // Gets the bean's whole list directly, with no three-row cap. The list may be null
                // when homeWaitExaminationBean is missing.
                val adapter = HomeExaminationChildAdapter(
                    R.layout.item_home_examination_child,
                    homeWaitExaminationBean?.list
                )
                adapter.setOnItemClickListener { _, _, _ ->
                    val bundle = Bundle()
                    bundle.putBoolean("isFromHome", true)
                    ActivityUtil.goForward(context as Activity, WaitExaminationListAct::class.java, bundle, false)
                }
                helper.getView<RecyclerView>(R.id.rv1).run {
                    layoutManager = LinearLayoutManager(context)
                    isNestedScrollingEnabled = false
                    this.adapter = adapter
                }
            }
            // root_view_sch is hidden on every bind of this card. The top section, for received
            // leave requests, and the bottom section, for today's leave list, are each hidden when
            // their list is null or empty.
            4 -> {
                val stuLeave = item?.stuLeave
                helper.setGone(R.id.root_view_sch, false)
                // 头部班级
                if (stuLeave?.homeMyReceivedLeaveStuInfos.isNullOrEmpty()) {
                    helper.setGone(R.id.ll_top, false)
                } else {
                    helper.setGone(R.id.ll_top, true)
                    val size = stuLeave?.homeMyReceivedLeaveStuInfos?.size ?: 0
                    helper.setText(R.id.tv_num_clazz, size.toString())
                    helper.getView<TextView>(R.id.tv_deal_with).run {
                        setOnClickListener {
                            ActivityUtil.goForward(this@HomeItemAdapter2.context as Activity, VacateUnApproveActivity::class.java, null, false)
                        }
                    }
                    val adapter = Home_StuLeaveClazzChildAdapter1(context)
                    helper.getView<RecyclerView>(R.id.rv1).run {
                        val manager = LinearLayoutManager(context)
                        layoutManager = manager
                        isNestedScrollingEnabled = false
                        this.adapter = adapter
                    }
                    // Same cap as the other cards: the count shows every received request while
                    // the list keeps only the first three. The bottom list below applies the same
                    // rule to homeLeaveStuDeatilInfos.
                    if ((stuLeave?.homeMyReceivedLeaveStuInfos?.size ?: 0) <= 3) {
                        adapter.setList(stuLeave?.homeMyReceivedLeaveStuInfos)
                    } else {
                        val list = stuLeave?.homeMyReceivedLeaveStuInfos?.subList(0, 3)
                        adapter.setList(list)
                    }
                }
                //底部 今日请假学生
                if (stuLeave?.homeLeaveStuDeatilInfos.isNullOrEmpty()) {
                    helper.setGone(R.id.ll_bottom, false)
                } else {
                    helper.setGone(R.id.ll_bottom, true)

                    helper.getView<RelativeLayout>(R.id.rl_today_leave).run {
                        setOnClickListener {
                            ActivityUtil.goForward(
                                this@HomeItemAdapter2.context as Activity,
                                VacateApproveActivity::class.java,
                                null,
                                false
                            )
                        }
                    }
                    // tv_week shows whatever TimeUtil.getWeek returns for the yyyy-MM-dd pattern.
                    // No value from stuLeave is involved.
                    helper.setText(R.id.tv_week, TimeUtil.getWeek("yyyy-MM-dd"))
                    val size = stuLeave?.homeLeaveStuDeatilInfos?.size ?: 0
                    helper.setText(R.id.tv_stu_num, size.toString())
                    val adapter = Home_StuLeaveClazzChildAdapter2(context)
                    helper.getView<RecyclerView>(R.id.rv2).run {
                        val manager = LinearLayoutManager(context)
                        layoutManager = manager
                        isNestedScrollingEnabled = false
                        this.adapter = adapter
                    }
                    if ((stuLeave?.homeLeaveStuDeatilInfos?.size ?: 0) <= 3) {
                        adapter.setList(stuLeave?.homeLeaveStuDeatilInfos)
                    } else {
                        val list = stuLeave?.homeLeaveStuDeatilInfos?.subList(0, 3)
                        adapter.setList(list)
                    }
                }
            }
            // Both rings use totalScore as their maximum. The first ring draws the absolute value
            // of sum2, so a sum2 of "-6" fills 6 out of totalScore while its label still shows
            // "-6". The second ring draws sum1 as it is. A missing totalScore gives a maximum of
            // 0.
            5 -> {
                val roomScore1 = item?.roomScore1
                helper.setText(R.id.tv_type, "今日评分：")
                helper.setText(
                    R.id.tv_total_people,
                    roomScore1?.totalScore ?: "0"
                )

                helper.getView<CircleProgress>(R.id.cp_marks).run {
                    setMaxValue(roomScore1?.totalScore?.toFloat() ?: 0f)
                    setGradientColors(intArrayOf(0xFFFF8B23.toInt(), 0xFFFF8B23.toInt()))
                    setValue(Math.abs(roomScore1?.sum2?.toFloat() ?: 0f))
                }
                helper.setText(
                    R.id.tv_deduction_marks,
                    roomScore1?.sum2 ?: "0"
                )
                helper.setText(R.id.tv_deduction_marks2, (roomScore1?.cnt2 ?: 0).toString())

                helper.getView<CircleProgress>(R.id.cp_people).run {
                    setMaxValue(roomScore1?.totalScore?.toFloat() ?: 0f)
                    setGradientColors(intArrayOf(0xFFFF692E.toInt(), 0xFFFF692E.toInt()))
                    setValue(roomScore1?.sum1?.toFloat() ?: 0f)
                }
                helper.setText(
                    R.id.tv_deduction_people,
                    roomScore1?.sum1 ?: "0"
                )
                helper.setText(R.id.tv_deduction_people2, (roomScore1?.cnt1 ?: 0).toString())
            }
            6 -> {
                val roomFsDatas = item?.roomFsDatas
                helper.setText(R.id.tv_type, "今日扣分：")
                helper.setText(R.id.tv_total_num, (roomFsDatas?.totalPerson ?: 0).toString())
                // totalPerson is both shown in the header and handed to the child adapter's
                // constructor. roomScore2 becomes the child list, in full.
                val adapter = Home_DormDeduction2ChildAdapter(context, roomFsDatas?.totalPerson ?: 0)
                helper.getView<RecyclerView>(R.id.rv_dorm_deduction).run {
                    val manager = LinearLayoutManager(context)
                    layoutManager = manager
                    isNestedScrollingEnabled = false
                    this.adapter = adapter
                }
                adapter.setList(roomFsDatas?.roomScore2)
            }
            // Labels follow xmCheckType. "grade" and "clazz" get their own texts, and any other
            // value, including "sch" or null, gets the whole-school text. The "clazz" case sets
            // only tv_type.
            7 -> {
                val xmcheck = item?.xmcheck
                when (xmcheck?.xmCheckType) {
                    "grade" -> {
                        helper.setText(R.id.tv_type, "年级考勤人数:")
                        helper.setText(R.id.tv_type_sch, "年级考勤人数:")
                    }
                    "clazz" -> {
                        helper.setText(R.id.tv_type, "班级考勤人数:")
                    }
                    else -> {
                        helper.setText(R.id.tv_type, "全校考勤人数:")
                        helper.setText(R.id.tv_type_sch, "全校考勤人数:")
                    }
                }
                // Only the first entry of homeXMCheckDataInfos decides whether the card is about
                // arrival ("in") or leaving. Any inType other than "in" takes the second icon and
                // label.
                if (xmcheck?.homeXMCheckDataInfos?.get(0)?.inType == "in") {
                    helper.getView<ImageView>(R.id.iv_late_retreat).load(R.mipmap.xm_late_white_icon)
                    helper.setText(R.id.tv_late_retreat, "迟到")
                } else {
                    helper.getView<ImageView>(R.id.iv_late_retreat).load(R.mipmap.xm_retreat_white_icon)
                    helper.setText(R.id.tv_late_retreat, "早退")
                }
                // Builds one spanned text: the student count in bold and in one colour, followed
                // by the unit 人 in another. The same spanned text fills both number views.
                val stuNum = SpannableStringUtils.getBuilder((xmcheck?.xmSumStuNum ?: 0).toString())
                    .setForegroundColor(Color.parseColor("#ff9b42")).setBold()
                    .append("人")
                    .setForegroundColor(Color.parseColor("#333333")).create()
                helper.setText(R.id.kaoqin_number, stuNum)
                helper.setText(R.id.kaoqin_number_sch, stuNum)
                // The time row is hidden for "sch". For every other type, both time fields are
                // first set to empty, so that a missing time leaves them blank instead of showing
                // a value from an earlier bind.
                if (xmcheck?.xmCheckType == "sch") {
                    helper.setGone(R.id.layout_time, false)
                } else {
                    helper.setGone(R.id.layout_time, true)
                    helper.setText(R.id.begin_time, "")
                    helper.setText(R.id.begin_branch, "")
                    val inType = xmcheck?.homeXMCheckDataInfos?.get(0)?.inType
                    // "in" reads gdTime2 and "out" reads gdTime1. split(":") puts the hour and
                    // minute into separate views, so "07:30" fills begin_time with "07" and
                    // begin_branch with "30". Other inType values leave both fields empty.
                    if (inType == "in") {
                        if (!xmcheck?.homeXMCheckDataInfos?.get(0)?.gdTime2.isNullOrEmpty()) {
                            val time = xmcheck?.homeXMCheckDataInfos?.get(0)?.gdTime2?.split(":")
                            helper.setText(R.id.begin_time, time?.get(0) ?: "")
                            helper.setText(R.id.begin_branch, time?.get(1) ?: "")
                        }
                    } else if (inType == "out") {
                        if (!xmcheck?.homeXMCheckDataInfos?.get(0)?.gdTime1.isNullOrEmpty()) {
                            val time = xmcheck?.homeXMCheckDataInfos?.get(0)?.gdTime1?.split(":")
                            helper.setText(R.id.begin_time, time?.get(0) ?: "")
                            helper.setText(R.id.begin_branch, time?.get(1) ?: "")
                        }
                    }
                }
                // Floats rather than ints, so the ratios below use floating-point division.
                var normalNum = 0f
                var abnormalNum = 0f
                var absentNum = 0f
                if (xmcheck?.xmCheckType == "sch") {
                    // xmcheck is known to be non-null here, because the == "sch" test can only be
                    // true when xmcheck?.xmCheckType is a string. For "sch" every entry is summed,
                    // and the abnormal count is ztCount + cdCount per entry. For example, zcCount
                    // values 40 and 35 give 75 normal. Every other type reads the first entry
                    // alone.
                    xmcheck.homeXMCheckDataInfos?.forEach {
                        normalNum += it.zcCount.toFloat()
                        abnormalNum += (it.ztCount + it.cdCount).toFloat()
                        absentNum += it.wdCount.toFloat()
                    }
                } else {
                    normalNum = (xmcheck?.homeXMCheckDataInfos?.get(0)?.zcCount ?: 0).toFloat()
                    abnormalNum = ((xmcheck?.homeXMCheckDataInfos?.get(0)?.ztCount ?: 0) +
                            (xmcheck?.homeXMCheckDataInfos?.get(0)?.cdCount ?: 0)).toFloat()
                    absentNum = (xmcheck?.homeXMCheckDataInfos?.get(0)?.wdCount ?: 0).toFloat()
                }
                // setSize(24) enlarges only the number; the suffix /人 keeps the view's own size.
                // The same format is used for all three counts.
                helper.setText(
                    R.id.kaoqin_zc,
                    SpannableStringUtils.getBuilder(normalNum.toInt().toString()).setSize(24).append("/人").create()
                )
                helper.setText(
                    R.id.kaoqin_zt,
                    SpannableStringUtils.getBuilder(abnormalNum.toInt().toString()).setSize(24).append("/人").create()
                )
                helper.setText(
                    R.id.kaoqin_wei,
                    SpannableStringUtils.getBuilder(absentNum.toInt().toString()).setSize(24).append("/人").create()
                )
                // Each bar's weight grows with its share of the total student count
                val normalRatio = normalNum / (xmcheck?.xmSumStuNum ?: 0)
                // With a total of 40 and 30 normal, the ratio is 0.75, the weight 1.75 and the
                // text "75.00%". When the total is 0, the division gives NaN or Infinity, and NaN
                // != 0f is true, so the total check is what sends that case to a weight of 1 and
                // "0%". Every bar keeps a weight of at least 1.
                if (normalRatio != 0f && xmcheck?.xmSumStuNum != 0) {
                    helper.getView<LinearLayout>(R.id.proportion_normal).layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1 + normalRatio
                    )
                    helper.setText(R.id.proportion_normal_text, String.format("%.2f", normalRatio * 100) + "%")
                } else {
                    helper.getView<LinearLayout>(R.id.proportion_normal).layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1f
                    )
                    helper.setText(R.id.proportion_normal_text, "0%")
                }
                // Same rule as the normal bar, applied to the late or early-leave count. For
                // example, 4 of 40 gives a weight of 1.1 and "10.00%".
                val lateRatio = abnormalNum / (xmcheck?.xmSumStuNum ?: 0)
                if (lateRatio != 0f && xmcheck?.xmSumStuNum != 0) {
                    helper.getView<LinearLayout>(R.id.proportion_late).layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1 + lateRatio
                    )
                    helper.setText(R.id.proportion_late_text, String.format("%.2f", lateRatio * 100) + "%")
                } else {
                    helper.getView<LinearLayout>(R.id.proportion_late).layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1f
                    )
                    helper.setText(R.id.proportion_late_text, "0%")
                }
                // Same rule for absent students. All three bars share one parent, so the widths
                // depend on how the three weights compare with each other.
                val absentRatio = absentNum / (xmcheck?.xmSumStuNum ?: 0)
                if (absentRatio != 0f && xmcheck?.xmSumStuNum != 0) {
                    helper.getView<LinearLayout>(R.id.proportion_no).layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1 + absentRatio
                    )
                    helper.setText(R.id.proportion_no_text, String.format("%.2f", absentRatio * 100) + "%")
                } else {
                    helper.getView<LinearLayout>(R.id.proportion_no).layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1f
                    )
                    helper.setText(R.id.proportion_no_text, "0%")
                }
                // Only the "sch" type shows the per-entry table. Its header word again follows the
                // first entry's inType, and XmCheckAnotherAdapter receives the whole
                // homeXMCheckDataInfos list.
                if (xmcheck?.xmCheckType == "sch") {
                    helper.setGone(R.id.layout_sch_grade, true)
                    if (xmcheck.homeXMCheckDataInfos?.get(0)?.inType == "in") {
                        helper.setText(R.id.tv_yc_text, "迟到")
                    } else {
                        helper.setText(R.id.tv_yc_text, "早退")
                    }
                    val adapter = XmCheckAnotherAdapter(xmcheck.homeXMCheckDataInfos, context)
                    helper.getView<RecyclerView>(R.id.kaoqin_sch_grade).run {
                        layoutManager = LinearLayoutManager(context)
                        isNestedScrollingEnabled = false
                        this.adapter = adapter
                    }
                } else {
                    helper.setGone(R.id.layout_sch_grade, false)
                }
            }
            // Every value falls back when door2 is null: the counts to 0, the first two checkboxes
            // to checked and the third to unchecked. The click lambdas capture this door2, so they
            // change the same bean that this bind rendered.
            8 -> {
                val door2 = item?.door2
                helper.setText(R.id.tv_attend_time, (door2?.checkDate ?: "null") + "(")
                helper.setText(R.id.tv_attend_time2, door2?.nowTime.toString())
                helper.setText(R.id.tv_zc_count, (door2?.zcCount ?: 0).toString())
                helper.setChecked(R.id.cb1, door2?.cb1Checked ?: true)
                helper.setChecked(R.id.cb2, door2?.cb3Checked ?: true)
                helper.setChecked(R.id.cb3, door2?.cb2Checked ?: false)
                helper.setText(R.id.tv_yc_count, "异常考勤：" + (door2?.ycCount ?: 0) + "人")
                // Each of the four bars uses ycCount, the abnormal total, as its maximum and one
                // of its parts as progress. The text generator shows the raw count rather than a
                // percent. The percent beside each bar is a ratio field of the bean, shown as
                // given.
                helper.getView<QMUIProgressBar>(R.id.prov_late).run {
                    maxValue = door2?.ycCount ?: 0
                    progress = door2?.cdCount ?: 0
                    setQMUIProgressBarTextGenerator { progressBar, value, maxValue ->
                        "${door2?.cdCount ?: 0}"
                    }
                }
                helper.setText(R.id.tv_late_percent, "${door2?.cdCountRatio ?: "0"}" + "%")
                helper.getView<QMUIProgressBar>(R.id.prov_early).run {
                    maxValue = door2?.ycCount ?: 0
                    progress = door2?.ztCount ?: 0
                    setQMUIProgressBarTextGenerator { progressBar, value, maxValue ->
                        "${door2?.ztCount ?: 0}"
                    }
                }
                helper.setText(R.id.tv_late_early_percent, "${door2?.ztCountRatio ?: "0"}" + "%")
                helper.getView<QMUIProgressBar>(R.id.prov_no_attend).run {
                    maxValue = door2?.ycCount ?: 0
                    progress = door2?.wdCount ?: 0
                    setQMUIProgressBarTextGenerator { progressBar, value, maxValue ->
                        "${door2?.wdCount ?: 0}"
                    }
                }
                helper.setText(R.id.tv_no_attend_percent, "${door2?.wdCountRatio ?: "0"}" + "%")
                helper.getView<QMUIProgressBar>(R.id.prov_leave).run {
                    maxValue = door2?.ycCount ?: 0
                    progress = door2?.qjCount ?: 0
                    setQMUIProgressBarTextGenerator { progressBar, value, maxValue ->
                        "${door2?.qjCount ?: 0}"
                    }
                }
                helper.setText(R.id.tv_leave_percent, "${door2?.qjCountRatio ?: "0"}" + "%")

                // The four rows open detail screens with the status codes "cd", "zt", "wd" and
                // "qj". gotoPage chooses the activity from door2's dataType.
                helper.getView<RelativeLayout>(R.id.rl_late).setOnClickListener {
                    gotoPage(door2?.name ?: "", "cd", door2)
                }
                helper.getView<RelativeLayout>(R.id.rl_early).setOnClickListener {
                    gotoPage(door2?.name ?: "", "zt", door2)
                }
                helper.getView<RelativeLayout>(R.id.rl_no_attend).setOnClickListener {
                    gotoPage(door2?.name ?: "", "wd", door2)
                }
                helper.getView<RelativeLayout>(R.id.rl_leave).setOnClickListener {
                    gotoPage(door2?.name ?: "", "qj", door2)
                }

                // Keeps at least one flag set. A set flag is cleared only when one of the others
                // is set, and then the refresh event is posted. A set flag that is the only one
                // stays set, with no event. An unset flag, or a null bean, is set and the event is
                // posted. setChecked then forces the box to match the flag, undoing the box's own
                // toggle when a change is refused.
                helper.getView<AppCompatCheckBox>(R.id.cb1).setOnClickListener {
                    if (door2 != null && door2.cb1Checked) {
                        if (door2.cb2Checked || door2.cb3Checked) {
                            door2.cb1Checked = false
                            EventBus.getDefault().post(EventsBean("refresh_home_door2_data"))
                        } else {
                            door2.cb1Checked = true
                        }
                    } else {
                        door2?.cb1Checked = true
                        EventBus.getDefault().post(EventsBean("refresh_home_door2_data"))
                    }
                    helper.setChecked(R.id.cb1, door2?.cb1Checked ?: true)
                }
                // Same rule as cb1. This box reads and writes cb3Checked, and counts cb2Checked
                // and cb1Checked as the other flags.
                helper.getView<AppCompatCheckBox>(R.id.cb2).setOnClickListener {
                    if (door2 != null && door2.cb3Checked) {
                        if (door2.cb2Checked || door2.cb1Checked) {
                            door2.cb3Checked = false
                            EventBus.getDefault().post(EventsBean("refresh_home_door2_data"))
                        } else {
                            door2.cb3Checked = true
                        }
                    } else {
                        door2?.cb3Checked = true
                        EventBus.getDefault().post(EventsBean("refresh_home_door2_data"))
                    }
                    helper.setChecked(R.id.cb2, door2?.cb3Checked ?: true)
                }
                // Same rule again. This box reads and writes cb2Checked; with a null bean it falls
                // back to unchecked, like its initial state above.
                helper.getView<AppCompatCheckBox>(R.id.cb3).setOnClickListener {
                    if (door2 != null && door2.cb2Checked) {
                        if (door2.cb3Checked || door2.cb1Checked) {
                            door2.cb2Checked = false
                            EventBus.getDefault().post(EventsBean("refresh_home_door2_data"))
                        } else {
                            door2.cb2Checked = true
                        }
                    } else {
                        door2?.cb2Checked = true
                        EventBus.getDefault().post(EventsBean("refresh_home_door2_data"))
                    }
                    helper.setChecked(R.id.cb3, door2?.cb2Checked ?: false)
                }
            }
            // The label follows qsCheckType, with any unlisted value treated like "room". The time
            // row is hidden only for "sch".
            9 -> {
                val qscheck = item?.qscheck
                when (qscheck?.qsCheckType) {
                    "sch" -> {
                        helper.setText(R.id.tv_type_text, "全校寢室考勤:")
                        helper.setText(R.id.tv_type_text2, "全校寢室考勤:")
                        helper.setGone(R.id.layout_time, false)
                    }
                    "room" -> {
                        helper.setText(R.id.tv_type_text, "宿舍寢室考勤:")
                        helper.setText(R.id.tv_type_text2, "宿舍寢室考勤:")
                        helper.setGone(R.id.layout_time, true)
                    }
                    "clazz" -> {
                        helper.setText(R.id.tv_type_text, "班级寢室考勤:")
                        helper.setText(R.id.tv_type_text2, "班级寢室考勤:")
                        helper.setGone(R.id.layout_time, true)
                    }
                    "grade" -> {
                        helper.setText(R.id.tv_type_text, "年级寢室考勤:")
                        helper.setText(R.id.tv_type_text2, "年级寢室考勤:")
                        helper.setGone(R.id.layout_time, true)
                    }
                    else -> {
                        helper.setText(R.id.tv_type_text, "宿舍寢室考勤:")
                        helper.setText(R.id.tv_type_text2, "宿舍寢室考勤:")
                        helper.setGone(R.id.layout_time, true)
                    }
                }
                val stuNum = SpannableStringUtils.getBuilder((qscheck?.qsSumStuNum ?: 0).toString())
                    .setForegroundColor(Color.parseColor("#ff9b42")).setBold()
                    .append("人")
                    .setForegroundColor(Color.parseColor("#333333")).create()
                helper.setText(R.id.sushe_numble, stuNum)
                val inType = qscheck?.homeXMCheckDataInfos?.get(0)?.inType
                // For "in", gdTime1 is split into hour and minute; for "out", gdTime2 is. A
                // missing time shows "00" and "00". Any other inType leaves these views unchanged.
                if (inType == "in") {
                    helper.setText(R.id.tv_in_type, "规定入寝：")
                    helper.setText(R.id.tv_late_text, "晚归")
                    if (qscheck?.homeXMCheckDataInfos?.get(0)?.gdTime1.isNullOrEmpty()) {
                        helper.setText(R.id.tv_hour, "00")
                        helper.setText(R.id.tv_minute, "00")
                    } else {
                        val time = qscheck?.homeXMCheckDataInfos?.get(0)?.gdTime1?.split(":")
                        helper.setText(R.id.tv_hour, time?.get(0) ?: "00")
                        helper.setText(R.id.tv_minute, time?.get(1) ?: "00")
                    }
                } else if (inType == "out") {
                    helper.setText(R.id.tv_in_type, "规定出寝：")
                    helper.setText(R.id.tv_late_text, "晚出")
                    if (qscheck?.homeXMCheckDataInfos?.get(0)?.gdTime2.isNullOrEmpty()) {
                        helper.setText(R.id.tv_hour, "00")
                        helper.setText(R.id.tv_minute, "00")
                    } else {
                        val time = qscheck?.homeXMCheckDataInfos?.get(0)?.gdTime2?.split(":")
                        helper.setText(R.id.tv_hour, time?.get(0) ?: "00")
                        helper.setText(R.id.tv_minute, time?.get(1) ?: "00")
                    }
                }
                // Plain ints, because this card shows counts only and no ratios. For "sch" every
                // entry is summed, with abnormal = wrCount + wcCount per entry; other types read
                // the first entry alone. qscheck is non-null inside the "sch" block for the same
                // reason as in card 7.
                var normalNum = 0
                var abnormalNum = 0
                var absentNum = 0
                if (qscheck?.qsCheckType == "sch") {
                    qscheck.homeXMCheckDataInfos?.forEach {
                        normalNum += it.zcCount
                        abnormalNum += it.wrCount + it.wcCount
                        absentNum += it.wdCount
                    }
                } else {
                    normalNum = qscheck?.homeXMCheckDataInfos?.get(0)?.zcCount ?: 0
                    abnormalNum = (qscheck?.homeXMCheckDataInfos?.get(0)?.wcCount ?: 0) +
                            (qscheck?.homeXMCheckDataInfos?.get(0)?.wrCount ?: 0)
                    absentNum = qscheck?.homeXMCheckDataInfos?.get(0)?.wdCount ?: 0
                }
                helper.setText(R.id.kaoqin_zc, "$normalNum/人")
                helper.setText(R.id.kaoqin_zt, "$abnormalNum/人")
                helper.setText(R.id.kaoqin_wei, "$absentNum/人")
                if (qscheck?.qsCheckType == "sch") {
                    helper.setGone(R.id.ll_whole_school, true)
                    helper.setText(R.id.sushe_numble2, stuNum)
                    // The whole-school table is filled only when the data list is not empty. Its
                    // header word follows the first entry's inType, and a non-"in" value shows the
                    // leaving-side label.
                    if (!qscheck.homeXMCheckDataInfos.isNullOrEmpty()) {
                        if (qscheck.homeXMCheckDataInfos?.get(0)?.inType == "in") {
                            helper.setText(R.id.tv_late_text2, "晚归")
                        } else {
                            helper.setText(R.id.tv_late_text2, "晚出")
                        }
                        val adapter = DormChildAdapter(context)
                        helper.getView<RecyclerView>(R.id.kaoqin_ss).run {
                            layoutManager = LinearLayoutManager(context)
                            isNestedScrollingEnabled = false
                            this.adapter = adapter
                        }
                        adapter.addDataList(qscheck.homeXMCheckDataInfos)
                    }
                } else {
                    helper.setGone(R.id.ll_whole_school, false)
                }
            }
            // Checkbox defaults follow the same pattern as card 8: the first checked and the
            // second unchecked when qs2 is null. Here the zcCount bar is clickable too and opens
            // the "zc" detail.
            10 -> {
                val qs2 = item?.qs2
                helper.setText(R.id.tv_attend_time, (qs2?.checkDate ?: "null") + "(")
                helper.setText(R.id.tv_attend_time2, qs2?.nowTime.toString())
                helper.setChecked(R.id.cb1, qs2?.cb1Checked ?: true)
                helper.setChecked(R.id.cb2, qs2?.cb2Checked ?: false)
                helper.setText(R.id.tv_zc_count, (qs2?.sumStuNum ?: 0).toString())
                helper.setText(R.id.tv_yc_count, "异常考勤：" + (qs2?.ycCount ?: 0) + "人")
                // The maximum is the full student count, not the abnormal total used by card 8.
                // For example, 180 present out of 200 fills nine tenths of the bar.
                helper.getView<QMUIProgressBar>(R.id.pro_zq).run {
                    maxValue = qs2?.sumStuNum ?: 0
                    progress = qs2?.zcCount ?: 0
                    setOnClickListener {
                        gotoPage2(qs2?.name ?: "", "zc", qs2)
                    }
                }
                helper.setText(R.id.tv_zq_total, "${qs2?.zcCount ?: 0}")
                helper.setText(R.id.tv_wg_num, "${qs2?.wgCount ?: 0}")
                helper.setText(R.id.tv_wc_num, "${qs2?.wcCount ?: 0}")
                helper.setText(R.id.tv_wdk_num, "${qs2?.wdCount ?: 0}")
                helper.setText(R.id.tv_qj_num, "${qs2?.qjCount ?: 0}")

                helper.getView<LinearLayout>(R.id.ll_wg).setOnClickListener {
                    gotoPage2(qs2?.name ?: "", "wg", qs2)
                }
                helper.getView<LinearLayout>(R.id.ll_wc).setOnClickListener {
                    gotoPage2(qs2?.name ?: "", "wc", qs2)
                }
                helper.getView<LinearLayout>(R.id.ll_wd).setOnClickListener {
                    gotoPage2(qs2?.name ?: "", "wd", qs2)
                }
                helper.getView<LinearLayout>(R.id.ll_qj).setOnClickListener {
                    gotoPage2(qs2?.name ?: "", "qj", qs2)
                }

                // With only two flags, the rule is that the last set one cannot be cleared. If
                // both are set, tapping cb1 clears it and posts the refresh event; tapping cb2
                // then is refused and cb2 stays set. cb2's handler below mirrors this.
                helper.getView<AppCompatCheckBox>(R.id.cb1).setOnClickListener {
                    if (qs2 != null && qs2.cb1Checked) {
                        if (qs2.cb2Checked) {
                            qs2.cb1Checked = false
                            EventBus.getDefault().post(EventsBean("refresh_home_qs2_data"))
                        } else {
                            qs2.cb1Checked = true
                        }
                    } else {
                        qs2?.cb1Checked = true
                        EventBus.getDefault().post(EventsBean("refresh_home_qs2_data"))
                    }
                    helper.setChecked(R.id.cb1, qs2?.cb1Checked ?: true)
                }
                helper.getView<AppCompatCheckBox>(R.id.cb2).setOnClickListener {
                    if (qs2 != null && qs2.cb2Checked) {
                        if (qs2.cb1Checked) {
                            qs2.cb2Checked = false
                            EventBus.getDefault().post(EventsBean("refresh_home_qs2_data"))
                        } else {
                            qs2.cb2Checked = true
                        }
                    } else {
                        qs2?.cb2Checked = true
                        EventBus.getDefault().post(EventsBean("refresh_home_qs2_data"))
                    }
                    helper.setChecked(R.id.cb2, qs2?.cb2Checked ?: false)
                }
            }
            11 -> {
                val teacherAttendBean = item?.teacherAttendBean
                helper.setText(
                    R.id.tv_total_num,
                    (teacherAttendBean?.sumNum ?: 0).toString()
                )
                // setUsePercentValues(true) makes the three slices show their shares of the sum.
                // With a hole radius of 80 only a thin ring is drawn, and setDrawValues(false)
                // keeps numbers off the slices.
                val pieChart = helper.getView<PieChart>(R.id.pie_chart1)
                pieChart.run {
                    setUsePercentValues(true)
                    description.isEnabled = false
                    isDragDecelerationEnabled = false
                    dragDecelerationFrictionCoef = 1f
                    isDrawHoleEnabled = true
                    setHoleColor(0xFFFFFFFF.toInt())
                    holeRadius = 80f
                    setDrawCenterText(false)
                    isRotationEnabled = false
                    isHighlightPerTapEnabled = false
                    setEntryLabelColor(0xFFFFFFFF.toInt())
                    setEntryLabelTextSize(8f)
                    legend?.isEnabled = false
                }
                val entries = ArrayList<PieEntry>()
                entries.add(PieEntry(teacherAttendBean?.zxCount?.toFloat() ?: 0f, ""))
                entries.add(PieEntry(teacherAttendBean?.lxCount?.toFloat() ?: 0f, ""))
                entries.add(PieEntry(teacherAttendBean?.wdCount?.toFloat() ?: 0f, ""))

                val dataSet = PieDataSet(entries, "")
                dataSet.setDrawIcons(false)
                dataSet.setDrawValues(false)
                val colors = ArrayList<Int>()
                colors.add(R.color.color_00cc99)
                colors.add(R.color.orange_ff9b42)
                colors.add(R.color.color_00a0e9)
                // The colours are resource ids, not ARGB ints; this overload of setColors resolves
                // them through the given context. Their order matches the entries: zxCount,
                // lxCount, wdCount.
                dataSet.setColors(colors.toIntArray(), pieChart.context)

                val data = PieData(dataSet)
                data.setValueTextColor(0xFFFFFFFF.toInt())
                pieChart.data = data
                pieChart.invalidate()

                // Every event returns false, so the listener consumes nothing, and Android passes
                // the event on to the chart view's own onTouchEvent.
                pieChart.setOnTouchListener(object : ChartTouchListener<PieChart>(pieChart) {
                    override fun onTouch(v: View, event: MotionEvent): Boolean = false
                })
                // zxCountRatio is shown as given, followed by %. A null bean shows "0%".
                helper.setText(R.id.tv_zxl, if (teacherAttendBean !=null) "${teacherAttendBean.zxCountRatio}%" else "0%")
                helper.setText(R.id.tv_zx, (teacherAttendBean?.zxCount ?: 0).toString())
                helper.setText(R.id.tv_lx, (teacherAttendBean?.lxCount ?: 0).toString())
                helper.setText(R.id.tv_wd, (teacherAttendBean?.wdCount ?: 0).toString())
            }
            // Only the first element of homeCardPayDataInfos is read. Card 13 shows the same four
            // views from a different bean whose fields are already strings.
            12 -> {
                val cardPayDatas = item?.cardPayDatas
                helper.setText(
                    R.id.tv_recharge_money,
                    (cardPayDatas?.homeCardPayDataInfos?.get(0)?.chargeSumMoney ?: 0).toString()
                )
                helper.setText(
                    R.id.tv_recharge_people,
                    (cardPayDatas?.homeCardPayDataInfos?.get(0)?.chargeSumStuNum ?: 0).toString()
                )
                helper.setText(
                    R.id.tv_spending_money,
                    (cardPayDatas?.homeCardPayDataInfos?.get(0)?.consumeSumMoney ?: 0).toString()
                )
                helper.setText(
                    R.id.tv_spending_people,
                    (cardPayDatas?.homeCardPayDataInfos?.get(0)?.consumeSumStuNum ?: 0).toString()
                )
            }
            13 -> {
                val homeConsume2Bean = item?.homeConsume2Bean
                helper.setText(R.id.tv_recharge_money, homeConsume2Bean?.chargeAmount ?: "0")
                helper.setText(R.id.tv_recharge_people, homeConsume2Bean?.chargePersons ?: "0")
                helper.setText(R.id.tv_spending_money, homeConsume2Bean?.consumeAmount ?: "0")
                helper.setText(R.id.tv_spending_people, homeConsume2Bean?.consumePersons ?: "0")
            }
            // Splits the visitor total into three digit boxes, written twice to two sets of views.
            // For example, 7 gives 0 0 7, 42 gives 0 4 2 and 305 gives 3 0 5. Above 999,
            // substring(2) keeps every remaining digit, so 1234 gives 1 2 34. Any value under 10,
            // negatives included, lands in the first branch.
            14 -> {
                val fk2 = item?.fk2
                val sumCount = fk2?.sumCount ?: "0"
                val sumCount2 = sumCount.toInt()
                if (sumCount2 < 10) {
                    helper.setText(R.id.tv_hundred, "0")
                    helper.setText(R.id.tv_decade, "0")
                    helper.setText(R.id.tv_bit, sumCount2.toString())

                    helper.setText(R.id.tv_hundred_visitor, "0")
                    helper.setText(R.id.tv_decade_visitor, "0")
                    helper.setText(R.id.tv_bit_visitor, sumCount2.toString())
                } else if (sumCount2 in 10..99) {
                    helper.setText(R.id.tv_hundred, "0")
                    helper.setText(R.id.tv_decade, sumCount2.toString().substring(0, 1))
                    helper.setText(R.id.tv_bit, sumCount2.toString().substring(1))

                    helper.setText(R.id.tv_hundred_visitor, "0")
                    helper.setText(R.id.tv_decade_visitor, sumCount2.toString().substring(0, 1))
                    helper.setText(R.id.tv_bit_visitor, sumCount2.toString().substring(1))
                } else if (sumCount2 >= 100) {
                    helper.setText(R.id.tv_hundred, sumCount2.toString().substring(0, 1))
                    helper.setText(R.id.tv_decade, sumCount2.toString().substring(1, 2))
                    helper.setText(R.id.tv_bit, sumCount2.toString().substring(2))

                    helper.setText(R.id.tv_hundred_visitor, sumCount2.toString().substring(0, 1))
                    helper.setText(R.id.tv_decade_visitor, sumCount2.toString().substring(1, 2))
                    helper.setText(R.id.tv_bit_visitor, sumCount2.toString().substring(2))
                }

                helper.setText(R.id.tv_in_num, fk2?.inCount ?: "0")
                helper.setText(R.id.tv_out_num, fk2?.outCount ?: "0")

                val pieChart = helper.getView<PieChart>(R.id.pie_chart1)
                pieChart.run {
                    setUsePercentValues(false)
                    description.isEnabled = false
                    isDragDecelerationEnabled = false
                    dragDecelerationFrictionCoef = 1f
                    isDrawHoleEnabled = true
                    setHoleColor(0xFFFFFFFF.toInt())
                    holeRadius = 90.0f
                    setDrawCenterText(false)
                    isRotationEnabled = false
                    isHighlightPerTapEnabled = false
                    legend.isEnabled = false
                }
                val entries = ArrayList<PieEntry>()
                // guestTypeStr holds JSON for a list of GuestTypeBean, which Gson parses through
                // the TypeToken. A null or empty result skips both charts and the child list.
                val list: List<GuestTypeBean>? =
                    Gson().fromJson(fk2?.guestTypeStr ?: "", object :
                        TypeToken<List<GuestTypeBean>>() {}.type)
                if (!list.isNullOrEmpty()) {
                    var total = 0
                    // Gives every guest type a colour and a dot by position, wrapping after six,
                    // so the eighth type (index 7) takes index 1. The same pass adds up num into
                    // the total used for the slice percentages.
                    for (i in list.indices) {
                        LogUtil.d(
                            "HomeFragment",
                            "i%colors.length = ${i % colorsFk.size}"
                        )
                        list[i].color = colorsFk[i % colorsFk.size]
                        list[i].drawableRes = dotsFk[i % colorsFk.size]
                        total += list[i].num
                    }
                    LogUtil.d("HomeFragment", "解析结果：$list")
                    list.forEach {
                        // Entries are stored as percentages of the summed num, so counts 3 and 1
                        // become 75 and 25. If every num is 0, each entry is 0.
                        entries.add(PieEntry(if (total == 0) 0f else it.num.toFloat() / total * 100, ""))
                    }

                    // The ring chart shows no values. setColors receives the whole six-colour
                    // array, and the chart repeats it across the slices in order, matching the
                    // colours stored on the beans.
                    val dataSet = PieDataSet(entries, "")
                    dataSet.setDrawIcons(false)
                    dataSet.setDrawValues(false)

                    dataSet.setColors(colorsFk, context)

                    val data = PieData(dataSet)
                    data.setValueTextColor(0xFFFFFFFF.toInt())
                    pieChart.data = data
                    pieChart.invalidate()


                    // The second chart is drawn from the same entries, with no hole and with
                    // values on the slices. Because the entries already hold percentages and
                    // percent mode is off, PercentFormatter only adds a percent sign to each
                    // value.
                    val pieChart2 = helper.getView<PieChart>(R.id.pei_chart2)
                    pieChart2.run {
                        setUsePercentValues(false)
                        description.isEnabled = false
                        isDragDecelerationEnabled = false
                        dragDecelerationFrictionCoef = 1f
                        isDrawHoleEnabled = false
                        setDrawCenterText(false)
                        isRotationEnabled = false
                        isHighlightPerTapEnabled = false
                        legend.isEnabled = false
                    }
                    val dataSet2 = PieDataSet(entries, "")
                    dataSet2.setDrawIcons(false)
                    dataSet2.setColors(colorsFk, pieChart2.context)
                    val data2 = PieData(dataSet2)
                    data2.setValueFormatter(PercentFormatter())
                    data2.setValueTextSize(12f)
                    data2.setValueTextColor(0xFFFFFFFF.toInt())
                    pieChart2.data = data2
                    pieChart2.invalidate()

                    // The child list gets the parsed beans, each now carrying its color and
                    // drawableRes, so a row's dot matches its slice.
                    val adapter = Home_VisitorChildAdapter(context)
                    helper.getView<RecyclerView>(R.id.rv).run {
                        val manager = LinearLayoutManager(context)
                        layoutManager = manager
                        isNestedScrollingEnabled = false
                        this.adapter = adapter
                    }
                    adapter.setList(list)
                }
            }
            // allfrequency is the shared maximum of the in and out rings. When it is 0 or less, or
            // homeCarInfo is null, 100 is used instead, so the rings get a positive maximum. The
            // !! branch is reached only when homeCarInfo is non-null and allfrequency is positive.
            15 -> {
                val homeCarInfo = item?.homeCarInfo
                helper.setText(R.id.tv_car_count, (homeCarInfo?.allfrequency ?: 0).toString())


                helper.getView<CircleProgress>(R.id.cp_in).run {
                    setMaxValue(if ((homeCarInfo?.allfrequency?.toFloat() ?: 0f) <= 0f) 100f else { homeCarInfo!!.allfrequency.toFloat() })
                    setGradientColors(intArrayOf(0xFF266BCA.toInt(), 0xFF266BCA.toInt()))
                    setValue(homeCarInfo?.intofrequency?.toFloat() ?: 0f)
                }
                helper.setText(R.id.tv_car_in_num, (homeCarInfo?.intofrequency ?: 0).toString())
                helper.getView<CircleProgress>(R.id.cp_out).run {
                    setMaxValue(if ((homeCarInfo?.allfrequency?.toFloat() ?: 0f) <= 0f) 100f else { homeCarInfo!!.allfrequency.toFloat() })
                    setGradientColors(intArrayOf(0xFFFF9B42.toInt(), 0xFFFF9B42.toInt()))
                    setValue(homeCarInfo?.outfrequency?.toFloat() ?: 0f)
                }

                helper.setText(R.id.tv_car_out_num, (homeCarInfo?.outfrequency ?: 0).toString())
                helper.setText(R.id.tv_car_registration_count, (homeCarInfo?.allcar ?: 0).toString())

                helper.getView<TextProgressBar4>(R.id.tp1).run {
                    setMax(homeCarInfo?.allcar ?: 0)
                    setTextMargin(50)
                }
                helper.getView<TextProgressBar4>(R.id.tp2).run {
                    setMax(homeCarInfo?.allcar ?: 0)
                    setTextMargin(50)
                }
                val allCar = homeCarInfo?.allcar ?: 0
                val inCar = homeCarInfo?.incar ?: 0
                val outCar = homeCarInfo?.outcar ?: 0
                // Cars in divided by registered cars, as a float. With allCar 0 the result is NaN
                // when inCar is 0, and Infinity when inCar is above 0, which then counts as above
                // 0.9 in the tests below.
                val percent = (inCar / allCar.toFloat())
                // The branches are tested in order, so the two tests above 0.9 win over the later
                // count tests. In this one tp2 receives 90 percent of allCar as an int: with
                // allCar 100, inCar 95 and outCar 5, tp2 gets 90 labelled "95" and tp1 gets 100
                // labelled "5".
                if (percent > 0.9 && (outCar > 0)) {
                    helper.getView<TextProgressBar4>(R.id.tp2).run {
                        setText((allCar * 0.9).toInt(), "$inCar")
                    }
                    helper.getView<TextProgressBar4>(R.id.tp1).run {
                        setText(allCar, "$outCar")
                    }
                } else if (percent > 0.9 && outCar == 0) {
                    helper.getView<TextProgressBar4>(R.id.tp2).run {
                        setText(allCar, "$inCar")
                    }
                    helper.getView<TextProgressBar4>(R.id.tp1).run {
                        setText(outCar, "")
                    }
                } else if (inCar > 0 && outCar > 0) {
                    helper.getView<TextProgressBar4>(R.id.tp2).run {
                        setText(inCar, "$inCar")
                    }
                    helper.getView<TextProgressBar4>(R.id.tp1).run {
                        setText(allCar, "$outCar")
                    }
                } else if (inCar > 0 && outCar == 0) {
                    helper.getView<TextProgressBar4>(R.id.tp2).run {
                        setText(allCar, "$inCar")
                    }
                    helper.getView<TextProgressBar4>(R.id.tp1).run {
                        setText(outCar, "")
                    }
                } else if (inCar == 0 && outCar > 0) {
                    helper.getView<TextProgressBar4>(R.id.tp2).run {
                        setText(inCar, "")
                    }
                    helper.getView<TextProgressBar4>(R.id.tp1).run {
                        setText(allCar, "$outCar")
                    }
                } else if (inCar == 0 && outCar == 0) {
                    helper.getView<TextProgressBar4>(R.id.tp2).run {
                        setText(inCar, "")
                    }
                    helper.getView<TextProgressBar4>(R.id.tp1).run {
                        setText(outCar, "")
                    }
                }

                // The top block opens CarManageAct and the bottom block opens CarManage2Act.
                // Neither passes a bundle.
                helper.getView<LinearLayout>(R.id.ll_top).setOnClickListener {
                    ActivityUtil.goForward(context as Activity, CarManageAct::class.java, false)
                }
                helper.getView<LinearLayout>(R.id.ll_bottom).setOnClickListener {
                    ActivityUtil.goForward(context as Activity, CarManage2Act::class.java, false)
                }
            }
        }
    }

    /**
     * "school" and "grade" data go to QsSchoolInfoAct, and everything else, including a null item,
     * goes to QsGradeInfoAct. Both paths put the same seven keys, with null fields sent as empty
     * strings. In the first branch item is non-null, because item?.dataType matched a non-null
     * string.
     */
    private fun gotoPage2(title: String, status: String, item: QsAttend2Bean?) {
        val bundle = Bundle()
        if (item?.dataType == "school" || item?.dataType == "grade") {
            bundle.putString("name", title)
            bundle.putString("dataType", item.dataType ?: "")
            bundle.putString("schId", item.schId ?: "")
            bundle.putString("type", item.type ?: "")
            bundle.putString("id", item.id ?: "")
            bundle.putString("checkDate", item.checkDate?:"")
            bundle.putString("status", status)
            ActivityUtil.goForward(mContext as Activity, QsSchoolInfoAct::class.java, bundle, false)
            return
        }

        bundle.putString("name", title)
        bundle.putString("dataType", item?.dataType ?: "")
        bundle.putString("schId", item?.schId ?: "")
        bundle.putString("type", item?.type ?: "")
        bundle.putString("id", item?.id ?: "")
        bundle.putString("checkDate", item?.checkDate ?: "")
        bundle.putString("status", status)
        ActivityUtil.goForward(mContext as Activity, QsGradeInfoAct::class.java, bundle, false)
    }

    /**
     * Same routing and keys as gotoPage2, using the Mj detail activities. In the school or grade
     * branch the fields are put as they are, and Bundle.putString accepts a null value. The other
     * branch sends a null field as an empty string.
     */
    private fun gotoPage(title: String, status: String, item: DoorAttend2Bean?) {
        val bundle = Bundle()
        if (item?.dataType == "school" || item?.dataType == "grade") {
            bundle.putString("name", title)
            bundle.putString("dataType", item.dataType)
            bundle.putString("schId", item.schId)
            bundle.putString("type", item.type)
            bundle.putString("id", item.id)
            bundle.putString("checkDate", item.checkDate)
            bundle.putString("status", status)
            ActivityUtil.goForward(mContext as Activity, MjSchoolInfoAct::class.java, bundle, false)
            return
        }

        bundle.putString("name", title)
        bundle.putString("dataType", item?.dataType ?: "")
        bundle.putString("schId", item?.schId ?: "")
        bundle.putString("type", item?.type ?: "")
        bundle.putString("id", item?.id ?: "")
        bundle.putString("checkDate", item?.checkDate ?: "")
        bundle.putString("status", status)
        ActivityUtil.goForward(mContext as Activity, MjGradeInfoAct::class.java, bundle, false)
    }
}
