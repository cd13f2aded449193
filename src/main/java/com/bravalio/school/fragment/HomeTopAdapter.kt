/*
 * Binds each DbCustomerHome entry of the home screen's top grid to a cell showing its name, icon
 * and unread badge.
 */
package com.bravalio.school.fragment

import androidx.appcompat.widget.AppCompatImageView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.flyco.tablayout.utils.UnreadMsgUtils
import com.flyco.tablayout.widget.MsgView
import com.bravalio.school.R
import com.bravalio.school.db.DbCustomerHome

/**
 * 首页顶部数据
 */
class HomeTopAdapter : BaseQuickAdapter<DbCustomerHome, BaseViewHolder>(R.layout.customer_top_item) {

    override fun convert(helper: BaseViewHolder?, item: DbCustomerHome?) {

        helper?.setText(R.id.content_text,item?.name?:"")

        // 展示图片
        helper?.getView<AppCompatImageView>(R.id.content_image)?.let {
            it.load(item?.iconMax)
        }
        // Every branch sets the badge visibility explicitly, since recycled cells keep the
        // previous entry's state. A null count is treated as 0 and hides the badge, and an entry
        // coded module3 hides it even with unread items. Otherwise a count of 5, for example,
        // shows the badge with 5.
        if((item?.unReadNumber?:0) >0){
            if(item?.code == "module3"){
                helper?.setGone(R.id.num_mv,false)
            }else{
                helper?.setGone(R.id.num_mv,true)
                UnreadMsgUtils.show(helper?.getView<MsgView>(R.id.num_mv),item?.unReadNumber?:0  )
            }
        }else{
            helper?.setGone(R.id.num_mv,false)
        }

    }
}
