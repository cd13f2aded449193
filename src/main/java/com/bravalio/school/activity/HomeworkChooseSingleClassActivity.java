/*
 * Lets the user pick one class for a homework subject and returns it to the calling screen. init
 * reads the subject id from the intent, sets up the list adapter and fetches that subject's class
 * list. A tap toggles one item and clears the check on every other item. The header's confirm
 * button puts the checked item, or null when none is checked, into the result intent and finishes
 * with RESULT_OK.
 */
package com.bravalio.school.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.google.gson.JsonArray;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.bravalio.school.R;
import com.bravalio.school.base.XYDBaseActivity;
import com.bravalio.school.bean.CommonIdAndName;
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

/**
 * 选择班级，个人作业选择单个班
 */

public class HomeworkChooseSingleClassActivity extends XYDBaseActivity<CommonListBinding> {
    private QuickAdapter<CommonIdAndName> mSubjectDataQuickAdapter;
    private ViewTipModule mViewTipModule;
    /**
     * Taken from the homeworkSubjectId extra and sent to the server as the tid parameter.
     */
    private String subjectId;
    /**
     * Holds the checked item. It is null until a tap happens, and it is reset to null when a
     * tap cleared the check.
     */
    private CommonIdAndName chooseItem;

    @Override
    protected void initData() {
        // Confirming with no item checked still returns RESULT_OK, with a null homeworkClassInfo
        // extra.
        getTopBarQmui("选择班级", true).addRightTextButton("确定", R.id.header_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent();
//将带结果的intent传给上一个界面(调用其onActivityResult方法)
                intent.putExtra("homeworkClassInfo", chooseItem);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        init();

    }


    private void init() {
        subjectId = getIntent().getStringExtra("homeworkSubjectId");
        initDataAdapter();
        requestData();

    }

    private void initDataAdapter() {
        if (mSubjectDataQuickAdapter == null) {
            mSubjectDataQuickAdapter = new QuickAdapter<CommonIdAndName>(me, R.layout.choose_list_item) {

                @Override
                protected void convert(com.joanzapata.android.BaseAdapterHelper helper, CommonIdAndName item) {
                    helper.setText(R.id.title_text, item.name);
                    // The check flag is kept on the data item itself, so each redraw after
                    // notifyDataSetChanged colours the row from that flag, not from the row view.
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
                CommonIdAndName item = mSubjectDataQuickAdapter.getItem(position);
                item.isCheck = !item.isCheck;
                // Example: with item 0 checked, tapping item 2 checks it and makes it chooseItem,
                // then the loop unchecks item 0; tapping item 2 again unchecks it and sets
                // chooseItem to null.
                chooseItem = item.isCheck ? item : null;
                // 单选：取消其它班级的选中状态
                for (int i = 0; i < mSubjectDataQuickAdapter.getCount(); i++) {
                    // The tapped position is skipped so the loop does not undo the toggle just
                    // made.
                    if (i == position) {

                    } else {
                        mSubjectDataQuickAdapter.getItem(i).isCheck = false;
                    }
                }
                mSubjectDataQuickAdapter.notifyDataSetChanged();
            }
        });
    }

    void requestData() {
        CommonService service = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        Map<String, Object> params = ParameterHelper.getUidMap();
        params.put("tid", subjectId);        //科目id
        service.getArrayData(HomeworkAppServerUrl.getHomeworkClassList(), params).enqueue(new Callback<ResponseBody<JsonArray>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonArray>> call, Response<ResponseBody<JsonArray>> response) {
                List<CommonIdAndName> subjects = JsonUtil.jsonToListJudgeNotEmpty(response, CommonIdAndName[].class);
                // An empty result leaves the current list in place; a non-empty one replaces it
                // entirely.
                if (subjects.size() > 0) {
                    mSubjectDataQuickAdapter.clear();
                    mSubjectDataQuickAdapter.addAll(subjects);
                    mSubjectDataQuickAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonArray>> call, Throwable t) {
                // A failed request only shows a toast, and the list keeps whatever it held, which
                // is nothing on the first load.
                Toast.makeText(me, "获取班级失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_list;
    }

    @Override
    protected void initListener() {

    }
}
