/*
 * Draws one row per DoorAttend2Bean: the item's name plus a single rounded button that shows one
 * attendance count chosen by the constructor's type string, with the button's width proportional
 * to that count's share of the item's five counts. The convert method needs the width of the
 * ll_pro container, which is only known after layout. So the first rows defer setPro to a one-shot
 * global layout listener and store the measured width in proWith. Later rows reuse proWith and
 * call setPro directly.
 */
package com.galvavia.school.model.mj_attendance.adapter

import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galvavia.school.R
import com.galvavia.school.model.mj_attendance.bean.DoorAttend2Bean
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

class MjSchoolInfoAdapter(@LayoutRes layoutResId: Int, data: MutableList<DoorAttend2Bean>, private var type: String) :
    BaseQuickAdapter<DoorAttend2Bean, BaseViewHolder>(layoutResId, data) {

    /**
     * Width in pixels of the ll_pro container, shared by every row; 0 means it has not been
     * measured yet, and setPro scales by this field.
     */
    var proWith = 0
    /**
     * Smallest width in pixels a button may get, so a small or zero count still has room for its
     * number.
     */
    private val defaultWidth = QMUIDisplayHelper.dpToPx(25)

    override fun convert(helper: BaseViewHolder?, item: DoorAttend2Bean?) {
        // The holder is never reused for another item, so a layout listener registered below can
        // only ever update this row's button.
        helper?.setIsRecyclable(false)
        helper?.setText(R.id.tv_name, item?.name ?: "")
        val tvPro = helper?.getView<QMUIRoundButton>(R.id.btn_pro)
        val llPro = helper?.getView<LinearLayout>(R.id.ll_pro)
        // Before any row has been laid out, its width is unknown, so the sizing waits until ll_pro
        // has been laid out.
        if (proWith == 0) {
            llPro?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Unregister first so this listener runs only once, even though later layout
                    // passes would trigger it again.
                    llPro?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    // Several rows may register listeners before the first one fires; only the
                    // first measured width is kept and the rest reuse it.
                    if (proWith == 0) {
                        proWith = llPro?.width ?: 0
                    }
                    setPro(proWith, tvPro, item?.cdCount ?: 0, item?.ztCount ?: 0, item?.wdCount ?: 0, item?.qjCount
                        ?: 0, item?.zcCount ?: 0)
                }
            })
        } else {
            setPro(proWith, tvPro, item?.cdCount ?: 0, item?.ztCount ?: 0, item?.wdCount ?: 0, item?.qjCount
                ?: 0, item?.zcCount ?: 0)
        }
    }

    /**
     * Colours, sizes and labels tvPro for the count picked by type. The width is taken from the
     * proWith field rather than from llWidth.
     */
    fun setPro(
        llWidth: Int,
        tvPro: QMUIRoundButton?,
        cdCount: Int,
        ztCount: Int,
        wkqCount: Int,
        qjCount: Int,
        zcCount: Int
    ) {
        // The denominator for the share; the division below runs only in a branch where the chosen
        // count is above zero.
        val totalCount = cdCount + ztCount + wkqCount + qjCount + zcCount
        val params = tvPro?.layoutParams
        // Each branch handles one count; a type matching none of these strings leaves the button
        // exactly as it was.
        when (type) {
            "cd" -> {
                if (cdCount > 0) {
                    tvPro?.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_ef555f))
                    tvPro?.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                    //任意设置的值，因为已经使用proWith做对比，所以只要是个值就好
                    val fl = cdCount / totalCount.toFloat() * proWith
                    val width = fl.toInt()
                    // With proWith 400 and 3 of 12 counts, the width is 0.25 × 400 = 100 px; a
                    // share too small for the minimum, such as 1 of 40, is raised to defaultWidth.
                    if (width < defaultWidth) {
                        params?.width = defaultWidth
                    } else {
                        params?.width = width
                    }
                    tvPro?.layoutParams = params
                    tvPro?.text = cdCount.toString()
                } else {
                    // A zero count shows a transparent button with "0" at the minimum width
                    // instead of a coloured bar.
                    tvPro?.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent))
                    tvPro?.setTextColor(ContextCompat.getColor(mContext, R.color.common_color3))
                    params?.width = defaultWidth
                    tvPro?.layoutParams = params
                    tvPro?.text = "0"
                }
            }
            "zt" -> {
                if (ztCount > 0) {
                    tvPro?.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f59a23))
                    tvPro?.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                    val fl = ztCount / totalCount.toFloat() * proWith
                    val width = fl.toInt()
                    if (width < defaultWidth) {
                        params?.width = defaultWidth
                    } else {
                        params?.width = width
                    }
                    tvPro?.layoutParams = params
                    tvPro?.text = ztCount.toString()
                } else {
                    tvPro?.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent))
                    tvPro?.setTextColor(ContextCompat.getColor(mContext, R.color.common_color3))
                    params?.width = defaultWidth
                    tvPro?.layoutParams = params
                    tvPro?.text = "0"
                }
            }
            "wd" -> {
                // The "wd" type reads wkqCount, which convert fills from the item's wdCount.
                if (wkqCount > 0) {
                    tvPro?.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_02a7f0))
                    tvPro?.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                    val fl = wkqCount / totalCount.toFloat() * proWith
                    val width = fl.toInt()
                    if (width < defaultWidth) {
                        params?.width = defaultWidth
                    } else {
                        params?.width = width
                    }
                    tvPro?.layoutParams = params
                    tvPro?.text = wkqCount.toString()
                } else {
                    tvPro?.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent))
                    tvPro?.setTextColor(ContextCompat.getColor(mContext, R.color.common_color3))
                    params?.width = defaultWidth
                    tvPro?.layoutParams = params
                    tvPro?.text = "0"
                }
            }
            "qj" -> {
                if (qjCount > 0) {
                    tvPro?.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_9a2ef0))
                    tvPro?.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                    val fl = qjCount / totalCount.toFloat() * proWith
                    val width = fl.toInt()
                    if (width < defaultWidth) {
                        params?.width = defaultWidth
                    } else {
                        params?.width = width
                    }
                    tvPro?.layoutParams = params
                    tvPro?.text = qjCount.toString()
                } else {
                    tvPro?.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent))
                    tvPro?.setTextColor(ContextCompat.getColor(mContext, R.color.common_color3))
                    params?.width = defaultWidth
                    tvPro?.layoutParams = params
                    tvPro?.text = "0"
                }
            }
            "zc" -> {
                // Same sizing rule as the other branches, using this branch's own colour and the
                // zcCount share.
                if (zcCount > 0) {
                    tvPro?.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_5bc99c))
                    tvPro?.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                    val fl = zcCount / totalCount.toFloat() * proWith
                    val width = fl.toInt()
                    if (width < defaultWidth) {
                        params?.width = defaultWidth
                    } else {
                        params?.width = width
                    }
                    tvPro?.layoutParams = params
                    tvPro?.text = zcCount.toString()
                } else {
                    tvPro?.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent))
                    tvPro?.setTextColor(ContextCompat.getColor(mContext, R.color.common_color3))
                    params?.width = defaultWidth
                    tvPro?.layoutParams = params
                    tvPro?.text = "0"
                }
            }
        }
    }
}
