/*
 * Binding for an arrow list row. The public constructor walks the inflated view tree once with
 * mapBindings and collects views into an 8-slot array indexed through sViewIds. The private
 * constructor then passes selected slots to ArrowListItemBindingBase as typed view references. No
 * variables or observed fields exist, so the only state is mDirtyFlags: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it, each under the instance lock.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

public final class ArrowListItemBinding extends ArrowListItemBindingBase {
    public long mDirtyFlags = -1L;
    public ArrowListItemBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots hold the tagged root at index 0 and the seven ids registered in sViewIds at
        // 1 to 7; a slot whose view is not found stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewIds));
    }
    private ArrowListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not the slot numbers. For example,
        // tag_hitv is registered as 3, so bindings[3] is cast to HPIconTextView and passed fifth.
        super(bindingComponent, root, (View) bindings[7]
        , (HPIconTextView) bindings[4]
        , (HPImageView) bindings[6]
        , (HPIconTextView) bindings[5]
        , (HPIconTextView) bindings[3]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules a rebind, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }
    public static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        sViewIds.put(R.id.top_space, 1);
        sViewIds.put(R.id.tag_llc, 2);
        sViewIds.put(R.id.tag_hitv, 3);
        sViewIds.put(R.id.heading_hitv, 4);
        sViewIds.put(R.id.sub_heading_hitv, 5);
        sViewIds.put(R.id.right_arrow_hpiv, 6);
        sViewIds.put(R.id.bottom_separator, 7);
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1l;
        }
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
            return false;
        }
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No view is written here; clearing the flag is the whole rebind, since no variable
            // can change what the row shows.
            mDirtyFlags = 0;
        }
    }
}
