/*
 * Home-page recharge and consumption summary, with an amount, a count and a number of persons for
 * each. All six values are strings that start empty, so callers must parse them before doing
 * arithmetic.
 */
package com.galvavia.school.bean

class HomeConsume2Bean : BaseModel {
    override fun toString(): String {
        return "HomeConsume2Bean(chargeAmount=$chargeAmount, chargeTimes=$chargeTimes, chargePersons=$chargePersons, consumeAmount=$consumeAmount, consumeTimes=$consumeTimes, consumePersons=$consumePersons)"
    }
    var chargeAmount:String = ""        // 充值金额
    var chargeTimes:String = ""         // 充值次数
    var chargePersons:String = ""       // 充值人数
    var consumeAmount:String = ""       // 消费金额
    var consumeTimes:String = ""        // 消费次数
    var consumePersons:String = ""      // 消费人数
}
