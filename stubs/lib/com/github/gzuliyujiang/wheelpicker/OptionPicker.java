// Stand-in for com.github.gzuliyujiang.wheelpicker.OptionPicker (AndroidPicker): a bottom dialog
// with cancel, title and OK over one option wheel; OK hands the picked position and item to the
// OnOptionPickedListener.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;

import java.util.List;

public class OptionPicker extends Dialog {
    private final TextView cancelView, titleView, okView;
    private final OptionWheelLayout wheelLayout;
    private List<?> data;
    private int defaultPosition;
    private OnOptionPickedListener listener;

    public OptionPicker(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = Math.round(12 * activity.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(activity);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        cancelView = barText(activity, "取消", pad);
        titleView = barText(activity, "", pad);
        titleView.setGravity(Gravity.CENTER);
        okView = barText(activity, "确定", pad);
        bar.addView(cancelView);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(okView);
        root.addView(bar);
        wheelLayout = new OptionWheelLayout(activity);
        root.addView(wheelLayout);
        setContentView(root);
        cancelView.setOnClickListener(v -> dismiss());
        okView.setOnClickListener(v -> {
            int position = wheelLayout.getSelectedPosition();
            dismiss();
            if (listener != null && data != null && position < data.size()) {
                listener.onOptionPicked(position, data.get(position));
            }
        });
    }

    private static TextView barText(Activity activity, String text, int pad) {
        TextView tv = new TextView(activity);
        tv.setText(text);
        tv.setTextSize(16);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public TextView getCancelView() {
        return cancelView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getOkView() {
        return okView;
    }

    public OptionWheelLayout getWheelLayout() {
        return wheelLayout;
    }

    public void setData(List<?> data) {
        this.data = data;
    }

    public void setDefaultPosition(int position) {
        defaultPosition = position;
    }

    public void setOnOptionPickedListener(OnOptionPickedListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        wheelLayout.setData(data, defaultPosition);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
        super.show();
    }
}
