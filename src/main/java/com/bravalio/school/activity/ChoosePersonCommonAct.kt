/*
 * A two-pane picker: the left list shows groups, the right list shows the members of the
 * highlighted group, and a grid shows everyone picked so far. The "chooseType" extra selects which
 * endpoint fills mList. The isChecked flags on groups and members in mList are the state that
 * every handler edits. After each click a handler changes a flag, brings group and member flags
 * back in line, rebuilds the grid from the flags with changeGrid, and then refreshes the adapters.
 * Confirm serializes the picked members to JSON, posts them on EventBus as "refreshSendMsgGrid"
 * and closes the screen.
 */
package com.bravalio.school.activity

import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.JsonArray
import com.joanzapata.android.BaseAdapterHelper
import com.joanzapata.android.QuickAdapter
import com.orhanobut.logger.Logger
import com.rxjava.rxlife.lifeOnMain
import com.bravalio.school.R
import com.bravalio.school.base.XYDBaseActivity
import com.bravalio.school.bean.ChoosePersonCommonBean
import com.bravalio.school.data.ResponseBody
import com.bravalio.school.databinding.ChooosePersonCommonBinding
import com.bravalio.school.http.RxObserver
import com.bravalio.school.http.RxRetrofitManager
import com.bravalio.school.sys.AppHelper
import com.bravalio.school.sys.EventsBean
import com.bravalio.school.util.JsonUtil
import com.bravalio.school.util.ToastUtil
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.ArrayList
import org.greenrobot.eventbus.EventBus

class ChoosePersonCommonAct : XYDBaseActivity<ChooosePersonCommonBinding>() {
    /**
     * Groups from the last successful response, each with its chidList; the response callbacks
     * replace this list as a whole.
     */
    var mList: List<ChoosePersonCommonBean> = ArrayList()
    /**
     * Index in mList of the group shown in the right pane. It starts at 0, so the first group is
     * displayed after loading.
     */
    var currentGroupPos: Int = 0
    var leftAdapter: BaseQuickAdapter<ChoosePersonCommonBean, BaseViewHolder>? = null
    var rightAdapter: BaseQuickAdapter<ChoosePersonCommonBean.ListBean, BaseViewHolder>? = null
    private var mGridAdapter: QuickAdapter<ChoosePersonCommonBean.ListBean?>? = null
    /**
     * The grid adapter is built over this list, and changeGrid refills it in place before passing
     * it to replaceAll, so confirm posts exactly what the grid last showed.
     */
    private var selectedList: MutableList<ChoosePersonCommonBean.ListBean> = ArrayList()
    private var type: String = ""
    private var requestUrl: String = ""

    override fun initData() {
        initTopView("选择人员")
        setHeaderRightBtn("确认")
        // An empty selection only shows a toast and keeps the screen open; otherwise the list
        // built by changeGrid goes out as the event's dataStr.
        topRightLayoutBtn.setOnClickListener {
            if (selectedList.isEmpty()) {
                ToastUtil.showToast("请勾选人员")
            } else {
                val eventsBean = EventsBean("refreshSendMsgGrid")
                eventsBean.dataStr = JsonUtil.toJson(selectedList)
                EventBus.getDefault().post(eventsBean)
                finish()
            }
        }
        type = intent.getStringExtra("chooseType") ?: ""
        // The adapters are created before any request starts, so the success callbacks find them
        // set when they call setNewData.
        initGridAdapter()
        initLeftAdapter()
        initRightAdapter()
        // "emp" posts a parameter map, while "stu" and "class" share one GET with a query string.
        // Any other value only shows a toast, and the lists stay empty.
        when (type) {
            "emp" -> {
                requestUrl = "informate/person/queryDeptAndEmp"
                requestEmpData()
            }
            "stu" -> {
                requestUrl = "informate/student/getByUid"
                requestStuAndClassData()
            }
            "class" -> {
                requestUrl = "informate/class/getByUid"
                requestStuAndClassData()
            }
            else -> ToastUtil.showToast("您没有权限!", 3)
        }
    }

    private fun initGridAdapter() {
        mGridAdapter = object : QuickAdapter<ChoosePersonCommonBean.ListBean?>(
            me, R.layout.choose_grid_item, selectedList
        ) {
            override fun convert(helper: BaseAdapterHelper?, item: ChoosePersonCommonBean.ListBean?) {
                helper?.setText(R.id.name_text, item?.childName)
            }
        }
        bindingView.selectedMemberList.adapter = mGridAdapter
        // A tap on a chip passes the tapped grid position, which is also an index into
        // selectedList.
        bindingView.selectedMemberList.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                removeGridItem(position)
            }
        }
    }

    private fun changeGrid() {
        selectedList.clear()
        // Groups are walked in mList order and members in chidList order. For example, a checked
        // group A with p and q, followed by an unchecked group B with only r checked, gives the
        // grid p, q, r.
        for (bean in mList) {
            if (bean.isChecked) {
                // A checked group contributes all its children whatever their own flags, and a
                // member in two checked groups is added once per group. A null chidList adds
                // nothing.
                selectedList.addAll(bean.chidList.orEmpty())
            } else {
                for (bean1 in bean.chidList.orEmpty()) {
                    if (bean1.isChecked) {
                        selectedList.add(bean1)
                    }
                }
            }
        }
        // The cast matches the adapter's nullable element type.
        mGridAdapter?.replaceAll(selectedList as List<ChoosePersonCommonBean.ListBean?>)
        mGridAdapter?.notifyDataSetChanged()
    }

    private fun removeGridItem(position: Int) {
        for (i in mList.indices) {
            for (i1 in mList[i].chidList.orEmpty().indices) {
                // Matches by childId rather than by object, so every copy of the member in any
                // group is unchecked. This reads selectedList[position], so it must run before the
                // grid is rebuilt below.
                if (selectedList[position].childId == mList[i].chidList?.get(i1)?.childId ?: "") {
                    mList[i].chidList?.get(i1)?.isChecked = false
                }
            }
        }
        // Recomputes every group flag from its children. A group losing one member is unchecked,
        // and a group with no children counts as fully checked. The grid is then rebuilt from the
        // flags, which drops the member and a second entry of it.
        gridChangeCheckState()
        changeGrid()
        leftAdapter?.notifyDataSetChanged()
        rightAdapter?.notifyDataSetChanged()
    }

    private fun gridChangeCheckState() {
        for (bean in mList) {
            bean.isChecked = isRightAllChecked(bean.chidList.orEmpty())
        }
    }

    private fun initLeftAdapter() {
        leftAdapter = object : BaseQuickAdapter<ChoosePersonCommonBean, BaseViewHolder>(R.layout.choose_qun_name_item) {
            override fun convert(helper: BaseViewHolder?, item: ChoosePersonCommonBean?) {
                helper?.setText(R.id.qun_name_text, item?.grpupName)
                // isSelected marks the highlighted row (white background and a visible marker),
                // while isChecked drives only the add_btn icon.
                if (item?.isSelected == true) {
                    helper?.setBackgroundColor(R.id.group_layout, ContextCompat.getColor(mContext, R.color.white))
                    helper?.setVisible(R.id.is_check_view, true)
                } else {
                    helper?.setBackgroundColor(R.id.group_layout, ContextCompat.getColor(mContext, R.color.activity_bg))
                    helper?.setVisible(R.id.is_check_view, false)
                }
                val mIvAddBtn = helper?.getView<ImageView>(R.id.add_btn)
                if (item?.isChecked == true) {
                    mIvAddBtn?.setImageResource(R.mipmap.choosed)
                } else {
                    mIvAddBtn?.setImageResource(R.mipmap.unchoose)
                }
                // Registering add_btn sends its taps to onItemChildClickListener, which toggles
                // the group, rather than to the row click, which highlights it.
                helper?.addOnClickListener(R.id.add_btn)
            }
        }
        leftAdapter!!.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Tapping the already-highlighted group does nothing, so the right pane is not
                // reloaded.
                if (currentGroupPos == position) {
                    return
                }
                currentGroupPos = position
                // Exactly one group stays isSelected, and checkGroupChange uses that flag to find
                // the visible group.
                for (i in mList.indices) {
                    mList[i].isSelected = false
                }
                mList[currentGroupPos].isSelected = true
                leftAdapter?.notifyDataSetChanged()
                // The right click handler indexes mList[currentGroupPos].chidList by the clicked
                // position, so the right pane must show that same list in the same order.
                rightAdapter?.setNewData(mList[currentGroupPos].chidList)
            }
        }
        leftAdapter!!.onItemChildClickListener = object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The flag has to flip before checkGroupChange runs, because that method finds the
                // toggled group by the mismatch between the group and its members.
                mList[position].isChecked = !mList[position].isChecked
                leftAdapter?.notifyDataSetChanged()
                checkGroupChange()
                changeGrid()
            }
        }
        bindingView.rvLeft.layoutManager = LinearLayoutManager(me)
        bindingView.rvLeft.adapter = leftAdapter
    }

    private fun checkGroupChange() {
        for (bean in mList) {
            // A group with a null chidList is skipped. An empty one always agrees with its flag,
            // so nothing changes for it.
            bean.chidList?.run {
                // Only a group whose flag disagrees with its children, the one toggled, passes it
                // down; the members picked one by one in other groups stay.
                if (bean.isChecked != isRightAllChecked(this)) {
                    for (per in this) {
                        per.isChecked = bean.isChecked
                    }
                }
            }
            // Only the visible group's members appear on the right, so the right pane is refreshed
            // for that group alone.
            if (bean.isSelected) {
                rightAdapter?.notifyDataSetChanged()
            }
        }
    }

    private fun initRightAdapter() {
        rightAdapter = object : BaseQuickAdapter<ChoosePersonCommonBean.ListBean, BaseViewHolder>(R.layout.item_choose_person_common_right) {
            override fun convert(helper: BaseViewHolder?, item: ChoosePersonCommonBean.ListBean?) {
                helper?.setText(R.id.tv_name, item?.childName)
                // A missing serviceState is passed to setNameColor as an empty string, which gets
                // the default colour.
                helper?.setTextColor(R.id.tv_name, setNameColor(item?.serviceState ?: ""))
                val mIvAddBtn = helper?.getView<ImageView>(R.id.add_btn)
                if (item?.isChecked == true) {
                    mIvAddBtn?.setImageResource(R.mipmap.choosed)
                } else {
                    mIvAddBtn?.setImageResource(R.mipmap.unchoose)
                }
            }
        }
        rightAdapter!!.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // This toggles the clicked member of the highlighted group and does nothing when
                // that group's chidList is null. changeGroupChecked then updates the group flag.
                // For example, checking the last unchecked member of a three-member group checks
                // the group.
                mList[currentGroupPos].chidList?.run {
                    this[position]?.run {
                        this.isChecked = !mList[currentGroupPos].chidList!![position].isChecked
                    }
                }
                rightAdapter?.notifyDataSetChanged()
                changeGroupChecked()
                changeGrid()
            }
        }
        bindingView.rvRight.layoutManager = LinearLayoutManager(me)
        bindingView.rvRight.adapter = rightAdapter
    }

    /**
     * Maps "1", "2" and "3" to their own colours; every other value falls back to common_color2.
     */
    private fun setNameColor(serviceState: String): Int {
        return when (serviceState) {
            "1" -> {
                ContextCompat.getColor(me, R.color.green_00cc33)
            }
            "2" -> {
                ContextCompat.getColor(me, R.color.color_ffcc33)
            }
            "3" -> {
                ContextCompat.getColor(me, R.color.color_3399ff)
            }
            else -> {
                ContextCompat.getColor(me, R.color.common_color2)
            }
        }
    }

    /**
     * 右侧改变分组的勾选状态
     */
    private fun changeGroupChecked() {
        // Only the highlighted group can change here, because a right-pane click edits only its
        // members.
        mList[currentGroupPos].isChecked = isRightAllChecked()
        //修改左侧群组状态
        leftAdapter?.notifyDataSetChanged()
    }

    /**
     * An empty list has no unchecked member and therefore returns true.
     */
    private fun isRightAllChecked(childList: List<ChoosePersonCommonBean.ListBean>): Boolean {
        //校验该列表全部为勾选中状态
        for (per in childList) {
            if (!per.isChecked) {
                //只要有一个元素未勾选就返回false
                return false
            }
        }
        //都是勾选的返回true
        return true
    }

    /**
     * Runs the same check as the list overload, but on the highlighted group's chidList, which
     * must be non-null at this point.
     */
    private fun isRightAllChecked(): Boolean {
        //校验该列表全部为勾选中状态
        for (per in mList[currentGroupPos].chidList!!) {
            if (!per.isChecked) {
                return false
            }
        }
        return true
    }

    /**
     * Left empty because the init*Adapter methods attach all the listeners.
     */
    override fun initListener() {

    }

    private fun requestStuAndClassData() {
        // uid and schId travel in the query string, appended to the endpoint chosen in initData.
        RxRetrofitManager.getInstance().apiService
            .getArray("$requestUrl?uid=${AppHelper.getInstance().userId}&schId=${AppHelper.getInstance().schId}")
            .subscribeOn(Schedulers.io())
            .lifeOnMain(this)
            .subscribe(object : RxObserver<ResponseBody<JsonArray>>(me) {
                override fun onSuccess(response: ResponseBody<JsonArray>, code: Int) {
                    mList = JsonUtil.jsonToListJudgeNotEmpty(response, Array<ChoosePersonCommonBean>::class.java)
                    if (mList.isNotEmpty()) {
                        // Each member receives its group's grpupId as groupId, so a member
                        // serialized on confirm still carries its group.
                        mList.forEach {
                            it.chidList?.run {
                                this.forEach {item ->
                                    item.groupId = it.grpupId
                                }
                            }
                        }
                        //默认展示
                        mList[currentGroupPos].isSelected = true
                        leftAdapter?.setNewData(mList)
                        // When the first group has no members, the right pane is not given new
                        // data.
                        if (!mList[currentGroupPos].chidList.isNullOrEmpty()) {
                            rightAdapter?.setNewData(mList[currentGroupPos].chidList)
                        }
                    }
                }
            })
    }

    private fun requestEmpData() {
        // Sends the same uid and schId as requestStuAndClassData, but as a POST body map; the
        // response is then handled the same way.
        val paramsMap: MutableMap<String, Any> = HashMap()
        paramsMap["uid"] = AppHelper.getInstance().userId
        paramsMap["schId"] = AppHelper.getInstance().schId
        RxRetrofitManager.getInstance().apiService
            .postArray(requestUrl, paramsMap)
            .subscribeOn(Schedulers.io())
            .lifeOnMain(this)
            .subscribe(object : RxObserver<ResponseBody<JsonArray>>(me) {
                override fun onSuccess(response: ResponseBody<JsonArray>, code: Int) {
                    mList = JsonUtil.jsonToListJudgeNotEmpty(response, Array<ChoosePersonCommonBean>::class.java)
                    // Logs the parsed groups before they are shown.
                    Logger.d(mList)
                    if (mList.isNotEmpty()) {
                        mList.forEach {
                            it.chidList?.run {
                                this.forEach {item ->
                                    item.groupId = it.grpupId
                                }
                            }
                        }
                        //默认展示
                        mList[currentGroupPos].isSelected = true
                        leftAdapter?.setNewData(mList)
                        if (!mList[currentGroupPos].chidList.isNullOrEmpty()) {
                            rightAdapter?.setNewData(mList[currentGroupPos].chidList)
                        }
                    }
                }
            })
    }

    override fun getLayoutId(): Int {
        return R.layout.chooose_person_common
    }
}
