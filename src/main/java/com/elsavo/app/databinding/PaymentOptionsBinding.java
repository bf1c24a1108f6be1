/*
 * Concrete binding for a payment options screen: a static table gives 13 view ids slots 1 to 13,
 * and the constructor resolves them plus the root through mapBindings. It passes ten of them to
 * the base class by slot index, then schedules an initial rebind. No variables are bound, so the
 * dirty flag alone tracks whether executeBindings still has to run.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.molecule.HPPlaceOrderView;
import com.elsavo.app.hpuikit.organism.HPRefreshView;

public final class PaymentOptionsBinding extends PaymentOptionsBaseBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.toolbar_ll, 1);
        sparseIntArray.put(R.id.toolbar_start_space, 2);
        sparseIntArray.put(R.id.back_hiv, 3);
        sparseIntArray.put(R.id.logo_hiv, 4);
        sparseIntArray.put(R.id.swipe_layout_sv, 5);
        sparseIntArray.put(R.id.header_hitv, 6);
        sparseIntArray.put(R.id.payment_options_rv, 7);
        sparseIntArray.put(R.id.container_neft, 8);
        sparseIntArray.put(R.id.neft_option_hitv, 9);
        sparseIntArray.put(R.id.bottom_container, 10);
        sparseIntArray.put(R.id.hp_place_order_shadow, 11);
        sparseIntArray.put(R.id.pay_bill_hppov, 12);
        sparseIntArray.put(R.id.toolbar_bottom_shadow, 13);
    }

    public PaymentOptionsBinding(DataBindingComponent component, View view) {
        // 14 covers the 13 mapped slots and slot 0 for the root.
        this(component, view, mapBindings(component, view, 14, null, sViewsWithIds));
    }

    private PaymentOptionsBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Slots 11 and 2 are passed as plain View; slots 1, 4 and 13, the toolbar row, logo and
        // toolbar shadow ids, are resolved but not handed to the base.
        super(component, view, (HPImageView) bindings[3], (LinearLayoutCompat) bindings[10], (LinearLayoutCompat) bindings[8],
                (HPIconTextView) bindings[6], (View) bindings[11], (HPIconTextView) bindings[9], (HPPlaceOrderView) bindings[12],
                (RecyclerView) bindings[7], (HPRefreshView) bindings[5], (View) bindings[2]);
        // This initial value is replaced by 1 when invalidateAll runs below.
        mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is written to views; clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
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
        // Returns false for every change, since there are no observed fields.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Claims every variable id by returning true.
        return true;
    }
}
