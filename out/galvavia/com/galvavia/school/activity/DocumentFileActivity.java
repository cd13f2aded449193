/*
 * Lists the attachments of the document passed as "docDetail", one numbered row per file, each
 * with a preview button. The adapter is built directly on the document's accessory list. The
 * preview button opens the attachment screen with that file's preview path, path and name.
 */
package com.galvavia.school.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvavia.school.R;
import com.galvavia.school.base.BaseActivity;
import com.galvavia.school.bean.DocumentInfo;
import com.galvavia.school.bean.OfficeFileInfo;
import com.galvavia.school.sys.ActivityNav;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.ArrayList;

public class DocumentFileActivity extends BaseActivity {

    @BindView(R.id.data_list_view)
    ListView dataListView;

    CommonAdapter<OfficeFileInfo> fileAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_list);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("附件列表");

        init();
    }

    void init() {
        DocumentInfo documentInfo = (DocumentInfo) getIntent().getSerializableExtra("docDetail");
        final ArrayList<OfficeFileInfo> accessory = documentInfo.accessory;

        fileAdapter = new CommonAdapter<OfficeFileInfo>(mActivity, R.layout.document_file_item, accessory) {
            @Override
            public void convert(ViewHolder holder, final OfficeFileInfo item) {

                // The row number comes from scanning the whole list for an entry equal to this
                // item, so the third entry gets "3."; an item with no equal entry keeps an empty
                // label.
                String numStr = "";
                for (int i=0; i<accessory.size(); i++) {
                    OfficeFileInfo fileInfo = accessory.get(i);
                    if (fileInfo.equals(item)) {
                        numStr = (i+1) + ".";
                    }
                }

                holder.setText(R.id.file_no_text, numStr);
                holder.setText(R.id.file_name_text, item.getFileName());

                // The listener is set again each time a row is bound, because rows are recycled,
                // so a click always previews the item shown in that row.
                holder.setOnClickListener(R.id.preview_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ActivityNav.startAccessoryActivity(mActivity, item.getFilePreviewPath(), item.getFilePath(), item.getFileName());
                    }
                });

            }
        };
        dataListView.setAdapter(fileAdapter);
    }

}
