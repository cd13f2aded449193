/*
 * Groups per-student check records into eight slots: four prefixes (am, noon, pm, ng), each with
 * an _r and a _c variant. Every slot is a KqClazzInfoChildBean holding one rule time and its
 * MjClazzInfoBean list. The bean only stores and returns what it is given, so a slot that was not
 * filled stays null and callers must check it before reading its list.
 */
package com.bravalio.school.model.mj_attendance.bean;

public class KqClazzInfoBean {

    /**
     * Slots come in pairs that share a prefix; nothing here links the two members of a pair.
     */
    private KqClazzInfoChildBean am_r;
    private KqClazzInfoChildBean am_c;
    private KqClazzInfoChildBean noon_r;
    private KqClazzInfoChildBean noon_c;
    private KqClazzInfoChildBean pm_r;
    private KqClazzInfoChildBean pm_c;
    private KqClazzInfoChildBean ng_r;
    private KqClazzInfoChildBean ng_c;

    public KqClazzInfoChildBean getAm_r() {
        return am_r;
    }

    public void setAm_r(KqClazzInfoChildBean am_r) {
        this.am_r = am_r;
    }

    public KqClazzInfoChildBean getAm_c() {
        return am_c;
    }

    public void setAm_c(KqClazzInfoChildBean am_c) {
        this.am_c = am_c;
    }

    public KqClazzInfoChildBean getNoon_r() {
        return noon_r;
    }

    public void setNoon_r(KqClazzInfoChildBean noon_r) {
        this.noon_r = noon_r;
    }

    public KqClazzInfoChildBean getNoon_c() {
        return noon_c;
    }

    public void setNoon_c(KqClazzInfoChildBean noon_c) {
        this.noon_c = noon_c;
    }

    public KqClazzInfoChildBean getPm_r() {
        return pm_r;
    }

    public void setPm_r(KqClazzInfoChildBean pm_r) {
        this.pm_r = pm_r;
    }

    public KqClazzInfoChildBean getPm_c() {
        return pm_c;
    }

    public void setPm_c(KqClazzInfoChildBean pm_c) {
        this.pm_c = pm_c;
    }

    public KqClazzInfoChildBean getNg_r() {
        return ng_r;
    }

    public void setNg_r(KqClazzInfoChildBean ng_r) {
        this.ng_r = ng_r;
    }

    public KqClazzInfoChildBean getNg_c() {
        return ng_c;
    }

    public void setNg_c(KqClazzInfoChildBean ng_c) {
        this.ng_c = ng_c;
    }

    /**
     * Prints all eight slots in declaration order; an unset slot appears as null rather than
     * throwing.
     */
    @Override
    public String toString() {
        return "KqClazzInfoBean{" +
                "am_r=" + am_r +
                ", am_c=" + am_c +
                ", noon_r=" + noon_r +
                ", noon_c=" + noon_c +
                ", pm_r=" + pm_r +
                ", pm_c=" + pm_c +
                ", ng_r=" + ng_r +
                ", ng_c=" + ng_c +
                '}';
    }
}
