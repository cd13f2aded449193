/*
 * Publishes a set menu made of combo foods chosen on another screen. The chooser's result replaces
 * chooseFoodInfos and the list shown in the RecyclerView. The commit button turns that list into
 * comma-joined ids and counts, posts them to the publish endpoint and closes the screen on
 * success.
 */
package com.bravalio.school.activity.dietary;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ahamed.multiviewadapter.DataListManager;
import com.ahamed.multiviewadapter.RecyclerAdapter;
import com.google.gson.JsonObject;
import com.bravalio.school.R;
import com.bravalio.school.base.XYDBaseActivity;
import com.bravalio.school.bean.ComboFoodInfo;
import com.bravalio.school.builder.SendComboFoodItemBinder;
import com.bravalio.school.data.ParameterHelper;
import com.bravalio.school.data.ResponseBody;
import com.bravalio.school.data.RetrofitHelper;
import com.bravalio.school.data.service.CommonService;
import com.bravalio.school.data.url.DietaryAppServerUrl;
import com.bravalio.school.databinding.ActivitySendCookBookBinding;
import com.bravalio.school.sys.ActivityNav;
import com.bravalio.school.sys.IntentRequestCode;
import com.bravalio.school.util.MyTextUtils;
import com.bravalio.school.util.ToastUtil;
import com.bravalio.school.util.ViewUtils;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SendCookBookActivity extends XYDBaseActivity<ActivitySendCookBookBinding> {

    /**
     * Filled only by onActivityResult. doAdd reads this field, so the list shown and the list sent
     * are the same.
     */
    ArrayList<ComboFoodInfo> chooseFoodInfos;
    DataListManager<ComboFoodInfo> dataManager;
    RecyclerAdapter foodAdapter;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_cook_book;
    }

    @Override
    protected void initData() {
        initTopBarQmui("发布食谱");

        setAllAdapter();
    }

    @Override
    protected void initListener() {
        bindingView.chooseFoodLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNav.startChooseComboFoodActivity(me);
            }
        });

        bindingView.commitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doAdd();
            }
        });
    }

    /**
     * Wires the adapter, its data manager and the item binder, with 4dp spacing, to the list view.
     * It runs from initData, before onActivityResult can use dataManager.
     */
    protected void setAllAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(me);

        foodAdapter = new RecyclerAdapter();
        dataManager = new DataListManager<>(foodAdapter);
        foodAdapter.addDataManager(dataManager);
        foodAdapter.registerBinder(new SendComboFoodItemBinder(ViewUtils.dp2px(me,4)));

        bindingView.choosedFoodListView.addItemDecoration(foodAdapter.getItemDecorationManager());
        bindingView.choosedFoodListView.setLayoutManager(manager);
        bindingView.choosedFoodListView.setAdapter(foodAdapter);
    }

    /**
     * Builds two strings in the same item order: the ids and the maximum student counts, with a
     * blank count becoming 0. For item 5 with count "30" and item 8 with a blank count, they come
     * out as "5,8" and "30,0" once the trailing comma is cut off.
     */
    private void doAdd() {
        String comboFoodIds = "";
        String nums = "";
        ArrayList<ComboFoodInfo> chooseFoodInfos = this.chooseFoodInfos;
        if (chooseFoodInfos != null && chooseFoodInfos.size() > 0){
            String num = "";
            for (ComboFoodInfo foodInfo: this.chooseFoodInfos){
                comboFoodIds +=  foodInfo.id+",";

                if (MyTextUtils.isNotBlank(foodInfo.maxStuNum)){
                    num += foodInfo.maxStuNum+",";
                }else{
                    num += "0"+",";
                }

            }
            // Cuts off the trailing comma. The list is non-empty here and each item appends a
            // comma, so one is always present.
            comboFoodIds = comboFoodIds.substring(0,comboFoodIds.lastIndexOf(","));
            nums = num.substring(0,num.lastIndexOf(","));
        }else{
            comboFoodIds = "";
            nums = "";
        }
        // A missing or empty selection leaves comboFoodIds empty, which stops the submit here with
        // a prompt.
        if (MyTextUtils.isBlank(comboFoodIds)) {
            ToastUtil.INSTANCE.info("请选择菜品", Toast.LENGTH_SHORT);
            return;
        }


        CommonService dietaryServiceApi = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        Map<String, Object> map = ParameterHelper.getUidAndSchIdMap();
        map.put("comboFoodIds", comboFoodIds);
        map.put("nums", nums);
        //选择天
        map.put("weekAccord", "2");

        dietaryServiceApi.getObjData(DietaryAppServerUrl.publishComboFood(), map).enqueue(new Callback<ResponseBody<JsonObject>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonObject>> call, Response<ResponseBody<JsonObject>> response) {
                // A result code of 1 means success. Only then does the screen close, so after a
                // failure, an HTTP error without a body among them, the selection is kept for
                // another try.
                if (response.body() != null && response.body().getResultCode() == 1) {
                    ToastUtil.INSTANCE.success("发布成功", Toast.LENGTH_SHORT);
                    me.finish();
                } else {
                    ToastUtil.INSTANCE.error("发布失败", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonObject>> call, Throwable throwable) {
                // A transport failure also keeps the selection for another try.
                System.out.println(throwable.getMessage());
                ToastUtil.INSTANCE.error("修改失败", Toast.LENGTH_SHORT);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A new choice replaces the old list instead of adding to it: the manager is cleared, the
        // field is reassigned and the new items are added.
        if (requestCode == IntentRequestCode.REQUEST_CHOOSE_COMBOFOOD && resultCode == RESULT_OK) {
            //选择了食物
            dataManager.clear();
            chooseFoodInfos =
                    (ArrayList<ComboFoodInfo>) data.getSerializableExtra("combofoodInfoList");
            dataManager.addAll(chooseFoodInfos);
            foodAdapter.notifyDataSetChanged();

        }
    }
}
