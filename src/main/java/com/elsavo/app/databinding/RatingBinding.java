/*
 * Binds a small rating layout of an HPMediaView, an icon-text label and a root ConstraintLayout,
 * with no data variables. The root from slot 0 is exposed as rootLayout, and the dirty-flag
 * methods only track whether a rebind was requested.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.organism.HPMediaView;

public final class RatingBinding extends RatingBindingBase {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rating_hmv, 1);
        sViewsWithIds.put(R.id.rating_cl, 2);
        sViewsWithIds.put(R.id.rating_hitv, 3);
    }
    public long mDirtyFlags = -1L;

    public RatingBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0 plus the three ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private RatingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (R.id.rating_cl) is mapped but not passed, so only slots 3, 1 and 0 become
        // fields.
        super(bindingComponent, root
            , (HPIconTextView) bindings[3]
            , (HPMediaView) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
        // Clears the layout tag on the root view held in rootLayout, then records this binding on
        // the root.
        this.rootLayout.setTag(null);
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
