/*
 * Shows one dormitory scope's student check for today and lets the user mark selected students as
 * back in or gone out. The area, floor and room filters come from the launching intent and are
 * sent with both the list request and the update request. The list field backs the two-column
 * grid: taps and the select-all button flip each item's isChecked, and each reload clears and
 * refills it. A successful in/out update calls requestData again, which redraws the summary
 * counts, the progress bar and the grid.
 */
package com.bravalio.school.model.qs_inspection

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.rxjava.rxlife.lifeOnMain
import com.bravalio.school.R
import com.bravalio.school.base.App
import com.bravalio.school.base.XYDBaseActivity
import com.bravalio.school.databinding.ActQsInspectionStuBinding
import com.bravalio.school.model.qs_inspection.bean.QsRoomCheckListBean
import com.bravalio.school.rxhttp.MyObserver
import com.bravalio.school.rxhttp.ResponseBean
import com.bravalio.school.util.SpannableStringUtils
import com.bravalio.school.util.ToastUtil
import com.bravalio.school.widget.GridSpacingItemDecoration
import org.joda.time.DateTime
import rxhttp.RxHttp
import rxhttp.toObservableResultResp

/**
 * 学生查寝
 */
class QsInspectionStuAct : XYDBaseActivity<ActQsInspectionStuBinding>() {

    /**
     * Each filter defaults to an empty string when the extra is absent, and is sent to the server
     * unchanged.
     */
    private var areaId: String = ""
    private var floorNum: String = ""
    private var roomId: String = ""

    /**
     * Selection is stored on the room beans themselves, so a reload that replaces these beans also
     * clears every selection.
     */
    private val list = mutableListOf<QsRoomCheckListBean.Room>()
    private var adapter: BaseQuickAdapter<QsRoomCheckListBean.Room, BaseViewHolder>? = null

    override fun getLayoutId() = R.layout.act_qs_inspection_stu

    override fun initGetBundle() {
        super.initGetBundle()
        intent.extras?.run {
            areaId = getString("areaId", "")
            floorNum = getString("floor", "")
            roomId = getString("roomId", "")
        }
    }

    override fun initData() {
        initTopBarQmui("查寝")
        bindingView.btnCheckAll.setChangeAlphaWhenPress(true)
        bindingView.btnGq.setChangeAlphaWhenPress(true)
        bindingView.btnLq.setChangeAlphaWhenPress(true)
        showLoading()
        requestData()
    }

    override fun initListener() {
        bindingView.smartLayout.setOnRefreshListener { requestData() }
        bindingView.btnCheckAll.setOnClickListener {
            checkAll()
        }
        bindingView.btnGq.setOnClickListener {
            // Refuses to send an empty selection and shows a prompt instead.
            if (list.none { it.isChecked }) {
                ToastUtil.info("请选择要归寝的学生")
                return@setOnClickListener
            }
            // Joins the selected ids with commas, so checked students 7 and 9 give "7,9,"; the
            // trailing comma is then removed to give "7,9".
            val sb = StringBuilder()
            list.forEach {
                if (it.isChecked) sb.append("${it.stuId},")
            }
            if (sb.isNotEmpty()) sb.deleteCharAt(sb.length - 1)
            // "1" is passed for the back-in button; the leave button below sends "0" through the
            // same request.
            requestGq(sb.toString(),"1")
        }
        bindingView.btnLq.setOnClickListener {
            if (list.none { it.isChecked }) {
                ToastUtil.info("请选择要离寝的学生")
                return@setOnClickListener
            }
            val sb = StringBuilder()
            list.forEach {
                if (it.isChecked) sb.append("${it.stuId},")
            }
            if (sb.isNotEmpty()) sb.deleteCharAt(sb.length - 1)
            requestGq(sb.toString(),"0")
        }
    }

    override fun initAdapter() {
        super.initAdapter()
        adapter = object :
            BaseQuickAdapter<QsRoomCheckListBean.Room, BaseViewHolder>(R.layout.item_qs_inspection_stu, list) {
            override fun convert(helper: BaseViewHolder?, item: QsRoomCheckListBean.Room?) {
                // A qjState of "1" takes priority, so that card gets the purple style whatever its
                // in/out value is.
                if (item?.qjState == "1") {
                    helper?.setBackgroundRes(
                        R.id.main_layout,
                        R.drawable.sp_c54aff_10_cor10_str_c54aff
                    )
                } else {
                    // When qjState is not "1", "0" gets the white card and "1" gets the green
                    // card.
                    when (item?.userInOrOut) {
                        "0" -> {
                            helper?.setBackgroundRes(
                                R.id.main_layout,
                                R.drawable.sp_white_cor10_str_9f9f9f
                            )
                        }
                        "1" -> {
                            helper?.setBackgroundRes(
                                R.id.main_layout,
                                R.drawable.sp_00cc99_10_cor10_str_00cc99
                            )
                        }
                    }
                }
                helper?.setText(R.id.tv_name, item?.stuName ?: "")
                helper?.setText(R.id.tv_grade_clazz_name, item?.gradeClassName ?: "")
                // Draws the check mark from the bean's flag, so the selection survives view
                // recycling.
                helper?.setChecked(R.id.iv_check, item?.isChecked ?: false)
            }

        }
        adapter?.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                // The tap position indexes straight into the list, which is the same list the
                // adapter was built on. The whole grid is then redrawn.
                list[position].isChecked = !list[position].isChecked
                adapter?.notifyDataSetChanged()
            }
        }
        bindingView.rv.run {
            // Two columns with 10dp spacing; the false argument is passed for the decoration's
            // edge option.
            layoutManager = GridLayoutManager(me, 2)
            addItemDecoration(
                GridSpacingItemDecoration(
                    2,
                    QMUIDisplayHelper.dpToPx(10),
                    false
                )
            )
            isNestedScrollingEnabled = false
            adapter = this@QsInspectionStuAct.adapter
        }

    }

    /**
     * 全选/全不选
     */
    private fun checkAll() {
        // If any student is unchecked, every student is checked; only when all are already checked
        // are they all cleared. For an empty list, any() is false, so nothing changes.
        val checkAll = list.any { !it.isChecked }
        list.forEach { it.isChecked = checkAll }
        adapter?.notifyDataSetChanged()
    }

    /**
     * 获取学生查寝列表
     */
    private fun requestData() {
        // The check date is taken from the device clock each time this runs, as yyyy-MM-dd, and
        // type "4" is sent by both requests.
        RxHttp.postJson("check-read/qsRoomCheck/queryQsRoomCheckList")
            .add("type", "4")
            .add("schId", App.vm.dbUser?.schId ?: "")
            .add("checkDate", DateTime().toString("yyyy-MM-dd"))
            .add("areaId", areaId)
            .add("floorNum", floorNum)
            .add("roomId", roomId)
            .toObservableResultResp<QsRoomCheckListBean>()
            .lifeOnMain(this)
            .subscribe(
                object : MyObserver<ResponseBean<QsRoomCheckListBean>>() {
                    override fun onSuccess(data: ResponseBean<QsRoomCheckListBean>) {
                        // The summary values come only from the first entry of checkList. A
                        // missing entry makes every count "0" and the name empty.
                        if (data.resultCode == 1) {
                            bindingView.tvName.text = data.result?.checkList?.firstOrNull()?.typeName ?: ""
                            val sumCount = data.result?.checkList?.firstOrNull()?.sumCount ?: "0"
                            bindingView.tvSumCount.text = "总人数：${sumCount}人"
                            val qjCount = data.result?.checkList?.firstOrNull()?.qjCount ?: "0"
                            bindingView.tvQjCount.text = "请假：${qjCount}人"
                            val gqCount = data.result?.checkList?.firstOrNull()?.gqCount ?: "0"
                            bindingView.tvGqCount.text = "已归寝：${gqCount}人"
                            val lqCount = data.result?.checkList?.firstOrNull()?.lqCount ?: "0"
                            // The not-returned count is shown orange when it is above zero, and in
                            // the common colour otherwise.
                            bindingView.tvLqCount.text = SpannableStringUtils.getBuilder("未归寝：")
                                .append(lqCount.toInt().toString())
                                .setForegroundColor(
                                    ContextCompat.getColor(
                                        me,
                                        if (lqCount.toInt() > 0) R.color.main_orange else R.color.common_color3
                                    )
                                )
                                .append("人")
                                .create()
                            //绘制进度条
                            bindingView.pb.run {
                                // The bar's maximum is the total headcount and its progress is the
                                // returned count. The label shows the server's rate string rather
                                // than a computed value. With no headcount (an empty check list) the
                                // bar keeps its own maximum, as it divides by it when drawn.
                                if (sumCount.toInt() > 0) maxValue = sumCount.toInt()
                                // Progress is the returned-student count against the headcount set
                                // above; false is passed for the animation flag.
                                setProgress(gqCount.toInt(), false)
                                // The label ignores the generator's arguments and always shows the
                                // server's rate string.
                                setQMUIProgressBarTextGenerator { progressBar, value, maxValue ->
                                    data.result?.checkList?.firstOrNull()?.rate ?: "0%"
                                }
                                // The rate decides the bar colour after its "%" is removed: "96%"
                                // gives 96, which is at least 95, so the bar is green; "80%" gives
                                // orange.
                                val rate = data.result?.checkList?.firstOrNull()?.rate ?: "0%"
                                setProgressColor(
                                    if (rate.replace("%", "").toInt() >= 95)
                                        ContextCompat.getColor(me, R.color.color_00cc99)
                                    else
                                        ContextCompat.getColor(me, R.color.main_orange)
                                )
                            }
                            // The list is refilled in place, so the adapter and click handler keep
                            // referring to the same list object.
                            list.clear()
                            data.result?.roomList?.run {
                                list.addAll(this)
                            }
                            // Hands the adapter the same refilled list, which shows the new rooms.
                            adapter?.setNewData(list)
                        } else {
                            // A non-1 result code leaves the previous list and counts on screen
                            // and shows the server's message.
                            ToastUtil.error(data.message)
                        }
                    }

                    override fun onFail(errMessage: String) {

                    }

                    // Hides the loading dialog from initData and stops the pull-to-refresh
                    // animation, whichever of the two started this request.
                    override fun onFinish() {
                        super.onFinish()
                        dismissLoading()
                        bindingView.smartLayout.finishRefresh()
                    }
                }
            )
    }

    /**
     * 归寝/离寝
     */
    private fun requestGq(stuIds: String,inOrOut:String) {
        // The same loading text is shown for both the back-in and the leave request.
        showLoading("归寝中...")
        RxHttp.postJson("check-read/qsRoomCheck/qsRoomCheckBack")
            .add("type", "4")
            .add("schId", App.vm.dbUser?.schId ?: "")
            .add("checkDate", DateTime().toString("yyyy-MM-dd"))
            .add("userInOrOut",inOrOut)
            .add("areaId", areaId)
            .add("floorNum", floorNum)
            .add("roomId", roomId)
            .add("stuIds",stuIds)
            .toObservableResultResp<Any>()
            .lifeOnMain(this)
            .subscribe(
                object : MyObserver<ResponseBean<Any>>() {
                    override fun onSuccess(data: ResponseBean<Any>) {
                        // Only resultCode 1 counts as success; the server's message is shown in
                        // both cases.
                        if (data.resultCode == 1) {
                            ToastUtil.success(data.message)
                            // Reloads so the counts and card colours show the update; this also
                            // clears the selection because the beans are replaced.
                            requestData()
                        } else {
                            ToastUtil.error(data.message)
                        }
                    }

                    override fun onFail(errMessage: String) {

                    }

                    override fun onFinish() {
                        super.onFinish()
                        // The refresh layout is not touched here, because this request is only
                        // started by the buttons.
                        dismissLoading()
                    }
                }
            )
    }


}
