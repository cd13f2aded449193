/*
 * Collects an instruction for a document, optional receivers and an optional single attachment,
 * then posts them in one request and closes the screen on success. onCreate binds the views and
 * calls init, which reads the DocumentInfo from the "docDetail" extra and fills the list with the
 * entries that getRecentListFive returns; tapping an entry copies it into the input. Picker
 * results arrive in onActivityResult and fill chooseReceiverInfos and files. The centre buttons
 * and the checkbox set the operating and flag strings, and toSubmit validates, saves the text to
 * the history and sends every field.
 */
package com.galvavia.school.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.galvavia.school.R;
import com.galvavia.school.base.BaseActivity;
import com.galvavia.school.bean.CheckHistoryInfo;
import com.galvavia.school.bean.ChooseReceiverInfo;
import com.galvavia.school.bean.DocumentInfo;
import com.galvavia.school.bean.OfficeFileInfo;
import com.galvavia.school.data.ParameterHelper;
import com.galvavia.school.data.ResponseBody;
import com.galvavia.school.data.RetrofitHelper;
import com.galvavia.school.data.dao.CheckHistoryDao;
import com.galvavia.school.data.service.CommonService;
import com.galvavia.school.data.url.DocumentAppServerUrl;
import com.galvavia.school.sys.ActivityNav;
import com.galvavia.school.util.File2Code;
import com.galvavia.school.util.GetFileUtil;
import com.galvavia.school.util.MyTextUtils;
import com.galvavia.school.util.ViewUtils;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 办文流转
 */
public class DocumentDisposeActivity extends BaseActivity {

    @BindView(R.id.choose_people_text)
    TextView choosePeopleText;
    @BindView(R.id.choose_accessory_text)
    TextView chooseAccessoryText;
    @BindView(R.id.dispose_text)
    EditText disposeText;
    @BindView(R.id.data_list_view)
    ListView dataListView;

    @BindView(R.id.choose_person_layout)
    LinearLayout choosePersonLayout;

    /**
     * Set in init from the intent; toSubmit reads its id and checkId with no null check, so the
     * screen needs a "docDetail" extra.
     */
    DocumentInfo documentInfo;

    /**
     * Replaced whole by each picker result; it is sent as reviewer_ids whatever operating is.
     */
    ArrayList<ChooseReceiverInfo> chooseReceiverInfos = new ArrayList<>();

    /**
     * Holds at most one entry, because each new file pick clears the list before adding, so
     * picking again replaces the attachment.
     */
    List<OfficeFileInfo> files = new ArrayList<>();

    /**
     * Defaults to "2", the same value toCenterRight sets, so receivers are required until
     * toCenterLeft is pressed.
     */
    String operating = "2";
    /**
     * Mirrors the checkbox: "1" when checked, "0" otherwise.
     */
    String flag = "0";

    CheckHistoryDao checkHistoryDao;

    QuickAdapter<CheckHistoryInfo> historyInfoQuickAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.document_dispose);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("处理");

        init();
    }

    void init() {
        documentInfo = (DocumentInfo) getIntent().getSerializableExtra("docDetail");
        // Built only once, so a repeated init reuses the same adapter; each row shows only the
        // entry's content.
        if (historyInfoQuickAdapter == null) {
            historyInfoQuickAdapter = new QuickAdapter<CheckHistoryInfo>(mActivity, R.layout.check_history_list_item) {
                @Override
                protected void convert(BaseAdapterHelper helper, CheckHistoryInfo item) {
                    helper.setText(R.id.content_text, item.getContent());
                }
            };
        }
        dataListView.setAdapter(historyInfoQuickAdapter);
        dataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The cursor is moved to the end of the copied text so the user can keep typing
                // after it.
                CheckHistoryInfo info = historyInfoQuickAdapter.getItem(i);
                String content = info.getContent();
                disposeText.setText(content);
                disposeText.setSelection(content.length());
            }
        });
        // The history is loaded only here, so instructions saved in toSubmit show up only when the
        // screen is created again.
        checkHistoryDao = new CheckHistoryDao(mActivity);
        List<CheckHistoryInfo> list = checkHistoryDao.getRecentListFive();
        historyInfoQuickAdapter.addAll(list);
        historyInfoQuickAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.choose_person_btn)
    void choosePerson() {
        ActivityNav.startChooseCollleagueActivity(mActivity);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2001 && resultCode == RESULT_OK) {
            chooseReceiverInfos = (ArrayList<ChooseReceiverInfo>) data.getSerializableExtra("choosePersons");
            if (choosePeopleText != null) {
                // Only the first six names are shown, comma separated; with eight receivers, names
                // 0 to 5 appear joined by five commas, while all eight stay in chooseReceiverInfos
                // for submission.
                int size = chooseReceiverInfos.size();
                if (size > 6) {
                    size = 6;
                }
                StringBuilder sb = new StringBuilder();
                for (int i=0; i<size; i++) {
                    sb.append(chooseReceiverInfos.get(i).name);
                    if (i < size-1) {
                        sb.append(",");
                    }
                }
                choosePeopleText.setText(sb.toString());
            }
        } else if (requestCode == 1006 && resultCode == RESULT_OK) {
            //获取到选择文件的path，并转化为流文件
            Uri uri = data.getData();
            try {
                OfficeFileInfo info = new OfficeFileInfo();
                // The path is resolved twice, once for the File that supplies the name and once
                // for the encoding; any exception lands in the catch before files.clear, so the
                // previous attachment and its label stay unchanged.
                File file = new File(GetFileUtil.getPath(mActivity, uri));
                String base64 = File2Code.encodeBase64File(GetFileUtil.getPath(mActivity, uri));
                System.out.println(base64);
                info.setStreamByte(base64);
                info.setFileName(file.getName());

                files.clear();
                files.add(info);

                chooseAccessoryText.setText(file.getName());

            } catch (Exception e) {
                e.printStackTrace();
                Toasty.error(mActivity, "文件读取失败").show();
            }
            System.out.println();
        }
    }

    @OnClick(R.id.btnCenterLeft)
    void toCenterLeft() {
        // Hides receiver selection and makes toSubmit skip the receiver check; receivers chosen
        // earlier are still kept and sent.
        operating = "1";
        ViewUtils.gone(choosePersonLayout);
    }

    @OnClick(R.id.btnCenterRight)
    void toCenterRight() {
        operating = "2";
        ViewUtils.visible(choosePersonLayout);
    }

    /**
     * The value is read again on every click, so it always matches the current checked state.
     */
    @OnClick(R.id.isSendMsg)
    public void onCheckBoxClicked(CheckBox checkBox) {
        if (checkBox.isChecked()) {
            flag = "1";
        } else {
            flag = "0";
        }
    }

    /**
     * accessory 附件
     * opinion 批示
     * flag 是否发送提示
     * */
    @OnClick(R.id.submit_btn)
    void toSubmit() {
        // Checks run in order: a blank instruction first, then the receivers when operating needs
        // them; each failure shows a toast and returns before anything is saved or sent.
        String dispose = disposeText.getText().toString();
        if (MyTextUtils.isBlank(dispose)) {
            Toasty.info(mActivity, "请输入批示").show();
            return;
        }

        if ("2".equals(operating)) {
            if (chooseReceiverInfos == null || chooseReceiverInfos.size() <= 0) {
                Toasty.info(mActivity, "请选择转办人员").show();
                return;
            }
            System.out.println("=============");
        }

        if ("3".equals(operating)) {
            if (chooseReceiverInfos == null || chooseReceiverInfos.size() <= 0) {
                Toasty.info(mActivity, "请选择转办人员").show();
                return;
            }
            System.out.println("=============");
        }

        // The history is written before the request, so the text is recorded even if the request
        // later fails.
        CheckHistoryInfo historyInfo = new CheckHistoryInfo();
        historyInfo.setContent(dispose);
        historyInfo.setTime(System.currentTimeMillis());
        checkHistoryDao.add(historyInfo);

        showLoading();

        CommonService commonService = RetrofitHelper.getSchoolInstance().create(CommonService.class);

        // Starts from the map that ParameterHelper builds and adds the document ids, the chosen
        // mode, the text, both lists and the flag.
        Map<String, Object> params = ParameterHelper.getUidAndSchIdMap();
        params.put("sw_id", documentInfo.id);
        params.put("id", documentInfo.checkId);
        params.put("operating", operating);
        params.put("opinion", dispose);
        params.put("reviewer_ids", chooseReceiverInfos);
        params.put("accessory", files);
        params.put("flag", flag);

        // A successful HTTP response with a body counts as success and closes the screen. Any
        // other outcome keeps it open for another try.
        commonService.getObjData(DocumentAppServerUrl.getRECEIVESAVE(), params).enqueue(new Callback<ResponseBody<JsonObject>>() {
            @Override
            public void onResponse(Call<ResponseBody<JsonObject>> call, Response<ResponseBody<JsonObject>> response) {
                // Each branch calls dismissLoading to pair with the showLoading above; only this
                // success path finishes the activity.
                if (!response.isSuccessful() || response.body() == null) {
                    Toasty.error(mActivity, "操作失败").show();
                    dismissLoading();
                    return;
                }
                Toasty.success(mActivity, "操作成功").show();
                dismissLoading();
                finish();
            }

            @Override
            public void onFailure(Call<ResponseBody<JsonObject>> call, Throwable t) {
                // Reached on network or conversion errors; the input and the choices stay in place
                // so the user can submit again.
                Toasty.error(mActivity, "操作失败").show();
                dismissLoading();
            }
        });
    }

}
