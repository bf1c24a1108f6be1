/*
 * Concrete binding for a refund rules layout rooted in a NestedScrollView: a static table places
 * 22 view ids in slots 1 to 22, and the constructor resolves them with the root through
 * mapBindings. It passes 20 of them to the base class and requests the first rebind. Since no
 * variables or fields are bound, its state is one dirty flag under the instance lock, set by
 * invalidateAll and cleared by executeBindings.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.application.services.partner.R;
import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

public final class RefundRulesBinding extends OrderIssuesBinding {
    /**
     * Slot 0 is absent from the table; it holds the root view.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.refundNotEligibleCl, 1);
        sparseIntArray.put(R.id.refundNotEligibleTitleHitv, 2);
        sparseIntArray.put(R.id.refundNotEligibleSubtitleHitv, 3);
        sparseIntArray.put(R.id.headerCl, 4);
        sparseIntArray.put(R.id.emptyStateCl, 5);
        sparseIntArray.put(R.id.title1Hitv, 6);
        sparseIntArray.put(R.id.title2Hitv, 7);
        sparseIntArray.put(R.id.rulesCl, 8);
        sparseIntArray.put(R.id.title3Hitv, 9);
        sparseIntArray.put(R.id.rulesRv, 10);
        sparseIntArray.put(R.id.title4Hitv, 11);
        sparseIntArray.put(R.id.nonEmptyStateCl, 12);
        sparseIntArray.put(R.id.title5Hitv, 13);
        sparseIntArray.put(R.id.title6Hitv, 14);
        sparseIntArray.put(R.id.separator3, 15);
        sparseIntArray.put(R.id.ticketsRv, 16);
        sparseIntArray.put(R.id.footerCl, 17);
        sparseIntArray.put(R.id.separator2, 18);
        sparseIntArray.put(R.id.chatDetailsMcv, 19);
        sparseIntArray.put(R.id.chatHiv, 20);
        sparseIntArray.put(R.id.chatHeadingHitv, 21);
        sparseIntArray.put(R.id.chatSubHeadingHitv, 22);
    }

    public RefundRulesBinding(DataBindingComponent component, View view) {
        // 23 equals the 22 listed slots plus the root slot.
        this(component, view, mapBindings(component, view, 23, null, sViewsWithIds));
    }

    private RefundRulesBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The first argument is bindings[19], chatDetailsMcv, and the order follows the base
        // constructor rather than slot numbers; separator3 at 15 and separator2 at 18 are the only
        // mapped views not passed.
        super(component, view, (MaterialCardView) bindings[19],
                (HPIconTextView) bindings[21], (HPImageView) bindings[20],
                (HPIconTextView) bindings[22], (ConstraintLayout) bindings[5],
                (ConstraintLayout) bindings[17], (ConstraintLayout) bindings[4],
                (ConstraintLayout) bindings[12], (ConstraintLayout) bindings[1],
                (HPIconTextView) bindings[3], (HPIconTextView) bindings[2],
                (ConstraintLayout) bindings[8], (RecyclerView) bindings[10],
                (RecyclerView) bindings[16], (HPIconTextView) bindings[6],
                (HPIconTextView) bindings[7], (HPIconTextView) bindings[9],
                (HPIconTextView) bindings[11], (HPIconTextView) bindings[13],
                (HPIconTextView) bindings[14]);
        // Set to all ones before invalidateAll writes 1.
        mDirtyFlags = -1L;
        ((NestedScrollView) bindings[0]).setTag(null);
        // Attaches this binding to the root view after the root's layout tag is cleared.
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
            // A zero flag means no rebind is due; any other value reports pending work.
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
        // Nothing is observed, so every field change is ignored.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for all variable ids while storing nothing.
        return true;
    }
}
