/*
 * Lets the user pick classes for a homework subject and returns the picks to the calling screen.
 * It fetches the class list for the subject id it was started with and shows it in a list, where a
 * tap toggles each entry's check state and highlight. The header's right button sends the checked
 * entries back as the result. init must read subjectId and build the adapter before requestData
 * runs, because the request sends that id and its callback fills the adapter.
 */
package com.bravalio.school.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonArray;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.bravalio.school.R;
import com.bravalio.school.base.BaseActivity;
import com.bravalio.school.bean.CommonIdAndName;
import com.bravalio.school.data.ParameterHelper;
import com.bravalio.school.data.ResponseBody;
import com.bravalio.school.data.RetrofitHelper;
import com.bravalio.school.data.service.CommonService;
import com.bravalio.school.data.url.HomeworkAppServerUrl;
import com.bravalio.school.util.JsonUtil;
import com.bravalio.school.util.ViewTipModule;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeworkChooseClassActivity extends BaseActivity {

    @BindView(R.id.header_back_btn)
    ImageButton headerBackBtn;
    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.header_right_btn)
    TextView headerRightBtn;
    @BindView(R.id.header_right_layout)
    LinearLayout headerRightLayout;
    @BindView(R.id.data_list_view)
    ListView dataListView;
    QuickAdapter<CommonIdAndName> mSubjectDataQuickAdapter;
    ViewTipModule mViewTipModule;

    String subjectId;
    /**
     * Filled only at submit time; the response callback declares a local list of the same name
     * that hides this field.
     */
    ArrayList<CommonIdAndName> commonIdAndNames = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_list);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("选择班级");
        setHeaderRightBtn("确定");
        init();
    }

    @OnClick(R.id.header_right_btn)
    void doSubmit() {
        // Walks every adapter row in display order, so the result keeps list order; with nothing
        // checked the caller still gets RESULT_OK with an empty list.
        for (int i = 0; i < mSubjectDataQuickAdapter.getCount(); i++) {
            CommonIdAndName temp = mSubjectDataQuickAdapter.getItem(i);
            if (temp.isCheck) {
                commonIdAndNames.add(temp);
            }
        }
        Intent it = new Intent();
        it.putExtra("homeworkClassInfo", commonIdAndNames);
        // The result must be set before finish so it is delivered to the caller when this screen
        // closes.
        setResult(RESULT_OK, it);
        finish();
    }

    void init() {
        subjectId = getIntent().getStringExtra("homeworkSubjectId");
        initDataAdapter();
        requestData();
    }

    void initDataAdapter() {
        // The null check keeps a repeated call from replacing the adapter and losing check states,
        // while the click listener is set again on each call.
        if (mSubjectDataQuickAdapter == null) {
            mSubjectDataQuickAdapter = new QuickAdapter<CommonIdAndName>(mActivity, R.layout.choose_list_item) {
                @Override
                protected void convert(BaseAdapterHelper helper, CommonIdAndName item) {
                    helper.setText(R.id.title_text, item.name);
                    // Colour is the only sign of selection, and rows are reused, so both branches
                    // must set it: main_color when checked, common_color2 otherwise.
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
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CommonIdAndName temp = mSubjectDataQuickAdapter.getItem(position);
                // Flips the flag on the adapter's own item, which doSubmit reads later;
                // notifyDataSetChanged rebinds the rows so the colour follows.
                temp.isCheck = !temp.isCheck;
                mSubjectDataQuickAdapter.notifyDataSetChanged();
            }
        });
    }

    void requestData() {
        CommonService uploadService = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        Map<String, Object> params = ParameterHelper.getUidMap();
        // Sends the subject id read in init under the key "tid" alongside the uid parameters.
        params.put("tid", subjectId);
        uploadService.getArrayData(HomeworkAppServerUrl.getHomeworkClassList(), params).enqueue(new Callback<ResponseBody<JsonArray>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                List<CommonIdAndName> commonIdAndNames = JsonUtil.jsonToListJudgeNotEmpty(response, CommonIdAndName[].class);
                // An empty reply leaves the current rows. A non-empty one replaces them all, which
                // drops any checks made before it arrived.
                if (commonIdAndNames.size() > 0) {
                    mSubjectDataQuickAdapter.clear();
                    mSubjectDataQuickAdapter.addAll(commonIdAndNames);
                    mSubjectDataQuickAdapter.notifyDataSetChanged();
                }
            }

            // A failure is told; the list stays as it was.
            @Override
            public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                Toast.makeText(mActivity, "获取班级失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
