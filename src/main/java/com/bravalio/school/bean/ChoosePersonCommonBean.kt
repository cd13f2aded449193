/*
 * Two-level selection model for choosing people: each group holds a list of child entries, and
 * both levels carry their own selection flags. The alternate JSON names let one class read
 * grade/class, class/student or generic id/name payloads.
 */
package com.bravalio.school.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 选人界面通用的JavaBean
 */
class ChoosePersonCommonBean : Serializable
{

    // Gson writes this as gradeId. When reading, it accepts gradeId, classId or id, and the last
    // one present in the JSON wins.
    @SerializedName(value = "gradeId", alternate = ["classId", "id"])
    var grpupId: String = ""

    @SerializedName(value = "gradeName", alternate = ["className", "name"])
    var grpupName: String = ""

    @SerializedName(value = "classList", alternate = ["stuList", "list"])
    var chidList: List<ListBean>? = null

    var isSelected: Boolean = false

    var isChecked: Boolean = false

    class ListBean : Serializable
    {
        @SerializedName(value = "classId", alternate = ["stuId", "id"])
        var childId: String = ""

        @SerializedName(value = "className", alternate = ["stuName", "name"])
        var childName: String = ""
        var shouPinyin: String = ""
        var pinyin: String = ""

        var serviceState: String = ""

        var isSelected: Boolean = false

        var isChecked: Boolean = false

        // This field has no annotation, so Gson fills it only from a groupId key; otherwise it
        // must be set in code.
        var groupId: String = ""

        override fun toString(): String
        {
            return "ListBean(childId='$childId', childName='$childName', shouPinyin='$shouPinyin', pinyin='$pinyin', serviceState='$serviceState', isSelected=$isSelected, isChecked=$isChecked, groupId='$groupId')"
        }
    }

    override fun toString(): String
    {
        // chidList prints through ListBean.toString, or as null when it is absent.
        return "ChoosePersonCommonBean(grpupId='$grpupId', grpupName='$grpupName', chidList=$chidList, isSelected=$isSelected, isChecked=$isChecked)"
    }


}
