/*
 * Holds one teacher's attendance for one day: the teacher's details in user and the check records
 * in list. TeacherAttendDetailsAdapter binds the ListBean records.
 */
package com.bravalio.school.model.teacher_attend.bean

/**
 * @Description:  教师考勤 -------- 教师一人一天 列表
 */
class TeacherAttendDetailsBean {
    var user: UserBean? = null
    var list: List<ListBean>? = null

    override fun toString(): String {
        return "TeacherAttendDetailsBean(user=$user, list=$list)"
    }

    class UserBean {
        var name = ""
        var phone = ""
        var checkRuleName = ""
        override fun toString(): String {
            return "UserBean(name=$name, phone=$phone, checkRuleName=$checkRuleName)"
        }
    }

    class ListBean {
        var userId = ""
        var name = ""
        var checkFmTime = ""
        /**
         * Read by TeacherAttendDetailsAdapter: 0 means an entry, and any other value means an
         * exit.
         */
        var userInOrOut = 0
        var checkRuleName = ""
        /**
         * An empty string hides the location row in the adapter.
         */
        var checkSchoolName = ""
        /**
         * The adapter shows checkGifImage in the first image slot, falls back to checkImage, and
         * puts checkTpImage in the second slot.
         */
        var checkGifImage = ""
        var checkTpImage = ""
        var checkImage = ""
        override fun toString(): String {
            return "ListBean(userId=$userId, name=$name, checkFmTime=$checkFmTime, userInOrOut=$userInOrOut, checkRuleName='$checkRuleName', checkSchoolName='$checkSchoolName', checkGifImage='$checkGifImage', checkTpImage='$checkTpImage', checkImage='$checkImage')"
        }
    }
}
