/*
 * Binds a layout whose root view is itself an HPImageView and which carries no data variables.
 * With no id table, mapBindings fills only slot 0 with the root, which becomes the superclass's
 * imageView field, and rebinding only clears a dirty flag.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.elsavo.app.hpuikit.atom.HPImageView;

public final class SingleImageBinding extends SingleImageBindingBase {

    public long mDirtyFlags = -1L;

    public SingleImageBinding(DataBindingComponent bindingComponent, View root) {
        // The null table and size 1 mean no child views are located; the array holds just the
        // root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private SingleImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (HPImageView) bindings[0]
            );
        // imageView is the root, so this clears the root's layout tag before the binding is
        // recorded on it.
        this.imageView.setTag(null);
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
