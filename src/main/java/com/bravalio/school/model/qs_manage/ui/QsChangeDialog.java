/*
 * Shows a dialog with a content line, an area row, a room row and a confirm and cancel pair. Each
 * tap on area, room or confirm posts a plain string event on the default EventBus and also calls
 * the optional OnViewClick listener, so either channel can react. Chosen values are written back
 * through setAreaStr and setRoomStr. Views are looked up in onCreate, which runs when the dialog
 * is first shown, so the setters must only be called after show().
 */
package com.bravalio.school.model.qs_manage.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravalio.school.R;

import org.greenrobot.eventbus.EventBus;

public class QsChangeDialog extends Dialog {
    private static final String TAG = "QsMoveDialog";
    private OnViewClick onViewClick;
    private TextView tvContent;
    private TextView tvCancel;
    private TextView tvConfirm;
    private RelativeLayout rlArea;
    private RelativeLayout rlRoom;
    private TextView tvArea;
    private TextView tvRoom;

    public QsChangeDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    public void setOnViewClick(OnViewClick onViewClick) {
        this.onViewClick = onViewClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_qs_change);
        // Outside touches do not close the dialog, so it ends only through its buttons or the
        // platform back action.
        this.setCanceledOnTouchOutside(false);
        initView();
        initEvent();
    }

    private void initView() {
        tvContent = findViewById(R.id.tv_content);
        rlArea = findViewById(R.id.rl_area);
        tvArea = findViewById(R.id.tv_area);
        rlRoom = findViewById(R.id.rl_room);
        tvRoom = findViewById(R.id.tv_room);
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
                // The listener runs before dismiss and the EventBus post, so it still sees the
                // area and room text currently shown.
                if (QsChangeDialog.this.onViewClick != null) {
                    QsChangeDialog.this.onViewClick.confirm();
                }
                dismiss();
                EventBus.getDefault().post("qsManageDialogChangeConfirm");
            }
        });

        rlArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike confirm, the area and room rows post their event before calling the
                // listener, and they leave the dialog open.
                EventBus.getDefault().post("qsManageDialogChangeArea");
                if (QsChangeDialog.this.onViewClick != null) {
                    QsChangeDialog.this.onViewClick.clickArea();
                }
            }
        });

        rlRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post("qsManageDialogChangeRoom");
                if (QsChangeDialog.this.onViewClick != null) {
                    QsChangeDialog.this.onViewClick.clickRoom();
                }
            }
        });
    }

    public void setContent(String content) {
        // Prefixes the given text with a fixed label; string concatenation turns a null argument
        // into the text "null".
        tvContent.setText("转移" + content);
    }

    public void setAreaStr(String str) {
        tvArea.setText(str);
    }

    public void setRoomStr(String str) {
        tvRoom.setText(str);
    }

    public interface OnViewClick {
        void confirm();

        void clickArea();

        void clickRoom();
    }
}
