/*
 * Holds a summary block, two lists of records and an int count of received records. The summary
 * block is a BxNumberInfosBean with a begin date, an end date and a list of entries keyed by
 * repairsType, each holding three state strings. The two lists hold received records and created
 * records. All three nested classes are static, so they are built on their own and attached
 * through the outer setters, and only the outer class implements BaseModel. Every accessor reads
 * or writes one field directly, with no validation, and lists are kept as the references passed
 * in.
 */
package com.bravalio.school.bean;

import java.util.List;

public class Home_BxMapBean implements BaseModel {
    private BxNumberInfosBean bxNumberInfos;
    private List<MyReceivedBXInfosBean> myReceivedBXInfos;
    private List<MyCreateBXInfosBean> myCreateBXInfos;
    /**
     * myReceivedBXNum is stored apart from myReceivedBXInfos, and nothing here keeps it equal to
     * that list's size, so the two can disagree.
     */
    private int myReceivedBXNum;

    public int getMyReceivedBXNum() {
        return myReceivedBXNum;
    }

    public void setMyReceivedBXNum(int myReceivedBXNum) {
        this.myReceivedBXNum = myReceivedBXNum;
    }

    /**
     * Returns null until setBxNumberInfos is called, so callers that read the dates or the entry
     * list through it must check for null first.
     */
    public BxNumberInfosBean getBxNumberInfos() {
        return bxNumberInfos;
    }

    public void setBxNumberInfos(BxNumberInfosBean bxNumberInfos) {
        this.bxNumberInfos = bxNumberInfos;
    }

    /**
     * Returns null, not an empty list, when nothing was set, so check for null before iterating.
     */
    public List<MyReceivedBXInfosBean> getMyReceivedBXInfos() {
        return myReceivedBXInfos;
    }

    public void setMyReceivedBXInfos(List<MyReceivedBXInfosBean> myReceivedBXInfos) {
        this.myReceivedBXInfos = myReceivedBXInfos;
    }

    public List<MyCreateBXInfosBean> getMyCreateBXInfos() {
        return myCreateBXInfos;
    }

    public void setMyCreateBXInfos(List<MyCreateBXInfosBean> myCreateBXInfos) {
        this.myCreateBXInfos = myCreateBXInfos;
    }

    /**
     * Prints myReceivedBXNum first although it is declared last. Each list prints through its own
     * toString, which calls each element's toString in turn.
     */
    @Override
    public String toString() {
        return "Home_BxMapBean{" +
                "myReceivedBXNum=" + myReceivedBXNum +
                ", bxNumberInfos=" + bxNumberInfos +
                ", myReceivedBXInfos=" + myReceivedBXInfos +
                ", myCreateBXInfos=" + myCreateBXInfos +
                '}';
    }

    /**
     * Both dates are plain strings. Nothing parses them or checks that beginDate comes before
     * endDate, so the getters return whatever text the setters received.
     */
    public static class BxNumberInfosBean {
        private String beginDate;
        private String endDate;
        private List<BxNumberInfoListBean> bxNumberInfoList;

        public String getBeginDate() {
            return beginDate;
        }

        public void setBeginDate(String beginDate) {
            this.beginDate = beginDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public List<BxNumberInfoListBean> getBxNumberInfoList() {
            return bxNumberInfoList;
        }

        /**
         * Stores the list reference itself, so later additions to that list show up in
         * getBxNumberInfoList and in toString.
         */
        public void setBxNumberInfoList(List<BxNumberInfoListBean> bxNumberInfoList) {
            this.bxNumberInfoList = bxNumberInfoList;
        }

        /**
         * Dates print in quotes, so unset dates show as 'null'. The entry list prints through the
         * list's own toString.
         */
        @Override
        public String toString() {
            return "BxNumberInfosBean{" +
                    "beginDate='" + beginDate + '\'' +
                    ", endDate='" + endDate + '\'' +
                    ", bxNumberInfoList=" + bxNumberInfoList +
                    '}';
        }

        /**
         * Unlike the other fields, the three state strings start as "0" rather than null, so an
         * entry whose states were never set still returns "0" from each getter. Passing null to a
         * setter replaces that default.
         */
        public static class BxNumberInfoListBean {
            private String state2 = "0";
            private String state1 = "0";
            private String state0 = "0";
            /**
             * repairsType is the only value that names an entry, and nothing here stops two
             * entries in one list from sharing it.
             */
            private String repairsType;
            /**
             * These two ints start at 0, which is also what their getters return when nothing was
             * set.
             */
            private int drawableRes;
            private int backgroundRes;

            public String getState0() {
                return state0;
            }

            public void setState0(String state0) {
                this.state0 = state0;
            }

            public String getState2() {
                return state2;
            }

            public void setState2(String state2) {
                this.state2 = state2;
            }

            public String getState1() {
                return state1;
            }

            public void setState1(String state1) {
                this.state1 = state1;
            }

            public String getRepairsType() {
                return repairsType;
            }

            public void setRepairsType(String repairsType) {
                this.repairsType = repairsType;
            }

            public int getDrawableRes() {
                return drawableRes;
            }

            public void setDrawableRes(int drawableRes) {
                this.drawableRes = drawableRes;
            }

            public int getBackgroundRes() {
                return backgroundRes;
            }

            public void setBackgroundRes(int backgroundRes) {
                this.backgroundRes = backgroundRes;
            }

            /**
             * State fields print in reverse order, state2 first. A new entry prints as
             * BxNumberInfoListBean{state2='0', state1='0', state0='0', repairsType='null',
             * drawableRes=0, backgroundRes=0}.
             */
            @Override
            public String toString() {
                return "BxNumberInfoListBean{" +
                        "state2='" + state2 + '\'' +
                        ", state1='" + state1 + '\'' +
                        ", state0='" + state0 + '\'' +
                        ", repairsType='" + repairsType + '\'' +
                        ", drawableRes=" + drawableRes +
                        ", backgroundRes=" + backgroundRes +
                        '}';
            }
        }
    }

    /**
     * Every field here, zbState included, is a String, so a state check needs String.equals rather
     * than ==. In MyCreateBXInfosBean, by contrast, state is an int.
     */
    public static class MyReceivedBXInfosBean {
        private String sjUserName;
        private String repairsType;
        /**
         * fbImages and zbImages each hold a single String, not a list, so any splitting into
         * several entries has to happen outside this class.
         */
        private String fbImages;
        private String zbContent;
        private String zbImages;
        private String zbState;
        private String sjUserId;
        private String sjUserPhone;
        private String fbUserName;
        private String fbContent;
        private String id;
        private String addr;
        private String createDate;

        public String getSjUserName() {
            return sjUserName;
        }

        public void setSjUserName(String sjUserName) {
            this.sjUserName = sjUserName;
        }

        public String getRepairsType() {
            return repairsType;
        }

        public void setRepairsType(String repairsType) {
            this.repairsType = repairsType;
        }

        public String getFbImages() {
            return fbImages;
        }

        public void setFbImages(String fbImages) {
            this.fbImages = fbImages;
        }

        public String getZbContent() {
            return zbContent;
        }

        public void setZbContent(String zbContent) {
            this.zbContent = zbContent;
        }

        public String getZbImages() {
            return zbImages;
        }

        public void setZbImages(String zbImages) {
            this.zbImages = zbImages;
        }

        public String getZbState() {
            return zbState;
        }

        public void setZbState(String zbState) {
            this.zbState = zbState;
        }

        public String getSjUserId() {
            return sjUserId;
        }

        public void setSjUserId(String sjUserId) {
            this.sjUserId = sjUserId;
        }

        public String getSjUserPhone() {
            return sjUserPhone;
        }

        public void setSjUserPhone(String sjUserPhone) {
            this.sjUserPhone = sjUserPhone;
        }

        public String getFbUserName() {
            return fbUserName;
        }

        public void setFbUserName(String fbUserName) {
            this.fbUserName = fbUserName;
        }

        public String getFbContent() {
            return fbContent;
        }

        public void setFbContent(String fbContent) {
            this.fbContent = fbContent;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        /**
         * createDate is raw text with no parsing, so sorting records by it orders them by
         * character rather than by date.
         */
        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        /**
         * All thirteen fields print in quotes, sjUserPhone among them, so any log of this string
         * carries every value as set.
         */
        @Override
        public String toString() {
            return "MyReceivedBXInfosBean{" +
                    "sjUserName='" + sjUserName + '\'' +
                    ", repairsType='" + repairsType + '\'' +
                    ", fbImages='" + fbImages + '\'' +
                    ", zbContent='" + zbContent + '\'' +
                    ", zbImages='" + zbImages + '\'' +
                    ", zbState='" + zbState + '\'' +
                    ", sjUserId='" + sjUserId + '\'' +
                    ", sjUserPhone='" + sjUserPhone + '\'' +
                    ", fbUserName='" + fbUserName + '\'' +
                    ", fbContent='" + fbContent + '\'' +
                    ", id='" + id + '\'' +
                    ", addr='" + addr + '\'' +
                    ", createDate='" + createDate + '\'' +
                    '}';
        }
    }

    /**
     * State is the only primitive field in this record, so it reads 0 when unset while every
     * String field reads null.
     */
    public static class MyCreateBXInfosBean {
        private String clUserName;
        private String clCreateDate;
        private String repairsType;
        private String clUserId;
        private String clUserPhone;
        private String fbContent;
        private String id;
        /**
         * Because this is an int, a missing value and a real 0 both read as 0 through getState.
         */
        private int state;
        private String addr;
        private String createDate;
        private String fbImages;
        /**
         * doneCreateDate and doneImages are independent of state, and nothing here clears or fills
         * them when setState is called.
         */
        private String doneCreateDate;
        private String doneImages;

        public String getClUserName() {
            return clUserName;
        }

        public void setClUserName(String clUserName) {
            this.clUserName = clUserName;
        }

        public String getClCreateDate() {
            return clCreateDate;
        }

        public void setClCreateDate(String clCreateDate) {
            this.clCreateDate = clCreateDate;
        }

        public String getRepairsType() {
            return repairsType;
        }

        public void setRepairsType(String repairsType) {
            this.repairsType = repairsType;
        }

        public String getClUserId() {
            return clUserId;
        }

        public void setClUserId(String clUserId) {
            this.clUserId = clUserId;
        }

        public String getClUserPhone() {
            return clUserPhone;
        }

        public void setClUserPhone(String clUserPhone) {
            this.clUserPhone = clUserPhone;
        }

        public String getFbContent() {
            return fbContent;
        }

        public void setFbContent(String fbContent) {
            this.fbContent = fbContent;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getFbImages() {
            return fbImages;
        }

        public void setFbImages(String fbImages) {
            this.fbImages = fbImages;
        }

        public String getDoneCreateDate() {
            return doneCreateDate;
        }

        public void setDoneCreateDate(String doneCreateDate) {
            this.doneCreateDate = doneCreateDate;
        }

        public String getDoneImages() {
            return doneImages;
        }

        public void setDoneImages(String doneImages) {
            this.doneImages = doneImages;
        }

        /**
         * state is the only field printed without quotes, so an unset record shows state=0 and
         * every other field as 'null'.
         */
        @Override
        public String toString() {
            return "MyCreateBXInfosBean{" +
                    "clUserName='" + clUserName + '\'' +
                    ", clCreateDate='" + clCreateDate + '\'' +
                    ", repairsType='" + repairsType + '\'' +
                    ", clUserId='" + clUserId + '\'' +
                    ", clUserPhone='" + clUserPhone + '\'' +
                    ", fbContent='" + fbContent + '\'' +
                    ", id='" + id + '\'' +
                    ", state=" + state +
                    ", addr='" + addr + '\'' +
                    ", createDate='" + createDate + '\'' +
                    ", fbImages='" + fbImages + '\'' +
                    ", doneCreateDate='" + doneCreateDate + '\'' +
                    ", doneImages='" + doneImages + '\'' +
                    '}';
        }
    }
}
