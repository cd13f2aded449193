/*
 * Binds one attendance record per list row. The first and last rows show a dedicated entry or exit
 * block, chosen by userInOrOut, and the middle rows show a generic type label with the time. It
 * then toggles the location row and loads up to two images with Glide into iv1 and iv2.
 */
package com.galvavia.school.model.teacher_attend.adapter

import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galvavia.school.R
import com.galvavia.school.model.teacher_attend.bean.TeacherAttendDetailsBean

class TeacherAttendDetailsAdapter(layoutResId: Int, data: List<TeacherAttendDetailsBean.ListBean>) :
    BaseQuickAdapter<TeacherAttendDetailsBean.ListBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: TeacherAttendDetailsBean.ListBean?) {
        val position = helper.adapterPosition
        // With a single record, position 0 is also the last index, so that row gets the dedicated
        // block.
        if (position == 0 || position == data.lastIndex) {
            // setGone shows a view when passed true and removes it (GONE) when passed false, so
            // each branch explicitly sets every block it depends on.
            helper.setGone(R.id.rl_in_out_layout, false)
            //首尾记录按进出校类型分别显示
            item?.apply {
                // A value of 0 means entering school, matching the label used for middle rows; any
                // other value is treated as leaving.
                if (userInOrOut == 0) {
                    helper.setGone(R.id.rl_in_layout, true)
                    helper.setGone(R.id.rl_out_layout, false)
                    helper.setText(R.id.tv_time_zx, checkFmTime)
                } else {
                    helper.setGone(R.id.rl_in_layout, false)
                    helper.setGone(R.id.rl_out_layout, true)
                    helper.setText(R.id.tv_time_cx, checkFmTime)
                }
            }
        } else {
            helper.setGone(R.id.rl_in_layout, false)
            helper.setGone(R.id.rl_in_out_layout, true)
            helper.setGone(R.id.rl_out_layout, false)
            //中间返回
            item?.apply {
                // The label "进校" means entering school and "出校" means leaving.
                helper.setText(R.id.tv_normal_type, if (userInOrOut == 0) "进校" else "出校")
                helper.setText(R.id.tv_normal_time, checkFmTime)
            }
        }
        // The location row is hidden only when the school name is an empty string.
        if (item?.checkSchoolName?.isEmpty() == true) {
            helper.setGone(R.id.rl_location, false)
        } else {
            helper.setGone(R.id.rl_location, true)
            //位置信息
            helper.setText(R.id.tv_address, item?.checkSchoolName)
        }
        // The image area is hidden only when all three image fields are null or empty.
        if (item?.checkImage.isNullOrEmpty() && item?.checkGifImage.isNullOrEmpty() && item?.checkTpImage.isNullOrEmpty()) {
            helper.setGone(R.id.rl_iv, false)
        } else {
            helper.setGone(R.id.rl_iv, true)
            // The GIF takes priority over checkImage for iv1. The clear calls stop a recycled row
            // from keeping another record's picture.
            if (item?.checkGifImage.isNullOrEmpty()) {
                if (!item?.checkImage.isNullOrEmpty()) {
                    Glide.with(mContext).load(item?.checkImage).into(helper.getView<AppCompatImageView>(R.id.iv1))
                } else {
                    Glide.with(mContext).clear(helper.getView<AppCompatImageView>(R.id.iv1))
                }
            } else {
                Glide.with(mContext).load(item?.checkGifImage).into(helper.getView<AppCompatImageView>(R.id.iv1))
            }
            if (!item?.checkTpImage.isNullOrEmpty()) {
                Glide.with(mContext).load(item?.checkTpImage).into(helper.getView<AppCompatImageView>(R.id.iv2))
            } else {
                Glide.with(mContext).clear(helper.getView<AppCompatImageView>(R.id.iv2))
            }
        }


    }
}
