/*
 * Holds two result lists, one of DoorAttend2Bean and one of QsAttend2Bean, which
 * DoorAttend2Comparator and QsAttend2Comparator can sort; either list is null until its setter
 * runs.
 */
package com.bravalio.school.model.mj_attendance.bean;

import java.util.List;

public class DoorAttend2HomeBean {

    private List<DoorAttend2Bean> xmCheckList;
    private List<QsAttend2Bean> qsCheckList;

    public List<DoorAttend2Bean> getXmCheckList() {
        return xmCheckList;
    }

    public void setXmCheckList(List<DoorAttend2Bean> xmCheckList) {
        this.xmCheckList = xmCheckList;
    }

    public List<QsAttend2Bean> getQsCheckList() {
        return qsCheckList;
    }

    public void setQsCheckList(List<QsAttend2Bean> qsCheckList) {
        this.qsCheckList = qsCheckList;
    }

    /**
     * Each list prints through its own toString, and a null list prints as null.
     */
    @Override
    public String toString() {
        return "DoorAttend2HomeBean{" +
                "xmCheckList=" + xmCheckList +
                ", qsCheckList=" + qsCheckList +
                '}';
    }
}
