/*
 * Binds a list of contact beans to list rows and supports fast-scroll section indexing. getView
 * reuses or inflates a row and fills in the name and the app-status icon. When setIsParent(true)
 * has been called, it also shows a situation icon and a no-face marker. A letter header appears
 * only where a row's initial differs from the row above. getPositionForSection scans the same list
 * against the letters in mSections. isParent is read on every bind, so changing it affects only
 * rows bound afterwards, for example after notifyDataSetChanged.
 */
package com.bravalio.school.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.LinearLayout
import android.widget.SectionIndexer
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bravalio.school.R
import com.bravalio.school.bean.ContactChildBean
import com.bravalio.school.util.DeviceUtil
import com.bravalio.school.util.MyTextUtils
import com.bravalio.school.util.StringMatcher
import com.bravalio.school.util.ViewUtils
import com.bravalio.school.widget.CircularImage
import java.util.Locale

class ContactAdapter2(
    private val mContext: Context,
    private val memberInfos: List<ContactChildBean.ListBean>?
) : BaseAdapter(), SectionIndexer {

    /**
     * Index 0 is "#" for digit initials and 1 to 26 are A to Z. getSections and
     * getPositionForSection both index into this string, so their section numbers line up only
     * while the order is kept.
     */
    private var mSections: String = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ"
    private var mLayoutInflater: LayoutInflater =
        mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    private var isParent: Boolean = false

    fun setIsParent(isParent: Boolean) {
        this.isParent = isParent
    }

    override fun getCount(): Int = memberInfos?.size ?: 0

    override fun getItem(position: Int): ContactChildBean.ListBean {
        // A null list yields an empty bean, though getCount is then 0. An index outside a non-null
        // list still throws from get.
        return memberInfos?.get(position) ?: ContactChildBean.ListBean()
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var convertView = convertView
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.contact_list_item, null)
        }
        val avatar = convertView?.findViewById<CircularImage>(R.id.user_avatar_view)
        val nameText = convertView?.findViewById<AppCompatTextView>(R.id.name_text)
        val pyLayout = convertView?.findViewById<LinearLayout>(R.id.py_layout)
        val pyText = convertView?.findViewById<TextView>(R.id.py_text)
        val appView = convertView?.findViewById<AppCompatImageView>(R.id.app_view)
        val parentTypeView = convertView?.findViewById<AppCompatImageView>(R.id.iv_parent_type)
        val noFaceView = convertView?.findViewById<AppCompatImageView>(R.id.iv_no_face)
        val telBtn = convertView?.findViewById<AppCompatImageView>(R.id.tel_btn)

        val item = getItem(position)

        MyTextUtils.isNotBlank(item.head)
        // A null or empty type hides the icon. "1" shows app_ico and any other non-empty value
        // shows app_no_ico.
        if (!item.type.isNullOrEmpty()) {
            appView?.visibility = View.VISIBLE
            if (item.type == "1") {
                appView?.setImageResource(R.mipmap.app_ico)
            } else {
                appView?.setImageResource(R.mipmap.app_no_ico)
            }

        } else {
            appView?.visibility = View.GONE
        }


        nameText?.text = item.name ?: ""
        // Takes the uppercased first character of shouPinyin, e.g. "zhang" gives "Z". A null value
        // fails on !! and an empty one fails in substring, and both fall back to "A".
        val sortStr: String = try {

            item.shouPinyin!!.uppercase(Locale.ROOT)
                .substring(0, 1)
        } catch (e: Exception) {
            "A"
        }
        var preSortStr = "A"
        if (position != 0) {
            val itemPre: ContactChildBean.ListBean = getItem(position - 1)
            try {
                // For the row above, null or empty pinyin keeps "A", as for the current row.
                preSortStr = itemPre.shouPinyin?.uppercase(Locale.ROOT)
                    ?.substring(0, 1) ?: "A"
            } catch (e: Exception) {
            }
            // The header appears only where the initial changes from the row above. In a list not
            // grouped by initial, the same letter can therefore appear more than once.
            if (preSortStr == sortStr) {
                ViewUtils.gone(pyLayout)
            } else {
                ViewUtils.visible(pyLayout)
                pyText?.text = sortStr
            }
        } else {
            // The first row always shows its header, since there is no row above to compare.
            ViewUtils.visible(pyLayout)
            pyText?.text = sortStr
        }

        if (isParent) {
            ViewUtils.visible(parentTypeView)
            // Each known situation code gets its own icon, and a null or unlisted code falls to
            // the other icon.
            when (item.situation) {
                "0" -> {
                    parentTypeView?.setImageResource(R.mipmap.zou)
                }
                "1" -> {
                    parentTypeView?.setImageResource(R.mipmap.zhu)
                }
                "2" -> {
                    parentTypeView?.setImageResource(R.mipmap.ban)
                }
                "98" -> {
                    parentTypeView?.setImageResource(R.mipmap.prohibit)
                }
                else -> {
                    parentTypeView?.setImageResource(R.mipmap.other)
                }
            }

            // A missing face URL shows the no-face marker.
            if (item.faceUrl.isNullOrEmpty()) {
                noFaceView?.visibility = View.VISIBLE
            } else {
                noFaceView?.visibility = View.GONE
            }
        } else {
            // Outside parent mode both parent-only views are hidden, so a recycled row never keeps
            // them.
            ViewUtils.gone(parentTypeView, noFaceView)
        }

        // The listener is set again on every bind, so a recycled row dials the phone of its
        // current item. The context must be an Activity, or the cast throws on click.
        telBtn?.setOnClickListener {
            DeviceUtil.callPhone(mContext as Activity, item.phone)
        }

        // convertView is non-null here because a missing view was inflated above.
        return convertView!!
    }

    override fun getSections(): Array<String?> {
        // Builds one single-character string per entry of mSections, 27 in all.
        val sections = arrayOfNulls<String>(mSections.length)
        for (i in mSections.indices) sections[i] = mSections[i].toString()
        return sections
    }

    /**
     * Returns the first row whose initial matches the section, stepping back to earlier sections
     * when none does. Section 0 tries the digits 0 to 9. E.g. with no "C" rows it tries B, then A,
     * then #, and returns 0 if nothing matches. A null or empty shouPinyin matches no section.
     */
    override fun getPositionForSection(sectionIndex: Int): Int {
        var i = sectionIndex
        // Walks the sections downward, rescanning the whole list each pass, so the first matching
        // row in list order wins.
        while (i > -1) {
            var j = 0
            while (j < count) {
                val initial = getItem(j).shouPinyin?.uppercase(Locale.ROOT)?.firstOrNull()?.toString()
                if (i == 0) {
                    var k = 0
                    while (k < 10) {
                        if (initial != null && StringMatcher.match(initial, k.toString())) return j
                        k++
                    }
                } else {
                    if (initial != null && StringMatcher.match(initial, mSections[i].toString())) return j
                }
                j++
            }
            i--
        }
        return 0
    }

    /**
     * Every position reports section 0, the "#" entry.
     */
    override fun getSectionForPosition(position: Int): Int {
        return 0
    }

}
