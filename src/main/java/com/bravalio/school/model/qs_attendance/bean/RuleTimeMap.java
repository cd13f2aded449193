/*
 * Serializable holder of six begin values kept as text; nothing here parses, orders or validates
 * them, and each is null until set.
 */
package com.bravalio.school.model.qs_attendance.bean;

import java.io.Serializable;

public class RuleTimeMap implements Serializable {

    /**
     * Fields are declared out of numeric order, but each getter and setter reaches only the field
     * with its own digit, so the order has no effect.
     */
    private String begin3;
    private String begin2;
    private String begin1;
    private String begin6;
    private String begin5;
    private String begin4;

    public String getBegin3() {
        return begin3;
    }

    public void setBegin3(String begin3) {
        this.begin3 = begin3;
    }

    public String getBegin4() {
        return begin4;
    }

    public void setBegin4(String begin4) {
        this.begin4 = begin4;
    }

    public String getBegin1() {
        return begin1;
    }

    public void setBegin1(String begin1) {
        this.begin1 = begin1;
    }

    public String getBegin2() {
        return begin2;
    }

    public void setBegin2(String begin2) {
        this.begin2 = begin2;
    }

    public String getBegin5() {
        return begin5;
    }

    public void setBegin5(String begin5) {
        this.begin5 = begin5;
    }

    public String getBegin6() {
        return begin6;
    }

    public void setBegin6(String begin6) {
        this.begin6 = begin6;
    }
}
