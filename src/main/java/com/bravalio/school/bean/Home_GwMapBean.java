/*
 * Wraps one list of received records, each made of twelve String fields: a title, an id, a create
 * date, contact and opinion values and several classification strings. The outer getter and setter
 * pass the list reference through unchanged. Both classes build toString by concatenation, so the
 * outer string embeds each record's full dump.
 */
package com.bravalio.school.bean;

import java.util.List;

public class Home_GwMapBean implements BaseModel {
    /**
     * This is null until set, so callers must handle both an empty list and a missing one.
     */
    private List<MyReceivedGWInfosBean> myReceivedGWInfos;

    public List<MyReceivedGWInfosBean> getMyReceivedGWInfos() {
        return myReceivedGWInfos;
    }

    public void setMyReceivedGWInfos(List<MyReceivedGWInfosBean> myReceivedGWInfos) {
        this.myReceivedGWInfos = myReceivedGWInfos;
    }

    /**
     * Relies on the list's own toString, which calls MyReceivedGWInfosBean.toString for each
     * element.
     */
    @Override
    public String toString() {
        return "Home_GwMapBean{" +
                "myReceivedGWInfos=" + myReceivedGWInfos +
                '}';
    }

    /**
     * Every field is a String, priorities and confidentiality included, so any ordering or level
     * check on them compares text; with compareTo, "10" sorts before "9".
     */
    public static class MyReceivedGWInfosBean {
        private String presentation;
        private String receivedType;
        /**
         * sjPhone is kept as a String, so leading zeros or a plus sign survive unchanged.
         */
        private String sjPhone;
        private String symbol;
        private String priorities;
        private String unit;
        private String sjUserName;
        private String confidentiality;
        private String id;
        private String sjOpinion;
        private String title;
        /**
         * createDate is unparsed text, and nothing here checks its format.
         */
        private String createDate;

        public String getPresentation() {
            return presentation;
        }

        public void setPresentation(String presentation) {
            this.presentation = presentation;
        }

        public String getReceivedType() {
            return receivedType;
        }

        public void setReceivedType(String receivedType) {
            this.receivedType = receivedType;
        }

        public String getSjPhone() {
            return sjPhone;
        }

        public void setSjPhone(String sjPhone) {
            this.sjPhone = sjPhone;
        }

        public String getSymbol() {
            return symbol;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public String getPriorities() {
            return priorities;
        }

        public void setPriorities(String priorities) {
            this.priorities = priorities;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getSjUserName() {
            return sjUserName;
        }

        public void setSjUserName(String sjUserName) {
            this.sjUserName = sjUserName;
        }

        public String getConfidentiality() {
            return confidentiality;
        }

        public void setConfidentiality(String confidentiality) {
            this.confidentiality = confidentiality;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSjOpinion() {
            return sjOpinion;
        }

        public void setSjOpinion(String sjOpinion) {
            this.sjOpinion = sjOpinion;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        /**
         * Prints all twelve fields in quotes, sjPhone and sjOpinion among them. A null field shows
         * as 'null', and the full text of every value ends up in any log of this string.
         */
        @Override
        public String toString() {
            return "MyReceivedGWInfosBean{" +
                    "presentation='" + presentation + '\'' +
                    ", receivedType='" + receivedType + '\'' +
                    ", sjPhone='" + sjPhone + '\'' +
                    ", symbol='" + symbol + '\'' +
                    ", priorities='" + priorities + '\'' +
                    ", unit='" + unit + '\'' +
                    ", sjUserName='" + sjUserName + '\'' +
                    ", confidentiality='" + confidentiality + '\'' +
                    ", id='" + id + '\'' +
                    ", sjOpinion='" + sjOpinion + '\'' +
                    ", title='" + title + '\'' +
                    ", createDate='" + createDate + '\'' +
                    '}';
        }
    }
}
