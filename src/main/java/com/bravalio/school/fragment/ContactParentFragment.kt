/*
 * Shows a school's parent contact list: a class list in a header above a member list, and a row of
 * nine filter tabs. Pull-to-refresh and a matching EventBus string message both call
 * requestGroupListData, which reloads classes and members, restores the chosen class and rewrites
 * the tab counts. Clicking a class or switching tabs rebuilds currentMembers from memberInfos. The
 * class and the tab each select members, and the two filters combine. The same nine tab rules are
 * written three times (the class click, the tab listener and the count labels), so those three
 * places must change together.
 */
package com.bravalio.school.fragment

import android.view.View
import android.widget.AdapterView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.google.gson.JsonObject
import com.joanzapata.android.BaseAdapterHelper
import com.joanzapata.android.QuickAdapter
import com.orhanobut.logger.Logger
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.tab.QMUIBasicTabSegment
import com.rxjava.rxlife.lifeOnMain
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.bravalio.school.R
import com.bravalio.school.adapter.ContactAdapter2
import com.bravalio.school.base.XYDBaseFragment
import com.bravalio.school.bean.ContactChildBean.ListBean
import com.bravalio.school.bean.ContactPerentBean2
import com.bravalio.school.bean.ContactPerentBean2.GroupListBean
import com.bravalio.school.data.ParameterHelper
import com.bravalio.school.data.ResponseBody
import com.bravalio.school.databinding.FragmentContactParentBinding
import com.bravalio.school.http.RxObserver
import com.bravalio.school.http.RxRetrofitManager
import com.bravalio.school.sys.ActivityNav
import com.bravalio.school.util.JsonUtil
import com.bravalio.school.widget.ListViewNoVScroll
import io.reactivex.rxjava3.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ContactParentFragment : XYDBaseFragment<FragmentContactParentBinding>(), OnRefreshListener {

    companion object {

        /**
         * A getter, not a cached value: each read creates a new fragment.
         */
        @JvmStatic val instance: ContactParentFragment
            get() = ContactParentFragment()
    }

    /**
     * Displays groupList, the class rows shown inside the header of dataListView.
     */
    var mGroupDataQuickAdapter: QuickAdapter<GroupListBean>? = null
    /**
     * Built on currentMembers, so that list must be changed in place (clear and addAll), never
     * reassigned, or the adapter keeps showing the old list.
     */
    var adapter: ContactAdapter2? = null
    /**
     * Every member from the last load across all classes; the filters and tab counts read from it
     * and never change it.
     */
    val memberInfos = mutableListOf<ListBean>()
    /**
     * The filtered subset that dataListView shows, rebuilt on each class click, tab change or
     * reload.
     */
    val currentMembers = mutableListOf<ListBean>()
    /**
     * At most one entry has isSelected true, because the class click handler clears the flag on
     * all other entries.
     */
    val groupList = mutableListOf<GroupListBean?>()

    //未选中，使用""；否则用班级的id
    var selectClassId:String = ""

    override fun onLazyLoadOnce() {
        super.onLazyLoadOnce()
    }

    override fun getRootLayoutResID(): Int {
        // Registration happens here, when the layout is requested, and is undone in onDestroy.
        // EventBus throws if the same object is registered twice, so these two calls must stay
        // paired.
        EventBus.getDefault().register(this)
        return R.layout.fragment_contact_parent
    }

    override fun initData() {
        bindingView.refreshLayout.setOnRefreshListener(this)

        // The null check lets initData run again without replacing the adapter that groupList is
        // bound to.
        if (mGroupDataQuickAdapter == null){
            mGroupDataQuickAdapter = object : QuickAdapter<GroupListBean>(mActivity, R.layout.group_item, groupList) {

                override fun convert(helper: BaseAdapterHelper?, item: GroupListBean?) {
                    helper?.setText(R.id.name_text, item?.name?:"")
                    helper?.getView<AppCompatImageView>(R.id.iv_check)?.isSelected = item?.isSelected?:false
                }
            }
        }
        val headerView = View.inflate(mActivity, R.layout.contact_parent_header, null)
        // The header is inflated per call, and the non-null assertion throws if the layout lacks
        // group_list.
        val groupListView = headerView.findViewById<ListViewNoVScroll>(R.id.group_list)!!
        groupListView.adapter = mGroupDataQuickAdapter
        // This list has no header, so position indexes groupList directly.
        groupListView.setOnItemClickListener{ parent: AdapterView<*>,  view: View,  position: Int,  id: Long ->
            Logger.d("groupList点击位置"+position)

            // The guard stops an index error if a click comes in while a reload has emptied
            // groupList.
            if (groupList.isNotEmpty()){
                //点击赋值操作
                groupList[position]?.isSelected = !groupList[position]!!.isSelected
                // Clearing every other flag keeps the selection single. Clicking the selected
                // class again clears it, and the members fall back to all classes.
                for (i in 0 until groupList.size){
                    if (i != position){
                        groupList[i]?.isSelected = false
                    }
                }
                mGroupDataQuickAdapter?.notifyDataSetChanged()
                currentMembers.clear()
                // The filters match the tab order in initTopAdapter. For example, a selected class
                // "c1" on tab 1 keeps only members with classId "c1" and situation "1". Tab 6
                // treats a null, empty or "0" type as one group, and tabs 7 and 8 match null or
                // empty values.
                if (groupList[position]?.isSelected == true) {
                    selectClassId = groupList[position]?.id?:""
                    when(bindingView.rvTop.selectedIndex){
                        0-> currentMembers.addAll(memberInfos.filter { it.classId == selectClassId})
                        1-> currentMembers.addAll(memberInfos.filter { it.classId == selectClassId && it.situation == "1" })
                        2-> currentMembers.addAll(memberInfos.filter { it.classId == selectClassId && it.situation== "0"})
                        3-> currentMembers.addAll(memberInfos.filter { it.classId == selectClassId && it.situation == "2" })
                        4-> currentMembers.addAll(memberInfos.filter { it.classId == selectClassId && it.situation == "98" })
                        5-> currentMembers.addAll(memberInfos.filter { it.classId == selectClassId && it.type == "1" })
                        6-> currentMembers.addAll(memberInfos.filter { it.classId == selectClassId && (it.type.isNullOrEmpty() || it.type == "0") })
                        7-> currentMembers.addAll(memberInfos.filter { it.classId == selectClassId && it.faceUrl.isNullOrEmpty() })
                        8-> currentMembers.addAll(memberInfos.filter { it.classId == selectClassId && it.situation.isNullOrEmpty() })
                    }
                } else {
                    // With no class chosen, selectClassId goes back to the empty value and only
                    // the tab rule applies.
                    selectClassId = ""
                    when(bindingView.rvTop.selectedIndex){
                        0-> currentMembers.addAll(memberInfos)
                        1-> currentMembers.addAll(memberInfos.filter { it.situation == "1" })
                        2-> currentMembers.addAll(memberInfos.filter { it.situation== "0"})
                        3-> currentMembers.addAll(memberInfos.filter { it.situation == "2" })
                        4-> currentMembers.addAll(memberInfos.filter { it.situation == "98" })
                        5-> currentMembers.addAll(memberInfos.filter { it.type == "1" })
                        6-> currentMembers.addAll(memberInfos.filter { it.type.isNullOrEmpty() || it.type == "0" })
                        7-> currentMembers.addAll(memberInfos.filter { it.faceUrl.isNullOrEmpty() })
                        8-> currentMembers.addAll(memberInfos.filter { it.situation.isNullOrEmpty() })
                    }
                }
                adapter?.notifyDataSetChanged()
            }
        }
        // Adding the header first shifts all member rows down by one position, which the item
        // click handler below corrects for.
        bindingView.dataListView.addHeaderView(headerView)
        adapter = ContactAdapter2(mActivity, currentMembers).apply {
            setIsParent(true)
        }
        bindingView.dataListView.isFastScrollEnabled=true
        bindingView.dataListView.adapter = adapter

        // The header view occupies position 0 of dataListView, so position-1 is the index into the
        // adapter; a click on the header itself opens nothing.
        bindingView.dataListView.setOnItemClickListener { parent, view, position, id ->
            if (position < 1) return@setOnItemClickListener
            ActivityNav.startUpdateChildrenPhoneActivity(mActivity, adapter?.getItem(position-1))
        }

        // The tabs must exist before autoRefresh, because the load writes the counts into tabs 0
        // to 8 by index.
        initTopAdapter()
        bindingView.refreshLayout.autoRefresh()
    }

    private fun initTopAdapter() {
        // The one builder is changed and built again for each tab. Every tab gets its own icon and
        // text, and the size and colour settings apply to all of them.
        val tabBuilder = bindingView.rvTop.tabBuilder()
        tabBuilder.setSelectedIconScale(1.2F)
            .setTextSize(QMUIDisplayHelper.dp2px(mActivity, 15), QMUIDisplayHelper.dp2px(mActivity, 17))
            .setDynamicChangeIconColor(false)
            .setColor(ContextCompat.getColor(mActivity, R.color.common_color1), ContextCompat.getColor(mActivity, R.color.main_color))
            .skinChangeSelectedWithTintColor(false)
            .skinChangeNormalWithTintColor(false)
        // Each label starts with a count of 0 and is rewritten after each load. Only the part
        // before the colon is kept the same here and in requestGroupListData.
        val tab1 = tabBuilder.setNormalDrawable(ContextCompat.getDrawable(mActivity, R.mipmap.all_people)).setSelectedDrawable(ContextCompat.getDrawable(mActivity, R.mipmap.all_people))
            .setText("总:0").build(mActivity)
        val tab2 = tabBuilder.setNormalDrawable(ContextCompat.getDrawable(mActivity, R.mipmap.zhu)).setSelectedDrawable(ContextCompat.getDrawable(mActivity, R.mipmap.zhu))
            .setText("住读:0").build(mActivity)
        val tab3 = tabBuilder.setNormalDrawable(ContextCompat.getDrawable(mActivity, R.mipmap.zou)).setSelectedDrawable(ContextCompat.getDrawable(mActivity, R.mipmap.zou))
            .setText("走读:0").build(mActivity)
        val tab4 = tabBuilder.setNormalDrawable(ContextCompat.getDrawable(mActivity, R.mipmap.ban)).setSelectedDrawable(ContextCompat.getDrawable(mActivity, R.mipmap.ban))
            .setText("半走读:0").build(mActivity)
        val tab5 = tabBuilder.setNormalDrawable(ContextCompat.getDrawable(mActivity, R.mipmap.prohibit)).setSelectedDrawable(ContextCompat.getDrawable(mActivity, R.mipmap.prohibit))
            .setText("禁用:0").build(mActivity)
        val tab6 = tabBuilder.setNormalDrawable(ContextCompat.getDrawable(mActivity, R.mipmap.app_ico)).setSelectedDrawable(ContextCompat.getDrawable(mActivity, R.mipmap.app_ico))
            .setText("绑定APP:0").build(mActivity)
        val tab7 = tabBuilder.setNormalDrawable(ContextCompat.getDrawable(mActivity, R.mipmap.app_no_ico)).setSelectedDrawable(ContextCompat.getDrawable(mActivity, R.mipmap.app_no_ico))
            .setText("未绑定APP:0").build(mActivity)
        val tab8 = tabBuilder.setNormalDrawable(ContextCompat.getDrawable(mActivity, R.mipmap.ic_no_face)).setSelectedDrawable(ContextCompat.getDrawable(mActivity, R.mipmap.ic_no_face))
            .setText("未录人脸:0").build(mActivity)
        val tab9 = tabBuilder.setNormalDrawable(ContextCompat.getDrawable(mActivity, R.mipmap.other)).setSelectedDrawable(ContextCompat.getDrawable(mActivity, R.mipmap.other))
            .setText("其他:0").build(mActivity)

        bindingView.rvTop.addTab(tab1)
            .addTab(tab2)
            .addTab(tab3)
            .addTab(tab4)
            .addTab(tab5)
            .addTab(tab6)
            .addTab(tab7)
            .addTab(tab8)
            .addTab(tab9)
            .addOnTabSelectedListener(object : QMUIBasicTabSegment.OnTabSelectedListener{
                // The class comes from the selected groupList entry, not from selectClassId. The
                // any check runs first so that first never throws when no class is selected.
                override fun onTabSelected(index: Int) {
                    currentMembers.clear()
                    when(index){
                        0 -> {
                            if (groupList.any { it?.isSelected == true }){
                                currentMembers.addAll(memberInfos.filter { it.classId == groupList.first { it?.isSelected == true }?.id })
                            }else{
                                currentMembers.addAll(memberInfos)
                            }
                        }
                        1 -> {
                            if (groupList.any { it?.isSelected == true }){
                                currentMembers.addAll(memberInfos.filter { it.classId == groupList.first { it?.isSelected == true }?.id && it.situation == "1" })
                            }else{
                                currentMembers.addAll(memberInfos.filter { it.situation == "1" })
                            }
                        }
                        2 -> {
                            if (groupList.any { it?.isSelected == true }){
                                currentMembers.addAll(memberInfos.filter { it.classId == groupList.first { it?.isSelected == true }?.id && it.situation== "0"})
                            }else{
                                currentMembers.addAll(memberInfos.filter { it.situation== "0"})
                            }
                        }
                        3 -> {
                            if (groupList.any { it?.isSelected == true }){
                                currentMembers.addAll(memberInfos.filter { it.classId == groupList.first { it?.isSelected == true }?.id && it.situation == "2" })
                            }else{
                                currentMembers.addAll(memberInfos.filter { it.situation == "2" })
                            }
                        }
                        4 -> {
                            if (groupList.any { it?.isSelected == true }){
                                currentMembers.addAll(memberInfos.filter { it.classId == groupList.first { it?.isSelected == true }?.id && it.situation == "98" })
                            }else{
                                currentMembers.addAll(memberInfos.filter { it.situation == "98" })
                            }
                        }
                        5 -> {
                            if (groupList.any { it?.isSelected == true }){
                                currentMembers.addAll(memberInfos.filter { it.classId == groupList.first { it?.isSelected == true }?.id && it.type == "1"})
                            }else{
                                currentMembers.addAll(memberInfos.filter { it.type == "1"})
                            }
                        }
                        6 -> {
                            if (groupList.any { it?.isSelected == true }){
                                currentMembers.addAll(memberInfos.filter { it.classId == groupList.first { it?.isSelected == true }?.id && (it.type.isNullOrEmpty() || it.type == "0") })
                            }else{
                                currentMembers.addAll(memberInfos.filter { it.type.isNullOrEmpty() || it.type == "0" })
                            }
                        }
                        7 -> {
                            if (groupList.any { it?.isSelected == true }){
                                currentMembers.addAll(memberInfos.filter { it.classId == groupList.first { it?.isSelected == true }?.id && it.faceUrl.isNullOrEmpty() })
                            }else{
                                currentMembers.addAll(memberInfos.filter { it.faceUrl.isNullOrEmpty() })
                            }
                        }
                        8 -> {
                            if (groupList.any { it?.isSelected == true }){
                                currentMembers.addAll(memberInfos.filter { it.classId == groupList.first { it?.isSelected == true }?.id && it.situation.isNullOrEmpty() })
                            }else{
                                currentMembers.addAll(memberInfos.filter { it.situation.isNullOrEmpty() })
                            }
                        }
                    }
                    // One notify after the whole rebuild, because adapter reads currentMembers
                    // directly.
                    adapter?.notifyDataSetChanged()
                }

                override fun onDoubleTap(index: Int) {
                }

                override fun onTabUnselected(index: Int) {
                }

                override fun onTabReselected(index: Int) {
                }

            })
        // Redraws the tab row after the tabs are added, then selects the first tab.
        bindingView.rvTop.notifyDataChanged()
        bindingView.rvTop.selectTab(0)

        val mMyPagerAdapter = MyPagerAdapter(childFragmentManager)
    }

    private fun requestGroupListData(){
        val params = ParameterHelper.getUidAndSchIdMap()
        // The non-null assertion throws if ParameterHelper returns no map. Results arrive on the
        // main thread and are tied to this fragment's lifecycle by lifeOnMain.
        RxRetrofitManager.getInstance().apiService.postJsonObj("informate/person/queryGroup", params!!)
            .subscribeOn(Schedulers.io()).lifeOnMain(this).subscribe(
            object : RxObserver<ResponseBody<JsonObject>>(mActivity!!) {

                override fun onSuccess(response:ResponseBody<JsonObject>, code: Int) {
                    val bean = JsonUtil.toBean(response, ContactPerentBean2::class.java)
                    // All three lists are emptied before the reply is read, so a reply with no
                    // classes or no members leaves an empty screen, not stale rows.
                    memberInfos.clear()
                    currentMembers.clear()
                    groupList.clear()
                    bean?.run {
                        // Inside bean?.run, a bare groupList means the bean's own list, which is
                        // why the fragment's list is named with this@ContactParentFragment.
                        if (!groupList.isNullOrEmpty()){
                            groupList?.run {
                                this@ContactParentFragment.groupList.addAll(this)
                            }
                            this@ContactParentFragment.groupList.run {
                                if (this.size > 1){
                                    // Classes are sorted by name, and a null name sorts as "", so
                                    // it comes first.
                                    this.sortBy { groupBean-> groupBean?.name?:"" }
                                }
                                //选择缓存,主要是防止刷新列表丢了选择
                                if(selectClassId.isNotEmpty() && this.any { it?.id == selectClassId }){
                                    this[this.indexOf(this.first { it?.id == selectClassId})]?.isSelected = true
                                }
                            }
                            // Gives the group adapter the fragment's list again after it was
                            // refilled.
                            mGroupDataQuickAdapter?.replaceAll(this@ContactParentFragment.groupList)
                            mGroupDataQuickAdapter?.notifyDataSetChanged()
                        }
                        if (!groupAllPerson.isNullOrEmpty()){
                            // Members from every group are joined into one flat list, and null
                            // groups or empty member lists are skipped.
                            groupAllPerson?.forEach {
                                it?.run {
                                    if (!list.isNullOrEmpty()){
                                        this.list?.forEach {
                                            memberInfos.add(it)
                                        }
                                    }
                                }
                            }
                            currentMembers.clear()
                            // Here the list is filtered by class only, whatever tab is selected.
                            if (selectClassId.isEmpty()){
                                currentMembers.addAll(memberInfos)
                            }else{
                                currentMembers.addAll(memberInfos.filter { it.classId == selectClassId})
                            }
                            //总:0","住读:0","走读:0","半走读:0","禁用:0","绑定APP:0","未绑定APP:0","未录人脸:0","其他:0"
                            bindingView.rvTop.run {
                                // The counts always cover memberInfos across all classes,
                                // whichever class is chosen. For example, members whose situations
                                // are "1", "1" and null give 3 on tab 0, 2 on tab 1 and 1 on tab
                                // 8.
                                updateTabText(0, "总:${memberInfos.size}")
                                updateTabText(1, "住读:${memberInfos.count { it.situation == "1" }}")
                                updateTabText(2, "走读:${memberInfos.count { it.situation== "0"}}")
                                updateTabText(3, "半走读:${memberInfos.count { it.situation == "2" }}")
                                updateTabText(4, "禁用:${memberInfos.count { it.situation == "98" }}")
                                updateTabText(5, "绑定APP:${memberInfos.count { it.type == "1"}}")
                                updateTabText(6, "未绑定APP:${memberInfos.count { it.type.isNullOrEmpty() || it.type == "0" }}")
                                updateTabText(7, "未录人脸:${memberInfos.count { it.faceUrl.isNullOrEmpty() }}")
                                updateTabText(8, "其他:${memberInfos.count { it.situation.isNullOrEmpty() }}")
                            }
                            mGroupDataQuickAdapter?.notifyDataSetChanged()
                            Logger.d("总数：${memberInfos.size}，当前总数：${currentMembers.size}")
                        }
                    }
                    // The lists were emptied above whatever the response held, and filled again
                    // when it held members.
                    adapter?.notifyDataSetChanged()
                }

                // onFinish runs after success or failure, so the refresh spinner always stops.
                override fun onFinish() {
                    super.onFinish()
                    bindingView.refreshLayout.finishRefresh()
                }
            }
        )
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Called both by pull-to-refresh and by autoRefresh, which is used in initData and by the
        // EventBus handler below.
        requestGroupListData()
    }

    private inner class MyPagerAdapter (fm: FragmentManager) : FragmentPagerAdapter(fm) {

        /**
         * Always exactly one page, backed by the one fragment field.
         */
        override fun getCount(): Int = 1

        override fun getItem(position: Int): Fragment {
            return fragment
        }
    }

    private val fragment: Fragment = Fragment()

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Every String posted on EventBus reaches this method on the main thread, but only this one
     * exact message starts a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onRefresh(message: String){
        if (message == "refreshContactParentFragment"){
            bindingView.refreshLayout.autoRefresh()
        }
    }
}
