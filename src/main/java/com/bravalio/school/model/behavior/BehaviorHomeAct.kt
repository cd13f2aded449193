/*
 * Lets a user search students by name and open one student's behavior record. initAdapter builds a
 * list adapter over the shared `list` field and opens BehaviorRecordAct when a row is tapped.
 * initData sets the title and the empty view shown before any search. initListener sends the
 * keyboard's search action to searchData. searchData either clears the results or posts the name
 * and school id to the server, then replaces `list` and the adapter data with the parsed array.
 * Taps index into `list`, so it must always hold the same rows the adapter shows.
 */
package com.bravalio.school.model.behavior

import android.os.Bundle
import android.view.KeyEvent
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.JsonArray
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.rxjava.rxlife.lifeOnMain
import com.bravalio.school.R
import com.bravalio.school.base.XYDBaseActivity
import com.bravalio.school.data.ResponseBody
import com.bravalio.school.databinding.ActBehaviorHomeBinding
import com.bravalio.school.http.RxObserver
import com.bravalio.school.http.RxRetrofitManager
import com.bravalio.school.model.behavior.bean.BehaviorHomeBean
import com.bravalio.school.sys.AppHelper
import com.bravalio.school.util.ActivityUtil
import com.bravalio.school.util.JsonUtil
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * desc   : 行为轨迹-首页
 */

class BehaviorHomeAct : XYDBaseActivity<ActBehaviorHomeBinding>() {


    /**
     * Built in initAdapter. Every later use goes through a safe call, so those calls do nothing
     * while it is still null.
     */
    private var adapter: BaseQuickAdapter<BehaviorHomeBean, BaseViewHolder>? = null
    override fun getLayoutId(): Int
        = R.layout.act_behavior_home
    /**
     * Holds the rows currently on screen. searchData replaces it with a new list, not in place,
     * and hands that list to setNewData.
     */
    private var list = mutableListOf<BehaviorHomeBean>()


    override fun initAdapter() {
        super.initAdapter()
        adapter = object : BaseQuickAdapter<BehaviorHomeBean, BaseViewHolder>(
            R.layout.item_behavior_home, list
        ) {
            // The labels are built with string templates, so a null stuName or grade shows as the
            // text "null".
            override fun convert(helper: BaseViewHolder?, item: BehaviorHomeBean?) {
                helper?.getView<QMUIRadiusImageView>(R.id.iv)?.let { it.load(item?.imageUrl) }

                helper?.setText(R.id.tv_name, "姓名：${item?.stuName}")
                helper?.setText(R.id.tv_grade, "班级：${item?.grade}")
            }
        }
        // `ii` is the tapped position. It indexes `list`, which is the adapter's current data, and
        // that row's stuId is passed on with type "id".
        adapter?.setOnItemClickListener { _, _, ii ->
            Bundle().apply {
                putString("type", "id")
                putString("stuId", list[ii].stuId)
            }.let {
                ActivityUtil.goForward(
                    me, BehaviorRecordAct::class.java, it, false
                )
            }
        }


        bindingView.rv.layoutManager = LinearLayoutManager(me)
        bindingView.rv.adapter = adapter
    }

    override fun initData() {
        initTopBarQmui("行为轨迹")
        // Before any search, the list is empty and shows the search-by-name prompt layout.
        adapter?.setEmptyView(R.layout.empty_view_search_for_name, bindingView.rv as ViewGroup)

    }

    override fun initListener() {
        bindingView.etSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {

                // Only the search action starts a query. The listener returns true for every
                // action, so all editor actions count as handled.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    QMUIKeyboardHelper.hideKeyboard(bindingView.etSearch)
                    //搜索学生
                    searchData(v?.text.toString())
                }
                return true
            }

        })
    }

    private fun searchData(name: String) {
        // Empty text sends no request. It clears the rows and restores the initial prompt. Text
        // made only of spaces is not empty and is sent as-is.
        if (name.isEmpty()) {
            list.clear()
            adapter?.setNewData(null)
            adapter?.setEmptyView(R.layout.empty_view_search_for_name, bindingView.rv as ViewGroup)

        } else {
            // Paired with dismissLoading in onFinish, so the indicator is cleared whether the call
            // succeeds or fails.
            showLoading()
            val param = hashMapOf<String, String>()
            param["stuName"] = name
            param["schId"] = AppHelper.getInstance().schId
            // The request runs on the IO scheduler. lifeOnMain delivers results on the main
            // thread, tied to this activity's lifecycle.
            RxRetrofitManager.getInstance().apiService.postArray(
                "informate/hongTuController/queryByStudentList", param
            ).subscribeOn(Schedulers.io())
                .lifeOnMain(this).subscribe(object : RxObserver<ResponseBody<JsonArray>>(me) {
                    override fun onSuccess(response: ResponseBody<JsonArray>, code: Int) {
                        list = JsonUtil.jsonToListJudgeNotEmpty(
                            response, Array<BehaviorHomeBean>::class.java
                        )
                        // A search that returns no rows shows view_empty rather than the search
                        // prompt, so the user can tell "no match" from "not searched yet".
                        if (list.isEmpty()) {
                            adapter?.setNewData(null)
                            adapter?.setEmptyView(R.layout.view_empty, bindingView.rv as ViewGroup)
                        } else {
                            adapter?.setNewData(list)
                        }
                    }

                    override fun onFinish() {
                        super.onFinish()
                        dismissLoading()
                    }
                })


        }
    }


    override fun onDestroy() {
        super.onDestroy()
    }
}
