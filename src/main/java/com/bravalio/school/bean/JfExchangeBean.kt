package com.bravalio.school.bean

/**
 * One batch of points the user may redeem (pd/order/getJfByUser); isCheck is the user's choice.
 */
class JfExchangeBean {
    var id: String = ""
    var amount: String = ""
    var isCheck: Boolean = false
}
