package com.bravalio.school.bean

/**
 * One boarding status of the school config (zzd): code is what a student's situation holds, name
 * is what the picker shows.
 */
class HomeConfigZZDBean {
    var code: String? = null
    var name: String? = null

    override fun toString(): String = "HomeConfigZZDBean(code=$code, name=$name)"
}
