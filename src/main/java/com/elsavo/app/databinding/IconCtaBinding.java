/*
 * Turns an inflated icon row into typed view references. mapBindings fills an 11-slot array keyed
 * by sViewIds, and the private constructor passes ten of the entries to BaseCtaItemBinding's
 * constructor. Binding state is only mDirtyFlags: the constructor's invalidateAll sets it to 1 and
 * schedules a rebind, hasPendingBindings reports it, and executeBindings resets it to 0 without
 * writing any view.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;
import com.application.services.partner.databinding.BaseCtaItemBinding;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Binds the icon-with-call-to-action row. It extends BaseCtaItemBinding and adds no
 * variables.
 */
public final class IconCtaBinding extends BaseCtaItemBinding {
    public long mDirtyFlags = -1L;
    public IconCtaBinding(DataBindingComponent bindingComponent, View root) {
        // Eleven slots cover the tagged root at 0 plus the ten ids registered in sViewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewIds));
    }
    private IconCtaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base constructor, not the slot numbers. bindings[8] (bottom_llc) comes
        // first and bindings[0], the tagged root, second. icon_image is registered as 1, so
        // bindings[1] is cast to ZRoundedImageView and passed fifth.
        super(bindingComponent, root, (LinearLayoutCompat) bindings[8]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
        , (HPImageView) bindings[5]
        , (HPImageView) bindings[6]
        , (ZRoundedImageView) bindings[1]
        , (ZTextView) bindings[3]
        , (ZTextView) bindings[4]
        , (HPIconTextView) bindings[10]
        , (LinearLayoutCompat) bindings[2]
        , (Space) bindings[7]
        );
        // outerLayout is a field of the base class; its plain tag is cleared before setRootTag
        // records this binding on root.
        outerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        sViewIds.put(R.id.icon_image, 1);
        sViewIds.put(R.id.root_llc, 2);
        sViewIds.put(R.id.label_1_tv, 3);
        sViewIds.put(R.id.label_2_tv, 4);
        sViewIds.put(R.id.icon_hiv1, 5);
        sViewIds.put(R.id.icon_hiv2, 6);
        sViewIds.put(R.id.space_bottom, 7);
        sViewIds.put(R.id.bottom_llc, 8);
        sViewIds.put(R.id.view_line, 9);
        sViewIds.put(R.id.primary_cta_tv, 10);
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Any nonzero value makes hasPendingBindings true, and 1 is the only bit this class
            // sets.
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
            mDirtyFlags = 0;
        }
    }
}
