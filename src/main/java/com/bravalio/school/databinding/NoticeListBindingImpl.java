/*
 * Binds the notice list layout to the typed view fields of NoticeListBinding and tracks whether a
 * rebind is pending. The public constructor lets mapBindings collect the inflated views into a
 * 19-slot array indexed through sViewsWithIds. The private constructor then casts each slot and
 * passes the views upward in slot order. mDirtyFlags is the only mutable state: invalidateAll sets
 * it, executeBindings clears it and hasPendingBindings tests it, each under the instance lock.
 */
package com.bravalio.school.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravalio.school.R;

public class NoticeListBindingImpl extends NoticeListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view id its slot in the bindings array. Slot 0 is the root, so the ids take 1 to
     * 18, and each number must match the cast at that index in the private constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.announcement_cb, 1);
        sViewsWithIds.put(R.id.begin_date_text, 2);
        sViewsWithIds.put(R.id.custom_layout, 3);
        sViewsWithIds.put(R.id.custom_rb, 4);
        sViewsWithIds.put(R.id.custom_search_btn, 5);
        sViewsWithIds.put(R.id.data_layout, 6);
        sViewsWithIds.put(R.id.data_list_view, 7);
        sViewsWithIds.put(R.id.end_date_text, 8);
        sViewsWithIds.put(R.id.main_layout, 9);
        sViewsWithIds.put(R.id.mask_view, 10);
        sViewsWithIds.put(R.id.me_cb, 11);
        sViewsWithIds.put(R.id.month_rb, 12);
        sViewsWithIds.put(R.id.notice_cb, 13);
        sViewsWithIds.put(R.id.refresh_layout, 14);
        sViewsWithIds.put(R.id.search_btn, 15);
        sViewsWithIds.put(R.id.search_title_et, 16);
        sViewsWithIds.put(R.id.today_rb, 17);
        sViewsWithIds.put(R.id.week_rb, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NoticeListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: the root at index 0 plus the 18 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private NoticeListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange has no cases.
        // Each cast assumes the view at that slot has the listed type, so changing only a widget's
        // type in the layout ends in a ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ListView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (android.view.View) bindings[10]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.CheckBox) bindings[13]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[14]
            , (android.widget.Button) bindings[15]
            , (android.widget.EditText) bindings[16]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.RadioButton) bindings[18]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones; invalidateAll narrows it
        // to 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is all this rebind does, and hasPendingBindings then returns false
        // until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
