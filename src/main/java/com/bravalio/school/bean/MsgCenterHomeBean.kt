package com.bravalio.school.bean

/**
 * One row of message/messageRecord/queryLatelyList: the latest message of one type (dataType) and
 * how many of that type are unread.
 */
class MsgCenterHomeBean {
    var dataType: String? = null
    var dataTypeName: String? = null
    var unreadNum: Int = 0
    var content: String? = null
    var createTime: String? = null
}
