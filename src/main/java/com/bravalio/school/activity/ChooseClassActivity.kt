/*
 * Lets the user pick grades or classes as a sending range and hands that choice back to the
 * calling screen. requestData loads the grades and their classes into mGradeList, which
 * ChooseClassAdapter displays. The adapter's four ChooseListener callbacks keep two records in
 * step: the isSelected flags on Grade and Clazz objects, and the chooseReceiverInfos entries. When
 * the top bar's right button is tapped, toAdd reads the flags to decide between grade mode and
 * class mode, keeps only entries of that type, drops duplicates and finishes with RESULT_OK.
 */
package com.bravalio.school.activity

import android.content.Intent
import android.widget.Toast

import com.google.gson.JsonArray
import com.joanzapata.android.QuickAdapter
import com.bravalio.school.R
import com.bravalio.school.adapter.ChooseClassAdapter
import com.bravalio.school.base.XYDBaseActivity
import com.bravalio.school.bean.ChooseReceiverInfo
import com.bravalio.school.bean.Clazz
import com.bravalio.school.bean.Grade
import com.bravalio.school.data.ParameterHelper
import com.bravalio.school.data.ResponseBody
import com.bravalio.school.data.RetrofitHelper
import com.bravalio.school.data.service.CommonService
import com.bravalio.school.data.url.UserAppServerUrl
import com.bravalio.school.databinding.ChooseClassBinding
import com.bravalio.school.util.JsonUtil

import java.io.Serializable
import java.util.ArrayList
import java.util.HashSet

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChooseClassActivity : XYDBaseActivity<ChooseClassBinding>() {
    private var mDataQuickAdapter: QuickAdapter<ChooseReceiverInfo>? = null
    /**
     * Selection entries in the order they were added. Grade entries hold the grade's list position
     * in index, and class entries hold their grade's position in parentIndex. The remove callbacks
     * find entries by these positions. The same grade or class can be added more than once, and
     * duplicates are only dropped in toAdd.
     */
    private val chooseReceiverInfos = ArrayList<ChooseReceiverInfo>()
    //适配器
    private var mChooseClassAdapter: ChooseClassAdapter? = null
    /**
     * This is the same list object given to ChooseClassAdapter. The isSelected flags on its grades
     * and classes are what toAdd reads to pick the result mode.
     */
    private val mGradeList: MutableList<Grade> = ArrayList()

    /*********************************************初始化*****************************************************************/
    //初始化
    override fun getLayoutId(): Int {
        return R.layout.choose_class
    }

    override fun initData() {
        val topBar = getTopBarQmui("选择发送范围", true)
        // Tapping the right-hand button submits the current selection through toAdd.
        topBar.addRightTextButton("确定", R.id.header_right_btn).setOnClickListener { toAdd() }
        // The grade list arrives asynchronously, and mGradeList stays empty until then.
        requestData()
    }

    override fun initAdapter() {
        super.initAdapter()
        mChooseClassAdapter = ChooseClassAdapter(
            me, mGradeList,
            object : ChooseClassAdapter.ChooseListener {
                override fun onChooseGroup(
                    gradeInfo: Grade,
                    groupPosition: Int
                ) {
                    //选择年级
                    val chooseReceiverInfo = ChooseReceiverInfo().apply {
                        id = gradeInfo.Id
                        classify = ChooseReceiverInfo.SGC
                        type = ChooseReceiverInfo.SGC_GRADE
                        name = gradeInfo.Name
                        index = groupPosition
                    }
                    // The grade entry goes in first, followed by one class entry per class.
                    // Choosing a grade with 3 classes therefore adds 4 entries.
                    chooseReceiverInfos.add(chooseReceiverInfo)
                    val classList: List<Clazz>? = gradeInfo.Clazz
                    // With a null class list, only the grade entry is added and the adapter is not
                    // refreshed here.
                    if (classList != null) {
                        val classInfos = ArrayList<ChooseReceiverInfo>()
                        for (i in classList.indices) {
                            val classInfo = classList[i]
                            val mClassInfo = ChooseReceiverInfo().apply {
                                id = classInfo.Id
                                classify = ChooseReceiverInfo.SGC
                                type = ChooseReceiverInfo.SGC_CLAZZ
                                name = classInfo.Name
                                parentIndex = groupPosition
                            }
                            classInfos.add(mClassInfo)
                            classInfo.isSelected = true//点击年级 同时选中全部班级
                        }
                        chooseReceiverInfos.addAll(classInfos)
                        mChooseClassAdapter!!.notifyDataSetChanged()
                    }
                }

                override fun onChooseChild(classInfo: Clazz, groupPosition: Int) {
                    //选择班级
                    val chooseReceiverInfo = ChooseReceiverInfo().apply {
                        id = classInfo.Id
                        classify = ChooseReceiverInfo.SGC
                        type = ChooseReceiverInfo.SGC_CLAZZ
                        name = classInfo.Name
                        parentIndex = groupPosition
                    }
                    chooseReceiverInfos.add(chooseReceiverInfo)

                    //判断是否全部选择上了
                    var allSelected = true
                    // return@forEach only leaves the lambda for that one class, so the loop still
                    // visits the rest. Once allSelected is false it stays false, so classes
                    // [selected, unselected, selected] give false.
                    mGradeList[groupPosition].Clazz.forEach { clazz ->
                        if (!clazz.isSelected) {
                            allSelected = false
                            return@forEach
                        }
                    }
                    // When the last open class of a grade is chosen, the grade is flagged and its
                    // own grade entry is added. A grade picked class by class then has the same
                    // entries as one picked whole.
                    if (allSelected) {
                        mGradeList[groupPosition].isSelected = true
                        val gradeInfo = mGradeList[groupPosition]
                        chooseReceiverInfos.add(ChooseReceiverInfo().apply {
                            id = gradeInfo.Id
                            classify = ChooseReceiverInfo.SGC
                            type = ChooseReceiverInfo.SGC_GRADE
                            name = gradeInfo.Name
                            index = groupPosition
                        })
                        mChooseClassAdapter?.notifyDataSetChanged()
                    }
                }

                override fun onRemoveGroup(gradeInfo: Grade, groupPosition: Int) {
                    //取消选择年级
                    var index = 0
                    // The loop walks by index because entries are removed in place, and after a
                    // removal index steps back so the entry that slides into that slot is checked.
                    // With groupPosition 0 and [grade 0, class of 0, class of 1], the grade goes,
                    // then the class of 0 now in slot 0 goes, and the class of 1 stays.
                    while (index < chooseReceiverInfos.size) {
                        val chooseReceiverInfo: ChooseReceiverInfo = chooseReceiverInfos[index]
                        // A grade entry carries its position in index; its parentIndex is unset.
                        if (if (chooseReceiverInfo.type == ChooseReceiverInfo.SGC_GRADE) chooseReceiverInfo.index == groupPosition
                            else chooseReceiverInfo.parentIndex == groupPosition
                        ) {
                            chooseReceiverInfos.remove(chooseReceiverInfo)
                            index--
                        }
                        index++
                    }
                    val id = gradeInfo.Id
                    // The flags are cleared on the grade matched by Id rather than by
                    // groupPosition, and break stops at the first match.
                    for (i in mGradeList.indices) {
                        val grade = mGradeList[i]
                        if (id == grade.Id) {
                            grade.isSelected = false
                            //取消该年级下的班级选中状态
                            grade.Clazz?.forEach {
                                it.isSelected = false
                            }
                            mChooseClassAdapter?.notifyDataSetChanged()
                            break
                        }
                    }
                }

                override fun onRemoveChild(classInfo: Clazz, groupPosition: Int) {
                    //取消选择班级
                    val iterator: MutableIterator<ChooseReceiverInfo> =
                        chooseReceiverInfos.iterator()
                    // This removes the entries for this class and the grade entry at
                    // groupPosition. Entries for the grade's other chosen classes stay.
                    while (iterator.hasNext()) {
                        val chooseReceiverInfo: ChooseReceiverInfo = iterator.next()
                        // The grade is no longer fully chosen, so its own entry goes too.
                        if (chooseReceiverInfo.id == classInfo.Id ||
                            (chooseReceiverInfo.type == ChooseReceiverInfo.SGC_GRADE && chooseReceiverInfo.index == groupPosition)
                        ) {
                            // Removing through the iterator lets the loop go on, so every entry
                            // with this id is removed.
                            iterator.remove()
                        }
                    }
                    //取消班级选中状态时 同时取消年级选中状态，如果当前是选中状态的话
                    mGradeList[groupPosition].isSelected = false
                    // The grade flag is cleared before the refresh, so the adapter shows the grade
                    // as no longer fully chosen.
                    mChooseClassAdapter!!.notifyDataSetChanged()
                }
            })
        bindingView.memberListView.setAdapter(mChooseClassAdapter)
    }

    override fun initListener() {}

    /*********************************************初始化结束*****************************************************************/
    private fun requestData() {
        val commonService = RetrofitHelper.getSchoolInstance().create(
            CommonService::class.java
        )
        // Requests the grade list with the uid and school id parameters. enqueue runs the call
        // asynchronously and reports back through the callback below.
        commonService.getArrayData(
            UserAppServerUrl.getAllGradeList(),
            ParameterHelper.getUidAndSchIdMap()
        ).enqueue(object : Callback<ResponseBody<JsonArray?>?> {
            override fun onResponse(
                call: Call<ResponseBody<JsonArray?>?>,
                response: Response<ResponseBody<JsonArray?>?>
            ) {
                val mGradeInfoTmpList: MutableList<Grade> = ArrayList()
                // A null result leaves the temporary list empty. notifyData then clears the grades
                // instead of keeping the earlier ones.
                val addressBookList: MutableList<Grade>? = JsonUtil.jsonToListJudgeNotEmpty(
                    response, Array<Grade>::class.java
                )
                if (null != addressBookList) {
                    mGradeInfoTmpList.addAll(addressBookList)
                }
                notifyData(mGradeInfoTmpList)
            }

            override fun onFailure(
                call: Call<ResponseBody<JsonArray?>?>,
                t: Throwable
            ) {
                // On failure, mGradeList is left as it was and only a short message is shown.
                Toast.makeText(this@ChooseClassActivity, "获取年级列表失败", Toast.LENGTH_SHORT).show()
            }
        })
    }

    private fun notifyData(addressBookList: List<Grade>?) {
        // The list is refilled in place because mGradeList is a val and is the object handed to
        // ChooseClassAdapter. Entries already in chooseReceiverInfos are not touched.
        mGradeList.clear()
        if (null != addressBookList) {
            mGradeList.addAll(addressBookList)
        }
        mChooseClassAdapter?.notifyDataSetChanged()
    }

    //提交返回
    private fun toAdd() {
        // A value of 2 returns grade entries and 1 returns class entries. With nothing selected it
        // stays 2.
        var chooseType = 2 //选择年级 还是班级
        // Fully selected grades are skipped, and the first unselected grade with any selected
        // class switches to 1 and ends both loops. For example, grade A fully chosen plus one
        // class of grade B gives 1. A's classes are then returned as class entries, since both
        // ways of choosing A add them.
        for (grade in mGradeList) {
            if (grade.isSelected) {
                continue
            }
            // A grade whose Clazz is null counts as having no selected classes.
            for (clazz in grade.Clazz ?: emptyList()) {
                if (clazz.isSelected) {
                    chooseType = 1
                    break
                }
            }
            if (chooseType == 1) {
                break
            }
        }
        val chooseClassInfos = ArrayList<ChooseReceiverInfo>()
        if (chooseType == 1) {
            for (chooseReceiverInfo in chooseReceiverInfos) {
                if (chooseReceiverInfo.type == ChooseReceiverInfo.SGC_CLAZZ) {
                    chooseClassInfos.add(chooseReceiverInfo)
                }
            }
        } else {
            for (chooseReceiverInfo in chooseReceiverInfos) {
                if (chooseReceiverInfo.type == ChooseReceiverInfo.SGC_GRADE) {
                    chooseClassInfos.add(chooseReceiverInfo)
                }
            }
        }
        // Duplicates are dropped through a HashSet, so equality follows ChooseReceiverInfo's
        // equals and hashCode. The order of the entries is not kept.
        val set: MutableSet<ChooseReceiverInfo> = HashSet()
        set.addAll(chooseClassInfos)
        val listWithoutDuplicates: ArrayList<ChooseReceiverInfo> = ArrayList()
        listWithoutDuplicates.addAll(set)
        val intent = Intent()
        // The caller reads the entries from choosePersons and the mode from chooseType.
        intent.putExtra("choosePersons", listWithoutDuplicates as Serializable)
        if (chooseType == 1) {
            intent.putExtra("chooseType", "chooseTypeClazz")
        } else {
            intent.putExtra("chooseType", "chooseTypeGrade")
        }
        setResult(RESULT_OK, intent)
        finish()
    }
}
