/*
 * Binds the send_msg layout. The constructor has mapBindings walk the inflated tree once into a
 * 14-slot array. It passes those views and the included common_header binding up to
 * SendMsgBinding, then marks everything dirty. The layout has no variables, so the only state is
 * mDirtyFlags, changed under this object's lock. invalidateAll and a header change set bits,
 * requestRebind schedules executeBindings, and executeBindings clears the bits and then runs the
 * header's own pending work. Pending work is reported while either this binding or the header
 * still has any.
 */
package com.bravalio.school.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravalio.school.BR;
import com.bravalio.school.R;

public class SendMsgBindingImpl extends SendMsgBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root LinearLayout, slot 1 the included header and slots 2 to 13 the views
        // listed below, 14 in all; the same count is passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The root (index 0) includes common_header under the tag "common_header", and its binding
        // goes into slot 1, which the constructor casts to CommonHeaderBinding.
        sIncludes.setIncludes(0, 
            new String[] {"common_header"},
            new int[] {1},
            new int[] {R.layout.common_header});
        // Each id maps to the slot the constructor casts from, so for example R.id.content_et must
        // stay at 6 for the EditText cast to hold.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.choose_class_btn, 2);
        sViewsWithIds.put(R.id.choose_image_btn, 3);
        sViewsWithIds.put(R.id.choose_person_btn, 4);
        sViewsWithIds.put(R.id.choose_tip_text, 5);
        sViewsWithIds.put(R.id.content_et, 6);
        sViewsWithIds.put(R.id.number_text, 7);
        sViewsWithIds.put(R.id.selected_member_list, 8);
        sViewsWithIds.put(R.id.send_btn, 9);
        sViewsWithIds.put(R.id.send_image_btn, 10);
        sViewsWithIds.put(R.id.send_image_layout, 11);
        sViewsWithIds.put(R.id.send_text_btn, 12);
        sViewsWithIds.put(R.id.send_text_layout, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SendMsgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private SendMsgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: header is the one observed field, local id 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (com.bravalio.school.databinding.CommonHeaderBinding) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ListView) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.Button) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            );
        // Links header to this binding, so a rebind that the header requests goes through this
        // binding's executeBindings.
        setContainedBinding(this.header);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings read on the root; setRootTag then stores this binding on root
        // so it can be found again from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, while 0x1 is left for header changes; the header
                // is invalidated as well because its pending state also counts in
                // hasPendingBindings.
                mDirtyFlags = 0x2L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.bravalio.school.databinding.CommonHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.bravalio.school.databinding.CommonHeaderBinding Header, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change of the header sets bit 0x1; any other field id falls
            // through to false, so no rebind is scheduled for it.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the header pass, so a change that arrives meanwhile sets a
            // bit again and is kept for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
