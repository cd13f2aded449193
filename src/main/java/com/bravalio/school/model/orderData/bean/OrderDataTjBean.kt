package com.bravalio.school.model.orderData.bean

/**
 * Counts arrive as strings, one per adapter type key.
 */
data class OrderDataTjBean(
    var ydg: String? = null,//已订购
    var wdg: String? = null,//未订购
    var jjdq: String? = null,//即将到期
    var sy: String? = null,//试用
    var mf: String? = null,//免费
    var jjdqDate:String?=null//即将到期日期
)
