/*
 * Binds a row layout holding a text label, a radio button, a comment edit box, a spacer and a
 * bottom separator, with no data variables. Unlike the other bindings here, the root
 * ConstraintLayout from slot 0 is passed to the superclass and becomes its rootLayout field.
 * Rebinding only clears a dirty flag.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.elsavo.app.hpuikit.atom.HPIconTextView;

public final class RadioCommentBinding extends RadioCommentBindingBase {

    /**
     * Values are slots in the mapped array; the root takes slot 0 and is not listed.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_hitv, 1);
        sViewsWithIds.put(R.id.radio_button_mrb, 2);
        sViewsWithIds.put(R.id.comment_box_acet, 3);
        sViewsWithIds.put(R.id.space1, 4);
        sViewsWithIds.put(R.id.bottom_separator, 5);
    }
    public long mDirtyFlags = -1L;

    public RadioCommentBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root and the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private RadioCommentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is cast to ConstraintLayout, so the layout's root must be that type; slots 5, 3,
        // 0, 2, 4, 1 go in the superclass's parameter order.
        super(bindingComponent, root
            , (View) bindings[5]
            , (AppCompatEditText) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (MaterialRadioButton) bindings[2]
            , (Space) bindings[4]
            , (HPIconTextView) bindings[1]
            );
        // rootLayout is the slot-0 view just passed in, so this clears the root's layout tag
        // before the binding is recorded on the root.
        this.rootLayout.setTag(null);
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
