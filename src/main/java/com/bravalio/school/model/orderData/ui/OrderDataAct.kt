/*
 * Shows subscription statistics for one class at a time. On start it builds five pager pages, each
 * made by OrderDataFgt.newInstance with its own category key, and links them both ways to a
 * TabLayout. It then loads the user's class list. Picking the first class, or one chosen in a
 * picker, sets selPos; requestData1 then fetches that class's counts, rewrites the tab titles with
 * them and posts an OrderDataEvent over EventBus. listClazz and selPos are shared by the request,
 * the picker and the button, so selPos must stay a valid index into listClazz whenever any of them
 * reads it.
 */
package com.bravalio.school.model.orderData.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.rxjava.rxlife.lifeOnMain
import com.bravalio.school.R
import com.bravalio.school.base.XYDBaseActivity
import com.bravalio.school.data.ResponseBody
import com.bravalio.school.databinding.ActOrderDataBinding
import com.bravalio.school.event.OrderDataEvent
import com.bravalio.school.http.RxObserver
import com.bravalio.school.http.RxRetrofitManager
import com.bravalio.school.model.orderData.bean.OrderDataClassBean
import com.bravalio.school.model.orderData.bean.OrderDataTjBean
import com.bravalio.school.sys.AppHelper
import com.bravalio.school.util.ActivityUtil
import com.bravalio.school.util.JsonUtil
import com.bravalio.school.util.ToastUtil
import io.reactivex.rxjava3.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import java.util.HashMap

class OrderDataAct : XYDBaseActivity<ActOrderDataBinding>() {

    /**
     * Last statistics parsed by requestData1, or null when the response could not be turned into
     * an OrderDataTjBean.
     */
    private var data1: OrderDataTjBean? = null
    /**
     * Index into listClazz of the class in use. It is reset to 0 on each class-list load, set by
     * the picker, and reused as the picker's preselected row.
     */
    private var selPos = 0


    /**
     * Filled once by initTabAndPager before the adapter is attached; the adapter reads this list
     * directly, so its order must match the tab order.
     */
    private val fragments: MutableList<Fragment> = ArrayList()
    var listClazz: List<OrderDataClassBean> = ArrayList()

    /**
     * Tabs and pager are built before the class list is requested, so the statistics response
     * always has a tab strip to rebuild.
     */
    override fun initData() {
        initTopBarQmui("订购数据")
        bindingView.btnData.setChangeAlphaWhenPress(true)
        initTabAndPager()
        getClassList()
    }

    override fun initListener() {
        bindingView.tvClazz.setOnClickListener {
            showClassPicker()
        }
        // An empty class list means no class was ever selected, so the button only warns.
        // Otherwise it opens OrderData2Act with the selected class's id, sending an empty string
        // when the id is null.
        bindingView.btnData.setOnClickListener {
            if (listClazz.isEmpty()) {
                ToastUtil.warning("没有数据可以查看")
            } else {
                val bundle = Bundle()
                val id = listClazz[selPos].id
                bundle.putString("classId", id ?: "")
                ActivityUtil.goForward(
                    me,
                    com.bravalio.school.model.orderData.ui.OrderData2Act::class.java,
                    bundle,
                    false
                )
            }
        }
    }

    private fun initTabAndPager() {
        // The keys ydg, wdg, sy, mf and jjdq follow the same order as the five tab titles below,
        // so page N and tab N describe the same category.
        fragments.add(OrderDataFgt.newInstance("ydg"))
        fragments.add(OrderDataFgt.newInstance("wdg"))
        fragments.add(OrderDataFgt.newInstance("sy"))
        fragments.add(OrderDataFgt.newInstance("mf"))
        fragments.add(OrderDataFgt.newInstance("jjdq"))
        // With five pages, a limit of 5 keeps every page's view alive, so swiping between tabs
        // never tears one down.
        bindingView.viewPager.offscreenPageLimit = 5
        bindingView.viewPager.setAdapter(MyPagerAdapter(supportFragmentManager))
        bindingView.viewPager.setCurrentItem(0, false)

        // 创建TabLayout.Tab实例
        val tab1 = bindingView.tabSegment.newTab().setText("已订购")
        val tab2 = bindingView.tabSegment.newTab().setText("未订购")
        val tab3 = bindingView.tabSegment.newTab().setText("试用用户")
        val tab4 = bindingView.tabSegment.newTab().setText("免费用户")
        val tab5 = bindingView.tabSegment.newTab().setText("即将到期")

        // 使用addTab()来添加Tab
        bindingView.tabSegment.addTab(tab1, true)
        bindingView.tabSegment.addTab(tab2, false)
        bindingView.tabSegment.addTab(tab3, false)
        bindingView.tabSegment.addTab(tab4, false)
        bindingView.tabSegment.addTab(tab5, false)

        bindingView.tabSegment.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab falls back to page 0.
                bindingView.viewPager.currentItem = tab?.position ?: 0
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        bindingView.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // This selects the tab of the swiped page. onTabSelected then sets the pager to the
                // page it already shows.
                bindingView.tabSegment.getTabAt(position)?.select()
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    private fun makeTabView(title: String, img: Int): View {
        val tabView = LayoutInflater.from(me).inflate(R.layout.tab_item_order_data, null)
        val tvTitle = tabView.findViewById<AppCompatTextView>(R.id.text)
        val cImg = tabView.findViewById<AppCompatImageView>(R.id.icon)
        tvTitle.text = title
        cImg.setImageResource(img)
        return tabView
    }

    /**
     * Serves the prebuilt fragments by position instead of creating new ones, so each page keeps
     * the same fragment instance while the activity lives.
     */
    private inner class MyPagerAdapter : FragmentPagerAdapter {
        constructor(fm: FragmentManager) : super(fm)

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }
    }

    /**
     * Lists listClazz in a single-column picker.
     */
    private fun showClassPicker() {
        val opv = OptionsPickerBuilder(
            me
        ) { options1: Int, option2: Int, options3: Int, v: View? ->
            if (options1 < listClazz.size) {
                selPos = options1
                bindingView.tvClazz.text = listClazz[selPos].name
                requestData1()
            }
        }.setTitleText("选择年级班级")
            .setDividerColor(ContextCompat.getColor(me, R.color.main_color))
            .setTextColorCenter(ContextCompat.getColor(me, R.color.main_color)) //设置选中项的颜色
            .setCancelColor(ContextCompat.getColor(me, R.color.main_color))
            .setSubmitColor(ContextCompat.getColor(me, R.color.main_color))
            .setTitleColor(ContextCompat.getColor(me, R.color.main_color))
            .setContentTextSize(20)
            .setSelectOptions(selPos)
            .build<OrderDataClassBean>()

        // Passes a copy of the list, so a later reassignment of listClazz by getClassList does not
        // change a picker that is already open.
        opv.setPicker(listClazz.toList())
        opv.show()
    }

    /**
     * Requests the classes available to the current user.
     */
    private fun getClassList() {
        val map: HashMap<String, Any> = HashMap<String, Any>()
        map["userId"] = AppHelper.getInstance().userId
        RxRetrofitManager.getInstance()
            .apiService.postArray("informate/userProducts/upGradeClassList", map)
            .subscribeOn(Schedulers.io())
            .lifeOnMain(this)
            .subscribe(object : RxObserver<ResponseBody<JsonArray>>(me, true) {
                override fun onSuccess(response: ResponseBody<JsonArray>, code: Int) {
                    // Code 0 fills the list and auto-selects its first entry. Code 401 only shows
                    // a no-permission label. Any other code leaves the label and list as they
                    // were.
                    when (code) {
                        0 -> {
                            listClazz = JsonUtil.jsonToListJudgeNotEmpty(
                                response,
                                Array<OrderDataClassBean>::class.java
                            )
                            if (listClazz.isEmpty()) {
                                bindingView.tvClazz.text = "没有可查看班级"
                            } else {
                                // Resetting to 0 keeps selPos valid when the new list is shorter
                                // than the old one. For example, with selPos 3 and a new list of 2
                                // classes, index 3 would be out of range.
                                selPos = 0
                                bindingView.tvClazz.text = listClazz[selPos].name
                                requestData1()
                            }
                        }

                        401 -> bindingView.tvClazz.text = "暂无权限"
                    }
                }

                override fun onFailed(throwable: Throwable) {
                    super.onFailed(throwable)
                    // On network failure the class label is cleared, but listClazz keeps whatever
                    // it held before.
                    bindingView.tvClazz.text = ""
                }
            })
    }

    /**
     * Fetches the five counts for the class at selPos and refreshes the tabs, so it must only run
     * while listClazz is non-empty.
     */
    private fun requestData1() {
        //ydg 已订购人数  wdg 未订购人数   sy 试用用户人数    mf 免费用户人数  jjdq 即将到期
        //classId 班级ID
        val map: HashMap<String, Any> = HashMap<String, Any>()
        // A null class id is sent as an empty string.
        map["classId"] = listClazz[selPos].id ?: ""
        RxRetrofitManager.getInstance()
            .apiService.postJsonObj("informate/userProducts/queryUserProductsStatistics", map)
            .subscribeOn(Schedulers.io())
            .lifeOnMain(this)
            .subscribe(object : RxObserver<ResponseBody<JsonObject>>(me, true) {
                override fun onSuccess(response: ResponseBody<JsonObject>, code: Int) {
                    data1 = JsonUtil.toBean(response, OrderDataTjBean::class.java)
                    // Tabs are rebuilt rather than renamed. Adding the first tab with selected set
                    // to true fires onTabSelected for position 0, so every class change returns
                    // the pager to the first page.
                    bindingView.tabSegment.removeAllTabs()
                    // Each title gets its count appended. With ydg = 12, for example, the first
                    // tab reads 已订购:12人.
                    data1?.let {
                        bindingView.tabSegment.addTab(
                            bindingView.tabSegment.newTab().setText("已订购:" + it.ydg + "人"), true
                        )
                        bindingView.tabSegment.addTab(
                            bindingView.tabSegment.newTab().setText("未订购:" + it.wdg + "人"), false
                        )
                        bindingView.tabSegment.addTab(
                            bindingView.tabSegment.newTab().setText("试用用户:" + it.sy + "人"), false
                        )
                        bindingView.tabSegment.addTab(
                            bindingView.tabSegment.newTab().setText("免费用户:" + it.mf + "人"), false
                        )
                        bindingView.tabSegment.addTab(
                            bindingView.tabSegment.newTab().setText("即将到期:" + it.jjdq + "人"), false
                        )
                    } ?: run {
                        bindingView.tabSegment.addTab(
                            bindingView.tabSegment.newTab().setText("已订购"), true
                        )
                        bindingView.tabSegment.addTab(
                            bindingView.tabSegment.newTab().setText("未订购"), false
                        )
                        bindingView.tabSegment.addTab(
                            bindingView.tabSegment.newTab().setText("试用用户"), false
                        )
                        bindingView.tabSegment.addTab(
                            bindingView.tabSegment.newTab().setText("免费用户"), false
                        )
                        bindingView.tabSegment.addTab(
                            bindingView.tabSegment.newTab().setText("即将到期"), false
                        )
                    }
                    // The event goes out after every successful load, including when data1 is
                    // null, in which case an empty date is sent. EventBus subscribers therefore
                    // always learn the current class id.
                    val jjdqDate = data1?.jjdqDate ?: ""
                    EventBus.getDefault().post(
                        OrderDataEvent(listClazz[selPos].id ?: "", jjdqDate)
                    )
                }

                override fun onFailed(throwable: Throwable) {
                    super.onFailed(throwable)
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the tab listener on destroy, so that later tab changes no longer write to this
        // activity's ViewPager.
        bindingView.tabSegment.clearOnTabSelectedListeners()
    }

    /**
     * Supplies the layout for the inflated ActOrderDataBinding.
     */
    override fun getLayoutId(): Int = R.layout.act_order_data
}
