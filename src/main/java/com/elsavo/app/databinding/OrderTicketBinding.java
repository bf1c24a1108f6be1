/*
 * Concrete binding for an order ticket layout that resolves 38 id-mapped views plus the root in
 * one mapBindings pass and hands 29 of them to the base class in the order its constructor
 * expects. A static table fixes each id's slot, and the private constructor reads the slots by
 * index, then marks the binding dirty and requests a rebind. No variables or observable fields
 * exist, so the only state is a dirty flag that invalidateAll sets and executeBindings clears
 * under the instance lock.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class OrderTicketBinding extends OrderHistoryItemBinding {
    /**
     * Id-to-slot table with slots 1 through 38; slot 0 is reserved for the root view.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.contentCl, 1);
        sparseIntArray.put(R.id.paymentConfirmationCl, 2);
        sparseIntArray.put(R.id.title0Hitv, 3);
        sparseIntArray.put(R.id.paymentCl, 4);
        sparseIntArray.put(R.id.payableAmountHcb, 5);
        sparseIntArray.put(R.id.payableAmountTitleHitv, 6);
        sparseIntArray.put(R.id.payableAmountHitv, 7);
        sparseIntArray.put(R.id.ticketCl, 8);
        sparseIntArray.put(R.id.title1Hitv, 9);
        sparseIntArray.put(R.id.title2Hitv, 10);
        sparseIntArray.put(R.id.orderStatusCl, 11);
        sparseIntArray.put(R.id.title3Hitv, 12);
        sparseIntArray.put(R.id.orderTypeLLc, 13);
        sparseIntArray.put(R.id.orderTypeIv, 14);
        sparseIntArray.put(R.id.orderTypeZtv, 15);
        sparseIntArray.put(R.id.title4Hitv, 16);
        sparseIntArray.put(R.id.title5Hitv, 17);
        sparseIntArray.put(R.id.tagsCl, 18);
        sparseIntArray.put(R.id.paymentStatusTagCl, 19);
        sparseIntArray.put(R.id.paymentStatusTagHitv, 20);
        sparseIntArray.put(R.id.deliveryStatusTagCl, 21);
        sparseIntArray.put(R.id.deliveryStatusTagHitv, 22);
        sparseIntArray.put(R.id.middleCl, 23);
        sparseIntArray.put(R.id.title6Hitv, 24);
        sparseIntArray.put(R.id.title7Hitv, 25);
        sparseIntArray.put(R.id.title8hitv, 26);
        sparseIntArray.put(R.id.title9Hitv, 27);
        sparseIntArray.put(R.id.title10Hitv, 28);
        sparseIntArray.put(R.id.title11Hitv, 29);
        sparseIntArray.put(R.id.barrier0, 30);
        sparseIntArray.put(R.id.title12Hitv, 31);
        sparseIntArray.put(R.id.title13Hitv, 32);
        sparseIntArray.put(R.id.title14Hitv, 33);
        sparseIntArray.put(R.id.title15Cl, 34);
        sparseIntArray.put(R.id.title15Hitv, 35);
        sparseIntArray.put(R.id.separator1, 36);
        sparseIntArray.put(R.id.title16Hitv, 37);
        sparseIntArray.put(R.id.title17Hitv, 38);
    }

    public OrderTicketBinding(DataBindingComponent component, View view) {
        // 39 sizes the array for slots 0 to 38.
        this(component, view, mapBindings(component, view, 39, null, sViewsWithIds));
    }

    private OrderTicketBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Arguments are read out of slot order, e.g. the second is bindings[22],
        // deliveryStatusTagHitv, so the list must match the base constructor's parameters; the
        // nine slots 2, 11, 18, 19, 21, 23, 30, 34 and 36 are resolved but not passed on.
        super(component, view, (LinearLayoutCompat) bindings[1], (HPIconTextView) bindings[22],
                (ZRoundedImageView) bindings[14], (LinearLayoutCompat) bindings[13],
                (ZTextView) bindings[15], (AppCompatCheckBox) bindings[5], (HPIconTextView) bindings[7],
                (HPIconTextView) bindings[6], (ConstraintLayout) bindings[4],
                (HPIconTextView) bindings[20], (LinearLayoutCompat) bindings[8],
                (HPIconTextView) bindings[3], (HPIconTextView) bindings[28],
                (HPIconTextView) bindings[29], (HPIconTextView) bindings[31],
                (HPIconTextView) bindings[32], (HPIconTextView) bindings[33],
                (HPIconTextView) bindings[35], (HPIconTextView) bindings[37],
                (HPIconTextView) bindings[38], (HPIconTextView) bindings[9],
                (HPIconTextView) bindings[10], (HPIconTextView) bindings[12],
                (HPIconTextView) bindings[16], (HPIconTextView) bindings[17],
                (HPIconTextView) bindings[24], (HPIconTextView) bindings[25],
                (HPIconTextView) bindings[26], (HPIconTextView) bindings[27]);
        // Every bit is set first; invalidateAll below overwrites the flag with 1 and asks for a
        // rebind.
        mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root view with this binding so the binding can be found again from the view.
        setRootTag(view);
        invalidateAll();
    }

    // No variables are bound; only the dirty flag is cleared.
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true for any nonzero flag, so a fresh binding reports pending work until
            // executeBindings runs.
            if (mDirtyFlags == 0) return false;
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Requests the rebind only after the flag is set and the lock is released.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id without storing the value.
        return true;
    }
}
