/*
 * Binds each row of a BaseQuickAdapter list: background, dot icon, type name and three counts
 * shown on the wait, doing and done progress bars. convert parses the three count strings and uses
 * their sum as the shared max of the bars. For each bar it then sets the count text through
 * setDiffText and the text color through changeTextColor, which reads the bar's max and progress
 * and so must run after they are set. Tapping a row opens RepairActivity, which requires mContext
 * to be an Activity.
 */
package com.bravalio.school.adapter

import android.app.Activity
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bravalio.school.R
import com.bravalio.school.activity.RepairActivity
import com.bravalio.school.bean.Home_BxMapBean
import com.bravalio.school.util.ActivityUtil

class Home_BxMapInfosAdapter2(
    layoutId: Int,
    list: List<Home_BxMapBean.BxNumberInfosBean.BxNumberInfoListBean>
) :
    BaseQuickAdapter<Home_BxMapBean.BxNumberInfosBean.BxNumberInfoListBean, BaseViewHolder>(
        layoutId,
        list
    ) {


    override fun convert(helper: BaseViewHolder?, item: Home_BxMapBean.BxNumberInfosBean.BxNumberInfoListBean?) {
        helper?.setBackgroundRes(R.id.rl_root, item?.backgroundRes ?: 0)
        helper?.setImageResource(R.id.iv_dot,item?.drawableRes ?:0)
        helper?.setText(R.id.tv_type, item?.repairsType ?: "")

        // A missing count is read as 0, but a non-numeric string throws NumberFormatException from
        // toInt.
        val state0 = (item?.state0 ?: "0").toInt()
        val state1 = (item?.state1 ?: "0").toInt()
        val state2 = (item?.state2 ?: "0").toInt()

        // For example, counts 2, 3 and 5 give a total of 10, and each bar then shows its own count
        // out of 10.
        val total = state0 + state1 + state2
        helper?.setText(R.id.tv_num, "${total}")

        helper?.getView<ProgressBar>(R.id.pro_wait)?.max = total
        helper?.getView<ProgressBar>(R.id.pro_wait)?.progress = state0
        setDiffText(helper?.getView(R.id.tv_wait_num), "${state0}/条")
        // The values 1, 2 and 3 select the colors for the wait, doing and done bars.
        changeTextColor(helper?.getView(R.id.tv_wait_num), helper?.getView(R.id.pro_wait), 1)

        helper?.getView<ProgressBar>(R.id.pro_doing)?.max = total
        helper?.getView<ProgressBar>(R.id.pro_doing)?.progress = state1
        setDiffText(helper?.getView(R.id.tv_doing_num), "${state1}/条")
        changeTextColor(helper?.getView(R.id.tv_doing_num), helper?.getView(R.id.pro_doing), 2)

        helper?.getView<ProgressBar>(R.id.pro_done)?.max = total
        helper?.getView<ProgressBar>(R.id.pro_done)?.progress = state2
        setDiffText(helper?.getView(R.id.tv_done_num), "${state2}/条")
        changeTextColor(helper?.getView(R.id.tv_done_num), helper?.getView(R.id.pro_done), 3)

        helper?.itemView?.setOnClickListener {
            ActivityUtil.goForward(mContext as Activity, RepairActivity::class.java, false)
        }
    }

    private fun setDiffText(
        textView: TextView?, content: String
    ) {
        // Styles all but the last two characters, the "/条" suffix: for "12/条" the spans cover 0 to
        // 2, making "12" bold at the dp_15 size.
        val spannableString = SpannableString(content)
        val styleSpan = StyleSpan(Typeface.BOLD)
        //起始位置 从0 到倒数第2位  span的作用范围及样式
        spannableString.setSpan(styleSpan, 0, content.length.minus(2), Spannable.SPAN_MARK_MARK)
        val absoluteSpan =
            AbsoluteSizeSpan(mContext.resources.getDimension(R.dimen.dp_15).toInt())

        spannableString.setSpan(absoluteSpan, 0, content.length.minus(2), Spannable.SPAN_MARK_MARK)

        textView?.text = spannableString
    }

    private fun changeTextColor(textView: TextView?, progressBar: ProgressBar?, position: Int) {
        // Compares the filled share of dp_65, that is dp_65 divided by max and times progress,
        // with dp_17: max 10 and progress 4 gives 0.4 of dp_65. With a total of 0 the float
        // division gives Infinity, and times a progress of 0 that is NaN, so the test fails and
        // the text turns white.
        if ((mContext.resources.getDimension(R.dimen.dp_65) / (progressBar?.max ?: 0)) * (progressBar?.progress ?: 0) >= mContext.resources.getDimension(
                R.dimen.dp_17
            )
        ) {
            when (position) {
                1 -> {
                    textView?.setTextColor(ContextCompat.getColor(mContext, R.color.color_fa7600))
                }
                2 -> {
                    textView?.setTextColor(ContextCompat.getColor(mContext, R.color.color_009ce3))
                }
                else -> {
                    textView?.setTextColor(ContextCompat.getColor(mContext, R.color.color_00b487))
                }
            }
        } else {
            textView?.setTextColor(ContextCompat.getColor(mContext, R.color.white))
        }
    }

}
