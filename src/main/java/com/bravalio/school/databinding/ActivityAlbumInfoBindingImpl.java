/*
 * Concrete binding for the album info layout: it finds the layout's views once, at construction,
 * and afterwards only tracks a dirty flag that invalidation raises and each binding pass clears.
 * mapBindings walks the root and fills an 8-slot array, with slot 0 holding the root
 * RelativeLayout and slots 1 to 7 holding the views named in sViewsWithIds. The private
 * constructor casts those slots into the parent's fields. No variables or observed fields are
 * handled, so a binding pass writes nothing to the views.
 */
package com.bravalio.school.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalio.school.R;

public class ActivityAlbumInfoBindingImpl extends ActivityAlbumInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_back_btn, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.iv_camera, 3);
        sViewsWithIds.put(R.id.main_layout, 4);
        sViewsWithIds.put(R.id.rv, 5);
        sViewsWithIds.put(R.id.tv_edit_album, 6);
        sViewsWithIds.put(R.id.tv_batch_manage, 7);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public ActivityAlbumInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 covers the root in slot 0 plus the seven id'd views; a slot number in sViewsWithIds at
        // or above 8 would not fit the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityAlbumInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the slot table, not field order: tvBatchManage takes slot 7 and tvEditAlbum
        // takes slot 6. The 0 means no observed fields.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[1]
            , (ImageView) bindings[3]
            , (FrameLayout) bindings[4]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Removes the layout marker tag from the root before setRootTag attaches this binding to
        // it.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
            // Any nonzero value counts as pending. Both the all-ones field initializer and the 0x1
            // written by invalidateAll report true until executeBindings resets the flag to 0.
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
        // The instance lock keeps this reset from interleaving with invalidateAll on another
        // thread. Clearing the flag is the whole pass here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
