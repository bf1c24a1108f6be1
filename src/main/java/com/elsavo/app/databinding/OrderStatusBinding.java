/*
 * Concrete binding for an order status layout: a static table maps 12 view ids to slots, and the
 * constructor resolves them once through mapBindings. It keeps only four of them in base-class
 * fields, then requests a first rebind. With no variables, the only state is a dirty flag guarded
 * by the instance lock, which invalidateAll raises and executeBindings clears.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;

public final class OrderStatusBinding extends OrderStatusBaseBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.refundOrderStatusCl, 1);
        sparseIntArray.put(R.id.refundOrderStatusTitleHitv, 2);
        sparseIntArray.put(R.id.refundOrderStatusSubtitleHitv, 3);
        sparseIntArray.put(R.id.orderStatusCl, 4);
        sparseIntArray.put(R.id.orderStatusHeaderCl, 5);
        sparseIntArray.put(R.id.orderStatusHeaderHtv, 6);
        sparseIntArray.put(R.id.orderStatusHeaderTagCl, 7);
        sparseIntArray.put(R.id.orderStatusHeaderTagHtv, 8);
        sparseIntArray.put(R.id.orderStatusContactDeliveryHitv, 9);
        sparseIntArray.put(R.id.orderStatusDeliveryAgentCallHitv, 10);
        sparseIntArray.put(R.id.orderStatusSubHeaderHitv, 11);
        sparseIntArray.put(R.id.ratingSeparator, 12);
    }

    public OrderStatusBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 13, null, sViewsWithIds));
    }

    private OrderStatusBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Only slots 4, 1, 3 and 2 are passed on; views in the other slots, such as
        // ratingSeparator at 12, are found but not kept.
        super(component, view, (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[1],
                (HPIconTextView) bindings[3], (HPIconTextView) bindings[2]);
        mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work means the flag is nonzero; the lock covers only the read.
            if (mDirtyFlags == 0) return false;
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field change, so none triggers a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id by returning true, though nothing is stored.
        return true;
    }
}
