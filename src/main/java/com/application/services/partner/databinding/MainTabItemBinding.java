/*
 * Data binding for main_tab_item, the layout the mapper assigns to this class. Its only view is a
 * RecyclerView container, and it has no observed fields. It accepts one variable without storing
 * it, and running the bindings only clears the dirty flags.
 */
package com.application.services.partner.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public final class MainTabItemBinding extends ContainerBinding {
    /**
     * The value 2 marks everything dirty and 0 means nothing is pending. Starting at -1 makes
     * hasPendingBindings true even before invalidateAll runs.
     */
    public long mDirtyFlags = -1L;

    public MainTabItemBinding(DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for 1 bound view, takes element 0 of the result and casts it to
        // RecyclerView to use as the container.
        super(bindingComponent, root, (RecyclerView) mapBindings(bindingComponent, root, 1, null, null)[0]);
        ((RecyclerView) this.container).setTag(null);
        this.setRootTag(root);
        // Sets the dirty flags and requests a rebind, so an executeBindings pass is scheduled
        // after construction.
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 20 is the BR id of "showSwitch"; the value is only type-checked, not stored
        if (20 == variableId) {
            Boolean showSwitch = (Boolean) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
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
            // There are no views to update, so clearing the flags is all that happens.
            // hasPendingBindings then stays false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
