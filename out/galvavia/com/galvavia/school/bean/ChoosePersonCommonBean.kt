/*
 * Gson model for a person picker: one group with an id, a name and its member list, plus two
 * selection flags for the screen. Each SerializedName alternate lets one class read several JSON
 * shapes, such as grade with class list, class with student list, or a plain id, name and list.
 * The flags have no annotation and start false.
 */
package com.galvavia.school.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 选择人员通用
 */

class ChoosePersonCommonBean : Serializable {
    /**
     * 班级id
     */
    @SerializedName(value = "gradeId", alternate = ["classId","id"])
    var grpupId: String = ""

    /**
     * 班级名称
     */
    @SerializedName(value = "gradeName", alternate = ["className","name"])
    var grpupName: String = ""

    /**
     * 孩子list
     */
    @SerializedName(value = "classList",alternate = ["stuList","list"])
    var chidList: MutableList<ListBean>? = null

    /**
     * 是否选择
     */
    var isSelected = false

    /**
     * 是否选中
     */
    var isChecked = false

    /**
     * One selectable member of a group. Its id and name take keys classId, stuId or id and
     * className, stuName or name, so one bean can hold a class or a student.
     */
    class ListBean : Serializable {
        /**
         * 孩子id
         */
        @SerializedName(value = "classId",alternate = ["stuId","id"])
        var childId: String = ""

        /**
         * 孩子姓名
         */
        @SerializedName(value = "className",alternate = ["stuName","name"])
        var childName: String = ""

        /**
         * 名字首拼
         */
        var shouPinyin: String = ""
        /**
         * pinyin has no SerializedName, so Gson fills it only from a key named pinyin; otherwise
         * it stays empty.
         */
        var pinyin: String = ""

        /**
         * 是否选择
         */
        var isSelected = false

        /**
         * 是否选中
         */
        var isChecked = false
        /**
         * serviceState is left out of toString.
         */
        var serviceState: String = ""

        override fun toString(): String {
            return "ListBean(childId='$childId', childName='$childName', shouPinyin='$shouPinyin', " +
                    "pinyin='$pinyin', isSelected=$isSelected, isChecked=$isChecked)"
        }
    }

    /**
     * chidList prints through each ListBean's own toString, and prints null when the list was
     * never set.
     */
    override fun toString(): String {
        return "ChoosePersonCommonBean(grpupId='$grpupId', grpupName='$grpupName', " +
                "chidList=$chidList, isSelected=$isSelected, isChecked=$isChecked)"
    }


}
