/*
 * Lets the user pick colleagues as message receivers: a server-loaded list of colleague groups is
 * shown in an expandable list, and the chosen people appear as chips in a five-column grid above
 * it. Both views share mutable state: the receiver list chooseReceiverInfos, and isSelected flags
 * on the group and colleague objects, which the list callbacks and the chip removal path keep in
 * step. Typing in the search box filters the loaded groups in place, and clearing it reloads from
 * the server. The confirm button returns the deduplicated receivers as the "choosePersons" result.
 */
package com.bravalio.school.activity

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.bravalio.school.R
import com.bravalio.school.adapter.ChooseColleagueAdapter
import com.bravalio.school.base.XYDBaseActivity
import com.bravalio.school.bean.ChooseReceiverInfo
import com.bravalio.school.bean.ColleagueGroupInfo
import com.bravalio.school.bean.ColleagueInfo
import com.bravalio.school.data.ResponseBody
import com.bravalio.school.data.RetrofitHelper
import com.bravalio.school.data.response.ContactJO
import com.bravalio.school.data.service.ContactService
import com.bravalio.school.data.url.ContactAppCloudServerUrl
import com.bravalio.school.databinding.ChooseColleagueBinding
import com.bravalio.school.util.JsonUtil
import com.bravalio.school.util.LogUtil
import com.bravalio.school.util.ViewTipModule
import com.bravalio.school.widget.SpaceItemDecoration
import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.IdentityHashMap
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChooseColleagueActivity : XYDBaseActivity<ChooseColleagueBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.choose_colleague
    }

    /**
     * Bound to the main looper, so the filter Runnable runs on the UI thread after the current
     * text-change dispatch finishes; each non-empty edit posts one filtering pass.
     */
    private val myhandler: Handler = Handler(Looper.getMainLooper())

    private var mColleagueDataAdapter: ChooseColleagueAdapter? = null

    /**
     * Receivers currently chosen, backing adapterTop; child entries point at their group through
     * parentIndex, a position in mColleagueGroupInfos.
     */
    private var chooseReceiverInfos: MutableList<ChooseReceiverInfo> = ArrayList()

    /**
     * Master list from the last successful load; it holds the same group objects as
     * mColleagueGroupInfos, so filtering one mutates the other's groups.
     */
    private var mAllColleagueGroupInfos: MutableList<ColleagueGroupInfo> = mutableListOf()

    /**
     * Unfiltered colleagues of each loaded group, since filtering replaces a group's list.
     */
    private val mAllColleagues = IdentityHashMap<ColleagueGroupInfo, List<ColleagueInfo>?>()


    private var adapterTop: BaseQuickAdapter<ChooseReceiverInfo, BaseViewHolder>? = null
    /**
     * Groups shown by the list adapter; it is only cleared and refilled, never reassigned, so the
     * adapter keeps seeing the current contents.
     */
    private var mColleagueGroupInfos: MutableList<ColleagueGroupInfo> = mutableListOf()

    /**
     * view状态布局提示
     */
    private var viewTipModule: ViewTipModule? = null

    /**
     * requestData runs before viewTipModule is assigned; this works because the Retrofit callback
     * that dereferences it arrives later on the main thread.
     */
    override fun initData() {
        initTopView("选择接收人")
        setHeaderRightBtn("确定")
        if (intent.extras != null) {
            // Restores receivers chosen earlier, passed in as a JSON array under "data".
            val persons = JsonUtil.jsonToList(intent.extras!!.getString("data"), Array<ChooseReceiverInfo>::class.java)
            chooseReceiverInfos.addAll(persons)
            adapterTop?.notifyDataSetChanged()
        }
        //获取数据
        requestData()
        //封装view状态布局提示的module
        viewTipModule = ViewTipModule(me, bindingView.mainLayout, bindingView.memberListView) { requestData() }
    }

    override fun initListener() {
        // Passing the list through a HashSet drops entries that are equal under
        // ChooseReceiverInfo's equals/hashCode, for example a colleague added once by group and
        // once alone; it also loses the original order.
        bindingView.topBar.headerRightBtn.setOnClickListener {
            val set = HashSet<ChooseReceiverInfo>()
            set.addAll(chooseReceiverInfos)
            val newList = ArrayList<ChooseReceiverInfo>()
            newList.addAll(set)
            val intent = Intent()
            intent.putExtra("choosePersons", newList as Serializable)
            setResult(RESULT_OK, intent)
            finish()
        }
        bindingView.groupNumberInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(arg0: CharSequence, arg1: Int, arg2: Int, arg3: Int) {

            }

            override fun onTextChanged(arg0: CharSequence, arg1: Int, arg2: Int, arg3: Int) {

            }

            // An empty box triggers a fresh server load instead of restoring from the cache in
            // mAllColleagues.
            override fun afterTextChanged(s: Editable) {
                if (s.isEmpty()) {
                    requestData()
                } else {
                    myhandler.post(eChanged)
                }
            }
        })
    }

    override fun initAdapter() {
        super.initAdapter()
        mColleagueDataAdapter = ChooseColleagueAdapter(me, mColleagueGroupInfos, object : ChooseColleagueAdapter.ChooseListener {
            override fun onChooseGroup(colleagueGroupInfo: ColleagueGroupInfo, groupPosition: Int) {
                val chooseInfo = ChooseReceiverInfo()
                chooseInfo.id = colleagueGroupInfo.groupId
                chooseInfo.classify = ChooseReceiverInfo.COLLEAGUE
                chooseInfo.type = ChooseReceiverInfo.COLLEAGUE_GRUOP
                chooseInfo.name = colleagueGroupInfo.groupName
                chooseInfo.index = groupPosition
                // Each colleague is added as a separate child entry tagged with the group's
                // position; with a null colleague list nothing is added or refreshed.
                if (colleagueGroupInfo.colleagues != null) {
                    for (colleagueInfo in colleagueGroupInfo.colleagues){
                        val tempChoose = ChooseReceiverInfo()
                        tempChoose.id = colleagueInfo.id
                        tempChoose.classify = ChooseReceiverInfo.COLLEAGUE
                        tempChoose.type = ChooseReceiverInfo.COLLEAGUE_CHILD
                        tempChoose.name = colleagueInfo.name
                        tempChoose.parentIndex = groupPosition
                        colleagueInfo.isSelected = true
                        chooseReceiverInfos.add(tempChoose)
                    }
                    adapterTop?.notifyDataSetChanged()
                    mColleagueDataAdapter?.notifyDataSetChanged()
                }
            }

            override fun onChooseChild(colleagueInfo: ColleagueInfo, groupPosition: Int) {
                val chooseInfo = ChooseReceiverInfo()
                chooseInfo.id = colleagueInfo.id
                chooseInfo.classify = ChooseReceiverInfo.COLLEAGUE
                chooseInfo.type = ChooseReceiverInfo.COLLEAGUE_CHILD
                chooseInfo.name = colleagueInfo.name
                chooseInfo.parentIndex = groupPosition
                chooseReceiverInfos.add(chooseInfo)
                adapterTop?.notifyDataSetChanged()
            }

            override fun onRemoveGroup(colleagueGroupInfo: ColleagueGroupInfo, groupPosition: Int) {
                // Group removal matches on position, so it drops every child whose parentIndex
                // equals groupPosition, including ones picked singly.
                chooseReceiverInfos.removeIf { chooseInfo -> chooseInfo.parentIndex == groupPosition }
                adapterTop?.notifyDataSetChanged()
                val chooseInfo = ChooseReceiverInfo()
                chooseInfo.id = colleagueGroupInfo.groupId
                chooseInfo.classify = ChooseReceiverInfo.COLLEAGUE
                chooseInfo.type = ChooseReceiverInfo.COLLEAGUE_GRUOP
                chooseInfo.name = colleagueGroupInfo.groupName
                chooseInfo.index = groupPosition
                //这里要置false
                colleagueGroupInfo.isSelected = false
                if (colleagueGroupInfo.colleagues !=null){
                    for (colleagueInfo in colleagueGroupInfo.colleagues){
                        colleagueInfo.isSelected = false
                    }
                }
                mColleagueDataAdapter?.notifyDataSetChanged()
            }

            override fun onRemoveChild(colleagueInfo: ColleagueInfo, groupPosition: Int) {
                // Removal by id removes that colleague's entries under any group.
                chooseReceiverInfos.removeIf { it.id == colleagueInfo.id }
                adapterTop?.notifyDataSetChanged()
            }

        })
        bindingView.memberListView.setAdapter(mColleagueDataAdapter)
        initDataAdapter()
    }

    /**
     * Chip removal: a group chip removes the children whose parentIndex equals the chip's index,
     * and any other chip is removed by equality.
     */
    private fun removeReceiver(chooseReceiverInfo: ChooseReceiverInfo) {
        if (chooseReceiverInfo.type == ChooseReceiverInfo.COLLEAGUE_GRUOP) {
            val removes = ArrayList<ChooseReceiverInfo>()
            for (info in chooseReceiverInfos) {
                if (info.parentIndex == chooseReceiverInfo.index) {
                    removes.add(info)
                }
            }
            chooseReceiverInfos.removeAll(removes)
            adapterTop?.notifyDataSetChanged()
        } else {
            chooseReceiverInfos.remove(chooseReceiverInfo)
            //用来移除需要删除的单个数据
            adapterTop?.notifyDataSetChanged()
        }
    }


    /**
     * Rebuilds the shown groups from the master list using the text at run time, not at post time,
     * so a queued pass uses the latest input.
     */
    private val eChanged = Runnable {
        val s = bindingView.groupNumberInput.text.toString()
        mColleagueGroupInfos.clear()
        getmDataSub(mColleagueGroupInfos, s)
        mColleagueDataAdapter?.notifyDataSetChanged()
    }

    /**
     * Loads the colleague groups for the current user and school; the result replaces both the
     * shown list and the master list.
     */
    private fun requestData() {
        val contactService = RetrofitHelper.getCloudInstance().create(ContactService::class.java)
        val param = HashMap<String, Any>()
        param["uid"] = appHelper.userId
        param["schId"] = appHelper.schId
        contactService.getColleagueList(ContactAppCloudServerUrl.COLLEAGUE_LIST, param).enqueue(object : Callback<ResponseBody<ContactJO.ColleagueResult>> {
            override fun onResponse(call: Call<ResponseBody<ContactJO.ColleagueResult>>, response: Response<ResponseBody<ContactJO.ColleagueResult>>) {
                if (response.body()?.result != null) {
                    notifyData(response.body()!!.result!!.data)
                }
                // The success state is shown even when the body or its result is null; the list
                // then keeps its previous contents.
                viewTipModule!!.showSuccessState()
                mAllColleagueGroupInfos.clear()
                // The cached unfiltered lists belong to the old group objects, so they are dropped
                // along with them.
                mAllColleagues.clear()
                response.body()?.result?.let { mAllColleagueGroupInfos.addAll(it.data) }
            }

            override fun onFailure(call: Call<ResponseBody<ContactJO.ColleagueResult>>, t: Throwable) {
                LogUtil.d(TAG, "请求失败_t = $t")
                viewTipModule!!.showFailState()
            }
        })
    }

    /**
     * @param addressBookList 数据
     */
    private fun notifyData(addressBookList: List<ColleagueGroupInfo>?) {
        mColleagueGroupInfos.clear()
        mColleagueGroupInfos.addAll(addressBookList!!)
        mColleagueDataAdapter?.notifyDataSetChanged()
    }


    /**
     * 初始化已选接收人的adapter
     */
    private fun initDataAdapter() {
        adapterTop = object : BaseQuickAdapter<ChooseReceiverInfo, BaseViewHolder>(R.layout.choose_grid_item, chooseReceiverInfos) {
            override fun convert(helper: BaseViewHolder?, item: ChooseReceiverInfo?) {
                val nameText = item?.name ?: ""
                helper?.setText(R.id.name_text, nameText)
            }
        }
        adapterTop!!.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            //点击删除数据
            val chooseReceiverInfo = chooseReceiverInfos[position]
            removeReceiver(chooseReceiverInfo)
            showChooseBtn(chooseReceiverInfo)
        }

        // Five chips per row, with 5 dp spacing on two sides of each chip.
        bindingView.rv.layoutManager = GridLayoutManager(me, 5)
        bindingView.rv.addItemDecoration(SpaceItemDecoration(0, 0, QMUIDisplayHelper.dpToPx(5), QMUIDisplayHelper.dpToPx(5)))
        bindingView.rv.setHasFixedSize(true)
        bindingView.rv.adapter = adapterTop
    }


    /**
     * Clears the list's selection flag for a removed chip: group chips are matched by groupId and
     * clear the group and all of its colleagues; child chips are looked up in the group at
     * parentIndex, and an out-of-range index does nothing.
     */
    private fun showChooseBtn(item: ChooseReceiverInfo) {
        val id = item.id
        if (item.type == ChooseReceiverInfo.COLLEAGUE_GRUOP) {
            for (colleagueGroupInfo in mColleagueGroupInfos) {
                if (id == colleagueGroupInfo.groupId) {
                    colleagueGroupInfo.isSelected = false
                    val colleagueInfos = colleagueGroupInfo.colleagues
                    for (colleagueInfo in colleagueInfos){
                        colleagueInfo.isSelected = false
                    }
                    mColleagueDataAdapter?.notifyDataSetChanged()
                    return
                }
            }
        } else {
            val colleagueInfos = mColleagueGroupInfos.getOrNull(item.parentIndex)?.colleagues ?: return
            for (colleagueInfo in colleagueInfos) {
                if (id == colleagueInfo.id) {
                    colleagueInfo.isSelected = false
                    mColleagueDataAdapter?.notifyDataSetChanged()
                    return
                }
            }
        }
    }

    /**
     * 模糊搜索数据
     *
     * @param mDataSubs 模糊数据
     * @param s         搜索的字眼
     */
    private fun getmDataSub(mDataSubs: MutableList<ColleagueGroupInfo>, s: String) {
        // Every group is added, even with no matches, so group positions and parentIndex values
        // stay the same across filtering.
        for (colleagueGroupInfo in mAllColleagueGroupInfos) {
            // The first filtering pass after a load stores the group's unfiltered colleagues;
            // later passes read that copy, because the group's own list has already been replaced.
            // A null list is stored as null and read again on the next pass, by which time it is
            // an empty list.
            val colleagueInfos = mAllColleagues.getOrPut(colleagueGroupInfo) { colleagueGroupInfo.colleagues }
            val list = ArrayList<ColleagueInfo>()
            for (colleagueInfo in colleagueInfos.orEmpty()) {
                val colleagueName = colleagueInfo.name
                // Case-sensitive substring match: with colleagues [Li Ming, Wang Fang], "Li" keeps
                // Li Ming; a later "Wang" starts again from the cached full list and keeps Wang
                // Fang.
                if (colleagueName.contains(s)) {
                    list.add(colleagueInfo)
                }
            }
            // Overwrites the shared group object's colleagues, which is why the unfiltered copy is
            // kept in mAllColleagues.
            colleagueGroupInfo.colleagues = list
            mDataSubs.add(colleagueGroupInfo)
        }
    }
}
