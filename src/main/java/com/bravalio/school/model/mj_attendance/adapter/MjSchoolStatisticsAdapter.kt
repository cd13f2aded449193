/*
 * Sizes the five count buttons in each attendance statistics row so their widths follow each
 * category's share of the row total. convert binds a row's name and totals, then passes the width
 * of ll_pro and the five counts to setPro. The width is measured once through a global-layout
 * listener and cached in proWith for later rows. setPro pins small shares to a fixed minimum width
 * and splits the remaining width among the larger ones.
 */
package com.bravalio.school.model.mj_attendance.adapter

import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.bravalio.school.R
import com.bravalio.school.model.mj_attendance.bean.DoorAttend2Bean
import java.util.Locale

/**
 * 考勤具体统计
 */
class MjSchoolStatisticsAdapter(
    layoutResId: Int,
    data: MutableList<DoorAttend2Bean>?,
    private var isShowTitleArrow: Boolean,
) : BaseQuickAdapter<DoorAttend2Bean, BaseViewHolder>(layoutResId, data) {


    /**
     * Minimum button width in pixels; setPro also uses this exact value to recognise which buttons
     * were pinned.
     */
    private val defaultWidth = QMUIDisplayHelper.dpToPx(35)
    /**
     * Width of ll_pro shared by every row; 0 means it has not been measured yet.
     */
    var proWith = 0
    /**
     * listBtn needs at least five buttons, matched by index to the counts in parameter order; a
     * button whose count is 0 keeps its current width and text.
     */
    fun setPro(
        llWidth: Int,
        listBtn: List<QMUIRoundButton>,
        cdCount: Int,
        ztCount: Int,
        wkqCount: Int,
        qjCount: Int,
        zcCount: Int,
    ) {
        var allSum = cdCount + ztCount + wkqCount + qjCount + zcCount
        val sumList = mutableListOf(cdCount, ztCount, wkqCount, qjCount, zcCount)
        // ratio is the fraction of the row that the minimum width takes, rounded to three decimals
        // like each share below.
        val radioLayoutWidth = defaultWidth.toFloat() / llWidth.toFloat()
        val ratio = String.format(Locale.US, "%.3f", radioLayoutWidth).toFloat()
        // 获取存放对象
        val btnLayoutParamsList = arrayListOf<ViewGroup.LayoutParams>()
        btnLayoutParamsList.add(listBtn[0].layoutParams)
        btnLayoutParamsList.add(listBtn[1].layoutParams)
        btnLayoutParamsList.add(listBtn[2].layoutParams)
        btnLayoutParamsList.add(listBtn[3].layoutParams)
        btnLayoutParamsList.add(listBtn[4].layoutParams)
        // 计算比例符合设定值
        for (i in 0..4) {
            // Example: llWidth 700 and defaultWidth 105 give a ratio of 0.150; counts 1, 0, 0, 2,
            // 17 sum to 20, so shares 0.050 and 0.100 get 105 px and 0.850 does not.
            if (sumList[i] > 0) {
                val ratioSum = String.format(Locale.US, "%.3f", sumList[i].toFloat() / allSum.toFloat())
                val ratioSumDouble = ratioSum.toFloat()
                if (ratioSumDouble <= ratio) {
                    btnLayoutParamsList[i].width = defaultWidth
                    listBtn[i].layoutParams = btnLayoutParamsList[i]
                    listBtn[i].text = sumList[i].toString()
                    listBtn[i].invalidate()
                }
            }
        }
        // 对剩余的item比例值重新计算
        var calLayoutWidth = llWidth
        // Removes pinned buttons from both width and total; in the example, 700 - 210 leaves 490
        // px for a remaining total of 17.
        for (i in 0..4) {
            if (sumList[i] > 0 && btnLayoutParamsList[i].width == defaultWidth) {
                calLayoutWidth -= defaultWidth
                allSum -= sumList[i]
            }
        }
        for (i in 0..4) {
            if (sumList[i] > 0 && btnLayoutParamsList[i].width != defaultWidth) {
                // Width and total shrink after each button, so the last one takes all the leftover
                // width, e.g. 17 / 17 * 490 = 490 px.
                btnLayoutParamsList[i].width =
                    maxOf(defaultWidth, (sumList[i].toFloat() / allSum.toFloat() * calLayoutWidth.toFloat()).toInt())
                calLayoutWidth -= btnLayoutParamsList[i].width
                allSum -= sumList[i]
                listBtn[i].layoutParams = btnLayoutParamsList[i]
                listBtn[i].text = sumList[i].toString()
                listBtn[i].invalidate()
            }
        }
    }


    override fun convert(helper: BaseViewHolder, item: DoorAttend2Bean) {
        // RecyclerView will not reuse this holder for another item, so widths set by setPro stay
        // with this row.
        helper.setIsRecyclable(false)
        helper.setText(R.id.tv_name, item.name)
        helper.setVisible(R.id.iv_arrow, isShowTitleArrow)
        helper.setText(R.id.tv_zc_num, item.sumStuNum.toString())
        helper.setText(R.id.tv_num, item.ycCount.toString())
        val ll = helper.getView<LinearLayout>(R.id.ll_pro)
        // With no cached width, sizing waits for the layout pass that measures ll_pro.
        if (proWith == 0) {
            ll.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removed first so the callback runs once per row.
                    ll.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    if (proWith == 0) {
                        proWith = ll.width
                    }
                    val listBtn = arrayListOf<QMUIRoundButton>()
                    listBtn.add(helper.getView<QMUIRoundButton>(R.id.btn_cd))
                    listBtn.add(helper.getView<QMUIRoundButton>(R.id.btn_zt))
                    listBtn.add(helper.getView<QMUIRoundButton>(R.id.btn_wkq))
                    listBtn.add(helper.getView<QMUIRoundButton>(R.id.btn_qj))
                    listBtn.add(helper.getView<QMUIRoundButton>(R.id.btn_zc))
                    setPro(
                        proWith,
                        listBtn,
                        item.cdCount,
                        item.ztCount,
                        item.wdCount,
                        item.qjCount,
                        item.zcCount
                    )
                }
            })
        } else {
            val listBtn = arrayListOf<QMUIRoundButton>()
            listBtn.add(helper.getView<QMUIRoundButton>(R.id.btn_cd))
            listBtn.add(helper.getView<QMUIRoundButton>(R.id.btn_zt))
            listBtn.add(helper.getView<QMUIRoundButton>(R.id.btn_wkq))
            listBtn.add(helper.getView<QMUIRoundButton>(R.id.btn_qj))
            listBtn.add(helper.getView<QMUIRoundButton>(R.id.btn_zc))
            setPro(
                proWith,
                listBtn,
                item.cdCount,
                item.ztCount,
                item.wdCount,
                item.qjCount,
                item.zcCount
            )
        }
        // 统计项目为0时不可点击
        if (item.cdCount > 0) {
            // Only positive counts register a click, so a zero-count button sends no child click
            // event.
            helper.addOnClickListener(R.id.btn_cd)
        }
        if (item.ztCount > 0) {
            helper.addOnClickListener(R.id.btn_zt)
        }
        if (item.wdCount > 0) {
            helper.addOnClickListener(R.id.btn_wkq)
        }
        if (item.qjCount > 0) {
            helper.addOnClickListener(R.id.btn_qj)
        }
        if (item.zcCount > 0) {
            helper.addOnClickListener(R.id.btn_zc)
        }
    }
}
