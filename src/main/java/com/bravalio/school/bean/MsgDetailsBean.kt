package com.bravalio.school.bean

/**
 * One message record of message/messageRecord/queryPage; id is what deleteRecordById sends.
 */
class MsgDetailsBean {
    var id: String? = null
    var title: String? = null
    var content: String? = null
    var createTime: String? = null
}
