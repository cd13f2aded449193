/*
 * Top-level expandable header row whose children are ExpandLevel1Item rows; both getItemType and
 * getLevel return 0. Each constructor fills a different subset of the public fields and leaves the
 * others null or 0. Code reading a header must therefore know which constructor built it.
 */
package com.bravalio.school.model.growth_record.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ExpandHead extends AbstractExpandableItem<ExpandLevel1Item> implements MultiItemEntity {
    public String title;
    public int total;//收到信息的条数
    public int listSize;//发送信息的条数
    public String valType;//需要获取内容的标识
    public String sId;//需要获取内容的标识
    public String grade;//需要获取内容的标识
    public String clazzId;//需要获取内容的标识

    public ExpandHead(String title, String valType, String clazzId, String sId) {
        this.valType = valType;
        this.title = title;
        this.clazzId = clazzId;
        this.sId = sId;
    }

    public ExpandHead(String title, String valType, int listSize, String sId, String grade) {
        this.valType = valType;
        this.title = title;
        this.listSize = listSize;
        this.sId = sId;
        this.grade = grade;
    }

    public ExpandHead(String title, int total) {
        this.total = total;
        this.title = title;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    /**
     * Level 0 marks the top of the expand tree, while ExpandLevel1Item reports item type 1, so
     * headers and children can use separate layouts.
     */
    @Override
    public int getLevel() {
        return 0;
    }
}
