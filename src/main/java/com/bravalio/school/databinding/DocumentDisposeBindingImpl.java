/*
 * Builds the concrete binding for the document_dispose layout. The public constructor walks the
 * inflated view tree once with mapBindings, putting the root in slot 0 and twelve views with ids
 * in the slots listed in sViewsWithIds. The private constructor then casts those slots into the
 * base class fields. No variables or observable fields are bound, so the rebind cycle only moves a
 * single dirty flag: invalidateAll sets it and requests a rebind, hasPendingBindings reports it,
 * and executeBindings clears it without touching any view.
 */
package com.bravalio.school.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravalio.school.R;

public class DocumentDisposeBindingImpl extends DocumentDisposeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Every slot must be unique and below
        // 13, the array size passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnCenterLeft, 1);
        sViewsWithIds.put(R.id.btnCenterRight, 2);
        sViewsWithIds.put(R.id.choose_person_layout, 3);
        sViewsWithIds.put(R.id.choose_people_text, 4);
        sViewsWithIds.put(R.id.choose_person_btn, 5);
        sViewsWithIds.put(R.id.choose_accessory_text, 6);
        sViewsWithIds.put(R.id.choose_file_btn, 7);
        sViewsWithIds.put(R.id.isSendMsg, 8);
        sViewsWithIds.put(R.id.msg_count_text, 9);
        sViewsWithIds.put(R.id.dispose_text, 10);
        sViewsWithIds.put(R.id.data_list_view, 11);
        sViewsWithIds.put(R.id.submit_btn, 12);
    }
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public DocumentDisposeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is root slot 0 plus the twelve ids mapped above. No included layouts are handled,
        // since sIncludes is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DocumentDisposeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // chooseAccessoryText takes bindings[6] because R.id.choose_accessory_text was put at 6.
        // The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ListView) bindings[11]
            , (android.widget.EditText) bindings[10]
            , (android.widget.CheckBox) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            );
        // Slot 0 always holds the root, which is kept here only so its tag can be cleared.
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        // Marks the root view with this binding through the base class, after its tag has been
        // reset.
        setRootTag(root);
        // Starts with a pending rebind, which executeBindings will simply clear.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used. The lock is the same one executeBindings takes when it
                // clears the flag.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the entire binding step; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
