/*
 * Fetches the school's dorm areas from the server and turns them into one tabbed page per area.
 * initData shows the loading indicator and starts getAreaDatas. On success the area list is
 * replaced and initFragments builds one QsManagerFgt per area, with its title, inside a view pager
 * linked to the tab layout. onFinish dismisses the loading indicator whether the request succeeded
 * or failed. The header's right button opens QsManagerAdd.
 */
package com.bravalio.school.model.qs_manage.ui

import android.view.View

import androidx.fragment.app.Fragment

import com.rxjava.rxlife.lifeOnMain
import com.bravalio.school.R
import com.bravalio.school.adapter.MyPagerAdapter
import com.bravalio.school.base.XYDBaseActivity
import com.bravalio.school.data.BaseAppServerUrl
import com.bravalio.school.databinding.ActQsManageManagerBinding
import com.bravalio.school.model.qs_manage.bean.AreaBean
import com.bravalio.school.rxhttp.MyObserver
import com.bravalio.school.rxhttp.ResponseBean
import com.bravalio.school.util.ActivityUtil
import com.bravalio.school.util.JsonUtil

import rxhttp.RxHttp
import rxhttp.toObservableResultResp

class QsManagerAct : XYDBaseActivity<ActQsManageManagerBinding>(), View.OnClickListener {

    /**
     * Kept in step with fragments: entry n is the tab title for page n.
     */
    private val titles: MutableList<String> = ArrayList<String>()
    private val fragments: MutableList<Fragment> = ArrayList()
    private val listArea: MutableList<AreaBean> = ArrayList()
    private var mAdapter: MyPagerAdapter? = null
    override fun getLayoutId(): Int {
        return R.layout.act_qs_manage_manager
    }

    override fun initData() {
        initTopView("寝室号管理")
        setHeaderRightBtn("添加学生")
        showLoading()
        getAreaDatas()
    }

    private fun initFragments() {
        // The whole area list is serialized once, so every page gets the same JSON along with its
        // own area id.
        val json = JsonUtil.toJson(listArea)
        for (i in listArea.indices) {
            fragments.add(QsManagerFgt.newInstance(listArea[i].id, json))
            titles.add(listArea[i].name)
        }
        mAdapter = MyPagerAdapter(supportFragmentManager, fragments, titles)
        bindingView.viewPager.adapter = mAdapter
        bindingView.tabLayout.setViewPager(bindingView.viewPager)
    }

    override fun initListener() {
        topRightLayoutBtn.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // This id matches the header button whose listener initListener registers.
            R.id.header_right_layout -> ActivityUtil.goForward(me, QsManagerAdd::class.java, false)
        }
    }

    private fun getAreaDatas() {
        RxHttp.postJson(BaseAppServerUrl.getSgUrl() + "school/dorm/queryDormArea")
            .add("schId", appHelper.schId).toObservableResultResp<List<AreaBean>>()
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<List<AreaBean>>>() {
                // Failures are ignored here: no pages are built, but onFinish still dismisses the
                // loading indicator.
                override fun onFail(errMessage: String) {
                }

                override fun onSuccess(data: ResponseBean<List<AreaBean>>) {
                    listArea.clear();
                    // A null result leaves listArea empty, so initFragments then creates no pages.
                    data.result?.let { listArea.addAll(it) }
                    initFragments()
                }

                override fun onFinish() {
                    super.onFinish()
                    dismissLoading()
                }
            })
    }
}
