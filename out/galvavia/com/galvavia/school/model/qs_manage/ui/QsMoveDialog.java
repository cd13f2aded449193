/*
 * A confirmation dialog with a text line, a cancel button and a confirm button. onCreate builds
 * the views and wires the listeners. Cancel only closes the dialog. Confirm runs the optional
 * callback, closes the dialog, then posts a fixed String on the default EventBus so any subscriber
 * can react.
 */
package com.galvavia.school.model.qs_manage.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galvavia.school.R;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择学生移除某班级的二次确认弹出框
 */

public class QsMoveDialog extends Dialog {

    private static final String TAG = "QsMoveDialog";

    private TextView tvCancel, tvConfirm;
    private TextView tvContent;

    public QsMoveDialog(Context context) {

        super(context, R.style.CustomDialog);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_qs_move);

        //设置Dialog点击外部是否可以返回
        setCanceledOnTouchOutside(false);

        // initView must run before initEvent, because the listeners are attached to the TextViews
        // that initView looks up.
        initView();

        initEvent();

    }

    private void initView() {

        tvContent = (TextView) findViewById(R.id.tv_content);

        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvConfirm = (TextView) findViewById(R.id.tv_confirm);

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
            public void onClick(View v) {

                // The callback is optional; without one, confirming still dismisses the dialog and
                // posts the event.
                if (onClickConfirm != null)
                    onClickConfirm.confirm();

                dismiss();

                // The event is a plain String, so subscribers must accept String events and
                // compare against this exact text.
                EventBus.getDefault().post("qsManageDialogMoveConfirm");

            }
        });

    }

    //设置content
    public void setContent(String className) {

        // tvContent is only assigned in onCreate, so call this once the dialog has been created or
        // shown; for a class name "A1" the text becomes 移出A1.
        tvContent.setText("移出" + className);

    }

    private OnClickConfirm onClickConfirm;

    public void setOnClickConfirm(OnClickConfirm onClickConfirm) {

        this.onClickConfirm = onClickConfirm;

    }

    public interface OnClickConfirm {
        void confirm();
    }

}
