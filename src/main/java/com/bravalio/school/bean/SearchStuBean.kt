package com.bravalio.school.bean

import java.io.Serializable

/**
 * Holds stuId, stuName and gradeClazzName as non-null strings that default to empty, and is
 * Serializable.
 */
class SearchStuBean : Serializable {
    var stuId: String = ""
    var stuName: String = ""
    var gradeClazzName: String = ""

    override fun toString(): String {
        return "SearchStuBean(stuId='$stuId', stuName='$stuName', gradeClazzName='$gradeClazzName')"
    }


}
