/*
 * Lets the user pick one or more single dishes from a three-column grid and returns them to the
 * caller. initData titles the page, builds the adapter, DataListManager and grid layout, then
 * sends one asynchronous request whose results are appended to the manager. On commit, items
 * flagged isSelected are returned as an ArrayList extra with RESULT_OK and the screen closes; with
 * none selected it stays open.
 */
package com.bravalio.school.activity.dietary

import android.content.Intent

import androidx.recyclerview.widget.GridLayoutManager

import com.ahamed.multiviewadapter.DataListManager
import com.ahamed.multiviewadapter.RecyclerAdapter
import com.google.gson.JsonArray
import com.bravalio.school.R
import com.bravalio.school.base.XYDBaseActivity
import com.bravalio.school.bean.FoodInfo
import com.bravalio.school.builder.ChooseFoodGridItemBinder
import com.bravalio.school.data.ParameterHelper
import com.bravalio.school.data.ResponseBody
import com.bravalio.school.data.RetrofitHelper
import com.bravalio.school.data.service.CommonService
import com.bravalio.school.data.url.DietaryAppServerUrl
import com.bravalio.school.databinding.ChooseFoodBinding
import com.bravalio.school.sys.AppHelper
import com.bravalio.school.util.JsonUtil
import com.bravalio.school.util.ToastUtil
import com.bravalio.school.util.ViewUtils

import java.io.Serializable
import java.util.ArrayList

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChooseFoodActivity : XYDBaseActivity<ChooseFoodBinding>(){
    private var foodAdapter : RecyclerAdapter? = null
    private var dataManager : DataListManager<FoodInfo>? = null

    override fun getLayoutId(): Int {
        return R.layout.choose_food
    }

    override fun initData() {
        initTopBarQmui("选择菜品")
        setAllAdapter()
        requestData()
    }

    override fun initListener() {
        bindingView.commitBtn.setOnClickListener {
            val list = ArrayList<Any>()
            // Walks every loaded item and keeps only those whose own isSelected flag is set,
            // preserving list order.
            for (i in 0 until dataManager!!.count) {
                val item = dataManager!!.get(i)
                if (item.isSelected) {
                    list.add(item)
                }
            }
            if (list.size == 0) {
                ToastUtil.info("请选择单菜", 0)
            } else {
                val intent = Intent()
                // The caller reads the selection under the key foodInfoList; the list is an
                // ArrayList, so the Serializable cast always succeeds.
                intent.putExtra("foodInfoList", list as Serializable)
                setResult(RESULT_OK,intent)
                finish()
            }
        }
    }

    protected fun setAllAdapter() {
        // The grid's 3 columns must match setSpanCount(3) below, since the adapter's span lookup
        // is computed against its own span count.
        val mLayoutManager = GridLayoutManager(applicationContext, 3)
        foodAdapter = RecyclerAdapter()
        foodAdapter!!.setSpanCount(3)
        dataManager = DataListManager(foodAdapter!!)
        foodAdapter?.addDataManager(dataManager)
        val padding = ViewUtils.dp2px(this,4)
        foodAdapter?.registerBinder(ChooseFoodGridItemBinder(padding))
        val itemDecoration = foodAdapter?.itemDecorationManager
        if(itemDecoration != null){
            bindingView.dataListView.addItemDecoration(itemDecoration)
        }
        // The adapter's spanSizeLookup lets each binder decide how many of the 3 columns an item
        // takes; without it every item would take one column.
        mLayoutManager.spanSizeLookup = foodAdapter?.spanSizeLookup
        bindingView.dataListView.layoutManager = mLayoutManager
        bindingView.dataListView.adapter = foodAdapter
    }

    fun requestData(){
        val service = RetrofitHelper.getSchoolInstance().create(CommonService::class.java)
        val map = ParameterHelper.getPageMap(1, 30)!!
        map["schId"] = AppHelper.getInstance().schId
        // name and types are sent as empty strings alongside the school id, together with
        // getPageMap(1, 30) for this single request.
        map["name"] = ""
        map["types"] = ""
        service.getArrayData(DietaryAppServerUrl.queryFood(),map).enqueue(object : Callback<ResponseBody<JsonArray>> {
            override fun onResponse(
                call: Call<ResponseBody<JsonArray>>,
                response: Response<ResponseBody<JsonArray>>
            ) {
                // Results are appended with addAll; an empty response leaves the grid unchanged
                // without any message.
                val list =  JsonUtil.jsonToListJudgeNotEmpty(response,Array<FoodInfo>::class.java)
                if(list.size>0){
                    dataManager?.addAll(list)
                }
            }

            // A network failure only shows an error toast; this code makes no retry.
            override fun onFailure(call: Call<ResponseBody<JsonArray>>, t: Throwable) {
                ToastUtil.error("加载菜品失败", 0)
            }

        })
    }
}
