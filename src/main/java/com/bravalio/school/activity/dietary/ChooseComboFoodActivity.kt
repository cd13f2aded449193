/*
 * Lets the user pick one or more combo meals and returns them to the calling screen. initData
 * titles the page, binds a DataListManager to the RecyclerView adapter, then sends one
 * asynchronous request whose results are appended to that manager. The commit button reads
 * selection flags from the manager's items, so the manager is the shared state between loading and
 * submitting.
 */
package com.bravalio.school.activity.dietary

import android.content.Intent

import androidx.recyclerview.widget.LinearLayoutManager

import com.ahamed.multiviewadapter.DataListManager
import com.ahamed.multiviewadapter.RecyclerAdapter
import com.google.gson.JsonArray
import com.bravalio.school.R
import com.bravalio.school.base.XYDBaseActivity
import com.bravalio.school.bean.ComboFoodInfo
import com.bravalio.school.builder.ChooseComboFoodItemBinder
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

class ChooseComboFoodActivity : XYDBaseActivity<ChooseFoodBinding>(){
    private var foodAdapter : RecyclerAdapter? = null
    private var dataManager : DataListManager<ComboFoodInfo>? = null

    override fun getLayoutId(): Int {
        return R.layout.choose_food
    }

    override fun initData() {
        initTopBarQmui("选择套餐")
        setAllAdapter()
        requestData()
    }

    override fun initListener() {
        // Selection state is read from each item's isSelected, so whatever toggles selection must
        // write it onto the ComboFoodInfo itself; order follows list position.
        bindingView.commitBtn.setOnClickListener {
            val list = ArrayList<Any>()
            for (i in 0 until dataManager!!.count) {
                val item = dataManager!!.get(i)
                if (item.isSelected) {
                    list.add(item)
                }
            }
            // With nothing selected no result is set and the screen stays open.
            if (list.size == 0) {
                ToastUtil.info("请选择套餐", 0)
            } else {
                val intent = Intent()
                // The caller reads the selection under the key combofoodInfoList; ArrayList
                // implements Serializable, so this cast always succeeds.
                intent.putExtra("combofoodInfoList", list as Serializable)
                setResult(RESULT_OK,intent)
                finish()
            }
        }
    }

    private fun setAllAdapter() {
        val mLayoutManager = LinearLayoutManager(me)
        foodAdapter = RecyclerAdapter()
        dataManager = DataListManager(foodAdapter!!)
        foodAdapter?.addDataManager(dataManager)
        // 4 dp is converted to pixels for the screen density and passed to the binder; the
        // adapter's decoration manager is attached so binder decorations apply to the list.
        val padding = ViewUtils.dp2px(me,4)
        foodAdapter?.registerBinder(ChooseComboFoodItemBinder(padding))
        val itemDecoration = foodAdapter?.itemDecorationManager
        if(itemDecoration != null){
            bindingView.dataListView.addItemDecoration(itemDecoration)
        }
        bindingView.dataListView.layoutManager = mLayoutManager
        bindingView.dataListView.adapter = foodAdapter
    }

    private fun requestData(){
        val service = RetrofitHelper.getSchoolInstance().create(CommonService::class.java)
        // Only this single request is sent, with getPageMap(1, 30) plus the current school id;
        // nothing here loads further results.
        val map = ParameterHelper.getPageMap(1, 30)!!
        map["schId"] = AppHelper.getInstance().schId
        service.getArrayData(DietaryAppServerUrl.queryComboFood(),map).enqueue(object : Callback<ResponseBody<JsonArray>> {
            override fun onResponse(
                call: Call<ResponseBody<JsonArray>>,
                response: Response<ResponseBody<JsonArray>>
            ) {
                // addAll appends, so an empty response leaves the list unchanged and shows no
                // message.
                val list =  JsonUtil.jsonToListJudgeNotEmpty(response,Array<ComboFoodInfo>::class.java)
                if(list.size>0){
                    dataManager?.addAll(list)
                }
            }

            override fun onFailure(call: Call<ResponseBody<JsonArray>>, t: Throwable) {
                ToastUtil.error("加载失败,请重试", 0)
            }

        })
    }
}
