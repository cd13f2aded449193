package com.bravalio.school.db

/**
 * Holds a stored user record: a table id, the deprecated old-interface id and the new uid, contact
 * and school details, last login, password and token, plus flags for the current user and UI
 * selection. As a data class it gets equals, hashCode and copy built from all these constructor
 * properties.
 */
data class DbUserInfo(
    var tabId:Long = 0,

    @Deprecated("老接口才有的")
    var id:String?   = null,               //老接口用户id

    var uid:String?   = null,               //新接口用户id
    var username:String?   = null,          //用户名
    var phone:String?   = null,             //手机号码
    var schId:String?   = null,             //学校id
    var schName:String?   = null,           //学校name
    var email:String?   = null,             //邮箱
    var addr:String?   = null,              //地址
    var avatar:String?   = null,            //头像
    var login:String?   = null,             //上次登录时间
    var isClazzMaster:String?   = null,     //是否班主任 DbClazzInfo.id
    var password:String?   = null,//密码

    var isCurrentUser:Boolean   = false,     //当前用户

    var isChecked:Boolean   = false,         //UI使用

    var token:String?  = null
){
    /**
     * Replaces the generated data-class toString but still lists all sixteen properties in
     * declaration order, including password and token.
     */
    override fun toString(): String {
        return "DbUserInfo(tabId=$tabId, id=$id, uid=$uid, username=$username, phone=$phone, schId=$schId, schName=$schName, email=$email, addr=$addr, avatar=$avatar, login=$login, isClazzMaster=$isClazzMaster, password=$password, isCurrentUser=$isCurrentUser, isChecked=$isChecked, token=$token)"
    }
}
