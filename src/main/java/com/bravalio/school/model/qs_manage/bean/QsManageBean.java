/*
 * Wraps a list of pupil rows for dorm management; each row holds display names for grade, class,
 * room and area, plus a selection flag kept on the row itself.
 */
package com.bravalio.school.model.qs_manage.bean;

import java.util.List;

public class QsManageBean {

    /**
     * Null until setList is called; code that reads it should handle null as well as an empty
     * list.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested class, so rows can be created without an enclosing QsManageBean and then
     * collected into its list.
     */
    public static class ListBean {

        private String stuId;
        private String stuName;
        private String gradeName;
        private String className;
        private String roomName;
        private String areaName;
        /**
         * A primitive boolean, so it starts false; tools that go by accessors see the
         * isSelect/setSelect pair as a property named select, while tools that read fields
         * directly see isSelect.
         */
        private boolean isSelect;

        public String getStuId() {
            return stuId;
        }

        public void setStuId(String stuId) {
            this.stuId = stuId;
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

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public String getRoomName() {
            return roomName;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean isSelect) {
            this.isSelect = isSelect;
        }

    }
}
