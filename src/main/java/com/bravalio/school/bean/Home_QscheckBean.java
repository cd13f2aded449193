/*
 * Holds one check-data payload as a plain mutable bean: a type string, a student total, and a list
 * of entries of its own nested HomeXMCheckDataInfosBean type. Values go in only through the
 * setters and come out through the getters and toString. No method validates, copies or derives
 * anything. The list field and its accessors carry different names. The nested entry type also
 * shares its simple name with the one inside Home_XmcheckBean, so both points matter when mapping
 * or importing.
 */
package com.bravalio.school.bean;

import java.util.List;

/**
 * BaseModel needs no import because it is resolved from this same package.
 */
public class Home_QscheckBean implements BaseModel{

    /**
     * qsCheckType :
     * qsSumStuNum : 0
     * homeQSCheckDataInfos : [{"gradeName":"","gradeId":"","wrCount":0,"dataType":"","timeType":"","zcCount":0,"wdCount":0,"gdTime1":"","schId":"","sumStuNum":0,"schName":"","wcCount":0,"inType":"","gdTime2":"","roomId":"","roomName":"","clazzId":"","clazzName":""}]
     */

    private String qsCheckType;
    /**
     * A primitive int, so it reads 0 until setQsSumStuNum is called and is never null.
     */
    private int qsSumStuNum;
    /**
     * The field is named homeQSCheckDataInfos, but its accessors and toString use
     * homeXMCheckDataInfos. A mapper that binds through getters and setters sees the second name;
     * one that binds fields sees the first. It stays null until set.
     */
    private List<HomeXMCheckDataInfosBean> homeQSCheckDataInfos;

    public String getQsCheckType() {
        return qsCheckType;
    }

    public void setQsCheckType(String qsCheckType) {
        this.qsCheckType = qsCheckType;
    }

    public int getQsSumStuNum() {
        return qsSumStuNum;
    }

    public void setQsSumStuNum(int qsSumStuNum) {
        this.qsSumStuNum = qsSumStuNum;
    }

    /**
     * Returns the stored reference itself, possibly null, so changes made through it reach this
     * bean.
     */
    public List<HomeXMCheckDataInfosBean> getHomeXMCheckDataInfos() {
        return homeQSCheckDataInfos;
    }

    /**
     * Stores the given list by reference and replaces any earlier one; passing null clears it.
     */
    public void setHomeXMCheckDataInfos(List<HomeXMCheckDataInfosBean> homeQSCheckDataInfos) {
        this.homeQSCheckDataInfos = homeQSCheckDataInfos;
    }

    @Override
    public String toString() {
        // Concatenation prints a null field as the text null and prints the list through each
        // entry's own toString.
        return "Home_QscheckBean{" +
                "qsCheckType='" + qsCheckType + '\'' +
                ", qsSumStuNum=" + qsSumStuNum +
                ", homeXMCheckDataInfos=" + homeQSCheckDataInfos +
                '}';
    }

    /**
     * Static, so it can be built without an enclosing Home_QscheckBean. It shares its simple name
     * with Home_XmcheckBean.HomeXMCheckDataInfosBean but adds wrCount, wcCount, roomId and
     * roomName and lacks ztCount and cdCount. Code importing both must qualify one of them.
     */
    public static class HomeXMCheckDataInfosBean {
        /**
         * gradeName :
         * gradeId :
         * wrCount : 0
         * dataType :
         * timeType :
         * zcCount : 0
         * wdCount : 0
         * gdTime1 :
         * schId :
         * sumStuNum : 0
         * schName :
         * wcCount : 0
         * inType :
         * gdTime2 :
         * roomId :
         * roomName :
         * clazzId :
         * clazzName :
         */

        private String gradeName;
        private String gradeId;
        /**
         * wrCount, zcCount, wdCount, wcCount and sumStuNum are ints defaulting to 0. The other
         * thirteen fields are Strings defaulting to null.
         */
        private int wrCount;
        private String dataType;
        private String timeType;
        private int zcCount;
        private int wdCount;
        /**
         * gdTime1 and gdTime2 stay raw text; nothing here parses or compares them.
         */
        private String gdTime1;
        private String schId;
        private int sumStuNum;
        private String schName;
        private int wcCount;
        private String inType;
        private String gdTime2;
        private String roomId;
        private String roomName;
        private String clazzId;
        private String clazzName;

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

        public int getWrCount() {
            return wrCount;
        }

        public void setWrCount(int wrCount) {
            this.wrCount = wrCount;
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

        public int getWcCount() {
            return wcCount;
        }

        public void setWcCount(int wcCount) {
            this.wcCount = wcCount;
        }

        public String getInType() {
            return inType;
        }

        public void setInType(String inType) {
            this.inType = inType;
        }

        public String getGdTime2() {
            return gdTime2;
        }

        public void setGdTime2(String gdTime2) {
            this.gdTime2 = gdTime2;
        }

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public String getRoomName() {
            return roomName;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }

        public String getClazzId() {
            return clazzId;
        }

        public void setClazzId(String clazzId) {
            this.clazzId = clazzId;
        }

        public String getClazzName() {
            return clazzName;
        }

        public void setClazzName(String clazzName) {
            this.clazzName = clazzName;
        }

        @Override
        public String toString() {
            // Prints all eighteen fields, with String values in single quotes and ints bare, so an
            // unset String shows as 'null'.
            return "HomeXMCheckDataInfosBean{" +
                    "gradeName='" + gradeName + '\'' +
                    ", gradeId='" + gradeId + '\'' +
                    ", wrCount=" + wrCount +
                    ", dataType='" + dataType + '\'' +
                    ", timeType='" + timeType + '\'' +
                    ", zcCount=" + zcCount +
                    ", wdCount=" + wdCount +
                    ", gdTime1='" + gdTime1 + '\'' +
                    ", schId='" + schId + '\'' +
                    ", sumStuNum=" + sumStuNum +
                    ", schName='" + schName + '\'' +
                    ", wcCount=" + wcCount +
                    ", inType='" + inType + '\'' +
                    ", gdTime2='" + gdTime2 + '\'' +
                    ", roomId='" + roomId + '\'' +
                    ", roomName='" + roomName + '\'' +
                    ", clazzId='" + clazzId + '\'' +
                    ", clazzName='" + clazzName + '\'' +
                    '}';
        }
    }
}
