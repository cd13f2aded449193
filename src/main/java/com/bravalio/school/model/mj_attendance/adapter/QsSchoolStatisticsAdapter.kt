/*
 * Binds attendance statistics rows: a name, an optional arrow, a total taken from sumStuNum, a
 * count taken from ycCount, and a stacked bar of five round buttons, one per category count. As in
 * the info list, the width of ll_pro is measured once through a global layout listener and cached
 * in proWith; after that, setPro sizes every non-zero segment. Buttons are registered for child
 * clicks only when their count is above zero.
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
import com.bravalio.school.model.mj_attendance.bean.QsAttend2Bean
import java.util.Locale

class QsSchoolStatisticsAdapter(layoutResId: Int, data: MutableList<QsAttend2Bean>?,isShowTitleArrow: Boolean) :
    BaseQuickAdapter<QsAttend2Bean, BaseViewHolder>(layoutResId, data) {
    private var isShowTitleArrow: Boolean = true
    /**
     * Bar container width in pixels, shared across rows; 0 triggers a measurement on the next
     * bind.
     */
    var proWith=0
    /**
     * Minimum segment width, 35 dp in pixels; setPro also turns it into the smallest share of the
     * bar.
     */
    private val defaultWidth = QMUIDisplayHelper.dpToPx(35)
    init {
        this.isShowTitleArrow=isShowTitleArrow
    }
    override fun convert(helper: BaseViewHolder?, item: QsAttend2Bean?) {
        // Keeps the holder with this row, so the segment widths written to the button layout
        // params are not carried over to other items.
        helper?.setIsRecyclable(false)
        helper?.setText(R.id.tv_name, item?.name?:"")
        helper?.setVisible(R.id.iv_arrow,isShowTitleArrow)
        helper?.setText(
            R.id.tv_zc_num, item?.sumStuNum.toString()
        )
        helper?.setText(
            R.id.tv_num, (item?.ycCount?:0).toString()
        )
        val ll_pro= helper?.getView<LinearLayout>(R.id.ll_pro)
        if (proWith==0) {
            // The bar container width is only known after layout, so measure it once first
            ll_pro?.viewTreeObserver?.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    ll_pro?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    if (proWith==0) proWith=ll_pro?.getWidth()?:0
                    // The button order must match the count order setPro builds: cd/wgCount,
                    // zt/wcCount, wkq/wdCount, qj/qjCount, zc/zcCount.
                    val progressBarList:MutableList<QMUIRoundButton?> = mutableListOf(
                        helper?.getView(R.id.btn_cd),
                        helper?.getView(R.id.btn_zt),
                        helper?.getView(R.id.btn_wkq),
                        helper?.getView(R.id.btn_qj),
                        helper?.getView(R.id.btn_zc)
                    )
                    setPro(
                        proWith,
                        progressBarList,
                        item?.wgCount ?: 0,
                        item?.wcCount ?: 0,
                        item?.wdCount ?: 0,
                        item?.qjCount ?: 0,
                        item?.zcCount?:0
                    )
                }
            })

        }else{

            // Same button order as in the listener branch.
            var arr= mutableListOf<QMUIRoundButton?>()
            arr.add( helper?.getView(R.id.btn_cd))
            arr.add( helper?.getView(R.id.btn_zt))
            arr.add( helper?.getView(R.id.btn_wkq))
            arr.add( helper?.getView(R.id.btn_qj))
            arr.add( helper?.getView(R.id.btn_zc))
            setPro(
                proWith,
                arr,
                item?.wgCount ?: 0,
                item?.wcCount ?: 0,
                item?.wdCount ?: 0,
                item?.qjCount ?: 0,
                item?.zcCount?:0
            )
        }
        // A segment with a zero count gets no click listener, so it cannot be tapped through the
        // item child click callback.
        if ((item?.wgCount?:0)>0){
            helper?.addOnClickListener(R.id.btn_cd)
        }
        if ((item?.wcCount?:0)>0){
            helper?.addOnClickListener(R.id.btn_zt)
        }
        if ((item?.wdCount?:0)>0){
            helper?.addOnClickListener(R.id.btn_wkq)
        }
        if ((item?.qjCount?:0)>0){
            helper?.addOnClickListener(R.id.btn_qj)
        }
        if ((item?.zcCount?:0)>0){
            helper?.addOnClickListener(R.id.btn_zc)
        }
    }

    // Segments whose share is too small get the minimum width; the others split the remaining width proportionally
    internal fun setPro(
        llWidth: Int,
        listBtn: MutableList<QMUIRoundButton?>,
        wgCount: Int,
        wcCount: Int,
        wkqCount: Int,
        qjCount: Int,
        zcCount: Int
    ) {
        // sum is reduced in the later passes as segments are assigned, so each remaining segment's
        // share is taken over the counts not yet placed.
        var sum = wgCount + wcCount + wkqCount + qjCount+zcCount
        val arr = mutableListOf(wgCount, wcCount, wkqCount, qjCount, zcCount)
        // The minimum segment width as a fraction of the whole bar, rounded to three places. For
        // example, defaultWidth 105 px in an llWidth of 1000 gives 0.105.
        val minShare=String.format(Locale.US, "%.3f",defaultWidth.toFloat()/llWidth).toFloat()
        var share=0.toFloat()
        var layout1: ViewGroup.LayoutParams?
        val layoutArr= mutableListOf<ViewGroup.LayoutParams?>()
        layoutArr.add(listBtn.get(0)?.layoutParams)
        layoutArr.add(listBtn.get(1)?.layoutParams)
        layoutArr.add(listBtn.get(2)?.layoutParams)
        layoutArr.add(listBtn.get(3)?.layoutParams)
        layoutArr.add(listBtn.get(4)?.layoutParams)
        // First pass: segments whose rounded share is at most minShare are fixed at defaultWidth.
        // Zero counts are skipped here and in the later passes, so their buttons keep whatever
        // layout and text they already had.
        for (i in arr.indices) {
            if ( arr[i]>0){
                 share=String.format(Locale.US, "%.3f",arr[i].toFloat()/sum).toFloat()
                 // Shares are rounded the same way, so a share equal to minShare after rounding also
                 // gets the minimum.
                 if (share<=minShare) {
                     layoutArr[i]?.width=defaultWidth
                     listBtn.get(i)?.setLayoutParams(layoutArr[i])
                     listBtn.get(i)?.setText(arr[i].toString())
                 }
            }
        }
        val variableWidth=llWidth
        var useWidth=0
        // Second pass: reserves the width of the minimum-sized segments and removes their counts
        // from sum.
        for (i in arr.indices) {
            if ( arr[i]>0){
                layout1 = layoutArr[i]
                if (layout1?.width==defaultWidth){
                    useWidth+=defaultWidth
                    sum-=arr[i]
                }
            }

        }
        // Third pass: each remaining segment takes its share of the width still free, but at least
        // defaultWidth. For example, with counts 1, 9, 0, 0, 10 and llWidth 1000: the first
        // segment is fixed at 105, leaving sum 19; then 9/19 * 895 gives 423, and 10/10 * 472
        // gives 472, filling exactly 1000.
        for (i in arr.indices) {
            if ( arr[i]>0){
                layout1 = layoutArr[i]
                if (layout1?.width!=defaultWidth) {
                    layoutArr[i]?.width =
                        maxOf(defaultWidth, ((arr[i].toFloat() / sum) * (variableWidth - useWidth)).toInt())
                    useWidth+=layoutArr[i]?.width?:0
                    sum-=arr[i]
                    listBtn.get(i)?.setLayoutParams(layoutArr[i])
                    listBtn.get(i)?.setText(arr[i].toString())
                }
            }
        }
    }

}
