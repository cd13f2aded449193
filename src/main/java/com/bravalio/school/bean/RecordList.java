/*
 * Bean for one day's attendance summary: a date, a student count, and a DataInfoBean that splits
 * counts into night, morning and afternoon sessions. Each session type holds the same six counters
 * as text, three for arrivals (the in fields) and three for departures (the out fields), each
 * behind a plain getter and setter. The three session types share no base class, so code that
 * handles every session repeats the same reads once per type. Every object reference starts null
 * until set, so a reader walks record, dataInfo, session, counter, checking each step.
 */
package com.bravalio.school.bean;

public class RecordList {

    /**
     * date : 2018-02-06
     * studentCount : 1
     * dataInfo : {"nightInfo":{"outLeaveEarlyCount":"0","outNoClockCount":"0","inLateCount":"0","inNoClockCount":"0","inNormalCount":"0","outNormalCount":"0"},"morningInfo":{"outLeaveEarlyCount":"0","outNoClockCount":"0","inLateCount":"0","inNoClockCount":"0","inNormalCount":"0","outNormalCount":"0"},"afternoonInfo":{"outLeaveEarlyCount":"0","outNoClockCount":"0","inLateCount":"0","inNoClockCount":"0","inNormalCount":"0","outNormalCount":"0"}}
     */

    private String date;
    /**
     * Primitive int, so a missing value reads as 0 rather than null, unlike the text counters in
     * the session types.
     */
    private int studentCount;
    /**
     * Stays null until setDataInfo runs; getDataInfo hands back the same reference, so changes
     * made through it show up in this record.
     */
    private DataInfoBean dataInfo;

    /**
     * Returns the date text exactly as stored, such as 2018-02-06; nothing here parses or checks
     * its format.
     */
    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Returns the stored count, which is 0 both for a day with no students and for a record whose
     * count was never set.
     */
    public int getStudentCount() {
        return studentCount;
    }

    public void setStudentCount(int studentCount) {
        this.studentCount = studentCount;
    }

    public DataInfoBean getDataInfo() {
        return dataInfo;
    }

    public void setDataInfo(DataInfoBean dataInfo) {
        this.dataInfo = dataInfo;
    }

    /**
     * Holds one object per session; each of the three may be null on its own, for example when
     * only morningInfo has been set.
     */
    public static class DataInfoBean {
        /**
         * nightInfo : {"outLeaveEarlyCount":"0","outNoClockCount":"0","inLateCount":"0","inNoClockCount":"0","inNormalCount":"0","outNormalCount":"0"}
         * morningInfo : {"outLeaveEarlyCount":"0","outNoClockCount":"0","inLateCount":"0","inNoClockCount":"0","inNormalCount":"0","outNormalCount":"0"}
         * afternoonInfo : {"outLeaveEarlyCount":"0","outNoClockCount":"0","inLateCount":"0","inNoClockCount":"0","inNormalCount":"0","outNormalCount":"0"}
         */

        private NightInfoBean nightInfo;
        private MorningInfoBean morningInfo;
        private AfternoonInfoBean afternoonInfo;

        /**
         * To total a counter over the day, read it from each session in turn: inLateCount "1" at
         * night, "0" in the morning and "2" in the afternoon gives 3 once each is parsed.
         */
        public NightInfoBean getNightInfo() {
            return nightInfo;
        }

        public void setNightInfo(NightInfoBean nightInfo) {
            this.nightInfo = nightInfo;
        }

        public MorningInfoBean getMorningInfo() {
            return morningInfo;
        }

        public void setMorningInfo(MorningInfoBean morningInfo) {
            this.morningInfo = morningInfo;
        }

        public AfternoonInfoBean getAfternoonInfo() {
            // Returns null until setAfternoonInfo is called, even when the other two sessions are
            // present.
            return afternoonInfo;
        }

        public void setAfternoonInfo(AfternoonInfoBean afternoonInfo) {
            this.afternoonInfo = afternoonInfo;
        }

        /**
         * Counters are kept as text such as "0"; Integer.parseInt turns one into its number, but a
         * null or empty value makes it throw NumberFormatException.
         */
        public static class NightInfoBean {
            /**
             * outLeaveEarlyCount : 0
             * outNoClockCount : 0
             * inLateCount : 0
             * inNoClockCount : 0
             * inNormalCount : 0
             * outNormalCount : 0
             */

            private String outLeaveEarlyCount;
            /**
             * Three fields start with out and three with in, so each session reports departures
             * and arrivals separately.
             */
            private String outNoClockCount;
            private String inLateCount;
            private String inNoClockCount;
            private String inNormalCount;
            private String outNormalCount;

            /**
             * Returns null when the counter was never set; no default of "0" is filled in.
             */
            public String getOutLeaveEarlyCount() {
                return outLeaveEarlyCount;
            }

            public void setOutLeaveEarlyCount(String outLeaveEarlyCount) {
                this.outLeaveEarlyCount = outLeaveEarlyCount;
            }

            public String getOutNoClockCount() {
                return outNoClockCount;
            }

            public void setOutNoClockCount(String outNoClockCount) {
                this.outNoClockCount = outNoClockCount;
            }

            public String getInLateCount() {
                return inLateCount;
            }

            public void setInLateCount(String inLateCount) {
                this.inLateCount = inLateCount;
            }

            public String getInNoClockCount() {
                return inNoClockCount;
            }

            public void setInNoClockCount(String inNoClockCount) {
                this.inNoClockCount = inNoClockCount;
            }

            public String getInNormalCount() {
                return inNormalCount;
            }

            public void setInNormalCount(String inNormalCount) {
                this.inNormalCount = inNormalCount;
            }

            /**
             * Each setter stores the given text as is, including null, and overwrites any earlier
             * value.
             */
            public String getOutNormalCount() {
                return outNormalCount;
            }

            public void setOutNormalCount(String outNormalCount) {
                this.outNormalCount = outNormalCount;
            }
        }

        /**
         * Same six text counters as NightInfoBean but in its own type, so copying between sessions
         * has to go field by field through the setters.
         */
        public static class MorningInfoBean {
            /**
             * outLeaveEarlyCount : 0
             * outNoClockCount : 0
             * inLateCount : 0
             * inNoClockCount : 0
             * inNormalCount : 0
             * outNormalCount : 0
             */

            private String outLeaveEarlyCount;
            private String outNoClockCount;
            private String inLateCount;
            private String inNoClockCount;
            private String inNormalCount;
            private String outNormalCount;

            public String getOutLeaveEarlyCount() {
                return outLeaveEarlyCount;
            }

            public void setOutLeaveEarlyCount(String outLeaveEarlyCount) {
                this.outLeaveEarlyCount = outLeaveEarlyCount;
            }

            public String getOutNoClockCount() {
                return outNoClockCount;
            }

            public void setOutNoClockCount(String outNoClockCount) {
                this.outNoClockCount = outNoClockCount;
            }

            public String getInLateCount() {
                return inLateCount;
            }

            public void setInLateCount(String inLateCount) {
                this.inLateCount = inLateCount;
            }

            public String getInNoClockCount() {
                return inNoClockCount;
            }

            public void setInNoClockCount(String inNoClockCount) {
                this.inNoClockCount = inNoClockCount;
            }

            public String getInNormalCount() {
                return inNormalCount;
            }

            public void setInNormalCount(String inNormalCount) {
                this.inNormalCount = inNormalCount;
            }

            public String getOutNormalCount() {
                return outNormalCount;
            }

            public void setOutNormalCount(String outNormalCount) {
                this.outNormalCount = outNormalCount;
            }
        }

        /**
         * Third copy of the session layout; a change to the counter set has to be made here, in
         * NightInfoBean and in MorningInfoBean alike.
         */
        public static class AfternoonInfoBean {
            /**
             * outLeaveEarlyCount : 0
             * outNoClockCount : 0
             * inLateCount : 0
             * inNoClockCount : 0
             * inNormalCount : 0
             * outNormalCount : 0
             */

            private String outLeaveEarlyCount;
            private String outNoClockCount;
            private String inLateCount;
            private String inNoClockCount;
            private String inNormalCount;
            private String outNormalCount;

            public String getOutLeaveEarlyCount() {
                return outLeaveEarlyCount;
            }

            public void setOutLeaveEarlyCount(String outLeaveEarlyCount) {
                this.outLeaveEarlyCount = outLeaveEarlyCount;
            }

            public String getOutNoClockCount() {
                return outNoClockCount;
            }

            public void setOutNoClockCount(String outNoClockCount) {
                this.outNoClockCount = outNoClockCount;
            }

            public String getInLateCount() {
                return inLateCount;
            }

            public void setInLateCount(String inLateCount) {
                this.inLateCount = inLateCount;
            }

            public String getInNoClockCount() {
                return inNoClockCount;
            }

            public void setInNoClockCount(String inNoClockCount) {
                this.inNoClockCount = inNoClockCount;
            }

            public String getInNormalCount() {
                return inNormalCount;
            }

            public void setInNormalCount(String inNormalCount) {
                this.inNormalCount = inNormalCount;
            }

            public String getOutNormalCount() {
                return outNormalCount;
            }

            public void setOutNormalCount(String outNormalCount) {
                this.outNormalCount = outNormalCount;
            }
        }
    }
}
