package com.bravalio.school.bean;

import java.io.Serializable;
import java.util.List;

/**
 * secColumns nests the same type to form a tree and may be null.
 */
public class ColumnInfo implements Serializable {

    // 栏目ID
    public String id;
    // 栏目名称
    public String name;
    // 二级栏目
    public List<ColumnInfo> secColumns;

    public ColumnInfo() {
    }
}
