/*
 * Renders one student line inside a room rating row: the name, the grade and class joined without
 * a separator, and the score followed by the unit 分, each part in its own color.
 */
package com.bravalio.school.model.qs_score.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bravalio.school.R
import com.bravalio.school.model.qs_score.bean.QsRateHomeList
import com.bravalio.school.util.SpannableStringUtils

class QsRateHomeInfoAdapter(layoutResId: Int, dataBeanList: List<QsRateHomeList.StuListBean>?) :
    BaseQuickAdapter<QsRateHomeList.StuListBean, BaseViewHolder>(layoutResId, dataBeanList) {
    override fun convert(helper: BaseViewHolder?, item: QsRateHomeList.StuListBean?) {
        helper?.setText(R.id.tv_name, item?.stuName?:"")
        helper?.setText(R.id.tv_class_name, "${item?.gradeName}${item?.clazzName}")
        val listData = item?.score
        // A score containing a minus sign is shown unchanged, and any other value gets a leading
        // plus, so 3 displays as +3 while -2 stays -2.
        val display = if (listData != null && listData.contains("-")) {
            listData
        } else {
            "+${item?.score}"
        }
        // The score is styled bold in main_orange, then the unit is appended and styled bold in
        // common_color2.
        helper?.setText(
            R.id.tv_deduct_marks,
            SpannableStringUtils.getBuilder(display)
                .setForegroundColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.main_orange
                    )
                )
                .setBold()
                .append("  分")
                .setForegroundColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.common_color2
                    )
                )
                .setBold()
                .create()
        )

    }

}
