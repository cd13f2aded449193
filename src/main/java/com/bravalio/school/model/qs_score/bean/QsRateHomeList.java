/*
 * One dorm room's scoring record for a date: the room's id and name, the date as text, and the
 * pupils of that room, each with their own score.
 */
package com.bravalio.school.model.qs_score.bean;

import java.util.List;

public class QsRateHomeList {

    private String roomId;
    private String roomName;
    /**
     * Kept as a string in whatever form it arrives; grouping or sorting records by date means
     * parsing it first.
     */
    private String createDate;
    /**
     * Null until setStuList is called; an empty list means a room with no pupil entries.
     */
    private List<StuListBean> stuList;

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

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public List<StuListBean> getStuList() {
        return stuList;
    }

    public void setStuList(List<StuListBean> stuList) {
        this.stuList = stuList;
    }

    /**
     * Shares its simple name with RateInfo.StuListBean but is a separate class with an id and a
     * score, so the outer class name is needed to tell them apart.
     */
    public static class StuListBean {

        private String id;
        private String stuName;
        private String gradeName;
        private String clazzName;
        /**
         * A String, not a number, so totals or comparisons must parse it and deal with null or
         * non-numeric text, which Double.parseDouble rejects with an exception.
         */
        private String score;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStuName() {
            return stuName;
        }

        public void setStuName(String stuName) {
            this.stuName = stuName;
        }

        public String getGradeName() {
            return gradeName;
        }

        public void setGradeName(String gradeName) {
            this.gradeName = gradeName;
        }

        public String getClazzName() {
            return clazzName;
        }

        public void setClazzName(String clazzName) {
            this.clazzName = clazzName;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

    }
}
