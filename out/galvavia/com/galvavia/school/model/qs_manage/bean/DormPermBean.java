/*
 * Carries two integer permission flags, isMaster and isManager, as plain data with getters,
 * setters and a toString. Nothing here interprets their values.
 */
package com.galvavia.school.model.qs_manage.bean;

public class DormPermBean {

    private int isMaster;
    private int isManager;

    @Override
    public String toString() {
        return "DormPermBean{" +
                "isMaster=" + isMaster +
                ", isManager=" + isManager +
                '}';
    }

    public int getIsMaster() {
        return isMaster;
    }

    public void setIsMaster(int isMaster) {
        this.isMaster = isMaster;
    }

    public int getIsManager() {
        return isManager;
    }

    public void setIsManager(int isManager) {
        this.isManager = isManager;
    }
}
