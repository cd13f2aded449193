package com.bravalio.school.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.bravalio.school.model.mj_attendance.bean.DoorAttend2Bean
import com.bravalio.school.model.mj_attendance.bean.QsAttend2Bean
import com.bravalio.school.model.week_go_sch.bean.HomeWaitExaminationBean

/**
 * One card of the home feed. itemType picks the card's layout in HomeItemAdapter2 (0 to 15), item
 * is its place in the feed (HomeMultipleItem2Comparator sorts on it), and only the payload of that
 * card type is set.
 */
class HomeMultipleItem2(private val itemType: Int, var item: Int = itemType) : MultiItemEntity {
    var noticeBean: InformAnnouncementInfo2Bean? = null
    var gwMap: Home_GwMapBean? = null
    var bxMap: Home_BxMapBean? = null
    var homeWaitExaminationBean: HomeWaitExaminationBean? = null
    var stuLeave: Home_StuLeaveBean? = null
    var roomScore1: RoomScoreAllStat? = null
    var roomFsDatas: Home_RoomFsDatasBean? = null
    var xmcheck: Home_XmcheckBean? = null
    var door2: DoorAttend2Bean? = null
    var qscheck: Home_QscheckBean? = null
    var qs2: QsAttend2Bean? = null
    var teacherAttendBean: TeacherAttendBean? = null
    var cardPayDatas: Home_CardPayDatasBean? = null
    var homeConsume2Bean: HomeConsume2Bean? = null
    var fk2: HomeFk2Bean? = null
    var homeCarInfo: HomeCarInfo? = null

    override fun getItemType(): Int = itemType
}
