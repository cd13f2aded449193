/*
 * Single-choice picker for a dish type. requestData loads the school's food types from
 * queryFoodType, and the list adapter colors the checked item. A tap leaves only the tapped item
 * checked and stores it in chooseInfo. The top bar's confirm button returns chooseInfo to the
 * caller with RESULT_OK under the "foodTypeInfo" extra. ViewTipModule shows the loading outcome
 * and calls requestData again on retry. initDataAdapter runs before the first request, so every
 * response finds the adapter in place.
 */
package com.bravalio.school.activity.dietary;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.google.gson.JsonArray;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.bravalio.school.R;
import com.bravalio.school.base.XYDBaseActivity;
import com.bravalio.school.bean.DietaryFoodTypeInfo;
import com.bravalio.school.data.ParameterHelper;
import com.bravalio.school.data.ResponseBody;
import com.bravalio.school.data.RetrofitHelper;
import com.bravalio.school.data.service.CommonService;
import com.bravalio.school.data.url.DietaryAppServerUrl;
import com.bravalio.school.databinding.CommonListBinding;
import com.bravalio.school.util.JsonUtil;
import com.bravalio.school.util.ViewTipModule;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 食谱-选择类型
 */
public class DietaryChooseTypeActivity extends XYDBaseActivity<CommonListBinding> {

    public static final String DATEPICKER_TAG = "datepicker";
    private DatePickerDialog datePickerDialog;
    private DatePickerDialog datePickerDialogTwo;
    QuickAdapter<DietaryFoodTypeInfo> mSubjectDataQuickAdapter;
    ViewTipModule mViewTipModule;

    /**
     * Stays null until a row is tapped; confirming before that returns a null "foodTypeInfo"
     * extra.
     */
    DietaryFoodTypeInfo chooseInfo;//选中的

    @Override
    protected int getLayoutId() {
        return R.layout.common_list;
    }

    @Override
    protected void initData() {
        getTopBarQmui("选择菜品类型", true)
                .addRightTextButton("确定", R.id.header_right_btn)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {//确定
                        Intent intent = new Intent();
                        intent.putExtra("foodTypeInfo", chooseInfo);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
        initDataAdapter();

        mViewTipModule = new ViewTipModule(me, bindingView.mainLayout, bindingView.dataLayout, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                requestData();
            }
        });

        requestData();
    }

    @Override
    protected void initListener() {

    }

    private void initDataAdapter() {
        if (mSubjectDataQuickAdapter == null) {
            mSubjectDataQuickAdapter = new QuickAdapter<DietaryFoodTypeInfo>(me, R.layout.choose_list_item) {
                @Override
                protected void convert(BaseAdapterHelper helper, DietaryFoodTypeInfo item) {
                    helper.setText(R.id.title_text, item.name);

                    // isCheck only drives the text color: main_color for the chosen type and
                    // common_color2 for the rest. The list must get notifyDataSetChanged after
                    // isCheck changes for the colors to repaint.
                    if (item.isCheck) {
                        helper.setTextColor(R.id.title_text, getResources().getColor(R.color.main_color));
                    } else {
                        helper.setTextColor(R.id.title_text, getResources().getColor(R.color.common_color2));
                    }
                }
            };
        }
        bindingView.dataListView.setAdapter(mSubjectDataQuickAdapter);
        bindingView.dataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DietaryFoodTypeInfo info = mSubjectDataQuickAdapter.getItem(position);
                info.isCheck = true;
                chooseInfo = info;//选中的

                // Clearing every other item keeps at most one checked. For example, tapping
                // position 2 of four items resets items 0, 1 and 3, even if one of them was
                // checked before.
                for (int i = 0; i < mSubjectDataQuickAdapter.getCount(); i++) {
                    if (i != position) {
                        mSubjectDataQuickAdapter.getItem(i).isCheck = false;
                    }
                }
                mSubjectDataQuickAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 请求数据
     */
    void requestData() {
        CommonService service = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        Map<String, Object> map = ParameterHelper.getSchIdMap();

        service.getArrayData(DietaryAppServerUrl.queryFoodType(), map).enqueue(new Callback<ResponseBody<JsonArray>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                List<DietaryFoodTypeInfo> list = JsonUtil.jsonToListJudgeNotEmpty(response, DietaryFoodTypeInfo[].class);
                if (list.size() > 0) {
                    mViewTipModule.showSuccessState();

                    // Clearing first makes a retry replace the rows instead of duplicating them.
                    // The check flags go with the old objects, while chooseInfo still refers to
                    // the last one tapped.
                    mSubjectDataQuickAdapter.clear();
                    mSubjectDataQuickAdapter.addAll(list);
                    mSubjectDataQuickAdapter.notifyDataSetChanged();
                } else {
                    // An empty list gets the same failure view as a network error, not a no-data
                    // view.
                    mViewTipModule.showFailState();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                mViewTipModule.showFailState();
            }
        });
    }
}
