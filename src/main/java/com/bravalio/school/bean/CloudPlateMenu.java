package com.bravalio.school.bean;

/**
 * Column menu entry; the empty constructor leaves id and name null.
 */
public class CloudPlateMenu {

    // 栏目ID
    public String id;
    // 栏目名称
    public String name;

    public CloudPlateMenu() {
    }
}
