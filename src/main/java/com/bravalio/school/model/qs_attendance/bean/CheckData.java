/*
 * Serializable holder for one day's dormitory attendance figures: sixteen int counts, one for each
 * period (am, noon, pm, night), each direction (in, out) and each kind (regular or no-clock), plus
 * the check date and weekday as text. It does no computation; every accessor reads or writes
 * exactly one field. Being Serializable lets it travel as a Serializable extra in a Bundle or
 * Intent. Its field names match the getters AttendHistoryAdapter reads from QsAttendHistoryList.
 */
package com.bravalio.school.model.qs_attendance.bean;

import java.io.Serializable;

public class CheckData implements Serializable {

    /**
     * Counts default to 0 when never set, so an absent figure reads as 0 rather than as missing.
     */
    private int amInDormitory;
    /**
     * NoClock counts are stored beside the regular counts of the same period and direction; they
     * are separate figures, and no total is computed here.
     */
    private int amInNoClockDormitory;
    private int amOutDormitory;
    private int amOutNoClockDormitory;
    /**
     * Both date fields are plain strings kept as given; nothing here parses or checks their
     * format.
     */
    private String checkDate;
    private String dateWeek;
    /**
     * Fields are grouped by period, while the accessors below follow a different order; each pair
     * matches its field by name only.
     */
    private int nightInDormitory;
    private int nightInNoClockDormitory;
    private int nightOutDormitory;
    private int nightOutNoClockDormitory;
    private int noonInDormitory;
    private int noonInNoClockDormitory;
    private int noonOutDormitory;
    private int noonOutNoClockDormitory;
    private int pmInDormitory;
    private int pmInNoClockDormitory;
    private int pmOutDormitory;
    private int pmOutNoClockDormitory;

    /**
     * Setters do no range checks, so negative or any other int values are kept exactly as set.
     */
    public int getNoonOutNoClockDormitory() {
        return noonOutNoClockDormitory;
    }

    public void setNoonOutNoClockDormitory(int noonOutNoClockDormitory) {
        this.noonOutNoClockDormitory = noonOutNoClockDormitory;
    }

    public int getAmOutDormitory() {
        return amOutDormitory;
    }

    public void setAmOutDormitory(int amOutDormitory) {
        this.amOutDormitory = amOutDormitory;
    }

    public int getAmOutNoClockDormitory() {
        return amOutNoClockDormitory;
    }

    public void setAmOutNoClockDormitory(int amOutNoClockDormitory) {
        this.amOutNoClockDormitory = amOutNoClockDormitory;
    }

    public int getNightOutNoClockDormitory() {
        return nightOutNoClockDormitory;
    }

    public void setNightOutNoClockDormitory(int nightOutNoClockDormitory) {
        this.nightOutNoClockDormitory = nightOutNoClockDormitory;
    }

    public int getNightOutDormitory() {
        return nightOutDormitory;
    }

    public void setNightOutDormitory(int nightOutDormitory) {
        this.nightOutDormitory = nightOutDormitory;
    }

    /**
     * Returned as stored, so a null date stays null.
     */
    public String getCheckDate() {
        return checkDate;
    }

    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }

    public int getNoonOutDormitory() {
        return noonOutDormitory;
    }

    public void setNoonOutDormitory(int noonOutDormitory) {
        this.noonOutDormitory = noonOutDormitory;
    }

    public int getPmInNoClockDormitory() {
        return pmInNoClockDormitory;
    }

    public void setPmInNoClockDormitory(int pmInNoClockDormitory) {
        this.pmInNoClockDormitory = pmInNoClockDormitory;
    }

    public int getNoonInDormitory() {
        return noonInDormitory;
    }

    public void setNoonInDormitory(int noonInDormitory) {
        this.noonInDormitory = noonInDormitory;
    }

    public int getPmOutDormitory() {
        return pmOutDormitory;
    }

    public void setPmOutDormitory(int pmOutDormitory) {
        this.pmOutDormitory = pmOutDormitory;
    }

    public int getNightInNoClockDormitory() {
        return nightInNoClockDormitory;
    }

    public void setNightInNoClockDormitory(int nightInNoClockDormitory) {
        this.nightInNoClockDormitory = nightInNoClockDormitory;
    }

    public int getAmInNoClockDormitory() {
        return amInNoClockDormitory;
    }

    public void setAmInNoClockDormitory(int amInNoClockDormitory) {
        this.amInNoClockDormitory = amInNoClockDormitory;
    }

    public int getPmInDormitory() {
        return pmInDormitory;
    }

    public void setPmInDormitory(int pmInDormitory) {
        this.pmInDormitory = pmInDormitory;
    }

    public int getNightInDormitory() {
        return nightInDormitory;
    }

    public void setNightInDormitory(int nightInDormitory) {
        this.nightInDormitory = nightInDormitory;
    }

    public int getAmInDormitory() {
        return amInDormitory;
    }

    public void setAmInDormitory(int amInDormitory) {
        this.amInDormitory = amInDormitory;
    }

    public int getNoonInNoClockDormitory() {
        return noonInNoClockDormitory;
    }

    public void setNoonInNoClockDormitory(int noonInNoClockDormitory) {
        this.noonInNoClockDormitory = noonInNoClockDormitory;
    }

    public int getPmOutNoClockDormitory() {
        return pmOutNoClockDormitory;
    }

    public void setPmOutNoClockDormitory(int pmOutNoClockDormitory) {
        this.pmOutNoClockDormitory = pmOutNoClockDormitory;
    }

    public String getDateWeek() {
        return dateWeek;
    }

    public void setDateWeek(String dateWeek) {
        this.dateWeek = dateWeek;
    }
}
