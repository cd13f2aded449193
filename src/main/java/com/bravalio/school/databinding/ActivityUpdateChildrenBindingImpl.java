/*
 * Builds the concrete binding for the update-children layout by mapping the inflated view tree
 * into an eighteen-slot array and passing the slots to the abstract parent in its parameter order.
 * Slot 0 is the root LinearLayout, slot 1 the included common header binding, and slots 2 to 17
 * the views registered with ids in the static block. The header binding is tied to this one, so
 * invalidation, the pending check, the lifecycle owner and rebinding all go on to it. A dirty-flag
 * field, read and written under a lock on the instance, tracks whether a rebind is due; there are
 * no variables or observable fields of its own.
 */
package com.bravalio.school.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravalio.school.R;

public class ActivityUpdateChildrenBindingImpl extends ActivityUpdateChildrenBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eighteen matches the count passed to mapBindings: one root, one included header and the
        // sixteen id'd views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"common_header"},
            new int[] {1},
            new int[] {com.bravalio.school.R.layout.common_header});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each put maps a view id to its slot; for example, kaoqin_et goes to slot 5, which the
        // constructor casts to EditText and passes as kaoqinEt.
        sViewsWithIds.put(R.id.user_name_text, 2);
        sViewsWithIds.put(R.id.ll_edit_phone, 3);
        sViewsWithIds.put(R.id.phone_et, 4);
        sViewsWithIds.put(R.id.kaoqin_et, 5);
        sViewsWithIds.put(R.id.rl_face, 6);
        sViewsWithIds.put(R.id.tv_face_input, 7);
        sViewsWithIds.put(R.id.iv_face, 8);
        sViewsWithIds.put(R.id.rl_card_photo, 9);
        sViewsWithIds.put(R.id.tv_card_input, 10);
        sViewsWithIds.put(R.id.iv_food_card, 11);
        sViewsWithIds.put(R.id.rl_id_card, 12);
        sViewsWithIds.put(R.id.tv_id_card_input, 13);
        sViewsWithIds.put(R.id.et_id_card, 14);
        sViewsWithIds.put(R.id.rl_zzd, 15);
        sViewsWithIds.put(R.id.tv_zzd, 16);
        sViewsWithIds.put(R.id.submit_btn, 17);
    }
    // views
    @NonNull private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final com.bravalio.school.databinding.CommonHeaderBinding commonHeaderBinding;

    public ActivityUpdateChildrenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings walks the view once, filling the slots from sIncludes and sViewsWithIds
        // before the private constructor runs.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 18, sIncludes, sViewsWithIds));
    }
    private ActivityUpdateChildrenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The slots are not in ascending order because they follow the parent's parameter order:
        // etIdCard comes first, from slot 14, and userNameText comes last, from slot 2.
        super(bindingComponent, view, 0
            , (androidx.appcompat.widget.AppCompatEditText) bindings[14]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.EditText) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.Button) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (android.widget.TextView) bindings[2]
            );
        // Marking the header as contained links its rebinding and lifecycle to this binding.
        this.commonHeaderBinding = (com.bravalio.school.databinding.CommonHeaderBinding) bindings[1];
        setContainedBinding(this.commonHeaderBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root tag is cleared before setRootTag stores this binding on the view, so the
        // binding can be recovered from the root.
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Calling this at the end of construction marks the binding dirty and requests the first
        // bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit stands for all dirty state here, because there is nothing finer to
                // track.
                mDirtyFlags = 0x1L;
        }
        commonHeaderBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The answer is true if either this binding or the header still has bindings to run.
        if (commonHeaderBinding.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same owner, so both bindings follow one lifecycle.
        commonHeaderBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is nothing to observe, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Clearing the flags first means a change made during the header's bind can set them again
        // and be picked up by the next pass.
        executeBindingsOn(commonHeaderBinding);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
