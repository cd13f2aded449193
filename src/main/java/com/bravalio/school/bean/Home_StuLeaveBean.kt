package com.bravalio.school.bean

/**
 * Student-leave card of the home feed: leave slips sent to me for approval, and the students on
 * leave today.
 */
class Home_StuLeaveBean : BaseModel {
    var homeMyReceivedLeaveStuInfos: MutableList<HomeMyReceivedLeaveStuInfosBean>? = null
    var homeLeaveStuDeatilInfos: MutableList<HomeLeaveStuDeatilInfosBean>? = null

    class HomeMyReceivedLeaveStuInfosBean {
        var id: String? = null
        var stuName: String? = null
        var clazzName: String? = null
        var leaveType: String? = null
        var createDate: String? = null
    }

    class HomeLeaveStuDeatilInfosBean {
        var stuName: String? = null
        var clazzName: String? = null
        var leaveType: String? = null
        var beginTime: String? = null
        var endTime: String? = null
    }
}
