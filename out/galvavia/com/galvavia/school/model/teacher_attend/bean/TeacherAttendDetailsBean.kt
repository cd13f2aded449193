/*
 * Holds one teacher's attendance details as parsed from the server. UserBean is the header, with
 * name, phone and rule name. The list holds ListBean entries, one per check record, each with its
 * time, in/out flag, school and image strings. The String fields default to empty, so the detail
 * screen can write them straight into views.
 */
package com.galvavia.school.model.teacher_attend.bean

class TeacherAttendDetailsBean {
    var user: UserBean? = null
    var list: List<ListBean>? = null

    override fun toString(): String {
        return "TeacherAttendDetailsBean(user=$user, list=$list)"
    }

    class UserBean {
        var name:String=""
        var phone:String=""
        var checkRuleName:String=""

        override fun toString(): String {
            return "UserBean(name=$name, phone=$phone, checkRuleName=$checkRuleName)"
        }
    }

    class ListBean {
        var userId:String=""
        var name:String=""
        var checkFmTime:String=""
        var userInOrOut:Int=0
        var checkRuleName:String=""
        var checkSchoolName:String=""
        var checkGifImage:String=""
        var checkTpImage:String=""
        var checkImage:String=""
        override fun toString(): String {
            return "ListBean(userId=$userId, name=$name, checkFmTime=$checkFmTime, userInOrOut=$userInOrOut, checkRuleName='$checkRuleName', checkSchoolName='$checkSchoolName', checkGifImage='$checkGifImage', checkTpImage='$checkTpImage', checkImage='$checkImage')"
        }
    }
}
