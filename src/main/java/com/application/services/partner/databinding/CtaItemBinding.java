/*
 * Binds a call-to-action item layout through the data-binding runtime. The public constructor lets
 * ViewDataBinding.mapBindings walk the root and gather the views whose ids appear in sViewsWithIds
 * into an array. The private constructor casts those views and hands them to BaseCtaItemBinding,
 * then marks the binding dirty. mDirtyFlags carries the pending state between invalidateAll,
 * hasPendingBindings and executeBindings, and each of those three reads or writes it under the
 * binding's own lock.
 */
package com.application.services.partner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class CtaItemBinding extends BaseCtaItemBinding {

    // Maps view ids to their slot in the array returned by mapBindings
    public static final SparseIntArray sViewsWithIds;

    // Nonzero while a rebind is pending
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.application.services.partner.R.id.ll_container, 1);
        sViewsWithIds.put(com.application.services.partner.R.id.icon_image, 2);
        sViewsWithIds.put(com.application.services.partner.R.id.root_llc, 3);
        sViewsWithIds.put(com.application.services.partner.R.id.label_1_tv, 4);
        sViewsWithIds.put(com.application.services.partner.R.id.label_2_tv, 5);
        sViewsWithIds.put(com.application.services.partner.R.id.icon_hiv1, 6);
        sViewsWithIds.put(com.application.services.partner.R.id.icon_hiv2, 7);
        sViewsWithIds.put(com.application.services.partner.R.id.space_bottom, 8);
        sViewsWithIds.put(com.application.services.partner.R.id.bottom_llc, 9);
        sViewsWithIds.put(com.application.services.partner.R.id.view_line, 10);
        sViewsWithIds.put(com.application.services.partner.R.id.primary_cta_tv, 11);
    }

    public CtaItemBinding(
            @androidx.annotation.NonNull final DataBindingComponent bindingComponent,
            @androidx.annotation.NonNull final View root) {
        // The array length 12 gives slots 0 through 11, so it reaches the highest index, 11, put
        // into sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private CtaItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not the slot numbers; for
        // example, slot 9 (bottom_llc) goes first and slot 0 second.
        super(bindingComponent, root
                , (LinearLayoutCompat) bindings[9]
                , (LinearLayoutCompat) bindings[0]
                , (HPImageView) bindings[6]
                , (HPImageView) bindings[7]
                , (ZRoundedImageView) bindings[2]
                , (ZTextView) bindings[4]
                , (ZTextView) bindings[5]
                , (HPIconTextView) bindings[11]
                , (LinearLayoutCompat) bindings[3]
                , (Space) bindings[8]
        );
        // Once the views are collected, the tag on outerLayout is cleared, and setRootTag records
        // this binding on the root view.
        this.outerLayout.setTag(null);
        setRootTag(root);
        // Starts dirty, so a rebind is requested as soon as the binding is built.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit this binding ever sets after construction.
            mDirtyFlags = 0x1L;
        }
        // Runs after the synchronized block, so the lock is not held while the rebind is
        // requested.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the -1 the field holds before
            // invalidateAll first runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is watched, so a field change never marks the binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all this rebind does, so hasPendingBindings returns false
            // afterwards until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
