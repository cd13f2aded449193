/*
 * Holds a home-screen response envelope: a timestamp, a success flag, a numeric result code, a
 * type string and one nested ResultBean. ResultBean in turn holds ten section objects, each of a
 * separate bean type. Values go in only through the setters and come out through the getters, with
 * no checks or conversion, so a field that is never set keeps its Java default of 0, false or
 * null. Both toString methods build a one-line dump by string concatenation, so nested beans print
 * through their own toString and unset references print as null.
 */
package com.bravalio.school.bean;

/**
 * Unset primitives keep their defaults, so a new instance reads success as false and resultCode as
 * 0, and a reported 0 looks the same as one that was never set.
 */
public class HomeNewBean implements BaseModel {
    private long currentTime;
    private ResultBean result;
    private boolean success;
    private int resultCode;
    private String type;

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    /**
     * Returns null until setResult is called, so a chained call such as getResult().getFk() throws
     * NullPointerException on an instance whose result was never set.
     */
    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * For a fresh instance this yields HomeNewBean{currentTime=0, result=null, success=false,
     * resultCode=0, type='null'}, because type is wrapped in quotes while result is not.
     */
    @Override
    public String toString() {
        return "HomeNewBean{" +
                "currentTime=" + currentTime +
                ", result=" + result +
                ", success=" + success +
                ", resultCode=" + resultCode +
                ", type='" + type + '\'' +
                '}';
    }

    /**
     * Each field is an independent reference that may be null, and every setter stores the object
     * passed in without copying it.
     */
    public static class ResultBean {
        private Home_TotalRoomFsBean totalRoomFs;
        private Home_FkBean fk;
        private Home_QscheckBean qscheck;
        private Home_NoticeMapBean noticeMap;
        private Home_RoomFsDatasBean roomFsDatas;
        private Home_BxMapBean bxMap;
        private Home_CardPayDatasBean cardPayDatas;
        private Home_StuLeaveBean stuLeave;
        private Home_XmcheckBean xmcheck;
        private Home_GwMapBean gwMap;

        public Home_TotalRoomFsBean getTotalRoomFs() {
            return totalRoomFs;
        }

        public void setTotalRoomFs(Home_TotalRoomFsBean totalRoomFs) {
            this.totalRoomFs = totalRoomFs;
        }

        public Home_FkBean getFk() {
            return fk;
        }

        public void setFk(Home_FkBean fk) {
            this.fk = fk;
        }

        public Home_QscheckBean getQscheck() {
            return qscheck;
        }

        public void setQscheck(Home_QscheckBean qscheck) {
            this.qscheck = qscheck;
        }

        public Home_NoticeMapBean getNoticeMap() {
            return noticeMap;
        }

        public void setNoticeMap(Home_NoticeMapBean noticeMap) {
            this.noticeMap = noticeMap;
        }

        public Home_RoomFsDatasBean getRoomFsDatas() {
            return roomFsDatas;
        }

        public void setRoomFsDatas(Home_RoomFsDatasBean roomFsDatas) {
            this.roomFsDatas = roomFsDatas;
        }

        public Home_BxMapBean getBxMap() {
            return bxMap;
        }

        public void setBxMap(Home_BxMapBean bxMap) {
            this.bxMap = bxMap;
        }

        public Home_CardPayDatasBean getCardPayDatas() {
            return cardPayDatas;
        }

        public void setCardPayDatas(Home_CardPayDatasBean cardPayDatas) {
            this.cardPayDatas = cardPayDatas;
        }

        public Home_StuLeaveBean getStuLeave() {
            return stuLeave;
        }

        public void setStuLeave(Home_StuLeaveBean stuLeave) {
            this.stuLeave = stuLeave;
        }

        public Home_XmcheckBean getXmcheck() {
            return xmcheck;
        }

        public void setXmcheck(Home_XmcheckBean xmcheck) {
            this.xmcheck = xmcheck;
        }

        public Home_GwMapBean getGwMap() {
            return gwMap;
        }

        public void setGwMap(Home_GwMapBean gwMap) {
            this.gwMap = gwMap;
        }

        /**
         * Each section prints through its own toString. Home_FkBean declares none, so fk prints in
         * Object's class-name-and-hash form rather than as its field values.
         */
        @Override
        public String toString() {
            return "ResultBean{" +
                    "totalRoomFs=" + totalRoomFs +
                    ", fk=" + fk +
                    ", qscheck=" + qscheck +
                    ", noticeMap=" + noticeMap +
                    ", roomFsDatas=" + roomFsDatas +
                    ", bxMap=" + bxMap +
                    ", cardPayDatas=" + cardPayDatas +
                    ", stuLeave=" + stuLeave +
                    ", xmcheck=" + xmcheck +
                    ", gwMap=" + gwMap +
                    '}';
        }
    }
}
