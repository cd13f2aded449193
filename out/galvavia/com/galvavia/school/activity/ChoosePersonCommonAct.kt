/*
 * Lets the user pick people from grouped lists and returns the picks through EventBus. The left
 * list shows the groups in mList, the right list shows the children of the group at
 * currentGroupPos, and a grid shows selectedList. Each group has isSelected (the group shown on
 * the right) and isChecked (all its children chosen), and each child has its own isChecked. Every
 * click handler changes these flags, reconciles group and child flags, and then calls changeGrid
 * to rebuild selectedList. The header button turns selectedList into JSON, posts it as a
 * refreshSendMsgGrid event and finishes.
 */
package com.galvavia.school.activity

import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.JsonArray
import com.galvavia.school.R
import com.galvavia.school.base.XYDBaseActivity
import com.galvavia.school.bean.ChoosePersonCommonBean
import com.galvavia.school.data.ResponseBody
import com.galvavia.school.databinding.ChooosePersonCommonBinding
import com.galvavia.school.http.RxObserver
import com.galvavia.school.http.RxRetrofitManager
import com.galvavia.school.sys.AppHelper
import com.galvavia.school.sys.EventsBean
import com.galvavia.school.util.JsonUtil
import com.joanzapata.android.BaseAdapterHelper
import com.joanzapata.android.QuickAdapter
import com.orhanobut.logger.Logger
import com.rxjava.rxlife.RxLife
import es.dmoral.toasty.Toasty
import org.greenrobot.eventbus.EventBus

class ChoosePersonCommonAct : XYDBaseActivity<ChooosePersonCommonBinding>() {
    var leftAdapter: BaseQuickAdapter<ChoosePersonCommonBean, BaseViewHolder>? = null
    var rightAdapter: BaseQuickAdapter<ChoosePersonCommonBean.ListBean, BaseViewHolder>? = null
    /**
     * Index into mList of the group shown on the right. It starts at 0, which the response
     * handlers use to open the first group.
     */
    var currentGroupPos = 0

    /**
     * Groups from the last response. A successful response replaces the whole list, so earlier
     * flags are dropped.
     */
    var  mList: MutableList<ChoosePersonCommonBean> = ArrayList()

    /**
     * Built from the flags in mList and rebuilt only by changeGrid. It is passed to the grid
     * adapter, and its contents are what the confirm button sends.
     */
    private val selectedList: MutableList<ChoosePersonCommonBean.ListBean> = ArrayList()

    private var mGridAdapter : QuickAdapter<ChoosePersonCommonBean.ListBean>? =null
    /**
     * Set in initData from chooseType before either request runs.
     */
    private var requestUrl = ""
    private var type = ""


    override fun getLayoutId(): Int {
        return R.layout.chooose_person_common
    }

    override fun initData() {
        initTopView("选择人员")
        setHeaderRightBtn("确认")
        getTopRightLayoutBtn().setOnClickListener {
            // An empty selection keeps the screen open with a hint instead of posting an empty
            // event.
            if(selectedList.isEmpty()){
                Toasty.normal(me , "请勾选接收消息的人员").show()
                return@setOnClickListener

            }else {
                val bean = EventsBean("refreshSendMsgGrid")
                // The receiver gets the chosen people as JSON text in dataStr.
                bean.dataStr= JsonUtil.toJson(selectedList)
                EventBus.getDefault().post(bean)

                finish()
            }
        }

        // chooseType picks both the endpoint and the request style. Any value other than stu,
        // class or emp shows a no-permission error and loads nothing.
        type = intent.getStringExtra("chooseType")


        // Adapters are built before any request starts because the response handlers push data
        // into leftAdapter and rightAdapter.
        initGridAdapter()
        initLeftAdapter()
        initRightAdapter()
        when(type){
             "stu" ->{
                 // Students and classes share one GET handler, and only the path differs.
                 requestUrl = "informate/student/getByUid"
                 requestStuAndClassData()
             }

            "class" ->{
                requestUrl = "informate/class/getByUid"
                requestStuAndClassData()
            }

            "emp" ->{
                // Employees are loaded by POST, with the ids in a map instead of a query string.
                requestUrl = "informate/person/queryDeptAndEmp"
                requestEmpData()
            }
            else ->{
                Toasty.error(me, "您没有权限!").show()
            }
        }

    }

    private fun initGridAdapter(){

        mGridAdapter = object : QuickAdapter<ChoosePersonCommonBean.ListBean>(me, R.layout.choose_grid_item, selectedList) {
            override fun convert(helper: BaseAdapterHelper?, item: ChoosePersonCommonBean.ListBean?) {
                helper?.setText(R.id.name_text, item?.childName)


            }
        }
        bindingView.selectedMemberList.adapter = mGridAdapter
        // Tapping a grid cell removes the person at that position in selectedList.
        bindingView.selectedMemberList.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                removeGridItem(position)


            }
        }
    }

    private fun changeGrid(){
        selectedList.clear()

        // A checked group adds all of its children, and an unchecked group adds only its checked
        // children. For example, group A checked with 3 children plus group B with 1 of 4 checked
        // gives 4 entries. A person listed under two groups can appear twice.
        mList.forEach {
            if (it.isChecked) {
                // chidList must be non-null for every group, or this throws.
                selectedList.addAll(it.chidList!!)
            } else {
                it.chidList!!.forEach {
                    if (it.isChecked) {
                        selectedList.add(it)

                    }
                }
            }

        }
        mGridAdapter?.replaceAll(selectedList)
        mGridAdapter?.notifyDataSetChanged()
    }

    private fun removeGridItem(position: Int) {
        // uncheck the removed person in every group that contains it
        for (i in 0 until mList.size) {
            for (j in 0 until mList[i].chidList!!.size) {
                // Reading selectedList[position] on each pass stays valid because selectedList
                // does not change until changeGrid runs.
                if (selectedList[position].childId == (mList[i].chidList?.get(j)?.childId ?: "")) {
                    mList[i].chidList?.get(j)?.isChecked = false
                }
            }
        }
        // Group flags are recomputed after the uncheck, so a group loses its checked state once
        // any of its members is gone; the grid is then rebuilt from the flags.
        gridChangeCheckState()
        changeGrid()


        // Both lists are redrawn because flags in any group may have changed.
        leftAdapter?.notifyDataSetChanged()
        rightAdapter?.notifyDataSetChanged()

    }

    /**
     * Sets each group's flag from its children. A group with no children becomes checked, because
     * isRightAllChecked returns true for an empty list.
     */
    private fun gridChangeCheckState() {
        mList.forEach {
            it.isChecked = isRightAllChecked(it.chidList!!)
        }
    }


    override fun initListener() {

    }

    private fun initLeftAdapter() {
        leftAdapter = object : BaseQuickAdapter<ChoosePersonCommonBean, BaseViewHolder>(R.layout.choose_qun_name_item) {
            override fun convert(helper: BaseViewHolder?, item: ChoosePersonCommonBean?) {
                helper?.setText(R.id.qun_name_text, item?.grpupName)
                if (item?.isSelected == true) {
                    helper?.setBackgroundColor(R.id.group_layout, ContextCompat.getColor(mContext, R.color.white))
                    helper?.setVisible (R.id.is_check_view, true)


                } else {
                    helper?.setBackgroundColor(R.id.group_layout, ContextCompat.getColor(mContext, R.color.activity_bg))
                    helper?.setVisible (R.id.is_check_view, false)

                }

                var chooseBtn = helper?.getView(R.id.add_btn) as ImageView?
                if(item?.isChecked == true){
                    chooseBtn?.setImageResource (R.mipmap.choosed)
                }else{
                    chooseBtn?.setImageResource (R.mipmap.unchoose)
                }



                helper?.addOnClickListener(R.id.add_btn)
            }
        }


        leftAdapter?.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {

                // Tapping the group already shown does nothing, so the right list is not reloaded.
                if (currentGroupPos == position) {
                    return
                }
                currentGroupPos = position


                // Exactly one group keeps isSelected. That flag drives the white background and
                // marker in the left list and the redraw in checkGroupChange.
                for (i in 0 until mList.size) {
                    mList[i].isSelected = false
                }
                mList[currentGroupPos].isSelected = true
                leftAdapter?.notifyDataSetChanged()
                // The right adapter gets the group's own child list, so toggles on the right write
                // straight into mList.
                rightAdapter?.setNewData(mList[currentGroupPos].chidList)

            }
        }

        // Fires for add_btn, which convert registers with addOnClickListener, and toggles the
        // whole group.
        leftAdapter?.onItemChildClickListener = object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {

                // The flag is toggled first, then checkGroupChange pushes it down. For example,
                // with 3 children, 2 checked and the flag false, toggling sets true, which
                // disagrees with the children, so all 3 become checked. Toggling again sets false
                // while all 3 are checked, so all 3 are unchecked.
                mList[position].isChecked = !mList[position].isChecked

                leftAdapter?.notifyDataSetChanged()

                checkGroupChange()
                changeGrid()
            }
        }

        bindingView.rvLeft.layoutManager = LinearLayoutManager(me)
        bindingView.rvLeft.adapter = leftAdapter

    }

    /**
     * Copies a group's checked flag onto its children only when the flag disagrees with them, which
     * is the group that was toggled. Only the selected group's right list is redrawn, since it is the only one on
     * screen.
     */
    private fun checkGroupChange() {

        mList.forEach {

            if (it.isChecked != isRightAllChecked(it.chidList!!)) {
                it. chidList!!.forEach {
                        bean -> bean.isChecked = it.isChecked
                }
            }

            if (it.isSelected) {
                rightAdapter?.notifyDataSetChanged()

            }


        }

    }



    private fun initRightAdapter() {

        // Rows show the name coloured by serviceState and a chosen or unchosen icon.
        rightAdapter = object : BaseQuickAdapter<ChoosePersonCommonBean.ListBean, BaseViewHolder>(R.layout.item_choose_person_common_right) {
            override fun convert(helper: BaseViewHolder?, item: ChoosePersonCommonBean.ListBean?) {
                helper?.setText (R.id.tv_name, item?.childName)
                helper?.setTextColor (R.id.tv_name , setNameColor(item?.serviceState?:""))

                var chooseBtn = helper?.getView(R.id.add_btn) as ImageView?

                if(item?.isChecked == true){
                    chooseBtn?.setImageResource (R.mipmap.choosed)
                }else{
                    chooseBtn?.setImageResource (R.mipmap.unchoose)
                }



            }
        }

        // A tap anywhere on a row toggles that person.
        rightAdapter?.setOnItemClickListener (object :BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {


                // position indexes the current group's chidList, the same list the right adapter
                // holds.
                mList[currentGroupPos].chidList?.get(position)?.isChecked = !mList[currentGroupPos].chidList!![position].isChecked
                rightAdapter?.notifyDataSetChanged()
                // The group flag follows the children. Unchecking one of 3 clears the group, and
                // checking the last unchecked one sets it.
                changeGroupChecked()

                changeGrid()
            }

        })


        bindingView.rvRight.layoutManager = LinearLayoutManager(me)
        bindingView.rvRight.adapter = rightAdapter

    }



    /**
     * Each of "1", "2" and "3" maps to its own colour. Any other value, including a null state,
     * gets common_color2.
     */
    private  fun setNameColor(serviceState:String) =
            when (serviceState){
                "1"-> ContextCompat.getColor(me , R.color.green_00cc33)
                "2"-> ContextCompat.getColor(me , R.color.color_ffcc33)
                "3"-> ContextCompat.getColor(me , R.color.color_3399ff)
                else->ContextCompat.getColor(me , R.color.common_color2)
        }

    /**
     * Uses the overload bound to currentGroupPos, so only the shown group is re-evaluated.
     */
    private fun changeGroupChecked() {
        mList[currentGroupPos].isChecked = isRightAllChecked()
        leftAdapter?.notifyDataSetChanged()

    }

    /**
     * Stops at the first unchecked child. An empty list returns true.
     */
    private fun isRightAllChecked(childList: List<ChoosePersonCommonBean.ListBean>): Boolean {

        childList.forEach {
            if (!it.isChecked) {
                return false
            }
        }
        return true
    }

    /**
     * The same check as above, applied to the group at currentGroupPos.
     */
    private fun isRightAllChecked(): Boolean {

        mList[currentGroupPos].chidList!!.forEach {
            if (!it.isChecked) {
                return false
            }
        }
        return true
    }



    private fun requestStuAndClassData(){

        // The user and school ids go in the query string. The RxLife binding ties the subscription
        // to this activity's lifecycle.
        RxRetrofitManager.getInstance().apiService.getArray (requestUrl+"?uid=" + AppHelper.getInstance ().userId+"&schId="+ AppHelper.getInstance ().schId)
                .compose (RxRetrofitManager.observableToMain())
                .`as`(RxLife.`as`(this))
                .subscribe(object :RxObserver<ResponseBody<JsonArray>>(me){
                    override fun onSuccess(response: ResponseBody<JsonArray>, code: Int) {
                    mList = JsonUtil.jsonToListJudgeNotEmpty(response, Array<ChoosePersonCommonBean>::class.java)




                    // An empty result leaves both adapters without new data.
                    if (!mList.isEmpty()) {
                        // Marks the group at currentGroupPos (0 on first load) as shown, so the
                        // left list highlights it.
                        mList[currentGroupPos].isSelected= true
                        leftAdapter?.setNewData(mList)
                        // The right list is filled only when that group has children.
                        if (!mList[currentGroupPos].chidList.isNullOrEmpty()) {
                            rightAdapter?.setNewData(mList[currentGroupPos].chidList)
                        }
                    }
                }
                })

    }

    private fun requestEmpData(){
        val hashMap = hashMapOf<String,String?>(
                "uid" to AppHelper.getInstance().userId,
                "schId" to AppHelper.getInstance().schId
        )
        RxRetrofitManager.getInstance().apiService.postArray (requestUrl, hashMap)
                .compose (RxRetrofitManager.observableToMain())
                .`as`(RxLife.`as`(this))
                .subscribe(object :RxObserver<ResponseBody<JsonArray>>(me){
                    override fun onSuccess(response: ResponseBody<JsonArray>, code: Int) {
                        // Handled the same way as requestStuAndClassData, except that the parsed
                        // list is also logged.
                        mList = JsonUtil.jsonToListJudgeNotEmpty(response, Array<ChoosePersonCommonBean>::class.java)

                        Logger.d(mList)

                        if (!mList.isEmpty()) {
                            mList[currentGroupPos].isSelected= true
                            leftAdapter?.setNewData(mList)
                            if (!mList[currentGroupPos].chidList.isNullOrEmpty()) {
                                rightAdapter?.setNewData(mList[currentGroupPos].chidList)
                            }
                        }
                    }
                })
    }
}
