/*
 * Plain mutable holder of four nullable fields, including the string list copytoPictures.
 */
package com.bravalio.school.model.vacate.bean

class VacateApproveInfoRemarkBean {
    var spTime: String? = null
    var userName: String? = null
    var spContent: String? = null
    var copytoPictures: List<String>? = null
}
