/*
 * Lets the user pick people from server-loaded groups and returns the checked members as JSON.
 * Groups appear in a left list and the current group's members in the right view. requestData
 * fills groupList and gives each group the members whose classId matches its id. Both adapters
 * read and change the same group and member objects, so a flag set on one side shows on the other
 * after notifyDataSetChanged. currentGroupPos decides which group the right side shows. The
 * confirm button gathers checked members from every group and finishes with RESULT_OK.
 */
package com.bravalio.school.model.vacate.ui

import android.content.Intent

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.rxjava.rxlife.lifeOnMain
import com.bravalio.school.R
import com.bravalio.school.adapter.ChooseQunMemberAdapter
import com.bravalio.school.base.XYDBaseActivity
import com.bravalio.school.bean.ContactChildBean
import com.bravalio.school.bean.ContactPerentBean2
import com.bravalio.school.databinding.ChooosePersonBinding
import com.bravalio.school.rxhttp.MyObserver
import com.bravalio.school.rxhttp.ResponseBean
import com.bravalio.school.sys.AppHelper
import com.bravalio.school.util.JsonUtil
import com.bravalio.school.util.ToastUtil

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

import rxhttp.RxHttp

class ChooseStudent2Act : XYDBaseActivity<ChooosePersonBinding>() {
    private var adapterLeft: BaseQuickAdapter<ContactPerentBean2.GroupListBean, BaseViewHolder>? = null
    private var adapterRight: ChooseQunMemberAdapter? = null
    /**
     * Index into groupList of the group shown on the right; it starts at 0, so the first group is
     * selected after the first load.
     */
    private var currentGroupPos = 0
    /**
     * Flat pool of every member from groupAllPerson, later split among groups by classId; it is
     * cleared on each successful load.
     */
    private val memberInfos: MutableList<ContactChildBean.ListBean> = mutableListOf()
    private val groupList: MutableList<ContactPerentBean2.GroupListBean> = mutableListOf()

    override fun getLayoutId(): Int {
        return R.layout.chooose_person
    }

    override fun initData() {
        initTopView("选择人员")
        // This header button is the confirm action handled in initListener.
        setHeaderRightBtn("确认")
        requestData()
    }

    override fun initListener() {
        bindingView.topBar.headerRightBtn.setOnClickListener { it ->
            val finalMemberList = mutableListOf<ContactChildBean.ListBean>()
            // Walks all groups, so a member checked in any group is returned, not only those in
            // the current group.
            groupList.forEach { groupInfo ->
                groupInfo.list?.forEach { memberInfo ->
                    if (memberInfo.isChecked) {
                        finalMemberList.add(memberInfo)
                    }
                }
            }
            val intent = Intent()
            // With nothing checked, an empty JSON array is still returned.
            intent.putExtra("choosePersons", JsonUtil.toJson(finalMemberList))
            intent.putExtra("chooseType", "chooseTypePerson")
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    override fun initAdapter() {
        super.initAdapter()
        adapterLeft = GroupLeftAdapter(groupList).apply {
            setOnItemClickListener { adapter, view, position ->
                if (currentGroupPos == position) return@setOnItemClickListener
                currentGroupPos = position
                groupList.forEach {
                    it.isSelected = false
                }
                // All flags are cleared first, so exactly one group is marked selected.
                groupList[currentGroupPos].isSelected = true
                adapterLeft?.notifyDataSetChanged()
                // The right adapter gets a one-element list holding only the current group; for
                // example, position 2 of 5 groups yields [groupList[2]].
                adapterRight?.setData(groupList.filterIndexed { index, groupInfo -> index == currentGroupPos }.toMutableList())
            }
            setOnItemChildClickListener { adapter, view, position ->
                when (view?.id) {
                    R.id.add_btn -> {
                        // Toggles the whole group: its isChecked flips and every member gets the
                        // same value, so a partly checked group whose flag is false becomes fully
                        // checked.
                        val groupInfo = groupList[position]
                        if (groupInfo.isChecked) {
                            groupInfo.isChecked = false
                            groupInfo.list?.forEach {
                                it.isChecked = false
                            }
                        } else {
                            groupInfo.isChecked = true
                            groupInfo.list?.forEach {
                                it.isChecked = true
                            }
                        }
                        adapterLeft?.notifyDataSetChanged()
                        adapterRight?.notifyDataSetChanged()
                    }
                }
            }
        }
        bindingView.qunDataList.layoutManager = LinearLayoutManager(this)
        bindingView.qunDataList.adapter = adapterLeft

        adapterRight = ChooseQunMemberAdapter(me, object : ChooseQunMemberAdapter.ChooseListener {
            // Sets the member flags of groupList[currentGroupPos], the group handed to the right
            // adapter.
            override fun onChooseGroup(groupInfo: ContactPerentBean2.GroupListBean, groupPosition: Int) {
                groupList[currentGroupPos].list?.forEach {
                    it.isChecked = true
                }
                adapterLeft?.notifyDataSetChanged()
                adapterRight?.notifyDataSetChanged()
            }

            override fun onRemoveGroup(groupInfo: ContactPerentBean2.GroupListBean, groupPosition: Int) {
                groupList[currentGroupPos].list?.forEach {
                    it.isChecked = false
                }
                adapterLeft?.notifyDataSetChanged()
                adapterRight?.notifyDataSetChanged()
            }

            override fun onChooseChild(memberInfo: ContactChildBean.ListBean, groupPosition: Int,  childPosition: Int) {
                // The group flag is set only when every member is checked. all on an empty list is
                // true, while a null list gives null, which is not equal to true, so nothing
                // changes.
                if (groupList[currentGroupPos].list?.all { it.isChecked } == true) {
                    groupList[currentGroupPos].isChecked = true
                    adapterLeft?.notifyDataSetChanged()
                }
                adapterRight?.notifyDataSetChanged()
            }

            override fun onRemoveChild(memberInfo: ContactChildBean.ListBean, groupPosition: Int,  childPosition: Int) {
                // Unchecking any member clears the group flag, so that flag keeps meaning "all
                // members checked".
                if (groupList[currentGroupPos].isChecked) {
                    groupList[currentGroupPos].isChecked = false
                    adapterLeft?.notifyDataSetChanged()
                }
                adapterRight?.notifyDataSetChanged()
            }
        })
        bindingView.memberListView.setAdapter(adapterRight)
    }

    /**
     * Needed because typeOf(...).javaType is an experimental stdlib API.
     */
    @OptIn(ExperimentalStdlibApi::class)
    private fun requestData() {
        showLoading()
        RxHttp.postJson("informate/person/queryGroup")
            .add("uid",AppHelper.getInstance().userId)
            .add("schId",AppHelper.getInstance().schId)
            .toObservableResultResp<ContactPerentBean2>(typeOf<ContactPerentBean2?>().javaType)
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<ContactPerentBean2>>() {
                override fun onSuccess(data: ResponseBean<ContactPerentBean2>) {
                    memberInfos.clear()
                    groupList.clear()
                    data.result?.groupList?.forEach {
                        // Null entries in the server's group list are skipped.
                        if (it != null) {
                            groupList.add(it)
                        }
                    }
                    data.result?.groupAllPerson?.forEach {
                        it.list?.let { members ->
                            memberInfos.addAll(members)
                        }
                    }
                    groupList.forEach { groupInfo ->
                        groupInfo.list = memberInfos.filter { it.classId == groupInfo.id }.toMutableList()
                    }
                    // getOrNull leaves no group selected when the result has no groups.
                    groupList.getOrNull(currentGroupPos)?.isSelected = true
                    adapterLeft?.setNewData(groupList)
                    adapterRight?.setData(groupList.filterIndexed { index, groupInfo -> index == currentGroupPos }.toMutableList())
                }

                // On failure the lists keep their previous contents, and the error is shown.
                override fun onFail(errMessage: String) {
                    ToastUtil.error(errMessage)
                }

                override fun onFinish() {
                    super.onFinish()
                    // Hides the loading indicator shown at the start of requestData.
                    dismissLoading()
                }
            })
    }
}
