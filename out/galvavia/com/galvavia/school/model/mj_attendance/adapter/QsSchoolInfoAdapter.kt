/*
 * Binds rows that each show a name and one bar. The bar's width is that row's share, for a single
 * chosen category, of the row's total across five counts. The category key is fixed at
 * construction and selects the count, color and label that setPro uses. The pixel width of the
 * bar's container is measured once through a one-shot global layout listener and kept in proWith
 * for every later row. setPro then sizes and labels the bar, with a floor of 25dp.
 */
package com.galvavia.school.model.mj_attendance.adapter

import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galvavia.school.R
import com.galvavia.school.model.mj_attendance.bean.QsAttend2Bean
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

class QsSchoolInfoAdapter(layoutResId: Int, data: List<QsAttend2Bean>, type: String) :
    BaseQuickAdapter<QsAttend2Bean, BaseViewHolder>(layoutResId, data) {
    private var type = ""
    /**
     * Minimum bar width in pixels (25dp), applied both to small shares and to zero counts.
     */
    private val defaultWidth = QMUIDisplayHelper.dpToPx(25)

    init {
        this.type = type
    }

    /**
     * Measured width of ll_pro in pixels, shared by all rows; 0 means it is not yet measured.
     */
    private var proWith: Int = 0
    override fun convert(helper: BaseViewHolder?, item: QsAttend2Bean?) {
        // Holders are kept out of recycling, so the bar captured by a pending layout listener is
        // not rebound to another item before that listener runs.
        helper?.setIsRecyclable(false)
        helper?.setText(R.id.tv_name, item?.name?:"")
        val progressBar: QMUIRoundButton? = helper?.getView(R.id.btn_pro)
        val layout: LinearLayout? = helper?.getView(R.id.ll_pro)
        // Until the first measurement lands, each row bound registers its own listener. After
        // that, rows are sized at once.
        if (proWith == 0) {
            val vto = layout?.getViewTreeObserver()
            vto?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removing the listener first makes it run once per registration, even though
                    // layout passes repeat.
                    layout!!.getViewTreeObserver()
                        .removeOnGlobalLayoutListener(this)
                    // Several rows may have listeners pending; only the first to fire stores the
                    // width, and the rest reuse it.
                    if (proWith == 0) {
                        proWith = layout.getWidth()
                    }
                    setPro(
                        proWith,
                        progressBar,
                        item?.wgCount?:0,
                        item?.wcCount?:0,
                        item?.wdCount?:0,
                        item?.qjCount?:0,
                        item?.zcCount?:0
                    )
                }
            })
        } else {
            setPro(
                proWith,
                progressBar,
                item?.wgCount?:0,
                item?.wcCount?:0,
                item?.wdCount?:0,
                item?.qjCount?:0,
                item?.zcCount?:0
            )
        }
    }

    /**
     * 考勤进度
     */
    fun setPro(
        llWidth: Int, progressBar: QMUIRoundButton?,
        wgCount: Int, wcCount: Int, wkqCount: Int, qjCount: Int, zcCount: Int
    ) {
        // Total over all five counts; the item's wdCount arrives here as wkqCount. The chosen
        // count is part of this total, so a positive chosen count makes count at least 1, and the
        // divisions below are never by zero.
        val count = wgCount + wcCount + wkqCount + qjCount + zcCount
        val mLayoutParams = progressBar?.getLayoutParams()
        // Each key uses one count and its own color resource. A key matching none of the five
        // leaves the bar untouched. In every branch, a zero count gives a transparent bar of
        // defaultWidth with text "0".
        when (type) {
            "wg" -> if (wgCount > 0) {
                progressBar?.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_ef555f))
                progressBar?.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                // Share of proWith, truncated to an int. With proWith 600 and wgCount 3 of count
                // 15, 3/15*600 = 120 px. With wgCount 1 of count 100, the result is 6 px, which
                // the check below raises to defaultWidth.
                val defWidth = (wgCount / count.toFloat() * proWith).toInt()
                if (defWidth < defaultWidth) {
                    mLayoutParams?.width = defaultWidth
                } else {
                    mLayoutParams?.width = defWidth
                }
                // Setting the changed params back requests a new layout, which applies the new
                // width.
                progressBar?.setLayoutParams(mLayoutParams)
                progressBar?.setText("" + wgCount)
            } else {
                progressBar?.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent))
                progressBar?.setTextColor(ContextCompat.getColor(mContext, R.color.common_color3))
                mLayoutParams?.width = defaultWidth
                progressBar?.setLayoutParams(mLayoutParams)
                progressBar?.setText("0")
            }

            "wc" -> if (wcCount > 0) {
                progressBar?.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f59a23))
                progressBar?.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                // Same proportional width as the wg branch, using wcCount.
                val defWidth = (wcCount / count.toFloat() * proWith).toInt()
                if (defWidth < defaultWidth) {
                    mLayoutParams?.width = defaultWidth
                } else {
                    mLayoutParams?.width = defWidth
                }
                progressBar?.setLayoutParams(mLayoutParams)
                progressBar?.setText("" + wcCount)
            } else {
                progressBar?.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent))
                progressBar?.setTextColor(ContextCompat.getColor(mContext, R.color.common_color3))
                mLayoutParams?.width = defaultWidth
                progressBar?.setLayoutParams(mLayoutParams)
                progressBar?.setText("0")
            }

            "wd" -> if (wkqCount > 0) {
                progressBar?.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_02a7f0))
                progressBar?.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                // Same proportional width, using wkqCount, which holds the item's wdCount.
                val defWidth = (wkqCount / count.toFloat() * proWith).toInt()
                if (defWidth < defaultWidth) {
                    mLayoutParams?.width = defaultWidth
                } else {
                    mLayoutParams?.width = defWidth
                }
                progressBar?.setLayoutParams(mLayoutParams)
                progressBar?.setText("" + wkqCount)
            } else {
                progressBar?.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent))
                progressBar?.setTextColor(ContextCompat.getColor(mContext, R.color.common_color3))
                mLayoutParams?.width = defaultWidth
                progressBar?.setLayoutParams(mLayoutParams)
                progressBar?.setText("0")
            }

            "zc" -> if (zcCount > 0) {
                progressBar?.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_5bc99c))
                progressBar?.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                // Same proportional width, using zcCount.
                val defWidth = (zcCount / count.toFloat() * proWith).toInt()
                if (defWidth < defaultWidth) {
                    mLayoutParams?.width = defaultWidth
                } else {
                    mLayoutParams?.width = defWidth
                }
                progressBar?.setLayoutParams(mLayoutParams)
                progressBar?.setText("" + zcCount)
            } else {
                progressBar?.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent))
                progressBar?.setTextColor(ContextCompat.getColor(mContext, R.color.common_color3))
                mLayoutParams?.width = defaultWidth
                progressBar?.setLayoutParams(mLayoutParams)
                progressBar?.setText("0")
            }

            "qj" -> if (qjCount > 0) {
                progressBar?.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_9a2ef0))
                progressBar?.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                // Same proportional width, using qjCount.
                val defWidth = (qjCount / count.toFloat() * proWith).toInt()
                if (defWidth < defaultWidth) {
                    mLayoutParams?.width = defaultWidth
                } else {
                    mLayoutParams?.width = defWidth
                }
                progressBar?.setLayoutParams(mLayoutParams)
                progressBar?.setText("" + qjCount)
            } else {
                progressBar?.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent))
                progressBar?.setTextColor(ContextCompat.getColor(mContext, R.color.common_color3))
                mLayoutParams?.width = defaultWidth
                progressBar?.setLayoutParams(mLayoutParams)
                progressBar?.setText("0")
            }
        }
    }

}
