/*
 * Shows a contact list of members grouped by class, with a header list of groups that acts as a
 * single-select filter. A refresh posts to "informate/person/queryGroup". It can come from a pull,
 * the first lazy load, or an EventBus message. The response fills groupList and flattens every
 * group's members into memberInfos, which then seeds currentMembers. Both adapters wrap these
 * lists directly, so each change mutates a list in place and then calls notifyDataSetChanged.
 * EventBus registration in getRootLayoutResID is paired with unregistration in onDestroy.
 */
package com.galvavia.school.fragment

import android.annotation.SuppressLint
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.galvavia.school.R
import com.galvavia.school.adapter.ContactAdapter2
import com.galvavia.school.base.XYDBaseFragment
import com.galvavia.school.bean.ContactChildBean
import com.galvavia.school.bean.ContactPerentBean2
import com.galvavia.school.bean.ContactPerentBean2.GroupListBean
import com.galvavia.school.data.ParameterHelper
import com.galvavia.school.data.ResponseBody
import com.galvavia.school.databinding.FragmentContactColleagueBinding
import com.galvavia.school.http.RxObserver
import com.galvavia.school.http.RxRetrofitManager
import com.galvavia.school.sys.ActivityNav
import com.galvavia.school.util.JsonUtil
import com.galvavia.school.widget.ListViewNoVScroll
import com.google.gson.JsonObject
import com.joanzapata.android.BaseAdapterHelper
import com.joanzapata.android.QuickAdapter
import com.orhanobut.logger.Logger
import com.rxjava.rxlife.RxLife
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ContactParentFragment: XYDBaseFragment<FragmentContactColleagueBinding>(),
    OnRefreshListener {
    private var adapter: ContactAdapter2? = null
    private var mGroupDataQuickAdapter: QuickAdapter<GroupListBean>? = null


    /**
     * memberInfos holds every fetched member; currentMembers is the visible subset backing
     * ContactAdapter2; groupList backs the group header. Adapters keep these exact instances, so
     * they are cleared and refilled rather than replaced.
     */
    private val memberInfos by lazy { ArrayList<ContactChildBean.ListBean>() }
    private val currentMembers by lazy { ArrayList<ContactChildBean.ListBean>() }
    private val groupList by lazy { ArrayList<GroupListBean>() }



    /**
     * autoRefresh triggers onRefresh below, so the first load goes through the same request path
     * as a manual pull.
     */
    override fun onLazyLoadOnce() {
        super.onLazyLoadOnce()
        bindingView!!.refreshLayout.autoRefresh()
    }

    override fun getRootLayoutResID(): Int {
        EventBus.getDefault().register(this)
        return R.layout.fragment_contact_colleague
    }

    @SuppressLint("InflateParams")
    override fun initData() {
        bindingView!!.refreshLayout.setOnRefreshListener(this)

        if (mGroupDataQuickAdapter == null) {
            mGroupDataQuickAdapter = object : QuickAdapter<GroupListBean>(mActivity, R.layout.group_item, groupList){
                override fun convert(helper: BaseAdapterHelper?, item: GroupListBean?) {
                    helper?.setText(
                        R.id.name_text, item?.name ?: ""
                    )
                    helper?.getView<AppCompatImageView?>(R.id.iv_check )?.isSelected = item?.isSelected?:false
                }
            }
        }
        val header: View = View.inflate(
            mActivity, R.layout.contact_parent_header, null
        )
        val groupListView = header.findViewById<ListViewNoVScroll>(R.id.group_list)
        groupListView.adapter = mGroupDataQuickAdapter
        // Group taps form a toggle with at most one selection. With groups A and B, tapping A
        // selects A and clears B. Tapping A again clears everything, and all of memberInfos is
        // shown again.
        groupListView.setOnItemClickListener { parent, view, position, id ->
            Logger.d("groupList点击位置$position")
            // A tap can arrive before the first response fills groupList, so indexing would fail
            // without this guard.
            if (groupList.isEmpty()) return@setOnItemClickListener
            groupList[position]?.isSelected = !groupList[position].isSelected
            for (i in 0 until groupList.size) {
                if (i != position) groupList[i]?.isSelected = false
            }
            mGroupDataQuickAdapter?.notifyDataSetChanged()
            currentMembers.clear()
            if (groupList[position]?.isSelected == true){
                // Keeps members whose classId equals the tapped group's id; a null id is compared
                // as "".
                val listBeans = memberInfos.filter { ls ->
                    ls.classId == groupList[position]?.id ?: "" }
                for (bean in listBeans) {
                    currentMembers.add(bean)
                }
            } else {
                currentMembers.addAll(memberInfos)
            }
            adapter?.notifyDataSetChanged()
        }
        // The header takes list position 0, so member rows start at position 1.
        bindingView!!.dataListView.addHeaderView(header)

        adapter = ContactAdapter2(mActivity, currentMembers)
        bindingView!!.dataListView.isFastScrollEnabled = true
        bindingView!!.dataListView.adapter = adapter
        bindingView!!.dataListView.setOnItemClickListener { parent, view, position, id ->
            if (position < 1) return@setOnItemClickListener
            ActivityNav.startUpdateChildrenPhoneActivity(mActivity, adapter!!.getItem(position - 1))
        }
    }

    /**
     * 获取群组
     */
    private fun requestGroupListData(){
        val param = ParameterHelper.getUidAndSchIdMap()
        RxRetrofitManager.getInstance().apiService
            .postJsonObj("informate/person/queryGroup", param)
            .compose(RxRetrofitManager.observableToMain())
            .`as`(RxLife.`as`(this))
            .subscribe(object :
                RxObserver<ResponseBody<JsonObject>>(mActivity) {
                override fun onSuccess(o: ResponseBody<JsonObject>, code: Int) {
                    val responseBody =
                        JsonUtil.toBean(o, ContactPerentBean2::class.java) as ContactPerentBean2
                    // Clearing all three lists first stops repeated refreshes from duplicating
                    // rows. Any group selection is also dropped, because the list is refilled from
                    // the response.
                    memberInfos.clear()
                    currentMembers.clear()
                    groupList.clear()
                    if (!responseBody.groupList.isNullOrEmpty()) {
                        groupList.addAll(responseBody.groupList ?: ArrayList())
                        mGroupDataQuickAdapter?.replaceAll(groupList)
                        mGroupDataQuickAdapter!!.notifyDataSetChanged()
                    }
                    if (!responseBody.groupAllPerson.isNullOrEmpty()) {
                        // Flattens the groups in response order: groups with 3 and 2 members yield
                        // 5 entries. A group with a null or empty list adds nothing, and a member
                        // listed in two groups appears twice.
                        for (i in 0..responseBody.groupAllPerson!!.size - 1) {
                            if (!responseBody.groupAllPerson!!.get(i).list.isNullOrEmpty()) {
                                for (j in 0..responseBody.groupAllPerson!!.get(i).list!!.size - 1) {
                                    memberInfos.add(responseBody.groupAllPerson!!.get(i).list!!.get(j))
                                }
                            }
                        }
                        // After a refresh no filter is active, so the visible list starts as the
                        // full member list.
                        currentMembers.addAll(memberInfos)
                        mGroupDataQuickAdapter?.notifyDataSetChanged()
                    }
                    adapter?.notifyDataSetChanged()
                }

                // Ends the refresh animation that a pull or autoRefresh started.
                override fun onFinish() {
                    super.onFinish()
                    bindingView!!.refreshLayout.finishRefresh()
                }
            })
    }

    /**
     * Both pull-to-refresh and autoRefresh land here.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        requestGroupListData()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Any other module can force a reload by posting this exact string; every other string is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(message: String) {
        if (message == "refreshContactParentFragment") {
            bindingView!!.refreshLayout.autoRefresh()
        }
    }

    /**
     * Plain factory; every call returns a new fragment with empty lists.
     */
    companion object{
        @JvmStatic
        fun getInstance(): ContactParentFragment {
            return ContactParentFragment()
        }
    }
}
