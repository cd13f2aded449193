/*
 * Carries two pairs of string sums and integer counts with a type and a total score; strings
 * default to null and counts to zero.
 */
package com.bravalio.school.bean

class RoomScoreAllStat: BaseModel  {
    var sum1: String? = null
    var cnt1 = 0
    var sum2: String? = null
    var cnt2 = 0
    var type: String? = null
    var totalScore: String? = null

    override fun toString(): String {
        return "RoomScoreAllStat(sum1=$sum1, cnt1=$cnt1, sum2=$sum2, cnt2=$cnt2, type=$type, totalScore=$totalScore)"
    }
}
