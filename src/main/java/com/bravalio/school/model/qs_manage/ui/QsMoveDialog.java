/*
 * Shows a confirm-or-cancel dialog whose message is a fixed label plus caller text. Confirm first
 * calls the optional OnClickConfirm listener, then dismisses, then posts a plain string event on
 * the default EventBus; cancel only dismisses. Views exist only after onCreate, which runs on
 * first show, so setContent must follow show().
 */
package com.bravalio.school.model.qs_manage.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bravalio.school.R;

import org.greenrobot.eventbus.EventBus;

public class QsMoveDialog extends Dialog {
    private static final String TAG = "QsMoveDialog";
    private TextView tvContent;
    private TextView tvCancel;
    private TextView tvConfirm;
    private OnClickConfirm onClickConfirm;

    public QsMoveDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_qs_move);
        // Outside touches are ignored, so the choice is made only through the buttons or the back
        // action.
        this.setCanceledOnTouchOutside(false);
        initView();
        initEvent();
    }

    private void initView() {
        tvContent = findViewById(R.id.tv_content);
        tvCancel = findViewById(R.id.tv_cancel);
        tvConfirm = findViewById(R.id.tv_confirm);
    }

    private void initEvent() {
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (QsMoveDialog.this.onClickConfirm != null) {
                    QsMoveDialog.this.onClickConfirm.confirm();
                }
                dismiss();
                EventBus.getDefault().post("qsManageDialogMoveConfirm");
            }
        });
    }

    public void setContent(String content) {
        // A null argument is shown as the text "null" after the label.
        tvContent.setText("移出" + content);
    }

    public void setOnClickConfirm(OnClickConfirm onClickConfirm) {
        this.onClickConfirm = onClickConfirm;
    }

    public interface OnClickConfirm {
        void confirm();
    }
}
