/*
 * Locates the views of document_detail and coordinates the nested common_list binding with this
 * one. mapBindings fills seven slots: the root at 0, the included binding at 1, and the five
 * id-carrying views at 2 to 6. The included binding is registered as observed field 0, so its
 * changes set a dirty bit here. invalidateAll, hasPendingBindings, executeBindings and
 * setLifecycleOwner each pass their work on to that binding as well.
 */
package com.bravalio.school.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravalio.school.BR;
import com.bravalio.school.R;

public class DocumentDetailBindingImpl extends DocumentDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 7 matches the bindings array size. setIncludes(0, …) declares that the root (slot 0)
        // contains one include tagged common_list, whose binding goes to slot 1 and is inflated
        // from R.layout.common_list.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"common_list"},
            new int[] {1},
            new int[] {R.layout.common_list});
        sViewsWithIds = new android.util.SparseIntArray();
        // The id-carrying views take slots 2 to 6, because slot 1 is already used by the include.
        sViewsWithIds.put(R.id.before_process_content_text, 2);
        sViewsWithIds.put(R.id.before_process_person_text, 3);
        sViewsWithIds.put(R.id.detail_web_view, 4);
        sViewsWithIds.put(R.id.dispose_btn, 5);
        sViewsWithIds.put(R.id.title_text, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DocumentDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DocumentDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count: the included binding is the only observed field. It sits in
        // slot 1 but is passed fifth to fit the superclass's alphabetical parameter order.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.webkit.WebView) bindings[4]
            , (android.widget.Button) bindings[5]
            , (com.bravalio.school.databinding.CommonListBinding) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        // Registers the included binding so its changes reach onFieldChange and it runs along with
        // this one.
        setContainedBinding(this.layoutInclude);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation of this binding; 0x1 is kept for changes reported
                // by the include, so the two causes use separate bits.
                mDirtyFlags = 0x2L;
        }
        // A full refresh also invalidates the included binding, so common_list is rebound too.
        layoutInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the included binding counts as pending here, even when this binding's
        // own flags are zero.
        if (layoutInclude.hasPendingBindings()) {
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
        // Forwarded so the included binding observes with the same lifecycle.
        layoutInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the included binding that setContainedBinding registered.
            case 0 :
                return onChangeLayoutInclude((com.bravalio.school.databinding.CommonListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutInclude(com.bravalio.school.databinding.CommonListBinding LayoutInclude, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) sets bit 0x1 and returns true; any other field
            // id falls through to false.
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
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work after clearing this binding's flags.
        executeBindingsOn(layoutInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
