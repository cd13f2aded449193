package com.bravalio.school.bean

/**
 * Repeats the sum and count pairs of RoomScoreAllStat, then adds grade and class ids and names,
 * person counts and a second score sum.
 */
class RoomScoreDetailStat  :BaseModel{
    var sum1: String? = null
    var cnt1 = 0
    var sum2: String? = null
    var cnt2 = 0
    var type: String? = null
    var gradeId: String? = null
    var gradeName: String? = null
    var classId: String? = null
    var className: String? = null
    var totalScore: String? = null
    var totalPerson = 0
    /**
     * sumScore is a nullable string, but sumPerson is an Int defaulting to 0, so an absent score
     * reads as null while an absent count reads as zero.
     */
    var sumScore: String? = null
    var sumPerson = 0

    override fun toString(): String {
        return "RoomScoreDetailStat(sum1=$sum1, cnt1=$cnt1, sum2=$sum2, cnt2=$cnt2, type=$type, gradeId=$gradeId, gradeName=$gradeName, classId=$classId, className=$className, totalScore=$totalScore, totalPerson=$totalPerson, sumScore=$sumScore, sumPerson=$sumPerson)"
    }
}
