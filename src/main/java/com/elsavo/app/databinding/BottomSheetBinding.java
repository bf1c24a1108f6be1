/*
 * Binding for a bottom sheet layout. mapBindings fills an 8-slot array from the inflated tree, and
 * the private constructor passes all eight slots to BottomSheetBindingBase as typed views. Binding
 * state is only mDirtyFlags, guarded by the instance lock: the constructor's invalidateAll leaves
 * it at 1, and executeBindings resets it to 0 without touching any view.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.application.services.partner.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

public final class BottomSheetBinding extends BottomSheetBindingBase {
    public long mDirtyFlags = -1L;
    public BottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewIds));
    }
    private BottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the tagged root, passed first as a ConstraintLayout. The rest follow
        // sViewIds; for example, data_rv is registered as 6, so bindings[6] is cast to
        // RecyclerView and passed fifth.
        super(bindingComponent, root, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (HPImageView) bindings[2]
        , (MaterialCardView) bindings[5]
        , (RecyclerView) bindings[6]
        , (HPIconTextView) bindings[4]
        , (MaterialButton) bindings[7]
        , (View) bindings[1]
        );
        // Clears the plain tag of the base class's container field after mapping, before
        // setRootTag stores this binding on root.
        container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        sViewIds.put(R.id.transparent_top_view, 1);
        sViewIds.put(R.id.cross_hiv, 2);
        sViewIds.put(R.id.content_cl, 3);
        sViewIds.put(R.id.heading_hitv, 4);
        sViewIds.put(R.id.data_mcv, 5);
        sViewIds.put(R.id.data_rv, 6);
        sViewIds.put(R.id.primary_cta_mb, 7);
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
        // Returns true for any id and stores nothing, so setting a variable never changes what
        // executeBindings does.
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
            mDirtyFlags = 0;
        }
    }
}
