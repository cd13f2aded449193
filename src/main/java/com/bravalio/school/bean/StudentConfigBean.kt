package com.bravalio.school.bean

/**
 * informate/student/config result: which pupil fields the school collects. photoSize is a JSON
 * string, parsed into resultSize.
 */
class StudentConfigBean {
    var zzd: Int? = null
    var idCard: Int? = null
    var photoSize: String? = null
    var resultSize: ResultSize? = null

    class ResultSize
}
