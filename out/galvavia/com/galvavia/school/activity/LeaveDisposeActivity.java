/*
 * Lets a reviewer approve or reject one leave request and send a written note with the decision.
 * init takes the LeaveInfo passed in the intent and fills a list with recently used notes from a
 * local history store; tapping one copies it into the note field. The two option handlers set the
 * decision flag, and toSubmit checks the note, records it in history, posts leave id, decision and
 * note, then closes the screen only on a result code of 1.
 */
package com.galvavia.school.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.galvavia.school.R;
import com.galvavia.school.base.BaseActivity;
import com.galvavia.school.bean.CheckHistoryInfo;
import com.galvavia.school.bean.LeaveInfo;
import com.galvavia.school.data.ParameterHelper;
import com.galvavia.school.data.ResponseBody;
import com.galvavia.school.data.RetrofitHelper;
import com.galvavia.school.data.dao.CheckHistoryDao;
import com.galvavia.school.data.service.CommonService;
import com.galvavia.school.data.url.LeaveAppServerUrl;
import com.galvavia.school.util.MyTextUtils;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;

import es.dmoral.toasty.Toasty;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 审核请假单
 */
public class LeaveDisposeActivity extends BaseActivity {
    @BindView(R.id.dispose_text)
    EditText disposeText;

    @BindView(R.id.data_list_view)
    ListView dataListView;

    /**
     * Local store of earlier notes; read in init and written on each submit that passes the blank
     * check.
     */
    CheckHistoryDao checkHistoryDao;
    QuickAdapter<CheckHistoryInfo> historyInfoQuickAdapter;

    /**
     * Defaults to approval, so submitting without tapping either option sends an approval.
     */
    String agree="1";//1通过，0不通过

    /**
     * Taken from the "leaveInfo" intent extra; its id identifies the request on submit.
     */
    LeaveInfo leaveInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.leave_dispose);
        ButterKnife.bind(this);

        setHeaderBackBtn();
        setHeaderTitle("处理");

        init();

    }

    void init() {
        leaveInfo=(LeaveInfo)getIntent().getSerializableExtra("leaveInfo");

        // Created only once, so a repeated init reuses the same adapter.
        if (historyInfoQuickAdapter==null){
            historyInfoQuickAdapter=new QuickAdapter<CheckHistoryInfo>(mActivity , R.layout.check_history_list_item) {
                @Override
                protected void convert(BaseAdapterHelper helper, CheckHistoryInfo item) {
                    helper.setText(R.id.content_text, item.getContent());
                }
            };
        }
        dataListView.setAdapter(historyInfoQuickAdapter);
        dataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CheckHistoryInfo info = historyInfoQuickAdapter.getItem(position);
                String s=info.getContent();
                // Replaces any typed text with the chosen note and puts the cursor at its end.
                disposeText.setText(s);
                disposeText.setSelection(s.length());
            }
        });

        checkHistoryDao=new CheckHistoryDao(mActivity);
        // Shows whatever recent notes the DAO query returns, in the order it returns them.
        List<CheckHistoryInfo> list = checkHistoryDao.getRecentListFive();
        historyInfoQuickAdapter.addAll(list);
        historyInfoQuickAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.center_left_text)
    void toCenterLeft(){
        agree="1";
    }

    @OnClick(R.id.center_right_text)
    void toCenterRight(){
        agree="0";
    }

    @OnClick(R.id.submit_btn)
    void toSubmit(){
        String content = disposeText.getText().toString();
        // A blank note stops here with a prompt, before anything is stored or sent.
        if (MyTextUtils.isBlank(content)){
            Toasty.info(mActivity, "请输入批示").show();
            return;
        }

        CheckHistoryInfo info = new CheckHistoryInfo();
        info.setContent(content);
        info.setTime(System.currentTimeMillis());
        // Stored before the request is sent, so the note enters history even if the server rejects
        // it or the call fails.
        checkHistoryDao.add(info);

        // The loading indicator is dismissed on every callback path, success or failure.
        showLoading();
        CommonService commonService=RetrofitHelper.getSchoolInstance().create(CommonService.class);
        Map<String, Object> params = ParameterHelper.getUidAndSchIdMap();
        params.put("leaveId", leaveInfo.id);
        // Sends the current decision flag, "1" or "0", under the spty key.
        params.put("spty", agree);
        params.put("content", content);
        commonService.getObjData(LeaveAppServerUrl.getLeaveDispose(), params).enqueue(new Callback<ResponseBody<JsonObject>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonObject>> call, Response<ResponseBody<JsonObject>> response) {
                // An HTTP error status or a result code other than 1 leaves the screen open, as a
                // failure does.
                if (!response.isSuccessful() || response.body() == null || response.body().getResultCode() != 1) {
                    Toasty.error(mActivity, "操作失败").show();
                    dismissLoading();
                    return;
                }
                // Only a successful HTTP response with result code 1 closes the screen.
                Toasty.success(mActivity, "操作成功").show();
                dismissLoading();
                finish();
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonObject>> call, Throwable t) {
                Toasty.error(mActivity, "操作失败").show();
                dismissLoading();
            }
        });
    }
}
