/*
 * Nullable student name, order amount and creation date, each defaulting to null.
 */
package com.bravalio.school.model.orderData.bean

data class OrderData2Bean(
    var stuName: String? = null,
    var orderAmount: String? = null,
    var createDate: String? = null
)
