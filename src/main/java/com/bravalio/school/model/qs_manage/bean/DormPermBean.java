/*
 * Holds the isMaster and isManager flags as plain strings, with no parsing or checking here, so
 * callers compare the text themselves.
 */
package com.bravalio.school.model.qs_manage.bean;

public class DormPermBean {

    private String isMaster;
    private String isManager;

    @Override
    public String toString() {
        return "DormPermBean{" +
                "isMaster=" + isMaster +
                ", isManager=" + isManager +
                '}';
    }

    public String getIsMaster() {
        return isMaster;
    }

    public void setIsMaster(String isMaster) {
        this.isMaster = isMaster;
    }

    public String getIsManager() {
        return isManager;
    }

    public void setIsManager(String isManager) {
        this.isManager = isManager;
    }
}
