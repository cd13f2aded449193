/*
 * Binds OrderDataListBean rows into list items whose layout depends on a type code stored by
 * setType. convert always sets the student name, then branches on the code: "mf", "sy", "ydg" and
 * "jjdq" show the count row and an expand icon, with product and SMS rows following isClick, while
 * "wdg" hides all of them. setType only stores the code and starts no rebind, so rows already on
 * screen keep their old layout until the adapter binds them again.
 */
package com.bravalio.school.model.orderData.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bravalio.school.R
import com.bravalio.school.model.orderData.bean.OrderDataListBean

class OrderDataAdapter(layoutResId: Int, data: List<OrderDataListBean>) :
    BaseQuickAdapter<OrderDataListBean, BaseViewHolder>(
        layoutResId,
        data
    ) {
    /**
     * The empty default matches no branch, so until setType runs only the name is bound.
     */
    private var type = ""

    fun setType(type: String) {
        this.type = type
    }

    override fun convert(helper: BaseViewHolder?, item: OrderDataListBean?) {
        helper?.setText(R.id.tv_name, item?.stuName ?: "")

        // A code outside the listed ones sets nothing beyond the name.
        when (type) {
            "mf", "sy", "ydg" -> {
                // Status "1" gives color_f59a23; any other value, including null, gives
                // common_color3.
                helper?.setTextColor(
                    R.id.tv_name, if (item?.status == "1")
                        ContextCompat.getColor(mContext, R.color.color_f59a23)
                    else
                        ContextCompat.getColor(mContext, R.color.common_color3)
                )
                helper?.setGone(R.id.ll_1, true)
                helper?.setText(R.id.tv_number_title, "订购服务：")
                // A null buyNum shows "0"; buyNum "3" renders as "3个".
                helper?.setText(R.id.tv_number, "${item?.buyNum ?: "0"}个")
                // With the library's setGone, true means visible, so ll_2 and ll_3 appear only
                // when isClick is true.
                helper?.setGone(R.id.ll_2, item?.isClick ?: false)
                helper?.setText(R.id.tv_service_name, item?.productName ?: "")
                helper?.setGone(R.id.ll_3, item?.isClick ?: false)
                // Only hasSms "1" shows 是; null or any other value shows 否.
                helper?.setText(R.id.tv_has_msg, if (item?.hasSms == "1") "是" else "否")
                helper?.setGone(R.id.iv, true)
                // Only isClick exactly false picks the unselected icon; a null item yields null,
                // which takes the selected icon.
                helper?.setImageResource(
                    R.id.iv, if (item?.isClick == false)
                        R.mipmap.drop_down_unselected_icon
                    else
                        R.mipmap.drop_down_selected_icon
                )
            }

            "wdg" -> {
                helper?.setTextColor(
                    R.id.tv_name,
                    ContextCompat.getColor(mContext, R.color.color_ef555f)
                )
                // The "wdg" code hides every detail row and the icon.
                helper?.setGone(R.id.ll_1, false)
                helper?.setGone(R.id.ll_2, false)
                helper?.setGone(R.id.ll_3, false)
                helper?.setGone(R.id.iv, false)
            }

            "jjdq" -> {
                helper?.setTextColor(
                    R.id.tv_name,
                    ContextCompat.getColor(mContext, R.color.color_f59a23)
                )
                helper?.setGone(R.id.ll_1, true)
                // Same binding as the first branch, with a different title for the count.
                helper?.setText(R.id.tv_number_title, "到期服务：")
                helper?.setText(R.id.tv_number, "${item?.buyNum ?: "0"}个")
                helper?.setGone(R.id.ll_2, item?.isClick ?: false)
                helper?.setText(R.id.tv_service_name, item?.productName ?: "")
                helper?.setGone(R.id.ll_3, item?.isClick ?: false)
                helper?.setText(
                    R.id.tv_has_msg, if (item?.hasSms == "1") "是"
                    else "否"
                )
                helper?.setGone(R.id.iv, true)
                helper?.setImageResource(
                    R.id.iv, if (item?.isClick == false)
                        R.mipmap.drop_down_unselected_icon
                    else
                        R.mipmap.drop_down_selected_icon
                )
            }
        }
    }
}
