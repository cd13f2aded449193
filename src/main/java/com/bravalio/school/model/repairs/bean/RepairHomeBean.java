/*
 * One repair row for a list view; getters only, with every field a string.
 */
package com.bravalio.school.model.repairs.bean;

/**
 * One repair of the list (repairs/queryMyRepairs). state: "0" pending, "1" assigned, "2" done;
 * createDate as "yyyy-MM-dd HH:mm:ss".
 */
public class RepairHomeBean {
    private String id;
    /**
     * A String, so compare with equals; a value outside "0", "1" and "2" matches none of the three
     * cases.
     */
    private String state;
    private String createDate;
    private String creator;
    private String className;
    private String addr;
    /**
     * The type's display text, as shown in the list row.
     */
    private String repairsType;

    public String getId() {
        return id;
    }

    public String getState() {
        return state;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getCreator() {
        return creator;
    }

    public String getClassName() {
        return className;
    }

    public String getAddr() {
        return addr;
    }

    public String getRepairsType() {
        return repairsType;
    }
}
