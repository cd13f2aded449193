package com.bravalio.school.bean

/**
 * One visitor type in the home visitor card, parsed from the JSON array in guestTypeStr. color
 * and drawableRes are not sent: the card sets them so the legend row matches its pie slice.
 */
class GuestTypeBean {
    var name: String? = null
    var num = 0
    var color = 0
    var drawableRes = 0

    override fun toString(): String = "GuestTypeBean(name=$name, num=$num)"
}
