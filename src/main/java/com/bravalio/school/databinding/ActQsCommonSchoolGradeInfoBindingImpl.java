/*
 * Binds act_qs_common_school_grade_info, which has two included layouts: a private
 * CommonHeaderBinding and the public includeLayout selector. The constructor maps eleven slots,
 * passes ten of them to the parent and registers both nested bindings as children. The dirty flag
 * uses two bits: 0x2 for a full invalidation and 0x1 for a change reported by includeLayout.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all reach both nested
 * bindings, the header first.
 */
package com.bravalio.school.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravalio.school.R;

public class ActQsCommonSchoolGradeInfoBindingImpl extends ActQsCommonSchoolGradeInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots. The root at 0 contains "common_header" in slot 1 and
        // "common_qs_type_select_layout" in slot 2, each inflated from its own layout resource.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"common_header", "common_qs_type_select_layout"},
            new int[] {1, 2},
            new int[] {com.bravalio.school.R.layout.common_header, com.bravalio.school.R.layout.common_qs_type_select_layout});
        // Ids fill slots 3 to 10; for example, R.id.rv maps to 8, so bindings[8] becomes rv.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_search, 3);
        sViewsWithIds.put(R.id.btn_all, 4);
        sViewsWithIds.put(R.id.ll_time_select_layout, 5);
        sViewsWithIds.put(R.id.tv_time, 6);
        sViewsWithIds.put(R.id.data_layout, 7);
        sViewsWithIds.put(R.id.rv, 8);
        sViewsWithIds.put(R.id.ll_sm, 9);
        sViewsWithIds.put(R.id.tv_bottom_tip, 10);
    }
    // views
    @NonNull
    private final com.bravalio.school.databinding.CommonHeaderBinding mboundView0;

    public ActQsCommonSchoolGradeInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 = the root + two includes + eight ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActQsCommonSchoolGradeInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is tracked; onFieldChange treats local field 0 as includeLayout.
        // bindings[0], the root, becomes mainLayout.
        super(bindingComponent, root, 1
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (com.bravalio.school.databinding.CommonQsTypeSelectLayoutBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // includeLayout is set only by the parent constructor, so it is registered here, after
        // super returns.
        setContainedBinding(this.includeLayout);
        this.mainLayout.setTag(null);
        // The header binding is kept private; only the selector include is exposed.
        this.mboundView0 = (com.bravalio.school.databinding.CommonHeaderBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 rather than 0x1, because 0x1 is kept for changes reported by includeLayout.
                mDirtyFlags = 0x2L;
        }
        mboundView0.invalidateAll();
        includeLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        // The header is checked first, then the selector; either having work makes this binding
        // pending.
        if (includeLayout.hasPendingBindings()) {
            return true;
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
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included selector binding.
                return onChangeIncludeLayout((com.bravalio.school.databinding.CommonQsTypeSelectLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeLayout(com.bravalio.school.databinding.CommonQsTypeSelectLayoutBinding IncludeLayout, int fieldId) {
        switch (fieldId) {
            // BR._all signals a change to any property. It sets bit 0x1, and the true result
            // reports that this binding is affected. Any other fieldId is ignored and returns
            // false.
            case com.bravalio.school.BR._all :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            default :
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        // Both nested bindings get the same lifecycle owner as this one.
        includeLayout.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears both bits at once, then runs the header's bindings and then the selector's.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView0);
        executeBindingsOn(includeLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
