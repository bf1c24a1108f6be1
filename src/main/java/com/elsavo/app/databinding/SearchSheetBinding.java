/*
 * Concrete binding for a search bottom sheet: five view ids get slots 1 to 5, and the constructor
 * resolves them and the root via mapBindings. It passes four views, including the root, to the
 * base class, then requests a first rebind. A dirty flag is its only state.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPImageView;

public final class SearchSheetBinding extends SearchSheetBaseBinding {
    /**
     * Filled by the static block below before any constructor can read it.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.heading_hitv, 1);
        sViewsWithIds.put(R.id.cross_hiv, 2);
        sViewsWithIds.put(R.id.search_bar_mcv, 3);
        sViewsWithIds.put(R.id.search_outlet_et, 4);
        sViewsWithIds.put(R.id.zpl_rv, 5);
    }

    public SearchSheetBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 6, null, sViewsWithIds));
    }

    private SearchSheetBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Unlike the other bindings here, slot 0, the root, is passed as a field; heading_hitv at
        // 1 and search_bar_mcv at 3 are resolved but not kept.
        super(component, view, (ConstraintLayout) bindings[0], (HPImageView) bindings[2],
                (AppCompatEditText) bindings[4], (RecyclerView) bindings[5]);
        mDirtyFlags = -1L;
        rootLayout.setTag(null);
        setRootTag(view);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0) return false;
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
