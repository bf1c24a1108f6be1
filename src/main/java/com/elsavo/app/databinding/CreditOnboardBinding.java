/*
 * Binds a layout of ten identified views that has no data variables. A static id table tells
 * mapBindings which array slot each view goes to, and the private constructor casts those slots
 * into the superclass's view fields. The dirty-flag methods only record that a rebind is pending.
 * invalidateAll marks the binding dirty and asks for a rebind, and executeBindings then just
 * clears the flag without setting any view values.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.organism.HPMediaView;

public final class CreditOnboardBinding extends CreditOnboardBindingBase {

    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is reserved for
     * the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_icon, 1);
        sViewsWithIds.put(R.id.credit_onboard_tandc_toolbar, 2);
        sViewsWithIds.put(R.id.heading_hitv, 3);
        sViewsWithIds.put(R.id.terms_img_1, 4);
        sViewsWithIds.put(R.id.term_1, 5);
        sViewsWithIds.put(R.id.term_2, 6);
        sViewsWithIds.put(R.id.terms_img_2, 7);
        sViewsWithIds.put(R.id.term_3, 8);
        sViewsWithIds.put(R.id.terms_img_3, 9);
        sViewsWithIds.put(R.id.proceed_btn, 10);
    }
    public long mDirtyFlags = -1L;

    public CreditOnboardBinding(DataBindingComponent bindingComponent, View root) {
        // The size 11 covers the root at slot 0 plus the ten mapped ids at slots 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private CreditOnboardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's type in the layout or a ClassCastException is thrown;
        // for example R.id.proceed_btn lands in slot 10 and is passed as the AppCompatButton.
        super(bindingComponent, root
            , (AppCompatImageView) bindings[1]
            , (HPIconTextView) bindings[2]
            , (HPIconTextView) bindings[3]
            , (AppCompatButton) bindings[10]
            , (HPIconTextView) bindings[5]
            , (HPIconTextView) bindings[6]
            , (HPIconTextView) bindings[8]
            , (HPMediaView) bindings[4]
            , (HPMediaView) bindings[7]
            , (HPMediaView) bindings[9]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Records this binding on the root view so it can be found from that view later; the
        // root's layout tag was cleared just before.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
