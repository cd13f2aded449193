/*
 * Contact directory data: each bean groups contacts under one initials string, and its ListBean
 * holds one person's identity, contact and school details. The name is read from stuName or name,
 * so one class serves both student and staff lists.
 */
package com.bravalio.school.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ContactChildBean : Serializable {
    override fun toString(): String {
        return "DataBean(initials=$initials, list=$list)"
    }

    var initials: String? = null
    var list: MutableList<ListBean>? = null

    class ListBean : Serializable {
        /**
         * childId, type and isChecked are left out of this string.
         */
        override fun toString(): String {
            return "ListBean(id=$id, name=$name, accountId=$accountId, schId=$schId, sex=$sex, idCard=$idCard, workNum=$workNum, head=$head, email=$email, phone=$phone, state=$state, pinyin=$pinyin, shouPinyin=$shouPinyin, classId='$classId', stuId='$stuId', checkNo='$checkNo', situation='$situation', faceUrl='$faceUrl', photoUrl='$photoUrl', idCardNo='$idCardNo')"
        }

        /**
         * The fields from id to shouPinyin are nullable or Int with default 0, while the fields
         * added below start as empty strings, so null checks only apply to the first group.
         */
        var id: String? = null
        /**
         * 当前真实的姓名
         */
        @SerializedName(value = "stuName", alternate = ["name"])
        var name: String? = null
        var accountId: String? = null
        var schId: String? = null
        var sex = 0
        var idCard: String? = null
        var workNum: String? = null
        var head: String? = null
        var email: String? = null
        var phone: String? = null
        var state = 0
        var pinyin: String? = null
        var shouPinyin: String? = null

        //添加字段
        var classId: String = "" //班级id
        var stuId: String = "" //学生id
        var childId: String = "" //家长端孩子id
        var checkNo: String = "" //卡号
        var situation: String = "" //实况
        var faceUrl: String = "" //人脸照片
        var photoUrl: String = "" //头像照片
        var idCardNo: String = "" //身份证
        /**
         * type is the only added field that starts as null, and the shown code gives meaning only
         * to its value "1".
         */
        var type: String? = null //"1": bound to the app
        /**
         * isChecked has no SerializedName and starts false, so it acts as selection state unless
         * the JSON has an isChecked key.
         */
        var isChecked = false
    }
}
