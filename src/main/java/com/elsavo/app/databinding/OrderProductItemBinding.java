/*
 * Fills a 16-slot mapBindings array from the root and fifteen id-mapped views of an item layout.
 * The private constructor casts eleven of them into the base binding, in the base's parameter
 * order rather than slot order, and five more only into locals. No variables exist: invalidateAll
 * sets the dirty flag and requests a rebind, hasPendingBindings reports that flag, and
 * executeBindings just clears it.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

public final class OrderProductItemBinding extends OrderProductItemBindingBase {

    /**
     * Slot numbers are positions in the mapBindings array; e.g. productSelectCb maps to 5, so
     * bindings[5] is cast to AppCompatCheckBox.
     */
    public static final SparseIntArray VIEW_IDS;
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces it with 1, and
     * executeBindings resets it to 0.
     */
    public long mDirtyFlags = -1L;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.separator1, 1);
        VIEW_IDS.put(R.id.space1, 2);
        VIEW_IDS.put(R.id.msgHitv, 3);
        VIEW_IDS.put(R.id.startSpace, 4);
        VIEW_IDS.put(R.id.productSelectCb, 5);
        VIEW_IDS.put(R.id.productIv, 6);
        VIEW_IDS.put(R.id.titleHitv, 7);
        VIEW_IDS.put(R.id.quantityLabelHitv, 8);
        VIEW_IDS.put(R.id.quantityEligibleRefundHitv, 9);
        VIEW_IDS.put(R.id.quantityDeliveredHitv, 10);
        VIEW_IDS.put(R.id.priceLabelHitv, 11);
        VIEW_IDS.put(R.id.priceValueHitv, 12);
        VIEW_IDS.put(R.id.priceOrderedHitv, 13);
        VIEW_IDS.put(R.id.quantityNPriceLabelBarrier, 14);
        VIEW_IDS.put(R.id.disabledBg, 15);
    }

    public OrderProductItemBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 16, null, VIEW_IDS));
    }

    private OrderProductItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root,
                (ConstraintLayout) bindings[0],
                (View) bindings[15],
                (HPIconTextView) bindings[3],
                (HPIconTextView) bindings[11],
                (HPIconTextView) bindings[12],
                (HPImageView) bindings[6],
                (AppCompatCheckBox) bindings[5],
                (HPIconTextView) bindings[10],
                (HPIconTextView) bindings[9],
                (HPIconTextView) bindings[8],
                (HPIconTextView) bindings[7]);

        // views the base binding does not keep
        HPIconTextView priceOrderedHitv = (HPIconTextView) bindings[13];
        // Each cast still checks the view's type, so a layout view of another class throws
        // ClassCastException while the binding is built.
        Barrier quantityNPriceLabelBarrier = (Barrier) bindings[14];
        View separator1 = (View) bindings[1];
        Space space = (Space) bindings[2];
        Space startSpace = (Space) bindings[4];

        rootCl.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // The flag is written under the lock because a long write is not atomic in Java and may
        // race with executeBindings clearing it.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
