/*
 * Binding for an editable input layout. mapBindings collects a 9-slot view array from the inflated
 * tree, and the private constructor passes eight of the slots to EditInputBindingBase. The outer
 * view in slot 0 is only used to clear its tag. Rebinding writes no views; mDirtyFlags goes from 1
 * after construction to 0 after executeBindings, under the instance lock.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;
import com.google.android.material.button.MaterialButton;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class EditInputBinding extends EditInputBindingBase {
    public long mDirtyFlags = -1L;
    public EditInputBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewIds));
    }
    private EditInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order belongs to the base constructor. root_llc is registered as 1, so
        // bindings[1] is passed sixth as a LinearLayoutCompat, and it is a different view from the
        // outer LinearLayoutCompat held in bindings[0].
        super(bindingComponent, root, (LinearLayoutCompat) bindings[6]
        , (AppCompatImageView) bindings[4]
        , (HPIconTextView) bindings[8]
        , (AppCompatEditText) bindings[3]
        , (ZTextView) bindings[7]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
        , (MaterialButton) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        );
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        sViewIds.put(R.id.root_llc, 1);
        sViewIds.put(R.id.top_llc, 2);
        sViewIds.put(R.id.input_et, 3);
        sViewIds.put(R.id.edit_iv, 4);
        sViewIds.put(R.id.save_mb, 5);
        sViewIds.put(R.id.bottom_llc, 6);
        sViewIds.put(R.id.label_2_tv, 7);
        sViewIds.put(R.id.error_tv, 8);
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
        // True from construction until executeBindings runs, because the constructor's
        // invalidateAll leaves the flag at 1.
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
        // No observable fields are registered, so every change notification returns false and
        // triggers no rebind.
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
