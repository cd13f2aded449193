/*
 * Holds a room-score total payload: a student count, a type string, and two summary objects of the
 * nested TotalRoomFsInfoBean and XqTotalRoomFsInfoBean types. State moves only through the setters
 * and getters, and toString joins the four values for logging. Nothing is derived or checked here,
 * so an unset summary stays null and an unset count stays 0.
 */
package com.bravalio.school.bean;

public class Home_TotalRoomFsBean implements BaseModel{


    /**
     * zhuStuNum : 0
     * totalRoomFsType :
     * totalRoomFsInfo : {"sumStuScore":"","sumScoreStuNum":0}
     * xqTotalRoomFsInfo : {"sumStuScore":"","sumScoreStuNum":0}
     */

    private int zhuStuNum;
    private String totalRoomFsType;
    private TotalRoomFsInfoBean totalRoomFsInfo;
    /**
     * A distinct type from totalRoomFsInfo despite having identical fields, so an instance of one
     * cannot be assigned to the other.
     */
    private XqTotalRoomFsInfoBean xqTotalRoomFsInfo;

    public int getZhuStuNum() {
        return zhuStuNum;
    }

    public void setZhuStuNum(int zhuStuNum) {
        this.zhuStuNum = zhuStuNum;
    }

    public String getTotalRoomFsType() {
        return totalRoomFsType;
    }

    public void setTotalRoomFsType(String totalRoomFsType) {
        this.totalRoomFsType = totalRoomFsType;
    }

    public TotalRoomFsInfoBean getTotalRoomFsInfo() {
        return totalRoomFsInfo;
    }

    public void setTotalRoomFsInfo(TotalRoomFsInfoBean totalRoomFsInfo) {
        this.totalRoomFsInfo = totalRoomFsInfo;
    }

    public XqTotalRoomFsInfoBean getXqTotalRoomFsInfo() {
        return xqTotalRoomFsInfo;
    }

    public void setXqTotalRoomFsInfo(XqTotalRoomFsInfoBean xqTotalRoomFsInfo) {
        this.xqTotalRoomFsInfo = xqTotalRoomFsInfo;
    }

    @Override
    public String toString() {
        return "Home_TotalRoomFsBean{" +
                "zhuStuNum=" + zhuStuNum +
                ", totalRoomFsType='" + totalRoomFsType + '\'' +
                ", totalRoomFsInfo=" + totalRoomFsInfo +
                ", xqTotalRoomFsInfo=" + xqTotalRoomFsInfo +
                '}';
    }

    /**
     * Static nested summary: the score is kept as a String and the count as an int defaulting to
     * 0.
     */
    public static class TotalRoomFsInfoBean {
        /**
         * sumStuScore :
         * sumScoreStuNum : 0
         */

        private String sumStuScore;
        private int sumScoreStuNum;

        public String getSumStuScore() {
            return sumStuScore;
        }

        public void setSumStuScore(String sumStuScore) {
            this.sumStuScore = sumStuScore;
        }

        public int getSumScoreStuNum() {
            return sumScoreStuNum;
        }

        public void setSumScoreStuNum(int sumScoreStuNum) {
            this.sumScoreStuNum = sumScoreStuNum;
        }

        @Override
        public String toString() {
            // The score is printed without quotes, so null shows as bare null.
            return "TotalRoomFsInfoBean{" +
                    "sumStuScore=" + sumStuScore +
                    ", sumScoreStuNum=" + sumScoreStuNum +
                    '}';
        }
    }

    /**
     * Same two fields as TotalRoomFsInfoBean but no shared supertype. Code handling both must
     * treat them separately or copy values field by field.
     */
    public static class XqTotalRoomFsInfoBean {
        /**
         * sumStuScore :
         * sumScoreStuNum : 0
         */

        private String sumStuScore;
        private int sumScoreStuNum;

        public String getSumStuScore() {
            return sumStuScore;
        }

        public void setSumStuScore(String sumStuScore) {
            this.sumStuScore = sumStuScore;
        }

        public int getSumScoreStuNum() {
            return sumScoreStuNum;
        }

        public void setSumScoreStuNum(int sumScoreStuNum) {
            this.sumScoreStuNum = sumScoreStuNum;
        }

        @Override
        public String toString() {
            return "XqTotalRoomFsInfoBean{" +
                    "sumStuScore=" + sumStuScore +
                    ", sumScoreStuNum=" + sumScoreStuNum +
                    '}';
        }
    }
}
