/*
 * Serializable wrapper that pairs a count with an optional list of contact entries.
 */
package com.bravalio.school.bean

import java.io.Serializable

class ContactCilleagueBean2 : Serializable {

    override fun toString(): String {
        return "ContactCilleagueBean2(count=$count, data=$data)"
    }

    var count : Int =0
    var data: List<ContactChildBean>?=null
}
