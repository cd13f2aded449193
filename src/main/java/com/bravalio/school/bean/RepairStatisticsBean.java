/*
 * Response model for repair statistics: a request time in milliseconds, a success flag, a result
 * code, a type label and one ResultBean per repair category. ResultBean carries per-category
 * counts for done, awaiting evaluation, in progress, untreated and total. It also has two int
 * slots for a drawable resource and a text color, which are absent from the sample response and
 * default to 0. Both classes override toString to print every field.
 */
package com.bravalio.school.bean;

import java.util.List;

public class RepairStatisticsBean implements BaseModel{

    /**
     * currentTime : 1517802453527
     * success : true
     * resultCode : 200
     * type : 报修员统计
     * result : [{"doneNum":4,"noEvaluateNum":6,"dealingNum":0,"repairsType":"水电相关","num":12,"untreatedNum":2},{"doneNum":4,"noEvaluateNum":6,"dealingNum":0,"repairsType":"房屋相关","num":12,"untreatedNum":2},{"doneNum":4,"noEvaluateNum":6,"dealingNum":0,"repairsType":"空调相关","num":12,"untreatedNum":2},{"doneNum":4,"noEvaluateNum":6,"dealingNum":0,"repairsType":"门窗相关","num":12,"untreatedNum":2},{"doneNum":4,"noEvaluateNum":6,"dealingNum":0,"repairsType":"其他","num":12,"untreatedNum":2}]
     */

    private long currentTime;
    /**
     * Primitive boolean, so a missing value reads as false; its accessor is isSuccess rather than
     * getSuccess.
     */
    private boolean success;
    /**
     * Sample value is 200; because it is primitive, an absent code reads as 0.
     */
    private int resultCode;
    private String type;
    /**
     * May be null if the response has no result; toString then prints null rather than failing.
     */
    private List<ResultBean> result;

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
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

    @Override
    public String toString() {
        // String concatenation turns a null type or result into the text null, and each ResultBean
        // in the list is expanded through its own toString.
        return "RepairStatisticsBean{" +
                "currentTime=" + currentTime +
                ", success=" + success +
                ", resultCode=" + resultCode +
                ", type='" + type + '\'' +
                ", result=" + result +
                '}';
    }

    /**
     * Returns the list reference itself, so callers iterating it must handle null when no result
     * was given.
     */
    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Explicit public no-argument constructor, which libraries that build instances
         * reflectively rely on.
         */
        public ResultBean() {
        }

        @Override
        public String toString() {
            return "ResultBean{" +
                    "doneNum=" + doneNum +
                    ", noEvaluateNum=" + noEvaluateNum +
                    ", dealingNum=" + dealingNum +
                    ", repairsType='" + repairsType + '\'' +
                    ", num=" + num +
                    ", untreatedNum=" + untreatedNum +
                    ", drawableRes=" + drawableRes +
                    ", tvColor=" + tvColor +
                    '}';
        }

        /**
         * doneNum : 4
         * noEvaluateNum : 6
         * dealingNum : 0
         * repairsType : 水电相关
         * num : 12
         * untreatedNum : 2
         */
        private int doneNum = 0;
        private int noEvaluateNum = 0;
        private int dealingNum = 0;
        private String repairsType;
        /**
         * Total for the category. In the sample, num 12 equals doneNum 4 + noEvaluateNum 6 +
         * dealingNum 0 + untreatedNum 2, though nothing here enforces that sum.
         */
        private int num = 0;
        private int untreatedNum = 0;

        /**
         * Not part of the response sample; stays 0 until set, and toString includes it.
         */
        private int drawableRes;
        /**
         * Like drawableRes, defaults to 0 until the setter runs.
         */
        private int tvColor;

        public int getDoneNum() {
            return doneNum;
        }

        public void setDoneNum(int doneNum) {
            this.doneNum = doneNum;
        }

        public int getNoEvaluateNum() {
            return noEvaluateNum;
        }

        public void setNoEvaluateNum(int noEvaluateNum) {
            this.noEvaluateNum = noEvaluateNum;
        }

        public int getDealingNum() {
            return dealingNum;
        }

        public void setDealingNum(int dealingNum) {
            this.dealingNum = dealingNum;
        }

        public String getRepairsType() {
            return repairsType;
        }

        public void setRepairsType(String repairsType) {
            this.repairsType = repairsType;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getUntreatedNum() {
            return untreatedNum;
        }

        public void setUntreatedNum(int untreatedNum) {
            this.untreatedNum = untreatedNum;
        }

        public int getDrawableRes() {
            return drawableRes;
        }

        public void setDrawableRes(int drawableRes) {
            this.drawableRes = drawableRes;
        }

        public int getTvColor() {
            return tvColor;
        }

        public void setTvColor(int tvColor) {
            this.tvColor = tvColor;
        }
    }

}
