/*
 * Binds a bottom-sheet style layout with six identified views and no data variables. mapBindings
 * fills an array using the static id table, and the private constructor casts five of those slots
 * into the superclass's fields. invalidateAll sets a single dirty bit and requests a rebind, and
 * executeBindings clears that bit without touching any view.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.application.services.partner.R;
import com.google.android.material.button.MaterialButton;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

public final class OptionsSheetBinding extends OptionsSheetBindingBase {

    /**
     * Each id's value is its slot in the mapped array; slot 0 holds the root ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty_top_space, 1);
        sViewsWithIds.put(R.id.title_hitv, 2);
        sViewsWithIds.put(R.id.cross_hpiv, 3);
        sViewsWithIds.put(R.id.options_rv, 4);
        sViewsWithIds.put(R.id.footer_llc, 5);
        sViewsWithIds.put(R.id.cta_mb, 6);
    }
    public long mDirtyFlags = -1L;

    public OptionsSheetBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root plus the six ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private OptionsSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 6, 1, 4 and 2 are passed in that order; slot 5 (R.id.footer_llc) is filled by
        // mapBindings but not handed on, so it has no field here.
        super(bindingComponent, root
            , (HPImageView) bindings[3]
            , (MaterialButton) bindings[6]
            , (View) bindings[1]
            , (RecyclerView) bindings[4]
            , (HPIconTextView) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
