/*
 * Feeds an ExpandableListView where each group holds ContactChildBean members and every row, group
 * or member, has a check button. setData replaces the adapter's own list and redraws, and the view
 * methods then read counts and items back from it by position. Tapping a check button flips the
 * isChecked flag stored on the bean itself and reports the change through ChooseListener, leaving
 * any follow-up, such as syncing members or redrawing, to the listener. Because selection lives on
 * the beans, it survives view recycling and shows again whenever a row is rebound.
 */
package com.bravalio.school.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.TextView
import com.bravalio.school.R
import com.bravalio.school.bean.ContactChildBean
import com.bravalio.school.bean.ContactPerentBean2
import com.bravalio.school.widget.CircularImage

class ChooseQunMemberAdapter(
    private val mContext: Context,
    private val mChooseListener: ChooseListener
) : BaseExpandableListAdapter() {
    /**
     * Private list that setData fills, so later changes to the caller's list are not seen until
     * setData is called again.
     */
    private var groupData: MutableList<ContactPerentBean2.GroupListBean> = ArrayList()

    /**
     * 设置Adapter数据源
     * @param data   列表数据
     */
    fun setData(data: List<ContactPerentBean2.GroupListBean>?) {
        // The list is cleared first, so a null argument leaves it empty rather than keeping the
        // old groups.
        if (!groupData.isEmpty()) {
            groupData.clear()
        }
        if (data != null) {
            groupData.addAll(data)
        }
        notifyDataSetChanged()
    }

    /**
     * 获取组项个数
     */
    override fun getGroupCount(): Int {
        return groupData.size
    }

    /**
     * 获取组项对象
     * @param groupPosition 组项位置
     */
    override fun getGroup(groupPosition: Int): ContactPerentBean2.GroupListBean {
        return groupData[groupPosition]
    }

    /**
     * 创建或填充组项视图对象
     * @param groupPosition 组项位置
     * @param isExpanded    组项是否展开
     * @param convertView   组项视图对象
     * @param parent        组项视图对象父类
     */
    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        // 定义组视图对象
        var convertView = convertView

        // 定义组项列表视图项中控件对象
        val groupIconView: ImageView  // 组项左侧图标
        val groupToView: TextView  // 组项文字头部
        val groupNumView: TextView   // 组项文字尾部
        val addBtnView: ImageView // 底部添加按钮

        // 当前组视图对象为空时，重新创建视图对象
        if (convertView == null) {

            //将布局文件转换成View对象，并赋值给当前视图对象conView
            convertView = LayoutInflater.from(mContext)
                .inflate(R.layout.choose_colleague_group_item, parent, false)
        }

        // 从视图对象中获取各控件
        groupIconView = convertView!!.findViewById<View>(R.id.groupIcon) as ImageView
        groupToView = convertView.findViewById<View>(R.id.groupto) as TextView
        groupNumView = convertView.findViewById<View>(R.id.groupnum) as TextView
        addBtnView = convertView.findViewById<View>(R.id.add_btn) as ImageView

        // 当组项修改投影箭头的朝向
        if (isExpanded) {
            groupIconView.setImageResource(R.mipmap.item_arrow_2)
        } else {
            groupIconView.setImageResource(R.mipmap.item_arrow_1)
        }

        // 获取当前组项的数据对象
        val group = getGroup(groupPosition)

        // 初始化组视图中的文本条目
        groupToView.text = "所有人"
        // The header label is fixed and only the count varies: a group with 5 members reads "(5)",
        // and one with a null member list reads "(0)".
        groupNumView.text = "(" + (group.list?.size ?: 0) + ")"
        if (group.isChecked) {
            addBtnView.setImageResource(R.mipmap.choosed)
        } else {
            addBtnView.setImageResource(R.mipmap.unchoose)
        }
        // The listener is reattached on every bind so it captures the group now shown in this
        // recycled view. The flag is flipped before the callback, so the listener sees the new
        // state. The icon is not changed here and updates only when the row is bound again, and
        // the members' flags are left untouched.
        addBtnView.setOnClickListener {
            if (group.isChecked) {
                group.isChecked = false
                mChooseListener.onRemoveGroup(group, groupPosition)
            } else {
                group.isChecked = true
                mChooseListener.onChooseGroup(group, groupPosition)
            }
        }
        return convertView
    }

    /**
     * 获取组项下所有子项个数
     * @param groupPosition 组项位置
     */
    override fun getChildrenCount(groupPosition: Int): Int {
        // A group with a null member list reports zero children.
        return groupData[groupPosition].list?.size ?: 0
    }

    /**
     * 获取组项下指定子项的数据对象
     * @param groupPosition 组项位置
     * @param childPosition 子项位置
     */
    override fun getChild(groupPosition: Int, childPosition: Int): ContactChildBean.ListBean {
        // A fresh empty ListBean is returned only when the group's list is null; an index past the
        // end of a non-null list still throws.
        return groupData[groupPosition].list
            ?.get(childPosition)
            ?: ContactChildBean.ListBean()
    }

    /**
     * Ids are the positions themselves, so the same position always yields the same id.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    /**
     * 创建或填充子项视图对象
     * @param groupPosition 组项位置
     * @param childPosition 子项位置
     * @param isLastChild   是否是当前组项下最后一个子项
     * @param convertView   子项视图对象
     * @param parent        子项视图对象父类
     */
    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        // 定义子项视图对象
        var convertView = convertView

        // 定义子项列表视图项中控件对象
        val childTextView: TextView  // 子项文字内容
        val avatar: CircularImage  //头像
        val addBtnView: ImageView // 底部添加按钮

        // 当前子项视图对象为空时，重新创建视图对象
        if (convertView == null) {

            //将布局文件转换成View对象，并赋值给当前视图对象conView
            convertView = LayoutInflater.from(mContext)
                .inflate(R.layout.choose_colleague_child_item, parent, false)
        }

        // 从视图对象中获取各控件
        childTextView = convertView!!.findViewById<View>(R.id.childto) as TextView
        avatar = convertView.findViewById<View>(R.id.user_avatar_view) as CircularImage
        addBtnView = convertView.findViewById<View>(R.id.add_btn) as ImageView

        // 获取当前子项数据对象
        val child = getChild(groupPosition, childPosition)

        // 将子项信息赋值给当前视图文本框
        childTextView.setTextColor(Color.parseColor("#333333"))
        childTextView.text = child.name

        if (child.isChecked) {
            addBtnView.setImageResource(R.mipmap.choosed)
        } else {
            addBtnView.setImageResource(R.mipmap.unchoose)
        }
        // This works the same way as the group button: the member's own flag is flipped, then the
        // matching callback runs with its group and child positions.
        addBtnView.setOnClickListener {
            if (child.isChecked) {
                child.isChecked = false
                mChooseListener.onRemoveChild(child, groupPosition, childPosition)
            } else {
                child.isChecked = true
                mChooseListener.onChooseChild(child, groupPosition, childPosition)
            }
        }
        return convertView
    }

    /**
     * 获取组项对象ID
     * @param groupPosition 组项位置
     */
    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    /**
     * 获取子项是否可被选中
     * @param groupPosition 组项位置
     * @param childPosition 子项位置
     */
    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    /**
     * Implemented by the screen that owns the list. Each callback fires after the bean's isChecked
     * has already been changed and receives the positions of the tapped row.
     */
    interface ChooseListener {
        /**
         * 选中某个组项回调
         */
        fun onChooseGroup(groupInfo: ContactPerentBean2.GroupListBean, groupPosition: Int)

        fun onRemoveGroup(groupInfo: ContactPerentBean2.GroupListBean, groupPosition: Int)

        fun onChooseChild(memberInfo: ContactChildBean.ListBean, groupPosition: Int, childPosition: Int)

        fun onRemoveChild(memberInfo: ContactChildBean.ListBean, groupPosition: Int, childPosition: Int)

    }

}
