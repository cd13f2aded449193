/*
 * One row of a BaseRecyclerViewAdapterHelper multi-type list. HEAD rows carry a title with an
 * optional rule time and right-side text, while CONTENT rows carry a list of MjClazzInfoBean.
 * Which fields are filled depends on the constructor used, and getItemType returns the stored type
 * so the adapter picks the matching layout. The constructors do not check that the type matches
 * the fields they set.
 */
package com.bravalio.school.model.mj_attendance.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 考勤班级信息
 */
public class MjClazzInfoMultipleItemBean implements MultiItemEntity {

    public static final int HEAD = 1;
    public static final int CONTENT = 2;

    private int itemType;
    private String headTitle;
    private List<MjClazzInfoBean> mList;

    private String ruleTime;

    private String headRightText;

    @Override
    public String toString() {
        return "MjClazzInfoMultipleItemBean{" +
                "itemType=" + itemType +
                ", headTitle='" + headTitle + '\'' +
                ", mList=" + mList +
                ", ruleTime='" + ruleTime + '\'' +
                ", headRightText='" + headRightText + '\'' +
                '}';
    }

    /**
     * Title-only head; ruleTime, headRightText and the list stay null.
     */
    public MjClazzInfoMultipleItemBean(int itemType, String headTitle) {
        this.itemType = itemType;
        this.headTitle = headTitle;
    }

    public MjClazzInfoMultipleItemBean(int itemType, String headTitle, String ruleTime) {
        this.itemType = itemType;
        this.headTitle = headTitle;
        this.ruleTime = ruleTime;
    }

    public MjClazzInfoMultipleItemBean(int itemType, String headTitle, String ruleTime, String headRightText) {
        this.itemType = itemType;
        this.headTitle = headTitle;
        this.ruleTime = ruleTime;
        this.headRightText = headRightText;
    }

    /**
     * Content row; headTitle, ruleTime and headRightText stay null.
     */
    public MjClazzInfoMultipleItemBean(int itemType, List<MjClazzInfoBean> list) {
        this.itemType = itemType;
        this.mList = list;
    }

    /**
     * Unlike AttendHomeMultipleItem, this row's type can be changed after construction, which
     * changes what getItemType reports.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getHeadTitle() {
        return headTitle;
    }

    public void setHeadTitle(String headTitle) {
        this.headTitle = headTitle;
    }

    public List<MjClazzInfoBean> getList() {
        return mList;
    }

    public void setList(List<MjClazzInfoBean> list) {
        mList = list;
    }

    public String getRuleTime() {
        return ruleTime;
    }

    public void setRuleTime(String ruleTime) {
        this.ruleTime = ruleTime;
    }

    public String getHeadRightText() {
        return headRightText;
    }

    public void setHeadRightText(String headRightText) {
        this.headRightText = headRightText;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
