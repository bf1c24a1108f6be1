/*
 * Data binding for a header layout with a LinearLayout root and four child views, with no bound
 * variables. The public constructor has mapBindings fill a five-slot array, with the root at slot
 * 0 and the children at the slots viewIdMap gives, then hands them to CardBindingBase.
 * invalidateAll raises the dirty flag and executeBindings clears it without touching any view, so
 * a rebind only resets that state.
 */
package com.application.services.partner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.services.partner.R;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

public final class EditableHeaderBinding extends CardBindingBase {
    /**
     * Maps each child view id to its slot in the bindings array; every slot must stay below the
     * count of 5 passed to mapBindings.
     */
    public static final SparseIntArray viewIdMap;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.tvHeader, 1);
        sparseIntArray.put(R.id.tvTitle, 2);
        sparseIntArray.put(R.id.ivEdit, 3);
        sparseIntArray.put(R.id.ivDelete, 4);
    }

    public EditableHeaderBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIdMap));
    }

    private EditableHeaderBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Following viewIdMap, ivDelete becomes firstView, ivEdit fourthView, tvHeader secondView
        // and tvTitle thirdView. Each cast must match the widget class in the layout, or
        // construction throws ClassCastException.
        super(bindingComponent, view, (SushiTextView) bindings[4], (ImageView) bindings[3], (SushiTextView) bindings[1], (SushiTextView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag((Object) null);
        // Starts with every bit set; invalidateAll then sets the flag to 1 and schedules the first
        // rebind.
        this.mDirtyFlags = -1L;
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object value) {
        // Answers true for any variable id without storing the value.
        return true;
    }
}
