/*
 * Binds attendance rows that each show a name and one round button drawn as a bar for a single
 * attendance category, chosen by the adapter-wide type string. convert fills in the name, then
 * hands the row's five counts to setPro. If the width of the row's ll_pro container is not cached
 * in proWith yet, it first waits for the container's first global layout to measure it. setPro
 * picks the count that matches type, then colours, sizes and labels the button in proportion to
 * the sum of all five counts. The cached width and the type are shared by every row, so setStatus
 * only affects rows bound after it is called.
 */
package com.bravalio.school.model.mj_attendance.adapter

import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.bravalio.school.R
import com.bravalio.school.model.mj_attendance.bean.QsAttend2Bean

/**
 * The type argument is copied into the private field in init; setPro reacts only to "wg", "wd",
 * "wc", "qj" and "zc" and leaves the button as laid out for any other value.
 */
class QsSchoolInfoAdapter(layoutResId: Int, data: MutableList<QsAttend2Bean>,type: String) :
    BaseQuickAdapter<QsAttend2Bean, BaseViewHolder>(layoutResId, data) {
    private var type: String=""
    /**
     * Width in pixels of the ll_pro container, shared by all rows; 0 means not yet measured, and
     * convert then defers drawing until the next layout.
     */
    var proWith=0
    /**
     * Minimum bar width: 25 dp converted to pixels for the current display, used both for zero
     * counts and for shares that come out narrower.
     */
    private val defaultWidth = QMUIDisplayHelper.dpToPx(25)
    init {
        this.type=type
    }
    /**
     * Only setPro reads type, so rows already on screen keep their current category until they are
     * bound again.
     */
    fun setStatus(type: String) {
        this.type=type

    }
    override fun convert(helper: BaseViewHolder?, item: QsAttend2Bean?) {
        // The holder is not reused for other positions, so the width and colours set below stay
        // with this row.
        helper?.setIsRecyclable(false)
        helper?.setText(R.id.tv_name, item?.name?:"")
        var btn_pro=helper?.getView<QMUIRoundButton>(R.id.btn_pro)

        var ll_pro= helper?.getView<LinearLayout>(R.id.ll_pro)
        if (proWith==0) {
            // The bar container width is only known after layout, so measure it once first
            ll_pro?.viewTreeObserver?.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removing the listener first makes it fire once; otherwise every later layout
                    // pass of this row would run setPro again.
                    ll_pro?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    // Several rows can be bound before the first layout, each registering its own
                    // listener; only the first to run with a non-zero width stores it. A measured
                    // width of 0 leaves proWith at 0, so the next bound row registers again.
                    if (proWith==0) proWith=ll_pro?.getWidth()?:0
                    // item and btn_pro are captured from this bind, so the bar drawn after convert
                    // has returned still belongs to this row.
                    setPro(
                        proWith,
                        btn_pro,
                        item?.wgCount ?: 0,
                        item?.wcCount ?: 0,
                        item?.wdCount ?: 0,
                        item?.qjCount ?: 0,
                        item?.zcCount?:0
                    )
                }
            })
        }else{
            // The width is already known, so the bar is drawn at once during binding.
            setPro(
                proWith,
                btn_pro,
                item?.wgCount ?: 0,
                item?.wcCount ?: 0,
                item?.wdCount ?: 0,
                item?.qjCount ?: 0,
                item?.zcCount?:0
            )
        }

    }


    internal fun setPro(
        llWidth: Int,
        progressBar: QMUIRoundButton?,
        wgCount: Int,
        wcCount: Int,
        wkqCount: Int,
        qjCount: Int,
        zcCount: Int
    ) {
        // The share is taken over all five counts, not only the selected one; each branch divides
        // only when its own count is above zero, so sum is positive there.
        val sum = wgCount + wcCount + wkqCount + qjCount+zcCount
        val layoutParams: ViewGroup.LayoutParams? = progressBar?.layoutParams
        // Each key selects one count and colour; "wd" uses the value passed as wkqCount, which
        // convert takes from item.wdCount.
        when (type) {
            "wg" -> {
                if (wgCount>0) {
                    progressBar?.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_ef555f))
                    progressBar?.setTextColor(ContextCompat.getColor(mContext,R.color.white))
                    // The width comes from proWith rather than llWidth. For example, wgCount 3 of
                    // sum 12 with proWith 800 gives 0.25 * 800 = 200 px, while 1 of 40 gives 20
                    // px, which is raised to defaultWidth.
                    val barWidth= ((wgCount.toFloat() / sum) * proWith).toInt()
                    if (barWidth < defaultWidth) {
                        layoutParams?.width = defaultWidth
                    } else {
                        layoutParams?.width = barWidth
                    }
                    progressBar?.setLayoutParams(layoutParams)
                    progressBar?.setText(wgCount.toString())
                }else{
                    // A zero count still shows a minimum-width button labelled "0", but with a
                    // transparent background and grey text instead of a filled bar.
                    progressBar?.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent))
                    progressBar?.setTextColor(ContextCompat.getColor(mContext,R.color.common_color3))
                    layoutParams?.width = defaultWidth
                    progressBar?.setLayoutParams(layoutParams)
                    progressBar?.setText("0")
                }
            }
            "wd" -> {
                if (wkqCount>0) {
                    progressBar?.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_02a7f0))
                    progressBar?.setTextColor(ContextCompat.getColor(mContext,R.color.white))
                    // Same sizing as the "wg" branch, applied to the wkqCount share.
                    val barWidth= ((wkqCount.toFloat() / sum) * proWith).toInt()
                    if (barWidth < defaultWidth) {
                        layoutParams?.width = defaultWidth
                    } else {
                        layoutParams?.width = barWidth
                    }
                    progressBar?.setLayoutParams(layoutParams)
                    progressBar?.setText(wkqCount.toString())
                }else{
                    progressBar?.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent))
                    progressBar?.setTextColor(ContextCompat.getColor(mContext,R.color.common_color3))
                    layoutParams?.width = defaultWidth
                    progressBar?.setLayoutParams(layoutParams)
                    progressBar?.setText("0")
                }
            }
            "wc" -> {
                if (wcCount>0) {
                    progressBar?.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f59a23))
                    progressBar?.setTextColor(ContextCompat.getColor(mContext,R.color.white))
                    // Same sizing as the "wg" branch, applied to the wcCount share.
                    val barWidth= ((wcCount.toFloat() / sum) * proWith).toInt()
                    if (barWidth < defaultWidth) {
                        layoutParams?.width = defaultWidth
                    } else {
                        layoutParams?.width = barWidth
                    }
                    progressBar?.setLayoutParams(layoutParams)
                    progressBar?.setText(wcCount.toString())
                }else{
                    progressBar?.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent))
                    progressBar?.setTextColor(ContextCompat.getColor(mContext,R.color.common_color3))
                    layoutParams?.width = defaultWidth
                    progressBar?.setLayoutParams(layoutParams)
                    progressBar?.setText("0")
                }
            }
            "qj" -> {
                if (qjCount>0) {
                    progressBar?.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_9a2ef0))
                    progressBar?.setTextColor(ContextCompat.getColor(mContext,R.color.white))
                    // Same sizing as the "wg" branch, applied to the qjCount share.
                    val barWidth= ((qjCount.toFloat() / sum) * proWith).toInt()
                    if (barWidth < defaultWidth) {
                        layoutParams?.width = defaultWidth
                    } else {
                        layoutParams?.width = barWidth
                    }
                    progressBar?.setLayoutParams(layoutParams)
                    progressBar?.setText(qjCount.toString())
                }else{
                    progressBar?.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent))
                    progressBar?.setTextColor(ContextCompat.getColor(mContext,R.color.common_color3))
                    layoutParams?.width = defaultWidth
                    progressBar?.setLayoutParams(layoutParams)
                    progressBar?.setText("0")
                }
            }
            "zc" -> {
                if (zcCount>0) {
                    progressBar?.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_5bc99c))
                    progressBar?.setTextColor(ContextCompat.getColor(mContext,R.color.white))
                    // Same sizing as the "wg" branch, applied to the zcCount share; because each
                    // row shows only one category, the bars of different rows are not stacked.
                    val barWidth= ((zcCount.toFloat() / sum) * proWith).toInt()
                    if (barWidth < defaultWidth) {
                        layoutParams?.width = defaultWidth
                    } else {
                        layoutParams?.width = barWidth
                    }
                    progressBar?.setLayoutParams(layoutParams)
                    progressBar?.setText(zcCount.toString())
                }else{
                    progressBar?.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent))
                    progressBar?.setTextColor(ContextCompat.getColor(mContext,R.color.common_color3))
                    layoutParams?.width = defaultWidth
                    progressBar?.setLayoutParams(layoutParams)
                    progressBar?.setText("0")
                }
            }
        }
    }


}
