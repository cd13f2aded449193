/*
 * Binds each DoorAttend2Bean row into a list cell showing its name, two totals and a horizontal
 * bar of five buttons whose widths follow the five counts. convert measures the bar's width once,
 * caches it in proWith, then calls setPro, which gives small shares a fixed minimum width and
 * splits the rest proportionally. Rows bound before the first measurement wait for a layout pass,
 * and later rows reuse the cached width.
 */
package com.galvavia.school.model.mj_attendance.adapter

import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galvavia.school.R
import com.galvavia.school.model.mj_attendance.bean.DoorAttend2Bean
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import java.util.Locale

class MjSchoolStatisticsAdapter(
    @LayoutRes layoutResId: Int,
    data: MutableList<DoorAttend2Bean>?,
    private var isShowTitleArrow: Boolean = true
) :
    BaseQuickAdapter<DoorAttend2Bean, BaseViewHolder>(layoutResId, data) {

    var proWith = 0
    private val defaultWidth = QMUIDisplayHelper.dpToPx(35)

    override fun convert(helper: BaseViewHolder, item: DoorAttend2Bean) {
        // Keeps this holder out of the recycle pool, so button widths set for one item are not
        // reused for another row.
        helper.setIsRecyclable(false)
        helper.setText(R.id.tv_name, item.name)
        helper.setVisible(R.id.iv_arrow, isShowTitleArrow)
        helper.setText(R.id.tv_zc_num, "${item.sumStuNum}")
        helper.setText(R.id.tv_num, "${item.ycCount}")

        val llPro = helper.getView<LinearLayout>(R.id.ll_pro)
        // A width of 0 means the bar has not been measured yet, so sizing waits until layout gives
        // it a real width.
        if (proWith == 0) {
            llPro.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removing the listener first makes it run only once per view.
                    llPro.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    // Several rows may queue listeners before any fires; only the first one to
                    // fire stores the width.
                    if (proWith == 0) {
                        proWith = llPro.width
                    }
                    // The button order must match the count order in setPro's countList.
                    val listBtn =
                        arrayListOf<QMUIRoundButton>(
                            helper.getView(R.id.btn_cd),
                            helper.getView(R.id.btn_zt),
                            helper.getView(R.id.btn_wkq),
                            helper.getView(R.id.btn_qj),
                            helper.getView(R.id.btn_zc)
                        )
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
            val listBtn =
                arrayListOf<QMUIRoundButton>(
                    helper.getView(R.id.btn_cd),
                    helper.getView(R.id.btn_zt),
                    helper.getView(R.id.btn_wkq),
                    helper.getView(R.id.btn_qj),
                    helper.getView(R.id.btn_zc)
                )
            setPro(proWith, listBtn, item.cdCount, item.ztCount, item.wdCount, item.qjCount, item.zcCount)
        }
        // Click listeners are added only to non-empty segments.
        if (item.cdCount > 0) {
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

    fun setPro(
        llWidth: Int,
        listBtn: MutableList<QMUIRoundButton>,
        cdCount: Int,
        ztCount: Int,
        wkqCount: Int,
        qjCount: Int,
        zcCount: Int
    ) {
        var totalCount = cdCount + ztCount + wkqCount + qjCount + zcCount
        val countList = arrayListOf<Int>(cdCount, ztCount, wkqCount, qjCount, zcCount)
        var totalWidth = llWidth
        // Formatting with Locale.US keeps '.' as the decimal separator, so toFloat can parse the
        // result on any device locale. Both ratios are rounded to three decimals so they compare
        // at the same precision.
        val defaultDividePro = String.format(Locale.US, "%.3f", defaultWidth.toFloat() / llWidth).toFloat()
        val listParam = arrayListOf<ViewGroup.LayoutParams>(
            listBtn[0].layoutParams,
            listBtn[1].layoutParams,
            listBtn[2].layoutParams,
            listBtn[3].layoutParams,
            listBtn[4].layoutParams
        )
        // Shares too small to fit get the minimum width
        (0..4).forEach { index ->
            if (countList[index] > 0) {
                // For example, with llWidth 350 and defaultWidth 105 the threshold is 0.300. With
                // counts 1,0,0,2,17 the shares are 0.050, 0.100 and 0.850, so the first and fourth
                // buttons get 105.
                val currDividePro = String.format(Locale.US, "%.3f",countList[index] / totalCount.toFloat()).toFloat()
                if (currDividePro <= defaultDividePro) {
                    listParam[index].width = defaultWidth
                    listBtn[index].layoutParams = listParam[index]
                    listBtn[index].text = "${countList[index]}"
                    listBtn[index].invalidate()
                }
            }
        }
        // Take the minimum-width buttons out of the remaining width and count
        (0..4).forEach { index ->
            if (countList[index] > 0 && listParam[index].width == defaultWidth) {
                // In that example totalWidth becomes 140 and totalCount becomes 17.
                totalWidth -= defaultWidth
                totalCount -= countList[index]
            }
        }
        // Split the remaining width proportionally among the other buttons
        (0..4).forEach { index ->
            if (countList[index] > 0 && listParam[index].width != defaultWidth) {
                // Width and count shrink after each button, so integer truncation leftovers go to
                // the last proportional button. For example, 100 px split over three counts of 1
                // gives 33, 33 and 34. In the example above, the fifth button gets 17/17*140 =
                // 140.
                listParam[index].width = (countList[index] / totalCount.toFloat() * totalWidth).toInt()
                totalWidth -= listParam[index].width
                totalCount -= countList[index]
                // Buttons with a zero count are skipped by all three loops and keep the width they
                // already had.
                listBtn[index].layoutParams = listParam[index]
                listBtn[index].text = "${countList[index]}"
                listBtn[index].invalidate()
            }
        }
    }
}
