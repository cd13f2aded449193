/*
 * Holds a room-score payload as a plain mutable bean: a type string, a total score kept as text, a
 * person total, and two lists. One list holds nested HomeRoomFsInfoBean entries and the other
 * RoomScoreDetailStat entries. Data enters through the setters and leaves unchanged through the
 * getters and toString. Totals and list contents are exactly what the caller stored, since no
 * method computes or checks them.
 */
package com.bravalio.school.bean;

import java.util.List;

public class Home_RoomFsDatasBean implements BaseModel{

    /**
     * roomFsType :
     * homeRoomFsInfo : [{"gradeName":"","gradeId":"","sumStuScore":"","stuNum":0,"sumStuNum":0}]
     * roomScore2 : [{"gradeId":"104","itemName":"内务","percentage":"25","gradeName":"高一(4)班","realCheckClazzNum":1},{"gradeId":"105","itemName":"内务","percentage":"36","gradeName":"高一(3)班","realCheckClazzNum":1},{"gradeId":"1074","itemName":"内务","percentage":"4","gradeName":"高二(3)班","realCheckClazzNum":1},{"gradeId":"1076","itemName":"内务","percentage":"32","gradeName":"高二(2)班","realCheckClazzNum":1},{"gradeId":"1073","itemName":"内务","percentage":"4","gradeName":"高二(4)班","realCheckClazzNum":1},{"gradeId":"1072","itemName":"内务","percentage":"100","gradeName":"高二(1)班","realCheckClazzNum":1},{"gradeId":"1056","itemName":"内务","percentage":"28","gradeName":"高三(2)班","realCheckClazzNum":2},{"gradeId":"106","itemName":"内务","percentage":"24","gradeName":"高一(2)班","realCheckClazzNum":1},{"gradeId":"103","itemName":"内务","percentage":"12","gradeName":"高一(5)班","realCheckClazzNum":1},{"gradeId":"102","itemName":"内务","percentage":"20","gradeName":"高一(6)班","realCheckClazzNum":1}]
     * totalScore :
     * totalPerson : 0
     */

    private String roomFsType;
    /**
     * A String rather than a number, so arithmetic on it needs parsing first; it is null until
     * set.
     */
    private String totalScore;
    /**
     * A primitive int, so it is 0 if setTotalPerson is never called.
     */
    private int totalPerson;
    private List<HomeRoomFsInfoBean> homeRoomFsInfo;
    /**
     * RoomScoreDetailStat is resolved from this package without an import. The list is null until
     * setRoomScore2 is called.
     */
    private List<RoomScoreDetailStat> roomScore2;

    public String getRoomFsType() {
        return roomFsType;
    }

    public void setRoomFsType(String roomFsType) {
        this.roomFsType = roomFsType;
    }

    /**
     * Returns the stored list itself, not a copy, so callers must null-check it and their edits
     * affect this bean.
     */
    public List<HomeRoomFsInfoBean> getHomeRoomFsInfo() {
        return homeRoomFsInfo;
    }

    public void setHomeRoomFsInfo(List<HomeRoomFsInfoBean> homeRoomFsInfo) {
        this.homeRoomFsInfo = homeRoomFsInfo;
    }

    public List<RoomScoreDetailStat> getRoomScore2() {
        return roomScore2;
    }

    public void setRoomScore2(List<RoomScoreDetailStat> roomScore2) {
        this.roomScore2 = roomScore2;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    public int getTotalPerson() {
        return totalPerson;
    }

    public void setTotalPerson(int totalPerson) {
        this.totalPerson = totalPerson;
    }

    @Override
    public String toString() {
        // Both lists print through their elements' toString, and a null list prints as null.
        return "Home_RoomFsDatasBean{" +
                "roomFsType='" + roomFsType + '\'' +
                ", totalScore='" + totalScore + '\'' +
                ", totalPerson=" + totalPerson +
                ", homeRoomFsInfo=" + homeRoomFsInfo +
                ", roomScore2=" + roomScore2 +
                '}';
    }

    /**
     * Static nested entry, so it is constructible without an outer instance. sumStuScore is text,
     * while stuNum and sumStuNum are ints defaulting to 0.
     */
    public static class HomeRoomFsInfoBean {
        /**
         * gradeName :
         * gradeId :
         * sumStuScore :
         * stuNum : 0
         * sumStuNum : 0
         */

        private String gradeName;
        private String gradeId;
        private String sumStuScore;
        private int stuNum;
        private int sumStuNum;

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

        public String getSumStuScore() {
            return sumStuScore;
        }

        public void setSumStuScore(String sumStuScore) {
            this.sumStuScore = sumStuScore;
        }

        public int getStuNum() {
            return stuNum;
        }

        public void setStuNum(int stuNum) {
            this.stuNum = stuNum;
        }

        public int getSumStuNum() {
            return sumStuNum;
        }

        public void setSumStuNum(int sumStuNum) {
            this.sumStuNum = sumStuNum;
        }

        @Override
        public String toString() {
            // sumStuScore is concatenated without quotes, so an unset score appears as bare null.
            return "HomeRoomFsInfoBean{" +
                    "gradeName='" + gradeName + '\'' +
                    ", gradeId='" + gradeId + '\'' +
                    ", sumStuScore=" + sumStuScore +
                    ", stuNum=" + stuNum +
                    ", sumStuNum=" + sumStuNum +
                    '}';
        }
    }
}
