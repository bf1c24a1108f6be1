/*
 * Resolves the five id-mapped views of an item layout, plus its root ConstraintLayout, and hands
 * them to the base binding; no values are ever bound. The public constructor maps the inflated
 * tree into an array and the private one casts each slot. invalidateAll marks the binding dirty
 * and requests a rebind, and executeBindings only clears that flag.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV3;
import com.elsavo.app.hpuikit.organism.HPMediaView;

public final class AddToCartItemBinding extends AddToCartItemBindingBase {

    /**
     * Maps each view id to its slot in the mapBindings array; slot 0 is the root, so 6 slots cover
     * the five ids, e.g. add_to_cart_view at 3 becomes the HPAddToCartViewV3 argument.
     */
    public static final SparseIntArray VIEW_IDS;
    public long mDirtyFlags = -1L;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.media_hpmv, 1);
        VIEW_IDS.put(R.id.title_hitv, 2);
        VIEW_IDS.put(R.id.add_to_cart_view, 3);
        VIEW_IDS.put(R.id.primary_text_hitv, 4);
        VIEW_IDS.put(R.id.secondary_text_hitv, 5);
    }

    public AddToCartItemBinding(DataBindingComponent component, View root) {
        // The array is built inside the this(...) call because Java allows no statement before it.
        this(component, root, mapBindings(component, root, 6, null, VIEW_IDS));
    }

    private AddToCartItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root,
                (HPAddToCartViewV3) bindings[3],
                (ConstraintLayout) bindings[0],
                (HPMediaView) bindings[1],
                (HPIconTextView) bindings[4],
                (HPIconTextView) bindings[5],
                (HPIconTextView) bindings[2]);

        rootCl.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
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
