/*
 * Lets a reviewer approve or reject a leave request with a written remark, and posts that decision
 * to the leave server. initData reads the LeaveInfo from the launching Intent and fills a list
 * with recent saved remarks from CheckHistoryDao; tapping a remark copies it into the text field.
 * Two check buttons set the shared agree field to "1" or "0". toSubmit saves the remark, then
 * sends it with that value and the leave id. A successful reply closes the screen, while a failure
 * keeps it open with an error toast.
 */
package com.bravalio.school.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.bravalio.school.R;
import com.bravalio.school.base.XYDBaseActivity;
import com.bravalio.school.bean.CheckHistoryInfo;
import com.bravalio.school.bean.LeaveInfo;
import com.bravalio.school.data.ParameterHelper;
import com.bravalio.school.data.ResponseBody;
import com.bravalio.school.data.RetrofitHelper;
import com.bravalio.school.data.dao.CheckHistoryDao;
import com.bravalio.school.data.service.CommonService;
import com.bravalio.school.data.url.LeaveAppServerUrl;
import com.bravalio.school.databinding.LeaveDisposeBinding;
import com.bravalio.school.util.MyTextUtils;
import com.bravalio.school.util.ToastUtil;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LeaveDisposeActivity extends XYDBaseActivity<LeaveDisposeBinding> {

    QuickAdapter<CheckHistoryInfo> historyInfoQuickAdapter;
    CheckHistoryDao checkHistoryDao;
    /**
     * Starts at "1", so a submit made before either button is touched is sent as approval; only
     * the checked-state listeners in initListener change it.
     */
    String agree = "1";
    LeaveInfo leaveInfo;

    @Override
    protected void initData() {
        initTopBarQmui("处理");
        // toSubmit takes the leave id from this object, so the Intent must carry it under
        // "leaveInfo".
        leaveInfo = (LeaveInfo) getIntent().getSerializableExtra("leaveInfo");
        // The adapter is built once for this activity instance and kept in the field, so the click
        // listener and initData refer to the same adapter.
        if(historyInfoQuickAdapter == null) {
            historyInfoQuickAdapter = new QuickAdapter<CheckHistoryInfo>(me, R.layout.check_history_list_item) {
                @Override
                protected void convert(BaseAdapterHelper helper, CheckHistoryInfo item) {
                    helper.setText(R.id.content_text, item.getContent());
                }
            };
        }
        bindingView.dataListView.setAdapter(historyInfoQuickAdapter);
        bindingView.dataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String text = historyInfoQuickAdapter.getItem(position).getContent();
                bindingView.disposeText.setText(text);
                // Moving the cursor to the end of the copied remark lets the reviewer keep typing
                // after it.
                bindingView.disposeText.setSelection(text.length());
            }
        });
        // Kept in a field because toSubmit writes each submitted remark through the same DAO.
        checkHistoryDao = new CheckHistoryDao(me);
        List<CheckHistoryInfo> list = checkHistoryDao.getRecentListFive();
        // addAll appends to whatever rows the adapter already holds, so notifyDataSetChanged is
        // needed to redraw the list.
        historyInfoQuickAdapter.addAll(list);
        historyInfoQuickAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.leave_dispose;
    }

    @Override
    protected void initListener() {
        bindingView.btnCenterLeft.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the checked transition writes agree; the other button's unchecked callback
                // is ignored, so the button checked last decides the value.
                if(isChecked) {
                    agree = "1";
                }
            }
        });
        bindingView.btnCenterRight.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    agree = "0";
                }
            }
        });
        bindingView.submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toSubmit();
            }
        });
    }

    private void toSubmit() {
        String content = bindingView.disposeText.getText().toString();
        // A blank remark stops here, before anything is saved to history or sent.
        if (MyTextUtils.isBlank(content)) {
            ToastUtil.INSTANCE.info("请输入批示", Toast.LENGTH_SHORT);
            return;
        }
        CheckHistoryInfo checkHistoryInfo = new CheckHistoryInfo();
        checkHistoryInfo.setContent(content);
        checkHistoryInfo.setTime(System.currentTimeMillis());
        // The remark goes into history before the request, so it is kept and offered again even if
        // the server call fails.
        checkHistoryDao.add(checkHistoryInfo);

        showLoading();
        CommonService service = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        // The map starts with uid and school id; leaveId, spty (the agree value) and content are
        // added to it.
        Map<String, Object> params = ParameterHelper.getUidAndSchIdMap();
        params.put("leaveId", leaveInfo.id);
        params.put("spty", agree);
        params.put("content", content);

        service.getObjData(LeaveAppServerUrl.getLeaveDispose(), params).enqueue(new Callback<ResponseBody<JsonObject>>() {
            // Retrofit calls this for any HTTP reply, error statuses included. An error status or
            // a result code other than 1 leaves the screen open, as a failure does.
            @Override
            public void onResponse(Call<ResponseBody<JsonObject>> call, Response<ResponseBody<JsonObject>> response) {
                if (!response.isSuccessful() || response.body() == null || response.body().getResultCode() != 1) {
                    ToastUtil.INSTANCE.error("操作失败", Toast.LENGTH_SHORT);
                    dismissLoading();
                    return;
                }
                ToastUtil.INSTANCE.success("操作成功", Toast.LENGTH_SHORT);
                dismissLoading();
                // The screen is closed only on a reply that passes every check above.
                finish();
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonObject>> call, Throwable t) {
                // Reached when no HTTP reply arrives or the body cannot be read; the spinner is
                // cleared so the user can submit again.
                ToastUtil.INSTANCE.error("操作失败", Toast.LENGTH_SHORT);
                dismissLoading();
            }
        });
    }
}
