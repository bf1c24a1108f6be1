/*
 * Binds a layout of one HPTextView inside a ConstraintLayout. mapBindings fills a two-slot array,
 * slot 0 with the tagged root and slot 1 with text_tv, and both slots go to TextBindingBase. With
 * no variables, rebinding only clears mDirtyFlags under the instance lock.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPTextView;

public final class TextBinding extends TextBindingBase {
    public long mDirtyFlags = -1L;
    public TextBinding(DataBindingComponent bindingComponent, View root) {
        // A size of 2 covers the root at index 0 plus the single id registered in sViewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewIds));
    }
    private TextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (HPTextView) bindings[1]
        );
        // Clears the plain tag of the base class's container field before this binding is stored
        // on root.
        container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        sViewIds.put(R.id.text_tv, 1);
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
        // Returns true for every id, yet nothing is kept, so executeBindings has no input to
        // apply.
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
            // No view is written; only the pending flag is reset, so hasPendingBindings turns
            // false.
            mDirtyFlags = 0;
        }
    }
}
