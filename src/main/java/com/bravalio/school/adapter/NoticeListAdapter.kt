/*
 * Binds announcement and notice records to list rows, showing read state, kind, an own-post
 * marker, an attachment marker, the sender name and the send time. Each row's send date is
 * compared with the previous record's, so a date header appears only at the first record of each
 * day. This assumes the list is grouped by date.
 */
package com.bravalio.school.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bravalio.school.R
import com.bravalio.school.bean.InformAnnouncementInfo2Bean
import com.bravalio.school.util.ViewUtils

import org.joda.time.DateTime

class NoticeListAdapter(private val mContext: Context, private var announcementInfos: MutableList<InformAnnouncementInfo2Bean.RecordsBean>) : BaseAdapter() {
    private val mLayoutInflater: LayoutInflater

    init {
        mLayoutInflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    override fun getCount(): Int {
        return announcementInfos.size
    }

    override fun getItem(position: Int): InformAnnouncementInfo2Bean.RecordsBean {
        return announcementInfos[position]
    }


    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val info = getItem(position)

        var view = convertView

        if (view == null) {
            view = mLayoutInflater.inflate(R.layout.notice_list_item, null)
        }


            val stateIv: ImageView? = view?.findViewById(R.id.state_iv)
            val typeIv: ImageView? = view?.findViewById(R.id.type_iv)
            val isMeIv: ImageView? = view?.findViewById(R.id.is_me_iv)
            val hasFileIv: ImageView? = view?.findViewById(R.id.has_file_iv)

            val titleText: TextView? = view?.findViewById(R.id.title_text)
            val addText: TextView? = view?.findViewById(R.id.publish_add_text)


            val dateLayout: LinearLayout? = view?.findViewById(R.id.date_layout)

            val timeText: TextView? = view?.findViewById(R.id.time_text)
            val dateText: TextView? = view?.findViewById(R.id.date_text)

        titleText?.text = info.title

        // isRead "0" shows the unread icon; any other value, including null, shows the read icon.
        if ("0" == info.isRead) {
            stateIv?.setImageResource(R.mipmap.unlook)
        } else {
            stateIv?.setImageResource(R.mipmap.looked)
        }

        // species "0" picks the announcement icon; every other value picks the notice icon.
        if ("0" == info.species) {
            typeIv?.setImageResource(R.mipmap.announcement_item_ico)
        } else {
            typeIv?.setImageResource(R.mipmap.notice_item_ico)
        }

        // Both markers are set on every path because a reused row keeps the previous record's
        // visibility.
        if ("1" == info.isMine) {
            ViewUtils.visible(isMeIv)
        } else {
            ViewUtils.gone(isMeIv)
        }
        if (info.attachment.isEmpty()) {
            ViewUtils.gone(hasFileIv)
        } else {
            ViewUtils.visible(hasFileIv)
        }

        // sendTime is expected as a date and a time separated by a space; replacing the space with
        // 'T' gives the ISO form that Joda's DateTime constructor parses, and a value it cannot
        // parse throws here.
        val dt = DateTime(info.sendTime.replace(" ", "T"))

        timeText?.text = dt.toString("HH:mm")


        val date = dt.toString("yyyy-MM-dd")

        addText?.text = info.personName


        if (position != 0){
            val lastInfo = getItem(position - 1)

            // The previous record's send date is parsed the same way, so it must be in the same
            // form.
            val lastDate = DateTime(lastInfo.sendTime.replace(" ", "T")).toString("yyyy-MM-dd")
            // When two records fall on the same day, the second hides its header, so each day's
            // rows sit under one date.
            if (lastDate == date) {

                ViewUtils.gone(dateLayout)
            } else {
                ViewUtils.visible(dateLayout)
                dateText?.text = date
            }
        }else{
            // The first row has no predecessor, so it always shows the date header.
            ViewUtils.visible(dateLayout)
            dateText?.text = date
        }

        return view!!
    }

    override fun getItemId(position: Int) = position.toLong()
}
