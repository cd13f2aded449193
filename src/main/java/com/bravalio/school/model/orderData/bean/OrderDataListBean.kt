/*
 * One student's order row for OrderDataAdapter; isClick starts false and controls whether the
 * product and SMS rows show.
 */
package com.bravalio.school.model.orderData.bean

data class OrderDataListBean(
    var stuName: String? = null,
    var stuId: String? = null,
    var buyNum: String? = null,
    var productName: String? = null,
    var hasSms: String? = null,
    var status: String? = null,
    var isClick: Boolean = false
)
