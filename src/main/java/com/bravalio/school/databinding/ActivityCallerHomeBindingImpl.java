/*
 * Concrete binding for the caller home layout, which also contains an included common_header
 * layout with its own binding. mapBindings walks the root into an 18-slot array: slot 0 holds the
 * root LinearLayout, slot 1 the header binding, and slots 2 to 17 the sixteen views in
 * sViewsWithIds, which the private constructor casts into the parent's fields. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each act on this binding's dirty flag
 * and then on the header, so one call covers both levels. This binding holds no variables, so its
 * own pass only clears its flag.
 */
package com.bravalio.school.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bravalio.school.R;

public class ActivityCallerHomeBindingImpl extends ActivityCallerHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 18 matches the slot count given to mapBindings. The include sits inside slot 0's view,
        // and its binding fills slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0
            , new String[] {"common_header"}
            , new int[] {1}
            , new int[] {R.layout.common_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_layout, 2);
        sViewsWithIds.put(R.id.data_layout, 3);
        sViewsWithIds.put(R.id.search_title_et, 4);
        sViewsWithIds.put(R.id.search_btn, 5);
        sViewsWithIds.put(R.id.rb_today, 6);
        sViewsWithIds.put(R.id.rb_week, 7);
        sViewsWithIds.put(R.id.rb_month, 8);
        sViewsWithIds.put(R.id.rb_custom, 9);
        sViewsWithIds.put(R.id.refresh_layout, 10);
        sViewsWithIds.put(R.id.rv, 11);
        sViewsWithIds.put(R.id.mask_view, 12);
        sViewsWithIds.put(R.id.custom_layout, 13);
        sViewsWithIds.put(R.id.beginDate_text, 14);
        sViewsWithIds.put(R.id.endDate_text, 15);
        sViewsWithIds.put(R.id.custom_search_btn, 16);
        sViewsWithIds.put(R.id.tv_sch_visitors, 17);
    }
    // views
    @NonNull
    private final CommonHeaderBinding mboundView1;
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityCallerHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots run from 0 to 17: the root, then the header, then the ids from main_layout at 2 up
        // to tv_sch_visitors at 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityCallerHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameters, not slot order: rbCustom is slot
        // 9, rbMonth 8, rbToday 6 and rbWeek 7. A wrong index here swaps which radio button a
        // field refers to.
        super(bindingComponent, root, 0
            , (TextView) bindings[14]
            , (LinearLayout) bindings[13]
            , (TextView) bindings[16]
            , (RelativeLayout) bindings[3]
            , (TextView) bindings[15]
            , (FrameLayout) bindings[2]
            , (View) bindings[12]
            , (RadioButton) bindings[9]
            , (RadioButton) bindings[8]
            , (RadioButton) bindings[6]
            , (RadioButton) bindings[7]
            , (SwipeRefreshLayout) bindings[10]
            , (RecyclerView) bindings[11]
            , (TextView) bindings[5]
            , (EditText) bindings[4]
            , (TextView) bindings[17]
            );
        this.mboundView1 = (CommonHeaderBinding) bindings[1];
        setContainedBinding(this.mboundView1);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the root's layout marker tag before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites the all-ones initial value with 0x1. After construction this class only
        // writes 0x1 or 0.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The header's own pending state counts, so this returns true while either level has
        // changes not yet applied.
        if (mboundView1.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the header's lifecycle owner in step with this binding's owner.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the header's pending bindings after clearing this flag, so a single pass updates
        // both levels.
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
