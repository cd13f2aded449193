/*
 * Handles the result of a student search for MjGradeInfoAct and sends the user to MjSearchInfoAct.
 * The response is parsed into SearchStuBean items. No hits shows an info toast, a single hit opens
 * the detail screen directly, and several hits are offered in a menu dialog whose chosen row opens
 * it. Each bundle carries the student's name and class as the title, the student id, and the
 * activity's current time, status and type, so those fields should hold the search's values before
 * the request is made. onFinish dismisses the loading indicator.
 */
package com.bravalio.school.model.mj_attendance.ui

import android.app.Activity
import android.os.Bundle

import com.google.gson.JsonArray
import com.bravalio.school.bean.SearchStuBean
import com.bravalio.school.data.ResponseBody
import com.bravalio.school.http.RxObserver
import com.bravalio.school.util.ActivityUtil
import com.bravalio.school.util.JsonUtil
import com.qmuiteam.qmui.widget.dialog.QMUIDialog

import es.dmoral.toasty.Toasty

class SearchDataObserver(
        private val mAct: MjGradeInfoAct,
        activity: Activity
) : RxObserver<ResponseBody<JsonArray>>(activity) {
    override fun onSuccess(response: ResponseBody<JsonArray>, code: Int) {
        val list = JsonUtil.jsonToListJudgeNotEmpty(response, Array<SearchStuBean>::class.java)
        if (list.isEmpty()) {
            Toasty.info(mAct.me, "没有搜索结果").show()
        } else {
            if (list.size == 1) {
                val bundle = Bundle()
                // The title takes the form name(class): stuName "Amy" with gradeClazzName "Class
                // 2" gives "Amy(Class 2)".
                bundle.putString("title", list[0].stuName + "(" + list[0].gradeClazzName + ")")
                bundle.putString("checkDate", mAct.time)
                bundle.putString("dataType", mAct.status)
                bundle.putString("stuId", list[0].stuId)
                bundle.putString("type", mAct.type)
                ActivityUtil.goForward(mAct.me, MjSearchInfoAct::class.java, bundle, false)
            } else {
                // The menu labels keep the list's order, so the dialog's which index maps straight
                // back to list[which].
                val items = Array(list.size) { index -> list[index].stuName + " - " + list[index].gradeClazzName }
                QMUIDialog.MenuDialogBuilder(mAct.me)
                        .addItems(items) { dialog, which ->
                            val bundle = Bundle()
                            bundle.putString("title", list[which].stuName + "(" + list[which].gradeClazzName + ")")
                            bundle.putString("checkDate", mAct.time)
                            bundle.putString("dataType", mAct.status)
                            bundle.putString("stuId", list[which].stuId)
                            bundle.putString("type", mAct.type)
                            ActivityUtil.goForward(mAct.me, MjSearchInfoAct::class.java, bundle, false)
                            dialog.dismiss()
                        } .create().show()
            }
        }
    }

    override fun onFinish() {
        super.onFinish()
        mAct.dismissLoading()
    }
}
