/*
 * Lets the user pick combo dishes and publish them as a menu. The picked list comes back from
 * another screen through onActivityResult under request code 1502, replaces what the RecyclerView
 * shows and is kept in chooseFoodInfos. doAdd turns that list into two comma-separated strings,
 * dish ids and per-dish maxStuNum, and posts them with weekAccord "2". setAllAdapter runs in
 * onCreate and must come first, since onActivityResult writes into dataManager.
 */
package com.galvavia.school.activity.dietary;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ahamed.multiviewadapter.DataListManager;
import com.ahamed.multiviewadapter.RecyclerAdapter;
import com.google.gson.JsonObject;
import com.galvavia.school.R;
import com.galvavia.school.base.BaseActivity;
import com.galvavia.school.bean.ComboFoodInfo;
import com.galvavia.school.builder.SendComboFoodItemBinder;
import com.galvavia.school.data.ParameterHelper;
import com.galvavia.school.data.ResponseBody;
import com.galvavia.school.data.RetrofitHelper;
import com.galvavia.school.data.service.CommonService;
import com.galvavia.school.data.url.DietaryAppServerUrl;
import com.galvavia.school.sys.ActivityNav;
import com.galvavia.school.util.MyTextUtils;
import com.galvavia.school.util.ViewUtils;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SendCookBookActivity extends BaseActivity {

    @BindView(R.id.choosed_food_list_view)
    RecyclerView dataListView;

    DataListManager<ComboFoodInfo> dataManager;
    RecyclerAdapter foodAdapter;

    /**
     * Last picked list; null until the first 1502 result, which doAdd treats as no selection.
     */
    ArrayList<ComboFoodInfo> chooseFoodInfos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_cook_book);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("发布食谱");
        init();
    }

    void init() {
        setAllAdapter();
    }

    /**
     * 设置所有适配器
     */
    protected void setAllAdapter() {
        // Wires one DataListManager into the adapter and registers SendComboFoodItemBinder with 4
        // dp converted to pixels; the item decoration comes from the adapter so spacing follows
        // the binder.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);

        foodAdapter = new RecyclerAdapter();
        dataManager = new DataListManager<>(foodAdapter);
        foodAdapter.addDataManager(dataManager);
        foodAdapter.registerBinder(new SendComboFoodItemBinder(ViewUtils.dp2px(mActivity, 4)));

        dataListView.addItemDecoration(foodAdapter.getItemDecorationManager());
        dataListView.setLayoutManager(linearLayoutManager);
        dataListView.setAdapter(foodAdapter);
    }


    @OnClick(R.id.choose_food_layout)
    public void onViewClicked() {
        ActivityNav.startChooseComboFoodActivity(mActivity);
    }

    @OnClick(R.id.commit_btn)
    void doAdd() {
        // Builds two parallel strings, for example id 5 with maxStuNum "30" and id 8 with a blank
        // count give "5,8," and "30,0,"; a blank count becomes "0" so positions stay aligned.
        String comboFoodIds = "";
        String nums = "";
        if (chooseFoodInfos != null && chooseFoodInfos.size() > 0) {
            for (ComboFoodInfo comboInfo : chooseFoodInfos) {
                comboFoodIds += comboInfo.id + ",";
                if (MyTextUtils.isNotBlank(comboInfo.maxStuNum)) {
                    nums += comboInfo.maxStuNum + ",";
                } else {
                    nums += "0,";
                }

            }
            // Drops the trailing comma, giving "5,8" and "30,0"; this runs only for a non-empty
            // list, so a comma is always present.
            comboFoodIds = comboFoodIds.substring(0, comboFoodIds.lastIndexOf(","));
            nums = nums.substring(0, nums.lastIndexOf(","));
        }
        // A null or empty selection leaves comboFoodIds as "" and stops here with a toast.
        if (MyTextUtils.isBlank(comboFoodIds)) {
            Toasty.info(mActivity, "请选择菜品").show();
            return;
        }

        CommonService service = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        Map<String, Object> parameterMap = ParameterHelper.getUidAndSchIdMap();
        parameterMap.put("comboFoodIds", comboFoodIds);
        parameterMap.put("nums", nums);
        parameterMap.put("weekAccord", "2");
        // Only a non-null body with result code 1 counts as published and closes the screen; any
        // other result and a network failure show the same error toast.
        service.getObjData(DietaryAppServerUrl.publishComboFood(), parameterMap)
                .enqueue(new Callback<ResponseBody<JsonObject>>() {
                    @Override
                    public void onResponse(Call<ResponseBody<JsonObject>> call, Response<ResponseBody<JsonObject>> response) {
                        if (response.body() == null || response.body().getResultCode() != 1) {
                            Toasty.error(mActivity, "修改失败").show();
                            return;
                        }
                        Toasty.success(mActivity, "创建成功").show();
                        mActivity.finish();
                    }

                    @Override
                    public void onFailure(Call<ResponseBody<JsonObject>> call, Throwable t) {
                        System.out.println(t.getMessage());
                        Toasty.error(mActivity, "修改失败").show();
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1502 && resultCode == RESULT_OK) {
            // Clearing first makes a new pick replace the shown list instead of appending to it.
            dataManager.clear();
            // The serializable extra is cast to the list type without a check and becomes the list
            // doAdd reads.
            chooseFoodInfos = (ArrayList<ComboFoodInfo>) data.getSerializableExtra("combofoodInfoList");
            dataManager.addAll(chooseFoodInfos);
            foodAdapter.notifyDataSetChanged();
        }
    }
}
