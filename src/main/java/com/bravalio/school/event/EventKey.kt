/*
 * Holds string constants used as event keys, each value equal to its own constant name.
 */
package com.bravalio.school.event

object EventKey {
    const val refresh_home_activity = "refresh_home_activity"
    const val refresh_order_data = "refresh_order_data"
    const val refresh_home_qs2_data = "refresh_home_qs2_data"
    const val refresh_home_door2_data = "refresh_home_door2_data"
}
