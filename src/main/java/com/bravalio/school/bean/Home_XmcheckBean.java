/*
 * Holds one check-data payload as a mutable bean: a type string, a student total, and a list of
 * entries of its own nested HomeXMCheckDataInfosBean type. Setters fill it, and getters and
 * toString read it back unchanged; nothing validates or derives values. Here the list field,
 * getter and setter all use the name homeXMCheckDataInfos. Home_QscheckBean's entry type shares
 * this nested type's simple name but not its fields.
 */
package com.bravalio.school.bean;

import java.util.List;

public class Home_XmcheckBean implements BaseModel{

    /**
     * xmCheckType :
     * xmSumStuNum : 0
     * homeXMCheckDataInfos : [{"gradeName":"","gradeId":"","clazzName":"","clazzId":"","dataType":"","timeType":"","zcCount":0,"wdCount":0,"gdTime1":"","schId":"","sumStuNum":0,"schName":"","ztCount":0,"inType":"","cdCount":0,"gdTime2":""}]
     */

    private String xmCheckType;
    /**
     * A primitive int, so it reads 0 until setXmSumStuNum is called.
     */
    private int xmSumStuNum;
    /**
     * Null until set. The getter hands back this same list, so edits through it change the bean.
     */
    private List<HomeXMCheckDataInfosBean> homeXMCheckDataInfos;

    public String getXmCheckType() {
        return xmCheckType;
    }

    public void setXmCheckType(String xmCheckType) {
        this.xmCheckType = xmCheckType;
    }

    public int getXmSumStuNum() {
        return xmSumStuNum;
    }

    public void setXmSumStuNum(int xmSumStuNum) {
        this.xmSumStuNum = xmSumStuNum;
    }

    public List<HomeXMCheckDataInfosBean> getHomeXMCheckDataInfos() {
        return homeXMCheckDataInfos;
    }

    public void setHomeXMCheckDataInfos(List<HomeXMCheckDataInfosBean> homeXMCheckDataInfos) {
        this.homeXMCheckDataInfos = homeXMCheckDataInfos;
    }

    @Override
    public String toString() {
        // The list prints through each entry's own toString, and a null list prints as null.
        return "Home_XmcheckBean{" +
                "xmCheckType='" + xmCheckType + '\'' +
                ", xmSumStuNum=" + xmSumStuNum +
                ", homeXMCheckDataInfos=" + homeXMCheckDataInfos +
                '}';
    }

    /**
     * Static, so it is constructible without an outer instance. It carries ztCount and cdCount
     * instead of Home_QscheckBean's wrCount, wcCount, roomId and roomName. The two types are
     * therefore not interchangeable, and imports of both clash on the simple name.
     */
    public static class HomeXMCheckDataInfosBean {
        /**
         * gradeName :
         * gradeId :
         * clazzName :
         * clazzId :
         * dataType :
         * timeType :
         * zcCount : 0
         * wdCount : 0
         * gdTime1 :
         * schId :
         * sumStuNum : 0
         * schName :
         * ztCount : 0
         * inType :
         * cdCount : 0
         * gdTime2 :
         */

        private String gradeName;
        private String gradeId;
        private String clazzName;
        private String clazzId;
        private String dataType;
        private String timeType;
        /**
         * zcCount, wdCount, sumStuNum, ztCount and cdCount are ints defaulting to 0. The other
         * eleven fields are Strings defaulting to null.
         */
        private int zcCount;
        private int wdCount;
        /**
         * gdTime1 and gdTime2 stay raw text; nothing here parses or orders them.
         */
        private String gdTime1;
        private String schId;
        private int sumStuNum;
        private String schName;
        private int ztCount;
        private String inType;
        private int cdCount;
        private String gdTime2;

        public String getGradeName() {
            return gradeName;
        }

        public void setGradeName(String gradeName) {
            this.gradeName = gradeName;
        }

        public String getGradeId() {
            return gradeId;
        }

        public void setGradeId(String gradeId) {
            this.gradeId = gradeId;
        }

        public String getClazzName() {
            return clazzName;
        }

        public void setClazzName(String clazzName) {
            this.clazzName = clazzName;
        }

        public String getClazzId() {
            return clazzId;
        }

        public void setClazzId(String clazzId) {
            this.clazzId = clazzId;
        }

        public String getDataType() {
            return dataType;
        }

        public void setDataType(String dataType) {
            this.dataType = dataType;
        }

        public String getTimeType() {
            return timeType;
        }

        public void setTimeType(String timeType) {
            this.timeType = timeType;
        }

        public int getZcCount() {
            return zcCount;
        }

        public void setZcCount(int zcCount) {
            this.zcCount = zcCount;
        }

        public int getWdCount() {
            return wdCount;
        }

        public void setWdCount(int wdCount) {
            this.wdCount = wdCount;
        }

        public String getGdTime1() {
            return gdTime1;
        }

        public void setGdTime1(String gdTime1) {
            this.gdTime1 = gdTime1;
        }

        public String getSchId() {
            return schId;
        }

        public void setSchId(String schId) {
            this.schId = schId;
        }

        public int getSumStuNum() {
            return sumStuNum;
        }

        public void setSumStuNum(int sumStuNum) {
            this.sumStuNum = sumStuNum;
        }

        public String getSchName() {
            return schName;
        }

        public void setSchName(String schName) {
            this.schName = schName;
        }

        public int getZtCount() {
            return ztCount;
        }

        public void setZtCount(int ztCount) {
            this.ztCount = ztCount;
        }

        public String getInType() {
            return inType;
        }

        public void setInType(String inType) {
            this.inType = inType;
        }

        public int getCdCount() {
            return cdCount;
        }

        public void setCdCount(int cdCount) {
            this.cdCount = cdCount;
        }

        public String getGdTime2() {
            return gdTime2;
        }

        public void setGdTime2(String gdTime2) {
            this.gdTime2 = gdTime2;
        }

        @Override
        public String toString() {
            // String fields are wrapped in single quotes and ints are printed bare, so an unset
            // String shows as 'null'.
            return "HomeXMCheckDataInfosBean{" +
                    "gradeName='" + gradeName + '\'' +
                    ", gradeId='" + gradeId + '\'' +
                    ", dataType='" + dataType + '\'' +
                    ", timeType='" + timeType + '\'' +
                    ", zcCount=" + zcCount +
                    ", wdCount=" + wdCount +
                    ", gdTime1='" + gdTime1 + '\'' +
                    ", schId='" + schId + '\'' +
                    ", sumStuNum=" + sumStuNum +
                    ", schName='" + schName + '\'' +
                    ", ztCount=" + ztCount +
                    ", inType='" + inType + '\'' +
                    ", cdCount=" + cdCount +
                    ", gdTime2='" + gdTime2 + '\'' +
                    '}';
        }
    }
}
