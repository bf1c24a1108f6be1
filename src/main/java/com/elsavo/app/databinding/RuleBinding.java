/*
 * Binds a one-line layout whose only identified view is an icon-text label inside a root
 * ConstraintLayout, with no data variables. The label is cast from slot 1 into the superclass, and
 * rebinding only clears a dirty flag.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;

public final class RuleBinding extends RuleBindingBase {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rule_hitv, 1);
    }
    public long mDirtyFlags = -1L;

    public RuleBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root at 0 and R.id.rule_hitv at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private RuleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the label is passed; the root stays reachable through the root view given to the
        // superclass.
        super(bindingComponent, root
            , (HPIconTextView) bindings[1]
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
