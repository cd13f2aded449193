package com.bravalio.school.bean

import java.io.Serializable

/**
 * informate/person/queryGroup result: the teacher's classes (groupList) and their pupils grouped
 * by initials (groupAllPerson).
 */
class ContactPerentBean2 : Serializable {

    var groupList: MutableList<GroupListBean>? = null
    var groupAllPerson: MutableList<ContactChildBean>? = null

    /**
     * One class. isSelected and isChecked are view state only, never sent by the server.
     */
    class GroupListBean : Serializable {
        var id: String? = null
        var name: String? = null
        var list: MutableList<ContactChildBean.ListBean>? = null
        var isSelected = false
        var isChecked = false
    }
}
