/*
 * Wraps one list of FkDataInfosBean entries. Each entry carries a school id and name, two
 * descriptive strings and three int counts: sumCount, inCount and outCount. Accessors read and
 * write fields directly with no checks.
 */
package com.bravalio.school.bean;

import java.util.List;

/**
 * Declares no toString, so printing it, including through ResultBean.toString, shows Object's
 * class name and hash instead of the list.
 */
public class Home_FkBean implements BaseModel {
    private List<FkDataInfosBean> fkDataInfos;

    public List<FkDataInfosBean> getFkDataInfos() {
        return fkDataInfos;
    }

    public void setFkDataInfos(List<FkDataInfosBean> fkDataInfos) {
        this.fkDataInfos = fkDataInfos;
    }

    /**
     * Nothing here keeps sumCount equal to inCount plus outCount. Each is set on its own, so an
     * entry with inCount 3 and outCount 2 can still hold any sumCount.
     */
    public static class FkDataInfosBean {
        private String schId;
        private int sumCount;
        private String guestTypeStr;
        private int outCount;
        private String guestRemarkStr;
        private String schName;
        private int inCount;

        public String getSchId() {
            return schId;
        }

        public void setSchId(String schId) {
            this.schId = schId;
        }

        public int getSumCount() {
            return sumCount;
        }

        public void setSumCount(int sumCount) {
            this.sumCount = sumCount;
        }

        public String getGuestTypeStr() {
            return guestTypeStr;
        }

        public void setGuestTypeStr(String guestTypeStr) {
            this.guestTypeStr = guestTypeStr;
        }

        public int getOutCount() {
            return outCount;
        }

        public void setOutCount(int outCount) {
            this.outCount = outCount;
        }

        public String getGuestRemarkStr() {
            return guestRemarkStr;
        }

        public void setGuestRemarkStr(String guestRemarkStr) {
            this.guestRemarkStr = guestRemarkStr;
        }

        public String getSchName() {
            return schName;
        }

        public void setSchName(String schName) {
            this.schName = schName;
        }

        public int getInCount() {
            return inCount;
        }

        public void setInCount(int inCount) {
            this.inCount = inCount;
        }
    }
}
