/*
 * Dialog for transferring a student, with an area row, a room row, and cancel and confirm buttons.
 * Its views are looked up in onCreate, so setContent, setAreaStr and setRoomStr need the dialog to
 * have been shown first, or their TextView fields are still null. Tapping the area or room row
 * posts a string event on EventBus and then calls the optional OnViewClick listener. Confirm calls
 * the listener, dismisses the dialog, then posts its event, while cancel only dismisses.
 */
package com.galvavia.school.model.qs_manage.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvavia.school.R;

import org.greenrobot.eventbus.EventBus;

public class QsChangeDialog extends Dialog {
    private static final String TAG = "QsMoveDialog";
    private TextView tvContent, tvArea, tvRoom, tvCancel, tvConfirm;
    private RelativeLayout rlArea, rlRoom;
    private QsChangeDialog.OnViewClick onViewClick;

    public QsChangeDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    public void setOnViewClick(QsChangeDialog.OnViewClick onViewClick) {
        this.onViewClick = onViewClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_qs_change);
        // A tap outside does not close the dialog. The back key can still cancel it because
        // setCancelable is left unchanged.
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
                // The listener runs while the dialog is still showing. The event is posted only
                // after dismiss.
                if (onViewClick != null) {
                    onViewClick.confirm();
                }
                dismiss();
                EventBus.getDefault().post("qsManageDialogChangeConfirm");
            }
        });

        rlArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike confirm, the event goes out before the listener call, and the dialog
                // stays open.
                EventBus.getDefault().post("qsManageDialogChangeArea");
                if (onViewClick != null) {
                    onViewClick.clickArea();
                }
            }
        });

        rlRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post("qsManageDialogChangeRoom");
                if (onViewClick != null) {
                    onViewClick.clickRoom();
                }
            }
        });

    }

    public void setContent(String content) {
        // Prefixes the transfer label to the text, so setContent("A") shows "转移A".
        tvContent.setText("转移" + content);
    }

    public void setAreaStr(String areaStr) {
        tvArea.setText(areaStr);
    }

    public void setRoomStr(String roomStr) {
        tvRoom.setText(roomStr);
    }

    /**
     * Listener for the area row, the room row and confirm. Cancel has no callback.
     */
    public interface OnViewClick {
        void clickArea();

        void clickRoom();

        void confirm();
    }
}
