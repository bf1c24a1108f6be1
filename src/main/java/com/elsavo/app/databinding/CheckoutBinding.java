/*
 * Concrete binding for a checkout screen layout: a static table assigns each of 16 view ids a
 * slot, and the constructor looks up those views once through mapBindings. It passes twelve of
 * them by slot to the base class, then schedules a first rebind. It binds no variables, so the
 * dirty flag is the only state and executeBindings just clears it.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

public final class CheckoutBinding extends CheckoutBaseBinding {
    /**
     * Slot numbers run 1 to 16; slot 0 holds the root view, which mapBindings fills without an
     * entry here.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.backHiv, 1);
        sparseIntArray.put(R.id.headerTextHptv, 2);
        sparseIntArray.put(R.id.subHeaderTextHptv, 3);
        sparseIntArray.put(R.id.subHeaderRightTextHptv, 4);
        sparseIntArray.put(R.id.headerShadow, 5);
        sparseIntArray.put(R.id.middleContainerNsv, 6);
        sparseIntArray.put(R.id.middleContainerCl, 7);
        sparseIntArray.put(R.id.rulesCl, 8);
        sparseIntArray.put(R.id.title3Hitv, 9);
        sparseIntArray.put(R.id.rulesRv, 10);
        sparseIntArray.put(R.id.headerHitv, 11);
        sparseIntArray.put(R.id.productsRv, 12);
        sparseIntArray.put(R.id.footerCl, 13);
        sparseIntArray.put(R.id.hpBottomCtaShadow, 14);
        sparseIntArray.put(R.id.proceedCl, 15);
        sparseIntArray.put(R.id.proceedHitv, 16);
    }

    public CheckoutBinding(DataBindingComponent component, View view) {
        // 17 is the array size: 16 mapped ids plus the root in slot 0.
        this(component, view, mapBindings(component, view, 17, null, sViewsWithIds));
    }

    private CheckoutBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Each cast reads a fixed slot, e.g. bindings[1] is the view with id backHiv; a view of
        // another type at that id throws ClassCastException here.
        super(component, view, (HPImageView) bindings[1], (ConstraintLayout) bindings[13],
                (HPIconTextView) bindings[11], (HPIconTextView) bindings[2],
                (ConstraintLayout) bindings[15], (HPIconTextView) bindings[16],
                (RecyclerView) bindings[12], (ConstraintLayout) bindings[8], (RecyclerView) bindings[10],
                (HPIconTextView) bindings[4], (HPIconTextView) bindings[3], (HPIconTextView) bindings[9]);
        mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        // Sets the dirty flag to 1 and asks the framework to schedule executeBindings, which later
        // resets it to 0.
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
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
