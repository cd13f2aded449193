/*
 * Binds a nullable list of contact records to contact-list rows and lets a fast-scroller jump by
 * initial letter. getView fills each recycled or newly inflated row. It shows a letter header only
 * where the row's initial differs from the previous row's, so the list is expected to arrive
 * sorted by shouPinyin. getSections and getPositionForSection share mSections, whose character
 * order ('#' first, then A to Z) is the section numbering the scroller uses.
 */
package com.galvavia.school.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SectionIndexer
import android.widget.TextView

import com.galvavia.school.R
import com.galvavia.school.bean.ContactChildBean
import com.galvavia.school.util.DeviceUtil
import com.galvavia.school.util.MyTextUtils
import com.galvavia.school.util.ObjectHelper
import com.galvavia.school.util.StringMatcher
import com.galvavia.school.util.ViewUtils

import java.util.Locale

class ContactAdapter2(private val mContext: Context, private val memberInfos: List<ContactChildBean.ListBean>?) : BaseAdapter(), SectionIndexer {
    private var mLayoutInflater: LayoutInflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    /**
     * Section index i is the character at i here, so 'A' is section 1 and 'Z' is section 26.
     */
    private var mSections: String = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ"

    override fun getCount(): Int {
        return memberInfos?.size ?: 0
    }

    /**
     * Throws on a null list; getCount reports 0 in that case, so a list view does not ask for
     * items then.
     */
    override fun getItem(position: Int): ContactChildBean.ListBean {
        return memberInfos!![position]
    }



    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var view = convertView

        if (view == null) {
            // A row is inflated only when no view is offered for reuse; a reused row keeps its
            // earlier header visibility, so every path below sets it again.
            view = mLayoutInflater.inflate(R.layout.contact_list_item, null)
        }
        val headerView: ImageView? = view!!.findViewById(R.id.user_avatar_view)
        val titleView: TextView? = view.findViewById(R.id.name_text)
        val letterLayout: LinearLayout? = view.findViewById(R.id.py_layout)
        val letterView : TextView? = view.findViewById(R.id.py_text)


        val appView: ImageView? = view.findViewById(R.id.app_view)
        val iv_parent_type: ImageView? = view.findViewById(R.id.iv_parent_type)

        val phoneView: ImageView? = view.findViewById(R.id.tel_btn)


        val info = getItem(position)
        MyTextUtils.isNotBlank(info.head)

        titleView?.text = info.name ?: ""
        // Initial of the current row, e.g. "zhang" gives "Z"; a null shouPinyin makes !! throw and
        // an empty one makes substring throw, and both are caught and turned into "A".
        val name = try {
            info.shouPinyin!!.uppercase(Locale.ROOT).substring(0, 1)
        }catch (e: Exception){
            "A"
        }
        if (position != 0){
            val lastItem = getItem(position - 1)
            val lastName = try {
                // A null or empty previous shouPinyin falls back to "A", as for the current row.
                lastItem.shouPinyin?.uppercase(Locale.ROOT)?.substring(0, 1)?:"A"
            }catch (e: Exception){
                "A"
            }
            // The header appears only where the initial changes, so three consecutive "Z" rows
            // show one "Z" header, on the first of them.
            val showLetter = lastName != name
            if (!showLetter) {

                ViewUtils.gone(letterLayout)
            } else {
                ViewUtils.visible(letterLayout)
                letterView?.text = name
            }
        }else {
            // The first row has no predecessor, so it always shows its header.
            ViewUtils.visible(letterLayout)
            letterView?.text = name

        }

        // Values "0", "1" and "2" each pick an icon; an empty situation hides the icon.
        if (ObjectHelper.isNotEmpty(info.situation)){
            if (info.situation == "0"){
                ViewUtils.visible(iv_parent_type)
                iv_parent_type?.setImageResource(R.mipmap.zou)

            }
            if (info.situation == "1"){
                ViewUtils.visible(iv_parent_type)
                iv_parent_type?.setImageResource(R.mipmap.zhu)
            }

            if (info.situation == "2"){
                ViewUtils.visible(iv_parent_type)
                iv_parent_type?.setImageResource(R.mipmap.ban)
            }
        }else{
            ViewUtils.invisible(iv_parent_type)
        }

        phoneView?.setOnClickListener {
            // The context must be an Activity, or the cast fails when the phone button is tapped.
            DeviceUtil.callPhone(mContext as Activity,info.phone)
        }


        return view
    }

    override fun getSections(): Array<String> {
        // One single-character string per character of mSections, giving 27 sections whose indexes
        // match getPositionForSection.
        val sections = Array(mSections.length) {""}
        for (i in mSections.indices) {
            sections[i] = mSections[i].toString()
        }
        return sections
    }

    override fun getPositionForSection(sectionIndex: Int): Int {
        var section = sectionIndex
        if (section < 0) {
            return 0
        }

        // Walk back from the requested section until an item starting with that letter is found;
        // section 0 ("#") matches items starting with a digit
        do {
            // An empty list skips the scan, so every section resolves to 0 through the final
            // return.
            count.takeIf { it > 0 }?.also { c ->
                var j = 0
                do {
                    val i = j
                    j += 1
                    val initial = getItem(i).shouPinyin?.uppercase(Locale.ROOT)?.firstOrNull()?.toString()
                    // For section 0, the row's initial is tested against each digit 0 to 9 via
                    // StringMatcher; the first row in list order that matches is returned.
                    if (section == 0) {
                        run {
                            var k = 0
                            while (k < 10) {
                                // A null or empty shouPinyin matches no section.
                                if (initial != null && StringMatcher.match(initial, Integer.toString(k))) {
                                    return i
                                }

                                ++k
                            }
                        }
                    } else if (initial != null && StringMatcher.match(initial, mSections[section].toString())) {
                        return i
                    }
                } while (j < c)
            }

            // Nothing matched this letter, so the previous letter is tried; e.g. with no rows
            // under 'C' (3), the first 'B' row is returned, and if nothing matches down to section
            // 0, the result is 0.
            section -= 1
        } while (section >= 0)

        return 0
    }

    override fun getSectionForPosition(position: Int): Int {
        return 0
    }
}
