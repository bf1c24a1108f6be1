/*
 * Binds a row of three icon text views plus a plain text view, from a five-slot mapBindings array
 * whose slot 0 is the root. The three icon text views go to the base binding in reverse slot
 * order, 3, 2, 1; slot 4 is cast only to a local. With no variables, a rebind only clears
 * mDirtyFlags.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPTextView;

public final class TitleSubtitleItemBinding extends TitleSubtitleItemBindingBase {

    /**
     * right_hitv maps to 3, so bindings[3] becomes the base's first argument.
     */
    public static final SparseIntArray VIEW_IDS;
    public long mDirtyFlags = -1L;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.title_hitv, 1);
        VIEW_IDS.put(R.id.subtitle_hitv, 2);
        VIEW_IDS.put(R.id.right_hitv, 3);
        VIEW_IDS.put(R.id.tnc_htv, 4);
    }

    public TitleSubtitleItemBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 5, null, VIEW_IDS));
    }

    private TitleSubtitleItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root,
                (HPIconTextView) bindings[3],
                (HPIconTextView) bindings[2],
                (HPIconTextView) bindings[1]);
        // view the base binding does not keep
        HPTextView tncHtv = (HPTextView) bindings[4];
        ((ConstraintLayout) bindings[0]).setTag(null);

        setRootTag(root);
        // Marks the new binding dirty and requests its first rebind, after all fields are set.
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
        // True from construction until executeBindings sets the flag to 0.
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
