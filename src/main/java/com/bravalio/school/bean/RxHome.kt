/*
 * Holds the home screen's data as one object, with each nullable property carrying the bean for
 * one section, and toString printing every property by name for logging or debugging.
 */
package com.bravalio.school.bean

import com.bravalio.school.model.mj_attendance.bean.DoorAttend2HomeBean
import com.bravalio.school.model.week_go_sch.bean.HomeWaitExaminationBean

/**
 * Extends BaseModel and starts every section as null, so a reader must null-check each property;
 * one that is never assigned stays null and toString shows it as null.
 */
class RxHome : BaseModel {
    var banner: AdvertColumnInfo? = null
    var totalRoomFs: Home_TotalRoomFsBean? = null
    var fk: Home_FkBean? = null
    var qscheck: Home_QscheckBean? = null
    var noticeMap: Home_NoticeMapBean? = null
    var roomFsDatas: Home_RoomFsDatasBean? = null
    var bxMap: Home_BxMapBean? = null
    var cardPayDatas: Home_CardPayDatasBean? = null
    var stuLeave: Home_StuLeaveBean? = null
    var xmcheck: Home_XmcheckBean? = null
    var gwMap: Home_GwMapBean? = null
    var attend2HomeBean: DoorAttend2HomeBean? = null
    var teacherAttendBean: TeacherAttendBean? = null
    var homeConsume2Bean: HomeConsume2Bean? = null
    var homeCarInfo: HomeCarInfo? = null
    var announcementInfo2Bean: InformAnnouncementInfo2Bean? = null
    var homeWaitExaminationBean: HomeWaitExaminationBean? = null

    /**
     * Lists all seventeen properties in declaration order, so a new property has to be added here
     * by hand to appear in the output.
     */
    override fun toString(): String {
        return "RxHome(banner=$banner, totalRoomFs=$totalRoomFs, fk=$fk, qscheck=$qscheck, noticeMap=$noticeMap, roomFsDatas=$roomFsDatas, bxMap=$bxMap, cardPayDatas=$cardPayDatas, stuLeave=$stuLeave, xmcheck=$xmcheck, gwMap=$gwMap, attend2HomeBean=$attend2HomeBean, teacherAttendBean=$teacherAttendBean, homeConsume2Bean=$homeConsume2Bean, homeCarInfo=$homeCarInfo, announcementInfo2Bean=$announcementInfo2Bean, homeWaitExaminationBean=$homeWaitExaminationBean)"
    }

}
