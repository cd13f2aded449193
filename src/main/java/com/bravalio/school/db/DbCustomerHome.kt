package com.bravalio.school.db

/**
 * Describes one home entry with name, code, enabled flag, icon id and URLs, unread count, and a
 * localPos defaulting to -1.
 */
data class DbCustomerHome(
    var id:Long = 0,
    var name:String?= null,
    var code:String?= null,
    var enabled:String?= null,
    var localPos:Long = -1,// -1在不定区 0在功能区
    var iconId:Int = 0,

    var unReadNumber:Int = 0,

    var iconMin:String?= null,
    var iconMax:String?= null
)
