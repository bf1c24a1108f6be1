/*
 * Binding for a refer-and-earn screen layout. The public constructor maps the view tree into an
 * 11-slot array keyed by sViewIds, and the private one passes seven typed entries up to
 * ReferEarnBindingBase. No variables or observed fields exist, so binding reduces to mDirtyFlags
 * moving from 1 after construction to 0 once executeBindings runs.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

public final class ReferEarnBinding extends ReferEarnBindingBase {
    public long mDirtyFlags = -1L;
    public ReferEarnBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewIds));
    }
    private ReferEarnBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers come from sViewIds, not from argument order. refer_earn_header_tv is
        // registered as 3, so bindings[3] is cast to a plain TextView and passed fourth, while
        // share_btn at 9 arrives last as an HPIconTextView.
        super(bindingComponent, root, (HPImageView) bindings[1]
        , (HPIconTextView) bindings[7]
        , (ConstraintLayout) bindings[6]
        , (TextView) bindings[3]
        , (HPTextView) bindings[5]
        , (ConstraintLayout) bindings[2]
        , (HPIconTextView) bindings[9]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Runs after the root view's plain tag is cleared, so the binding stored on root is the
        // one later retrieved from that view.
        setRootTag(root);
        invalidateAll();
    }
    public static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        sViewIds.put(R.id.back_hiv, 1);
        sViewIds.put(R.id.referral_cl, 2);
        sViewIds.put(R.id.refer_earn_header_tv, 3);
        sViewIds.put(R.id.space2, 4);
        sViewIds.put(R.id.refer_earn_message_tv, 5);
        sViewIds.put(R.id.refer_earn_copy_wrapper, 6);
        sViewIds.put(R.id.refer_earn_code_tv, 7);
        sViewIds.put(R.id.copy_share_separator_view, 8);
        sViewIds.put(R.id.share_btn, 9);
        sViewIds.put(R.id.referral_aciv, 10);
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
        // Accepts any variable id without storing it, so no call here can alter the bound views.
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
