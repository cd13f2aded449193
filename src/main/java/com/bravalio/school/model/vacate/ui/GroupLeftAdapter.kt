/*
 * Binds one group row: background and is_check_view reflect whether it is the group on display,
 * and the add_btn icon whether the whole group is checked.
 */
package com.bravalio.school.model.vacate.ui

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import coil.load

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bravalio.school.R
import com.bravalio.school.bean.ContactPerentBean2

class GroupLeftAdapter(list: MutableList<ContactPerentBean2.GroupListBean>) : BaseQuickAdapter<ContactPerentBean2.GroupListBean, BaseViewHolder>(R.layout.choose_qun_name_item, list){

    override fun convert(helper: BaseViewHolder?, item: ContactPerentBean2.GroupListBean?) {
        if (item?.isSelected == true) {
            helper?.setBackgroundColor(R.id.group_layout,ContextCompat.getColor(mContext, R.color.white))
        } else {
            helper?.setBackgroundColor(R.id.group_layout,ContextCompat.getColor(mContext, R.color.activity_bg))
        }
        // The marker is visible only on the selected row.
        helper?.setGone(R.id.is_check_view, item?.isSelected ?: false)
        helper?.getView<AppCompatImageView>(R.id.add_btn)?.load(if (item?.isChecked == true) R.mipmap.choosed else R.mipmap.unchoose)
        helper?.setText(R.id.qun_name_text, item?.name ?: "")
        // Registers add_btn for child clicks so the activity's item-child listener receives its
        // taps.
        helper?.addOnClickListener(R.id.add_btn)
    }
}
