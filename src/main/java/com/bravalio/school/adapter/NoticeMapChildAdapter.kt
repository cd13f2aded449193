/*
 * Binds notice records to list rows, showing a fixed icon, the person name, a date and the title.
 * `setList` replaces the data and redraws every row. A row tap serialises its record to JSON and
 * posts it on EventBus as a "goLookNoticeDetail" event for some other subscriber to handle.
 */
package com.bravalio.school.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bravalio.school.util.GlideImgManager
import com.bravalio.school.R
import com.bravalio.school.bean.InformAnnouncementInfo2Bean
import com.bravalio.school.sys.EventsBean
import com.bravalio.school.util.JsonUtil
import com.orhanobut.logger.Logger
import org.greenrobot.eventbus.EventBus
import org.joda.time.format.DateTimeFormat

class NoticeMapChildAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until `setList` is called. `getItemCount` treats null as zero rows.
     */
    private var list: List<InformAnnouncementInfo2Bean.RecordsBean>? = null
    fun setList(list: List<InformAnnouncementInfo2Bean.RecordsBean>?) {
        this.list = list
        // Redraws the whole list without computing differences.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.home_notice_maop_child_item, parent, false))
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val notice = list?.get(position)
        if (holder is ViewHolder) {
            // Every row gets the same default head image, whatever the record contains.
            GlideImgManager.glideLoader(R.mipmap.home_default_head_icon, holder.ivIcon)
            holder.tvTitle.text = notice?.personName
            val sendDate = notice?.sendDate
            // Shows `sendDate` as it is when present. Otherwise it parses `sendTime` with the full
            // date-time pattern and keeps only the date part, dropping hours, minutes and seconds.
            if (sendDate.isNullOrEmpty()) {
                val sendTime =
                    DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").parseDateTime(notice?.sendTime)
                holder.tvTime.text = sendTime.toString("yyyy-MM-dd")
            } else {
                holder.tvTime.text = sendDate
            }
            holder.tvContent.text = notice?.title
            holder.itemView.setOnClickListener {
                val eventBean = EventsBean("goLookNoticeDetail")
                // The receiver gets the record as a JSON string in `dataStr`, not as an object.
                eventBean.dataStr = JsonUtil.toJson(notice)
                Logger.d("点击通知公告:$eventBean")
                EventBus.getDefault().post(eventBean)
            }
        }
    }

    override fun getItemCount(): Int {
        return list?.size ?: 0
    }

    /**
     * Looks up the child views once per holder, and rebinding reuses them.
     */
    private inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivIcon: ImageView = itemView.findViewById(R.id.iv_icon)
        val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
        val tvContent: TextView = itemView.findViewById(R.id.tv_content)
        val tvTime: TextView = itemView.findViewById(R.id.tv_time)
    }
}
