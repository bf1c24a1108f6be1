/*
 * Binds a tab screen layout made of a TabLayout, a ViewPager2, a shadow view and a root
 * ConstraintLayout, with no data variables. mapBindings places the three identified views in slots
 * 1 to 3, and the constructor passes them with the root to the superclass. Rebinding only clears a
 * dirty flag.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.application.services.partner.R;
import com.google.android.material.tabs.TabLayout;

public final class TabsBinding extends TabsBindingBase {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabs_vp, 1);
        sViewsWithIds.put(R.id.upper_shadow, 2);
        sViewsWithIds.put(R.id.tabs, 3);
    }
    public long mDirtyFlags = -1L;

    public TabsBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0 plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private TabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed as root, tabs, pager, shadow, that is slots 0, 3, 1, 2; each cast must match the
        // layout's view type.
        super(bindingComponent, root
            , (ConstraintLayout) bindings[0]
            , (TabLayout) bindings[3]
            , (ViewPager2) bindings[1]
            , (View) bindings[2]
            );
        // rootLayout is the slot-0 root, so its layout tag is cleared before this binding is
        // recorded on it.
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
