/*
 * Serializable record of one day's dormitory clock results, nested in QsAttendHistoryBean as
 * checkData. The clock fields cover in and out for the morning-run, noon, self-study and night
 * slots, each in a clocked and a not-clocked form. All of them are Strings that default to "0",
 * while checkDate and dataWeek default to empty. dateWeek is the only var, so it is the only field
 * code can assign after the object is built.
 */
package com.bravalio.school.model.qs_attendance.bean

import java.io.Serializable

// 具体的每个一天的考勤情况
class QsAttendHistoryList : Serializable {

    val noonOutNoClockDormitory: String = "0" // 中途出不打卡
    val amOutDormitory: String = "0" // 晨跑出打卡
    val amOutNoClockDormitory: String = "0" // 晨跑出不打卡
    val nightOutNoClockDormitory: String = "0" // 晚上出不打卡
    val nightOutDormitory: String = "0" // 晚上出打卡
    val noonOutDormitory: String = "0" // 中午出打卡
    val pmInNoClockDormitory: String = "0" // 晚进不打卡
    val checkDate: String = "" // 打卡日期
    val noonInDormitory: String = "0" // 中途入打卡
    val pmOutDormitory: String = "0" // 晚自习退打卡
    val nightInNoClockDormitory: String = "0" // 晚上入不打卡
    val amInNoClockDormitory: String = "0" // 晨跑入不打卡
    val pmInDormitory: String = "0" // 晚自习进打卡
    val nightInDormitory: String = "0" // 晚上入打卡
    val amInDormitory: String = "0" // 晨跑入打卡
    val noonInNoClockDormitory: String = "0" // 中途入不打卡

    /**
     * This var keeps its empty default unless code sets it, while the similarly named dataWeek
     * below is read-only.
     */
    var dateWeek: String = "" // 周几

    val dataWeek: String = "" // 日期
    val pmOutNoClockDormitory: String = "0" // 晚自习退不打卡

    /**
     * Prints every field, dateWeek and dataWeek included, so the two week fields can be told apart
     * in logs.
     */
    override fun toString(): String {
        return "QsAttendHistoryList(noonOutNoClockDormitory='$noonOutNoClockDormitory', amOutDormitory='$amOutDormitory', amOutNoClockDormitory='$amOutNoClockDormitory', nightOutNoClockDormitory='$nightOutNoClockDormitory', nightOutDormitory='$nightOutDormitory', noonOutDormitory='$noonOutDormitory', pmInNoClockDormitory='$pmInNoClockDormitory', checkDate='$checkDate', noonInDormitory='$noonInDormitory', pmOutDormitory='$pmOutDormitory', nightInNoClockDormitory='$nightInNoClockDormitory', amInNoClockDormitory='$amInNoClockDormitory', pmInDormitory='$pmInDormitory', nightInDormitory='$nightInDormitory', amInDormitory='$amInDormitory', noonInNoClockDormitory='$noonInNoClockDormitory', dateWeek='$dateWeek', dataWeek='$dataWeek', pmOutNoClockDormitory='$pmOutNoClockDormitory')"
    }


}
