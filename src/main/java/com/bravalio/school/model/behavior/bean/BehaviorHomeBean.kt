package com.bravalio.school.model.behavior.bean

/**
 * One pupil found by name (informate/hongTuController/queryByStudentList). Every field may be null.
 */
class BehaviorHomeBean {
    var stuId: String? = null
    var stuName: String? = null
    var grade: String? = null
    var imageUrl: String? = null
}
