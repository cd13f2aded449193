/*
 * Draws one horizontal bar per entry, with width proportional to the share that the count selected
 * by type holds among the entry's five counts. The full width is measured from ll_pro after its
 * first layout, stored in proWith and reused for every later row. type decides which count, color
 * and label are drawn, and setStatus changes it for subsequent binds. Each holder is marked
 * non-recyclable, so a bar sized for one entry is not carried over to another.
 */
package com.bravalio.school.model.mj_attendance.adapter

import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.bravalio.school.R
import com.bravalio.school.model.mj_attendance.bean.DoorAttend2Bean

class MjSchoolInfoAdapter(layoutResId:Int, data:MutableList<DoorAttend2Bean>, private var type:String
                          ):BaseQuickAdapter<DoorAttend2Bean,BaseViewHolder>(layoutResId,data) {

    /**
     * Measured width of ll_pro in pixels; 0 means not yet measured and sends convert down the
     * layout-listener path.
     */
    private var proWith=0
    /**
     * Minimum bar width, 25 dp in pixels, used for zero counts and whenever the proportional width
     * would be narrower, so a small share still shows a bar.
     */
    private val defaultWidth= QMUIDisplayHelper.dpToPx(25)

    /**
     * Only binds after this call use the new type; rows already drawn keep their bars.
     */
    fun setStatus(type:String){
        this.type=type
    }

    override fun convert(helper: BaseViewHolder?, item: DoorAttend2Bean?) {
        helper?.setIsRecyclable(false)
        val name=item?.name?:""
        helper?.setText(R.id.tv_name,name)
        val btn=helper?.getView<QMUIRoundButton>(R.id.btn_pro)
        val ll=helper?.getView<LinearLayout>(R.id.ll_pro)
        // The container width is measured once after layout and reused for later rows
        if(proWith==0){
            // Rows bound before the first layout each add their own listener; the first to fire
            // sets proWith, and the check below keeps the others from overwriting it.
            ll?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener is removed first so each row is drawn once, not on every later
                    // layout pass.
                    ll?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    if(proWith==0){
                        // If ll is null or still has zero width, proWith stays 0 and the next bind
                        // registers another listener.
                        proWith=ll?.width?:0
                    }
                    // Each listener draws the row it was registered for, using counts captured
                    // from that item.
                    setPro(
                        proWith,btn, item?.cdCount?:0, item?.ztCount?:0, item?.wdCount?:0,
                        item?.qjCount?:0,item?.zcCount?:0
                    )
                }
            })
        }else{
            // Once the width is known, the bar is drawn at bind time with no waiting.
            setPro(proWith,btn, item?.cdCount?:0, item?.ztCount?:0, item?.wdCount?:0,
                item?.qjCount?:0,item?.zcCount?:0
            )
        }

    }

    /**
     * Colors the button, labels it with the selected count and sets its width to count / sum ×
     * proWith, floored at defaultWidth. A zero count gets a transparent bar of defaultWidth
     * labeled "0". The width is taken from proWith.
     */
    private fun setPro(llWidth:Int, progressBar: QMUIRoundButton?, cdCount: Int, ztCount: Int, wkqCount: Int, qjCount: Int, zcCount:Int){


        // sum is divided by only when the selected count is above zero, which keeps it non-zero
        // there as long as counts are not negative.
        val sum = cdCount + ztCount + wkqCount + qjCount + zcCount


        with(progressBar){
            // The same params object is changed and assigned back, so the view picks up the new
            // width and lays out again.
            val layoutParams=this?.layoutParams
            // An unrecognized type matches no branch and leaves the button as it was.
            when(type){
                "cd"->{
                    if (cdCount > 0) {
                        this?.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_ef555f));
                        this?.setTextColor(ContextCompat.getColor(mContext, R.color.white));

                        // Float division, then truncation: cdCount 3, sum 12, proWith 400 gives
                        // 100 px.
                        val calculatedWidth = (cdCount.toFloat() / sum * proWith).toInt()
                        // Example: cdCount 1, sum 40, proWith 400 gives 10 px, which is under
                        // defaultWidth, so defaultWidth is used.
                        if (calculatedWidth < defaultWidth) {
                            layoutParams?.width = defaultWidth;
                        } else {
                            layoutParams?.width = calculatedWidth;
                        }
                        this?.layoutParams = layoutParams
                        this?.text = "${cdCount}"
                    } else {
                        // With no count, the bar has no fill and neutral text at minimum width.
                        this?.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
                        this?.setTextColor(ContextCompat.getColor(mContext, R.color.common_color3));

                        layoutParams?.width = defaultWidth
                        this?.layoutParams = layoutParams;
                        this?.text = "0";
                    }
                }
                "qj"->{
                    // Same rule as "cd", applied to qjCount with its own color.
                    if (qjCount > 0) {
                        this?.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_9a2ef0));
                        this?.setTextColor(ContextCompat.getColor(mContext, R.color.white));

                        val calculatedWidth = (qjCount.toFloat() / sum * proWith).toInt()
                        if (calculatedWidth < defaultWidth) {
                            layoutParams?.width = defaultWidth;
                        } else {
                            layoutParams?.width = calculatedWidth;
                        }
                        this?.layoutParams = layoutParams;
                        this?.text = "${qjCount}";
                    } else {
                        this?.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
                        this?.setTextColor(ContextCompat.getColor(mContext, R.color.common_color3));

                        layoutParams?.width = defaultWidth
                        this?.layoutParams = layoutParams;
                        this?.text = "0";
                    }
                }
                "wd"->{

                    // "wd" reads wkqCount, which convert fills from wdCount.
                    if (wkqCount > 0) {
                        this?.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_02a7f0));
                        this?.setTextColor(ContextCompat.getColor(mContext, R.color.white));

                        val calculatedWidth = (wkqCount.toFloat() / sum * proWith).toInt()
                        if (calculatedWidth < defaultWidth) {
                            layoutParams?.width = defaultWidth;
                        } else {
                            layoutParams?.width = calculatedWidth;
                        }
                        this?.layoutParams = layoutParams;
                        this?.text = "${wkqCount}";
                    } else {
                        this?.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
                        this?.setTextColor(ContextCompat.getColor(mContext, R.color.common_color3));

                        layoutParams?.width = defaultWidth
                        this?.layoutParams = layoutParams;
                        this?.text = "0";
                    }
                }
                "zc"->{
                    // Same rule applied to zcCount.
                    if (zcCount > 0) {
                        this?.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_5bc99c));
                        this?.setTextColor(ContextCompat.getColor(mContext, R.color.white));

                        val calculatedWidth = (zcCount.toFloat() / sum * proWith).toInt()
                        if (calculatedWidth < defaultWidth) {
                            layoutParams?.width = defaultWidth;
                        } else {
                            layoutParams?.width = calculatedWidth;
                        }
                        this?.layoutParams = layoutParams;
                        this?.text = "${zcCount}";
                    } else {
                        this?.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
                        this?.setTextColor(ContextCompat.getColor(mContext, R.color.common_color3));

                        layoutParams?.width = defaultWidth
                        this?.layoutParams = layoutParams;
                        this?.text = "0";
                    }
                }
                "zt"->{
                    // Same rule applied to ztCount.
                    if (ztCount > 0) {
                        this?.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f59a23));
                        this?.setTextColor(ContextCompat.getColor(mContext, R.color.white));

                        val calculatedWidth = (ztCount.toFloat() / sum * proWith).toInt()
                        if (calculatedWidth < defaultWidth) {
                            layoutParams?.width = defaultWidth;
                        } else {
                            layoutParams?.width = calculatedWidth;
                        }
                        this?.layoutParams = layoutParams;
                        this?.text = "${ztCount}";
                    } else {
                        this?.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
                        this?.setTextColor(ContextCompat.getColor(mContext, R.color.common_color3));

                        layoutParams?.width = defaultWidth
                        this?.layoutParams = layoutParams;
                        this?.text = "0";
                    }
                }
            }
        }

    }
}
