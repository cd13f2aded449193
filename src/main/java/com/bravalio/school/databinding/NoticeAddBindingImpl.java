/*
 * Concrete binding for the notice_add layout: it maps fourteen views, passes thirteen to
 * NoticeAddBinding and keeps the root LinearLayout. The id table tells mapBindings which slot each
 * view goes into. The private constructor casts the slots in the parent's parameter order and then
 * queues a first pass. No variables or observed fields exist, so that pass only clears the dirty
 * flag that hasPendingBindings checks.
 */
package com.bravalio.school.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravalio.school.R;

public class NoticeAddBindingImpl extends NoticeAddBinding {

    /**
     * null because no included layout has its own binding.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The ids mix camelCase and underscore names, for example R.id.isSendAll in slot 5 and
     * R.id.is_send_all_layout in slot 6. Each must keep the slot its cast expects.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.choose_people_text, 1);
        sViewsWithIds.put(R.id.choose_person_btn, 2);
        sViewsWithIds.put(R.id.choose_person_layout, 3);
        sViewsWithIds.put(R.id.content_text, 4);
        sViewsWithIds.put(R.id.isSendAll, 5);
        sViewsWithIds.put(R.id.is_send_all_layout, 6);
        sViewsWithIds.put(R.id.isSendMsg, 7);
        sViewsWithIds.put(R.id.is_send_to_me_cb, 8);
        sViewsWithIds.put(R.id.is_send_to_me_layout, 9);
        sViewsWithIds.put(R.id.msg_count_text, 10);
        sViewsWithIds.put(R.id.no_notice_tip_text, 11);
        sViewsWithIds.put(R.id.submit_btn, 12);
        sViewsWithIds.put(R.id.title_text, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NoticeAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 = root slot 0 + thirteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private NoticeAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order follows the parent's parameters. For example, bindings[8] comes from
        // R.id.is_send_to_me_cb and becomes isSendToMeCb as a CheckBox; a layout change to another
        // widget type would throw here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.Button) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the tag that identified the root during mapping.
        this.mboundView0.setTag(null);
        // Records this binding on the root so it can be retrieved from that view.
        setRootTag(root);
        // Every view is assigned before this line; the dirty flag becomes 1 and a pass is
        // requested.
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
        // Empty because the 0 passed to super registers no observable fields; the method always
        // reports no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist, so the pass just clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
