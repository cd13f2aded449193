/*
 * A subject picker screen. It loads the subject list from the school server, lets the user
 * highlight one row by tapping it, and hands that row back to the caller when confirm is pressed.
 * initData wires the confirm button and then calls init, which builds the adapter before it starts
 * the request. The row click handler and the confirm handler share chooseInfo and each row's
 * isCheck flag. convert reads isCheck to color every row.
 */
package com.bravalio.school.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.google.gson.JsonArray;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.bravalio.school.R;
import com.bravalio.school.base.XYDBaseActivity;
import com.bravalio.school.bean.HomeworkSubjectInfo;
import com.bravalio.school.data.ParameterHelper;
import com.bravalio.school.data.ResponseBody;
import com.bravalio.school.data.RetrofitHelper;
import com.bravalio.school.data.service.CommonService;
import com.bravalio.school.data.url.HomeworkAppServerUrl;
import com.bravalio.school.databinding.CommonListBinding;
import com.bravalio.school.util.JsonUtil;
import com.bravalio.school.util.ViewTipModule;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeworkChooseSubjectActivity extends XYDBaseActivity<CommonListBinding> {
    public static final String DATEPICKER_TAG = "datepicker";
    private QuickAdapter<HomeworkSubjectInfo> mSubjectDataQuickAdapter;
    private DatePickerDialog datePickerDialog;
    private DatePickerDialog datePickerDialogTwo;
    private ViewTipModule mViewTipModule;
    /**
     * The row last tapped. It stays null until the first tap, and while it is null the confirm
     * button shows a toast instead of finishing.
     */
    private HomeworkSubjectInfo chooseInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.common_list;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // Confirm returns the last tapped subject with RESULT_OK under the "homeworkSubjectInfo"
        // extra. If no row was tapped, the screen stays open and asks for one.
        getTopBarQmui("选择科目", true).addRightTextButton("确定", R.id.header_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chooseInfo == null) {
                    Toast.makeText(me, "请选择科目", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("homeworkSubjectInfo", chooseInfo);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        init();
    }

    private void init() {
        initDataAdapter();

        requestData();

    }

    /**
     * 配置并设置Adapter
     */
    private void initDataAdapter() {
        // The adapter is built only once, so calling this method again rebinds the same instance
        // and keeps its rows and check flags.
        if (mSubjectDataQuickAdapter == null) {
            mSubjectDataQuickAdapter = new QuickAdapter<HomeworkSubjectInfo>(me, R.layout.choose_list_item) {
                @Override
                protected void convert(BaseAdapterHelper helper, HomeworkSubjectInfo item) {
                    helper.setText(R.id.title_text, item.titleName);
                    // isCheck is the only thing that picks the text color, so the highlight always
                    // follows the flags the click handler sets.
                    if(item.isCheck) {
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
                HomeworkSubjectInfo info = mSubjectDataQuickAdapter.getItem(position);
                // The tapped row is marked before the others are cleared. The loop below skips
                // this position, so the new mark survives.
                info.isCheck = true;

                chooseInfo = info;

                // This clears every other row's flag. After a tap exactly one row is highlighted;
                // for example, tapping row 2 after row 0 unmarks row 0.
                for(int i = 0; i < mSubjectDataQuickAdapter.getCount(); i++) {
                    if(i != position) {
                        mSubjectDataQuickAdapter.getItem(i).isCheck = false;
                    }
                }

                // Redrawing makes convert run again, so the old highlight goes away and the new
                // one appears.
                mSubjectDataQuickAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 请求数据
     */
    private void requestData() {
        CommonService service = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        // The request carries only the map that getUidMap builds; no other filter is added.
        Map<String, Object> parames = ParameterHelper.getUidMap();
        service.getArrayData(HomeworkAppServerUrl.getHomeworkSubjectList(), parames)
                .enqueue(new Callback<ResponseBody<JsonArray>>() {
                    @Override
                    public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                        List<HomeworkSubjectInfo> roles = JsonUtil.jsonToListJudgeNotEmpty(response, HomeworkSubjectInfo[].class);
                        // An empty result leaves the current rows as they are and shows no
                        // message.
                        if (roles.size() > 0) {
                            // Clearing before addAll means a repeated load replaces the list
                            // instead of appending a second copy.
                            mSubjectDataQuickAdapter.clear();
                            mSubjectDataQuickAdapter.addAll(roles);
                            mSubjectDataQuickAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                        // A failed request only shows a toast. The list keeps its rows, and
                        // nothing retries automatically.
                        Toast.makeText(me, "获取科目失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

}
