/*
 * Lists the attachments of a document passed in the Intent under "docDetail", one numbered row
 * each, with a preview button that passes the attachment's preview path, file path and name to
 * ActivityNav.startAccessoryActivity.
 */
package com.bravalio.school.activity;

import android.view.View;

import com.bravalio.school.R;
import com.bravalio.school.base.XYDBaseActivity;
import com.bravalio.school.bean.DocumentInfo;
import com.bravalio.school.bean.OfficeFileInfo;
import com.bravalio.school.databinding.CommonListBinding;
import com.bravalio.school.sys.ActivityNav;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.ArrayList;

/**
 * 办公文件附件
 */
public class DocumentFileActivity extends XYDBaseActivity<CommonListBinding> {
    private CommonAdapter<OfficeFileInfo> fileAdapter;

    @Override
    protected void initData() {
        initTopBarQmui("附件列表");
        init();
    }

    private void init() {
        DocumentInfo docInfo = (DocumentInfo) getIntent().getSerializableExtra("docDetail");
        final ArrayList<OfficeFileInfo> accessory = docInfo.accessory;

        // The adapter receives the same accessory list that convert searches to number its rows.
        fileAdapter = new CommonAdapter<OfficeFileInfo>(me, R.layout.document_file_item, accessory) {
            @Override
            public void convert(ViewHolder helper, final OfficeFileInfo item) {
                // The row number is the 1-based position of the last list entry equal to item,
                // found by scanning the whole list: the third attachment shows "3.". With no equal
                // entry the number stays empty.
                String fileNo = "";
                for (int i = 0; i < accessory.size(); i++) {
                    if (accessory.get(i).equals(item)) {
                        fileNo = (i + 1) + ".";
                    }
                }

                helper.setText(R.id.file_no_text, fileNo);
                helper.setText(R.id.file_name_text, item.getFileName());
                helper.setOnClickListener(R.id.preview_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityNav.startAccessoryActivity(me, item.getFilePreviewPath(), item.getFilePath(), item.getFileName());
                    }
                });
            }
        };

        bindingView.dataListView.setAdapter(fileAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_list;
    }

    @Override
    protected void initListener() {
    }
}
