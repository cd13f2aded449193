package com.bravalio.school.bean

/**
 * informate/student/select/{stuId} result: a pupil's face, card photo, id card and boarding mode.
 */
class StudentSelectBean {
    var faceUrl: String? = null
    var photoUrl: String? = null
    var idCardNo: String? = null
    var zzd: Int? = null

    override fun toString(): String {
        return "StudentSelectBean(faceUrl=$faceUrl, photoUrl=$photoUrl, idCardNo=$idCardNo, zzd=$zzd)"
    }
}
