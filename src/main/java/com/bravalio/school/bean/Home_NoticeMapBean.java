/*
 * Wraps one list of received notice records. Each record holds an int looked value and twelve
 * Strings, such as title, content, attachment, createTime and several person and flag fields.
 * Accessors pass values straight through, and toString on both levels builds a one-line dump by
 * concatenation.
 */
package com.bravalio.school.bean;

import java.util.List;

public class Home_NoticeMapBean implements BaseModel {
    /**
     * This is null until set, and the setter keeps the caller's list, so adding to that list later
     * changes what the getter returns.
     */
    private List<MyReceivedNoticeInfosBean> myReceivedNoticeInfos;

    public List<MyReceivedNoticeInfosBean> getMyReceivedNoticeInfos() {
        return myReceivedNoticeInfos;
    }

    public void setMyReceivedNoticeInfos(List<MyReceivedNoticeInfosBean> myReceivedNoticeInfos) {
        this.myReceivedNoticeInfos = myReceivedNoticeInfos;
    }

    /**
     * The nested list prints through its own toString, which calls each record's toString in turn.
     */
    @Override
    public String toString() {
        return "Home_NoticeMapBean{" +
                "myReceivedNoticeInfos=" + myReceivedNoticeInfos +
                '}';
    }

    /**
     * looked is the only primitive field, so an unset record reads looked as 0 while all twelve
     * String fields read null.
     */
    public static class MyReceivedNoticeInfosBean {
        /**
         * This int has no range check, so any value passed to setLooked is stored as it is.
         */
        private int looked;
        private String title;
        /**
         * atTop and sendSms are Strings rather than booleans, so tests on them must compare text
         * with equals, and null is a third possible value.
         */
        private String atTop;
        /**
         * content is stored whole with no length limit, and toString prints it in full.
         */
        private String content;
        private String personView;
        private String personName;
        private String schId;
        private String sendSms;
        private String attachment;
        private String createTime;
        private String species;
        private String person;
        private String id;

        public int getLooked() {
            return looked;
        }

        public void setLooked(int looked) {
            this.looked = looked;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAtTop() {
            return atTop;
        }

        public void setAtTop(String atTop) {
            this.atTop = atTop;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getPersonView() {
            return personView;
        }

        public void setPersonView(String personView) {
            this.personView = personView;
        }

        public String getPersonName() {
            return personName;
        }

        public void setPersonName(String personName) {
            this.personName = personName;
        }

        public String getSchId() {
            return schId;
        }

        public void setSchId(String schId) {
            this.schId = schId;
        }

        public String getSendSms() {
            return sendSms;
        }

        public void setSendSms(String sendSms) {
            this.sendSms = sendSms;
        }

        public String getAttachment() {
            return attachment;
        }

        public void setAttachment(String attachment) {
            this.attachment = attachment;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getSpecies() {
            return species;
        }

        public void setSpecies(String species) {
            this.species = species;
        }

        public String getPerson() {
            return person;
        }

        public void setPerson(String person) {
            this.person = person;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * looked prints first and without quotes. A fresh record's output starts
         * MyReceivedNoticeInfosBean{looked=0, title='null', and every later field likewise shows
         * 'null'.
         */
        @Override
        public String toString() {
            return "MyReceivedNoticeInfosBean{" +
                    "looked=" + looked +
                    ", title='" + title + '\'' +
                    ", atTop='" + atTop + '\'' +
                    ", content='" + content + '\'' +
                    ", personView='" + personView + '\'' +
                    ", personName='" + personName + '\'' +
                    ", schId='" + schId + '\'' +
                    ", sendSms='" + sendSms + '\'' +
                    ", attachment='" + attachment + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", species='" + species + '\'' +
                    ", person='" + person + '\'' +
                    ", id='" + id + '\'' +
                    '}';
        }
    }
}
