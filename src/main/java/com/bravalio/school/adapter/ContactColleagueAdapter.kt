/*
 * Supplies colleague rows to an AdapterView, grouped under pinyin initial headers, and lets a
 * fast-scroll index jump to them. getView takes each row's key from the first letter of shouPinyin
 * and shows a header only when that key differs from the previous row's key, so headers appear
 * once per letter only if the list is already sorted by that pinyin. getSections exposes the
 * characters of mSections, and getPositionForSection maps a chosen one back to a row through
 * getItem. The context must be an Activity because the phone button casts it.
 */
package com.bravalio.school.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.SectionIndexer

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat

import com.bravalio.school.R
import com.bravalio.school.bean.ContactChildBean
import com.bravalio.school.util.DeviceUtil
import com.bravalio.school.util.StringMatcher
import com.bravalio.school.util.ViewUtils
import com.bravalio.school.widget.CircularImage

import java.util.Locale

/**
 * 联系人 - 同事 - 列表
 */
class ContactColleagueAdapter(private val mContext: Context, private val memberInfos: List<ContactChildBean.ListBean>?) : BaseAdapter(),
    SectionIndexer {

    /**
     * Index order matters: 0 is "#" for entries led by a digit, and 1 to 26 are A to Z;
     * getSections and getPositionForSection both read this string by index.
     */
    private var mSections = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ"
    private var mLayoutInflater: LayoutInflater

    init {
        mLayoutInflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    override fun getCount(): Int {
        return memberInfos?.size ?: 0
    }

    override fun getItem(position: Int): ContactChildBean.ListBean {
        return if (null != memberInfos)
            // A null list or a null element falls back to an empty bean, so callers never get
            // null, but an out-of-range position still throws from the list lookup.
            memberInfos[position] ?: ContactChildBean.ListBean()
        else
            ContactChildBean.ListBean()
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

        var convertView = convertView
        var sortKey: String

        // A recycled row is reused and its views are looked up again on each call, so each binding
        // below must overwrite whatever the previous row left.
        if (null == convertView) {
            convertView = mLayoutInflater.inflate(R.layout.item_contact_colleague_list, null)
        }
        val py_layout = convertView?.findViewById<LinearLayoutCompat>(R.id.py_layout)
        val py_text = convertView?.findViewById<AppCompatTextView>(R.id.py_text)
        val user_avatar_view = convertView?.findViewById<CircularImage>(R.id.user_avatar_view)
        val name_text = convertView?.findViewById<AppCompatTextView>(R.id.name_text)
        val tel_btn = convertView?.findViewById<AppCompatImageView>(R.id.tel_btn)

        val memberInfo = getItem(position)
        if (null != name_text)
            name_text.text = memberInfo.name ?: ""
        //获取当前的拼音首字母
        try {
            // For shouPinyin "zhangsan" this gives "Z"; a null value (through !!) or an empty one
            // (through substring) throws and falls back to "A".
            sortKey = memberInfo.shouPinyin!!.uppercase(Locale.ROOT).substring(0, 1)
        } catch (e: Exception) {
            sortKey = "A"
        }
        // 显示字母的TextView
        // 如果当前位置等于该分类首字母的Char的位置 ，则认为是在显示者个字母所对应的首个位置
        // 所以将TextView显示出来并设置字母
        if (position != 0) {
            val otherMember = getItem(position - 1)
            var prevSortKey: String
            try {
                // For the row above, null or empty pinyin gives "A", as for the current row.
                prevSortKey = otherMember.shouPinyin?.uppercase(Locale.ROOT)?.substring(0, 1) ?: "A"
            } catch (e: Exception) {
                prevSortKey = "A"
            }
            // For example, rows "li" then "liu" both give "L", so the second row hides its header,
            // while position 0 always shows one.
            if (prevSortKey == sortKey) {
                ViewUtils.gone(py_layout)
            } else {
                ViewUtils.visible(py_layout)
                if (null != py_text)
                    py_text.text = sortKey
            }
        } else {
            ViewUtils.visible(py_layout)
            if (null != py_text)
                py_text.text = sortKey
        }

        // The listener captures this row's memberInfo, and the cast throws if mContext is not an
        // Activity.
        tel_btn?.setOnClickListener { view -> DeviceUtil.callPhone(mContext as Activity, memberInfo.phone) }

        return convertView!!
    }

    override fun getSections(): Array<String> {
        val sections = Array(mSections.length){""}
        var i = 0
        val length = mSections.length
        while (i < length) {
            sections[i] = mSections[i].toString()
            i++
        }
        return sections
    }

    /**
     * 给Sections（快速索引栏）设置所在区域
     *
     * @param sectionIndex 快速索引栏的区域标识
     */
    override fun getPositionForSection(sectionIndex: Int): Int {

        var item_one_letter: String
        // Walks back from the chosen section, so a letter with no rows lands on the nearest
        // earlier letter that has one: picking "C" with only A and B rows returns the first B row,
        // and 0 is returned if nothing matches.
        for (i in sectionIndex downTo 0) {
            for (j in 0 until count) {
                // 第一位索引为#
                if (i == 0) {
                    // Section "#" tries each digit 0 to 9 against the row's first character
                    // through StringMatcher.match and returns the first row that matches any of
                    // them.
                    for (k in 0..9) {
                        // A null or empty shouPinyin matches no section.
                        item_one_letter = getItem(j).shouPinyin?.uppercase(Locale.ROOT) ?: ""
                        if (item_one_letter.isNotEmpty() && StringMatcher.match(item_one_letter[0].toString(), k.toString())) {
                            return j
                        }
                    }
                } else {
                    item_one_letter = getItem(j).shouPinyin?.uppercase(Locale.ROOT) ?: ""
                    if (item_one_letter.isNotEmpty() && StringMatcher.match(item_one_letter[0].toString(), mSections[i].toString())) {
                        return j
                    }
                }
            }
        }
        return 0
    }

    override fun getSectionForPosition(position: Int): Int {
        return 0
    }

}
