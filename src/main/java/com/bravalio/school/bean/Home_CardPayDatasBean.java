/*
 * Holds a cardPayType string and a list of entries, each carrying four int counts and two double
 * sums for charge and consume activity. The outer class implements BaseModel and the nested entry
 * class does not. Every accessor stores or returns one field with no checks.
 */
package com.bravalio.school.bean;

import java.util.List;

public class Home_CardPayDatasBean implements BaseModel {
    private String cardPayType;
    /**
     * This is null until set, and the setter keeps the caller's list reference.
     */
    private List<HomeCardPayDataInfosBean> homeCardPayDataInfos;

    public String getCardPayType() {
        return cardPayType;
    }

    public void setCardPayType(String cardPayType) {
        this.cardPayType = cardPayType;
    }

    public List<HomeCardPayDataInfosBean> getHomeCardPayDataInfos() {
        return homeCardPayDataInfos;
    }

    public void setHomeCardPayDataInfos(List<HomeCardPayDataInfosBean> homeCardPayDataInfos) {
        this.homeCardPayDataInfos = homeCardPayDataInfos;
    }

    @Override
    public String toString() {
        return "Home_CardPayDatasBean{" +
                "cardPayType='" + cardPayType + '\'' +
                ", homeCardPayDataInfos=" + homeCardPayDataInfos +
                '}';
    }

    /**
     * Sums are doubles while counts are ints, so totals added up across several entries can pick
     * up binary rounding; for example, 0.1 + 0.2 gives 0.30000000000000004.
     */
    public static class HomeCardPayDataInfosBean {
        /**
         * The ints default to 0 and have no sign check, so negative counts pass through the
         * setters unchanged.
         */
        private int chargeNum;
        private double consumeSumMoney;
        private double chargeSumMoney;
        private int chargeSumStuNum;
        private int consumeSumStuNum;
        private int consumeNum;

        public int getChargeNum() {
            return chargeNum;
        }

        public void setChargeNum(int chargeNum) {
            this.chargeNum = chargeNum;
        }

        public double getConsumeSumMoney() {
            return consumeSumMoney;
        }

        public void setConsumeSumMoney(double consumeSumMoney) {
            this.consumeSumMoney = consumeSumMoney;
        }

        public double getChargeSumMoney() {
            return chargeSumMoney;
        }

        public void setChargeSumMoney(double chargeSumMoney) {
            this.chargeSumMoney = chargeSumMoney;
        }

        public int getChargeSumStuNum() {
            return chargeSumStuNum;
        }

        public void setChargeSumStuNum(int chargeSumStuNum) {
            this.chargeSumStuNum = chargeSumStuNum;
        }

        public int getConsumeSumStuNum() {
            return consumeSumStuNum;
        }

        public void setConsumeSumStuNum(int consumeSumStuNum) {
            this.consumeSumStuNum = consumeSumStuNum;
        }

        public int getConsumeNum() {
            return consumeNum;
        }

        public void setConsumeNum(int consumeNum) {
            this.consumeNum = consumeNum;
        }

        /**
         * Doubles print in Java's default form, so a sum of 100 appears as 100.0 and an unset one
         * as 0.0, while ints print as plain digits.
         */
        @Override
        public String toString() {
            return "HomeCardPayDataInfosBean{" +
                    "chargeNum=" + chargeNum +
                    ", consumeSumMoney=" + consumeSumMoney +
                    ", chargeSumMoney=" + chargeSumMoney +
                    ", chargeSumStuNum=" + chargeSumStuNum +
                    ", consumeSumStuNum=" + consumeSumStuNum +
                    ", consumeNum=" + consumeNum +
                    '}';
        }
    }
}
