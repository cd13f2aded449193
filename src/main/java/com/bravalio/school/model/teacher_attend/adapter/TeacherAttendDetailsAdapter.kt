/*
 * Binds one attendance record per row of a single person's day list, choosing between an in/out
 * row style for the first and last rows and a plain style for the rest, then filling the location
 * and up to two photos. Tapping a photo passes its URL under "imageUrl" to SinglePhotoViewActivity
 * through ActivityUtil.goForward, using the activity set by setContext.
 */
package com.bravalio.school.model.teacher_attend.adapter

import android.app.Activity
import android.os.Bundle
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView

import coil.dispose
import coil.load

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bravalio.school.R
import com.bravalio.school.base.SinglePhotoViewActivity
import com.bravalio.school.model.teacher_attend.bean.TeacherAttendDetailsBean.ListBean
import com.bravalio.school.util.ActivityUtil

/**
 * @Description:  教师考勤 ---- 一人一天列表 Adapter
 */
class TeacherAttendDetailsAdapter(layoutResId: Int, data: MutableList<ListBean>) :
    BaseQuickAdapter<ListBean, BaseViewHolder>(layoutResId, data) {

    /**
     * Stays null until setContext is called; the photo click handlers pass whatever it holds then.
     */
    private var me: Activity? = null

    /**
     * Call before rows are tapped so the photo viewer is opened from this activity.
     */
    fun setContext(context: Activity) {
        me = context
    }

    /**
     * Every row resets each view it uses, because holders are reused across records.
     */
    override fun convert(helper: BaseViewHolder, item: ListBean?) {
        //第一条和最后一条 会显示 进校或出校
        when (helper.adapterPosition) {
            // With a single record, position 0 is also lastIndex, so that row takes this branch.
            0, data.lastIndex -> {
                helper.setGone(R.id.rl_in_out_layout, false)
                if (item != null) {
                    // A userInOrOut of 0 uses the in-layout and tv_time_zx; any other value uses
                    // the out-layout and tv_time_cx.
                    if (item.userInOrOut == 0) {
                        helper.setGone(R.id.rl_in_layout, true)
                        helper.setGone(R.id.rl_out_layout, false)
                        helper.setText(R.id.tv_time_zx, item.checkFmTime)
                    } else {
                        helper.setGone(R.id.rl_in_layout, false)
                        helper.setGone(R.id.rl_out_layout, true)
                        helper.setText(R.id.tv_time_cx, item.checkFmTime)
                    }
                }
            }
            else -> {
                // Middle rows hide both special layouts and write "进校" or "出校" as text instead.
                helper.setGone(R.id.rl_in_layout, false)
                helper.setGone(R.id.rl_in_out_layout, true)
                helper.setGone(R.id.rl_out_layout, false)
                if (item != null) {
                    helper.setText(R.id.tv_normal_type, if (item.userInOrOut == 0) "进校" else "出校")
                    helper.setText(R.id.tv_normal_time, item.checkFmTime)
                }
            }
        }
        //地址信息，如果 定位地址 为空，则不显示 这部分
        if (item?.checkSchoolName?.isEmpty() == true) {
            // Only an empty string hides the location row; a null name or null item still shows
            // it, with the text set to null.
            helper.setGone(R.id.rl_location, false)
        } else {
            helper.setGone(R.id.rl_location, true)
            helper.setText(R.id.tv_address, item?.checkSchoolName)
        }
        //判断考勤图片是否为空。三个字段同时为空才不显示。
        if (item?.checkImage.isNullOrEmpty() && item?.checkGifImage.isNullOrEmpty() && item?.checkTpImage.isNullOrEmpty()) {
            // The whole photo area is hidden only when all three URLs are null or empty.
            helper.setGone(R.id.rl_iv, false)
        } else {
            //优先展示动图，预留单张图片
            helper.setGone(R.id.rl_iv, true)
            // iv1 prefers checkGifImage; checkImage is used only when the gif URL is null or
            // empty.
            if (!item?.checkGifImage.isNullOrEmpty()) {
                //动图
                helper.getView<ImageView>(R.id.iv1).load(item?.checkGifImage)
                helper.getView<AppCompatImageView>(R.id.iv1).setOnClickListener {
                    val bundle = Bundle()
                    // The listener reads item when tapped, so it opens the URL of the record bound
                    // when the listener was set.
                    bundle.putString("imageUrl", item?.checkGifImage)
                    ActivityUtil.goForward(me, SinglePhotoViewActivity::class.java, bundle, false)
                }
            } else if (!item?.checkImage.isNullOrEmpty()) {
                //单张
                helper.getView<ImageView>(R.id.iv1).load(item?.checkImage)
                helper.getView<AppCompatImageView>(R.id.iv1).setOnClickListener {
                    val bundle = Bundle()
                    bundle.putString("imageUrl", item?.checkImage)
                    ActivityUtil.goForward(me, SinglePhotoViewActivity::class.java, bundle, false)
                }
            } else {
                // A reused holder would keep another record's picture (and its tap) here.
                helper.getView<ImageView>(R.id.iv1).apply { dispose(); setImageDrawable(null); setOnClickListener(null) }
            }
            // iv2 is filled independently of iv1, so a row can show one, both or neither image
            // inside the visible area.
            if (!item?.checkTpImage.isNullOrEmpty()) {
                helper.getView<ImageView>(R.id.iv2).load(item?.checkTpImage)
                helper.getView<ImageView>(R.id.iv2).setOnClickListener {
                    val bundle = Bundle()
                    bundle.putString("imageUrl", item?.checkTpImage)
                    ActivityUtil.goForward(me, SinglePhotoViewActivity::class.java, bundle, false)
                }
            } else {
                helper.getView<ImageView>(R.id.iv2).apply { dispose(); setImageDrawable(null); setOnClickListener(null) }
            }
        }
    }

}
