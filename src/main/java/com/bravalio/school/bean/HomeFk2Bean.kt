/*
 * Holds count and label fields as nullable strings in a data class implementing BaseModel.
 */
package com.bravalio.school.bean

data class HomeFk2Bean(
    var schId: String? = null,
    var sumCount: String? = null,
    var guestTypeStr: String? = null,
    var outCount: String? = null,
    var guestRemarkStr: String? = null,
    var schName: String? = null,
    var inCount: String? = null,
    var todayCount: String? = null,

    ) : BaseModel
