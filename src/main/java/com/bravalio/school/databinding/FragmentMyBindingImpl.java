/*
 * Builds a FragmentMyBinding by scanning a view tree once with mapBindings into a 23-slot array.
 * Slot 0 is the root LinearLayout, found through its tag, and slots 1 to 22 are the views listed
 * in sViewsWithIds. The private constructor casts each slot to its widget type and passes them in
 * order to the parent constructor. It then tags the root with this binding and schedules a first
 * pass. With no variables or observed fields, each pass only clears mDirtyFlags.
 */
package com.bravalio.school.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravalio.school.R;

public class FragmentMyBindingImpl extends FragmentMyBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each number is a bindings slot that the private constructor reads by the same number.
        // For example, R.id.rl_about_us at 5 becomes bindings[5], the fifth view argument,
        // rlAboutUs. Renumbering here without changing the casts would hand views to the wrong
        // fields or fail a cast.
        sViewsWithIds.put(R.id.btn_exit_login, 1);
        sViewsWithIds.put(R.id.iv_company_tel, 2);
        sViewsWithIds.put(R.id.iv_customer_service_tel, 3);
        sViewsWithIds.put(R.id.ll_my_integral, 4);
        sViewsWithIds.put(R.id.rl_about_us, 5);
        sViewsWithIds.put(R.id.rl_change_account, 6);
        sViewsWithIds.put(R.id.rl_check_update, 7);
        sViewsWithIds.put(R.id.rl_cs_tel, 8);
        sViewsWithIds.put(R.id.rl_door_face, 9);
        sViewsWithIds.put(R.id.rl_evaluation_score, 10);
        sViewsWithIds.put(R.id.rl_help, 11);
        sViewsWithIds.put(R.id.rl_integral_shop, 12);
        sViewsWithIds.put(R.id.rl_jf_exchange, 13);
        sViewsWithIds.put(R.id.rl_qs_manage, 14);
        sViewsWithIds.put(R.id.rl_stock, 15);
        sViewsWithIds.put(R.id.rl_update_pwd, 16);
        sViewsWithIds.put(R.id.rl_video, 17);
        sViewsWithIds.put(R.id.tv_company_tel, 18);
        sViewsWithIds.put(R.id.tv_customer_service_tel, 19);
        sViewsWithIds.put(R.id.tv_user_integral, 20);
        sViewsWithIds.put(R.id.tv_user_name, 21);
        sViewsWithIds.put(R.id.tv_version, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 23 is one root slot plus the 22 id-mapped views. It must exceed the largest slot
        // number, 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentMyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            );
        // The root is found through its layout tag, and its cast requires the layout's top view to
        // be a LinearLayout. The tag is then cleared, and setRootTag stores this binding on root
        // for DataBindingUtil.getBinding.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a pass, so hasPendingBindings is true right after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, because there are no expressions to track separately.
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
        // No variables are declared, so every id reports success and nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero registered fields, no id can arrive here, and the method returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, since no view receives a value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
