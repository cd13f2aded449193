/*
 * Lists the school's food types and lets the user pick one, which is returned through the header's
 * right button. requestData fills the QuickAdapter. ViewTipModule switches between the data and a
 * fail state and can call requestData again through its callback. A tap sets one item's isCheck
 * flag, clears the flag on the others, and keeps that item in chooseInfo for doSubmit to send
 * back.
 */
package com.galvavia.school.activity.dietary;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.google.gson.JsonArray;
import com.galvavia.school.R;
import com.galvavia.school.base.BaseActivity;
import com.galvavia.school.bean.DietaryFoodTypeInfo;
import com.galvavia.school.data.ParameterHelper;
import com.galvavia.school.data.ResponseBody;
import com.galvavia.school.data.RetrofitHelper;
import com.galvavia.school.data.service.CommonService;
import com.galvavia.school.data.url.DietaryAppServerUrl;
import com.galvavia.school.util.JsonUtil;
import com.galvavia.school.util.ViewTipModule;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DietaryChooseTypeActivity extends BaseActivity {
  @BindView(R.id.header_back_btn)
  ImageButton headerBackBtn;
  @BindView(R.id.header_title)
  TextView headerTitle;
  @BindView(R.id.header_right_btn)
  TextView headerRightBtn;
  @BindView(R.id.header_right_layout)
  LinearLayout headerRightLayout;
  @BindView(R.id.main_layout)
  FrameLayout mainLayout;
  @BindView(R.id.data_layout)
  LinearLayout dataLayout;
  @BindView(R.id.data_list_view)
  ListView dataListView;
  QuickAdapter<DietaryFoodTypeInfo> mSubjectDataQuickAdapter;
  ViewTipModule mViewTipModule;
  private DatePickerDialog datePickerDialog;
  private DatePickerDialog datePickerDialogTwo;
  public static final String DATEPICKER_TAG = "datepicker";
  /**
   * Holds the last tapped item; it stays null until a row is tapped.
   */
  DietaryFoodTypeInfo chooseInfo;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.common_list);
    ButterKnife.bind(this);
    setHeaderBackBtn();
    setHeaderTitle("选择菜品类型");
    setHeaderRightBtn("确定");
    init();
  }


  /**
   * Returns RESULT_OK with chooseInfo under "foodTypeInfo"; if no row was tapped, the extra is
   * null.
   */
  @OnClick(R.id.header_right_btn)
  void doSubmit() {
    Intent intent = new Intent();
    intent.putExtra("foodTypeInfo", chooseInfo);
    setResult(RESULT_OK, intent);
    finish();
  }

  void init() {
    // The adapter is set up before ViewTipModule and the first request, because the response
    // writes into it.
    initDataAdapter();
    mViewTipModule = new ViewTipModule(mActivity, mainLayout, dataLayout,
        new ViewTipModule.Callback() {
          @Override
          public void getData() {
            requestData();
          }
        });
    requestData();
  }

  void initDataAdapter() {
    // The adapter is created only once, so a repeat call reuses the existing adapter and its
    // items.
    if (mSubjectDataQuickAdapter == null) {
      mSubjectDataQuickAdapter =
          new QuickAdapter<DietaryFoodTypeInfo>(mActivity, R.layout.choose_list_item) {
            @Override
            protected void convert(BaseAdapterHelper helper, DietaryFoodTypeInfo item) {
              // The title's color is reapplied from isCheck on every redraw: main_color for the
              // picked row and common_color2 for the others.
              helper.setText(R.id.title_text, item.name);

              if (item.isCheck) {
                helper.setTextColor(R.id.title_text, getResources().getColor(R.color.main_color));
              } else {
                helper.setTextColor(R.id.title_text, getResources().getColor(R.color.common_color2));
              }
            }
          };
    }

    dataListView.setAdapter(mSubjectDataQuickAdapter);

    dataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> listView, View v, int position, long id) {
        DietaryFoodTypeInfo item = mSubjectDataQuickAdapter.getItem(position);
        // Example: with 4 rows and a tap on position 2, row 2 gets isCheck true and rows 0, 1 and
        // 3 get false. The redraw then highlights only row 2, so after any tap at most one row is
        // checked.
        item.isCheck = true;
        chooseInfo=item;
        //去除其它选择状态
        for (int i = 0; i < mSubjectDataQuickAdapter.getCount(); i++) {
          if (i != position) {
            DietaryFoodTypeInfo info = mSubjectDataQuickAdapter.getItem(i);
            info.isCheck = false;
          }
        }
        mSubjectDataQuickAdapter.notifyDataSetChanged();
      }
    });
  }

  void requestData() {
    CommonService commonService = RetrofitHelper.getSchoolInstance().create(CommonService.class);
    // The request carries only the map that getSchIdMap returns.
    Map<String, Object> maps = ParameterHelper.getSchIdMap();

    commonService.getArrayData(DietaryAppServerUrl.queryFoodType(), maps)
        .enqueue(new Callback<ResponseBody<JsonArray>>() {
          @Override
          public void onResponse(Call<ResponseBody<JsonArray>> call,
              Response<ResponseBody<JsonArray>> response) {
            List<DietaryFoodTypeInfo> list =
                JsonUtil.jsonToListJudgeNotEmpty(response, DietaryFoodTypeInfo[].class);

            if (list.size() > 0) {
              mViewTipModule.showSuccessState();
              // Clearing before adding means a retry replaces the rows instead of appending to
              // them.
              mSubjectDataQuickAdapter.clear();
              mSubjectDataQuickAdapter.addAll(list);
              mSubjectDataQuickAdapter.notifyDataSetChanged();
            } else {
              // An empty list is handled like a failure, so the tip module shows its fail state,
              // from which its callback can request again.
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
