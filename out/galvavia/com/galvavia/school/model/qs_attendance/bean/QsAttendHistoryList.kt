/*
 * Serializable record of one day's dormitory attendance values, one String per period (am, noon,
 * pm, night), per direction (in or out) and per clock state (clocked or no-clock), plus the check
 * date and week labels. Every field except dateWeek is a val with a fixed initializer, so from
 * Kotlin code a new instance holds "0" in each count field and "" in checkDate and dataWeek. Only
 * dateWeek can be assigned after construction.
 */
package com.galvavia.school.model.qs_attendance.bean

import java.io.Serializable

class QsAttendHistoryList : Serializable {
    /**
     * Most count fields are declared nullable although they start as "0", so callers should still
     * null-check them; pmOutNoClockDormitory is the one count typed non-null.
     */
    val noonOutNoClockDormitory: String? = "0"
    val amOutDormitory: String? = "0"
    val amOutNoClockDormitory: String? = "0"
    val nightOutNoClockDormitory: String? = "0"
    val nightOutDormitory: String? = "0"
    val noonOutDormitory: String? = "0"
    val pmInNoClockDormitory: String? = "0"
    val checkDate: String = ""
    val noonInDormitory: String? = "0"
    val pmOutDormitory: String? = "0"
    val nightInNoClockDormitory: String? = "0"
    val amInNoClockDormitory: String? = "0"
    val pmInDormitory: String? = "0"
    val nightInDormitory: String? = "0"
    val amInDormitory: String? = "0"
    val noonInNoClockDormitory: String? = "0"
    /**
     * dateWeek is the only var here; dataWeek below is a separate val that starts empty.
     */
    var dateWeek: String = ""
    val dataWeek: String = ""
    val pmOutNoClockDormitory: String = "0"

    /**
     * Every value is wrapped in single quotes, so a null count prints as 'null' and an empty one
     * as ''.
     */
    override fun toString(): String {
        return "QsAttendHistoryList(noonOutNoClockDormitory='$noonOutNoClockDormitory', amOutDormitory='$amOutDormitory', amOutNoClockDormitory='$amOutNoClockDormitory', nightOutNoClockDormitory='$nightOutNoClockDormitory', nightOutDormitory='$nightOutDormitory', noonOutDormitory='$noonOutDormitory', pmInNoClockDormitory='$pmInNoClockDormitory', checkDate='$checkDate', noonInDormitory='$noonInDormitory', pmOutDormitory='$pmOutDormitory', nightInNoClockDormitory='$nightInNoClockDormitory', amInNoClockDormitory='$amInNoClockDormitory', pmInDormitory='$pmInDormitory', nightInDormitory='$nightInDormitory', amInDormitory='$amInDormitory', noonInNoClockDormitory='$noonInNoClockDormitory', dateWeek='$dateWeek', dataWeek='$dataWeek', pmOutNoClockDormitory='$pmOutNoClockDormitory')"
    }
}
