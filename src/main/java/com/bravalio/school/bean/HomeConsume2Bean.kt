/*
 * Holds charge and consume figures as empty-default strings, so callers must parse them before
 * doing arithmetic.
 */
package com.bravalio.school.bean

/**
 * BaseModel is implemented as an interface, since no constructor is called.
 */
class HomeConsume2Bean : BaseModel {
    var chargeAmount: String = ""//  当日充值款项
    var chargeTimes: String = ""//  充值次数
    var chargePersons: String = ""//  充值人数

    var consumeAmount: String = ""//  消费款项
    var consumeTimes: String = ""//  消费笔数
    var consumePersons: String = ""//  消费人数
    override fun toString(): String {
        return "HomeConsume2Bean(chargeAmount=$chargeAmount, chargeTimes=$chargeTimes, chargePersons=$chargePersons, consumeAmount=$consumeAmount, consumeTimes=$consumeTimes, consumePersons=$consumePersons)"
    }
}
