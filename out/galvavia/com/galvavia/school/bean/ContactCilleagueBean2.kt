/*
 * Serializable holder of a count and a nullable list of ContactChildBean entries, shown by
 * toString.
 */
package com.galvavia.school.bean

import java.io.Serializable

class ContactCilleagueBean2 : Serializable {
    override fun toString(): String {
        return "ContactCilleagueBean2(count=$count, data=$data)"
    }

    var count = 0
    var data: List<ContactChildBean>? = null


}
