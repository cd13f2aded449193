/*
 * Binds each QsAttend2Bean row in a list. It shows the name, the total count, the abnormal count
 * and an optional arrow, and draws a horizontal bar split into five QMUIRoundButton segments whose
 * widths follow five counts. The bar's pixel width, proWith, is read once from ll_pro's first
 * layout and then reused for every later row. setPro turns counts into widths: small nonzero
 * shares get a fixed minimum width, and the rest of the bar is split by share among the others.
 * Taps are wired only for segments whose count is above zero.
 */
package com.galvavia.school.model.mj_attendance.adapter

import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galvavia.school.R
import com.galvavia.school.model.mj_attendance.bean.QsAttend2Bean
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import java.util.Locale

class QsSchoolStatisticsAdapter(layoutResId: Int, data: MutableList<QsAttend2Bean>?,isShowTitleArrow: Boolean) :
    BaseQuickAdapter<QsAttend2Bean, BaseViewHolder>(layoutResId, data) {
    /**
     * 进度条布局总宽度
     */
    var proWith = 0

    /**
     * 进度条默认宽度
     */
    private val defaultWidth = QMUIDisplayHelper.dpToPx(35)
    /**
     * Starts true but is overwritten in init by the constructor argument, and decides the
     * visibility of iv_arrow on every row.
     */
    private var isShowTitleArrow = true

    init {
        this.isShowTitleArrow = isShowTitleArrow
    }

    override fun convert(helper: BaseViewHolder?, item: QsAttend2Bean?) {

        // Keeps this holder out of the recycle pool, so a pending layout listener that captured
        // this helper and item cannot size the bar of a holder rebound to another row.
        helper?.setIsRecyclable(false);
        helper?.setText(R.id.tv_name, item?.name ?: "")

        helper?.setVisible(R.id.iv_arrow,isShowTitleArrow)
        helper?.setText(R.id.tv_zc_num,item?.sumStuNum.toString())
        helper?.setText(R.id.tv_num,(item?.ycCount ?: 0).toString())

        val ll_pro = helper?.getView<LinearLayout>(R.id.ll_pro)
        //监听ll_pro宽度
        if (proWith == 0) {
            // While the bar width is still unknown, sizing waits for the first global layout. The
            // listener removes itself, so it fires once per registered view.
            ll_pro?.viewTreeObserver?.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    //移出监听
                    ll_pro!!.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    //初始化进度条
                    if (proWith == 0) {
                        // Only the first listener to run stores the width. Rows bound before that
                        // also registered listeners, and they reuse the stored value.
                        proWith = ll_pro.width
                    }
                    // The button order cd, zt, wkq, qj, zc must match the count order wg, wc, wd,
                    // qj, zc below, because setPro pairs buttons with counts by index.
                    val listBtn = java.util.ArrayList<QMUIRoundButton?>()
                    listBtn.add(helper!!.getView(R.id.btn_cd))
                    listBtn.add(helper!!.getView(R.id.btn_zt))
                    listBtn.add(helper!!.getView(R.id.btn_wkq))
                    listBtn.add(helper!!.getView(R.id.btn_qj))
                    listBtn.add(helper!!.getView(R.id.btn_zc))

                    setPro(
                        proWith,
                        listBtn,
                        item?.wgCount ?: 0,
                        item?.wcCount ?: 0,
                        item?.wdCount ?: 0,
                        item?.qjCount ?: 0,
                        item?.zcCount ?: 0
                    )
                }
            })
        } else {
            // The width is already known, so segments are sized at once without waiting for
            // layout.
            val listBtn: MutableList<QMUIRoundButton?> =
                ArrayList<QMUIRoundButton?>()
            listBtn.add(helper?.getView(R.id.btn_cd))
            listBtn.add(helper?.getView(R.id.btn_zt))
            listBtn.add(helper?.getView(R.id.btn_wkq))
            listBtn.add(helper?.getView(R.id.btn_qj))
            listBtn.add(helper?.getView(R.id.btn_zc))
            setPro(proWith, listBtn, item?.wgCount ?: 0,item?.wcCount ?:0 ,
                item?.wdCount ?: 0, item?.qjCount ?: 0, item?.zcCount ?: 0
            )
        }
        // A child click is registered only for a segment with a nonzero count, so empty segments
        // do not report taps.
        if ((item?.wgCount ?: 0) > 0) {
            helper?.addOnClickListener(R.id.btn_cd)
        }
        if ((item?.wcCount ?: 0) > 0) {
            helper?.addOnClickListener(R.id.btn_zt)
        }
        if ((item?.wdCount ?: 0) > 0) {
            helper?.addOnClickListener(R.id.btn_wkq)
        }
        if ((item?.qjCount ?: 0) > 0) {
            helper?.addOnClickListener(R.id.btn_qj)
        }
        if ((item?.zcCount ?: 0) > 0) {
            helper?.addOnClickListener(R.id.btn_zc)
        }
     }
       /**以下为进度设置工具集相关**/
        /**
         * 设置进度条宽度
         */
        fun setPro(
            llWidth: Int, listBtn: List<QMUIRoundButton?>,
            wgCount: Int, wcCount: Int, wkqCount: Int, qjCount: Int, zcCount: Int
        ) {
            // This local copy shrinks as pixels are handed out, so each later segment divides only
            // what is left.
            var llWidth = llWidth
            // This is a sum of counts, not pixels, and it shrinks alongside llWidth. If every
            // count is zero it is never divided, because all segments are skipped.
            var totalWidth = (wgCount + wcCount + wkqCount + qjCount + zcCount).toFloat()
            val listCount: MutableList<Int?> = ArrayList<Int?>()
            listCount.add(wgCount)
            listCount.add(wcCount)
            listCount.add(wkqCount)
            listCount.add(qjCount)
            listCount.add(zcCount)
            // f is the minimum width's fraction of the bar, rounded to three decimals; for
            // example, 70 px on a 700 px bar gives 0.100.
            var value = String.format(Locale.ROOT, "%.3f", defaultWidth.toFloat() / llWidth)
            var f = value.toFloat()
            val listParams: MutableList<ViewGroup.LayoutParams?> =
                ArrayList<ViewGroup.LayoutParams?>()
            listParams.add(listBtn[0]?.getLayoutParams())
            listParams.add(listBtn[1]?.getLayoutParams())
            listParams.add(listBtn[2]?.getLayoutParams())
            listParams.add(listBtn[3]?.getLayoutParams())
            listParams.add(listBtn[4]?.getLayoutParams())
            //初始化
            var i = 0
            // First pass: any nonzero segment whose share is at most f gets the fixed width and
            // its count as text. With counts 2, 0, 3, 5, 90 (total 100) and f = 0.100, segments 0,
            // 2 and 3 get 70 px. Zero-count segments keep their layout width and text.
            do {
                if (listCount.get(i)!! > 0) {
                    value = String.format(Locale.ROOT, "%.3f", listCount.get(i)!!.toFloat() / totalWidth)
                    val f1 = value.toFloat()
                    if (f1 <= f) {
                        listParams.get(i)?.width = defaultWidth
                        listBtn[i]?.layoutParams = listParams.get(i)
                        listBtn[i]?.setText(listCount.get(i).toString() + "")
                    }
                }
            } while (++i <= 4)
            i = 0
            //扣除已设为默认宽度的项
            do {
                if (listCount.get(i)!! > 0) {
                    if (listParams.get(i)?.width == defaultWidth) {
                        llWidth -= defaultWidth
                        totalWidth -= listCount.get(i)!!
                    }
                }
            } while (++i <= 4)
            i = 0
            //剩余进度条
            do {
                if (listCount.get(i)!! > 0) {
                    if (listParams.get(i)?.width != defaultWidth) {
                        listParams.get(i)?.width = (listCount.get(i)!!
                            .toFloat() / totalWidth * llWidth).toInt()
                        llWidth -= listParams.get(i)?.width ?: 0
                        totalWidth -= listCount.get(i)!!
                        listBtn[i]?.layoutParams = listParams.get(i)
                        listBtn[i]?.setText(listCount.get(i).toString() + "")
                    }
                }
            } while (++i <= 4)
        }
    }
