/*
 * Child row under ExpandHead with item type 1. One constructor fills title, subTitle, valType, sid
 * and grade. The other fills only the parent, student and self counts, leaving every other field
 * null or 0.
 */
package com.bravalio.school.model.growth_record.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ExpandLevel1Item implements MultiItemEntity {
    public String title;
    public String subTitle;
    public int parent;
    public int student;
    public int self;
    public String valType;
    public String sid;
    public String grade;

    public ExpandLevel1Item(String title, String subTitle, String valType, String sid, String grade) {
        this.title = title;
        this.valType = valType;
        this.subTitle = subTitle;
        this.sid = sid;
        this.grade = grade;
    }


    public ExpandLevel1Item(int parent, int student, int self) {
        this.parent = parent;
        this.student = student;
        this.self = self;
    }

    @Override
    public int getItemType() {
        return 1;
    }

}
