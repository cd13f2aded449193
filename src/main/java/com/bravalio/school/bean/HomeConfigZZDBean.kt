package com.bravalio.school.bean

import com.github.gzuliyujiang.wheelview.contract.TextProvider

/**
 * One boarding status of the school config (zzd): code is what a student's situation holds and
 * what informate/student/update sends as zzd, name is what the picker shows.
 */
class HomeConfigZZDBean : TextProvider {
    var code: String = ""
    var name: String = ""

    override fun provideText(): String = name

    override fun toString(): String = "HomeConfigZZDBean(code=$code, name=$name)"
}
