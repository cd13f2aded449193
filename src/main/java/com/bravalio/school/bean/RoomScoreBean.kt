package com.bravalio.school.bean

/**
 * As a data class, its equality and hashCode cover all three properties.
 */
data class RoomScoreBean(
    var allStat: RoomScoreAllStat? = null,
    var detailStat: List<RoomScoreDetailStat>? = null,
    var type: String?= null
)
