/*
 * Data binding for a FrameLayout whose only mapped child is a ViewStub, with no bound variables.
 * The constructor wraps the stub in a ViewStubProxy, links the proxy to this binding and
 * invalidates to schedule a first pass. executeBindings clears the dirty flag. Once the stub has
 * been inflated and has its own binding, it also runs that binding's pending work, so the inflated
 * content updates together with this binding.
 */
package com.application.services.partner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.application.services.partner.R;

public final class ViewStubLayoutBinding extends FrameBaseBinding {
    public static final SparseIntArray viewIdMap;
    /**
     * Starts at -1, every bit set. The constructor's invalidateAll sets it to 1, and
     * hasPendingBindings reports true until executeBindings resets it to 0.
     */
    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.viewStub, 1);
    }

    public ViewStubLayoutBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, viewIdMap));
    }

    private ViewStubLayoutBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 0 is the root FrameLayout and slot 1 the stub, matching viewIdMap and the count of
        // 2 passed to mapBindings.
        super(bindingComponent, view, (FrameLayout) bindings[0], new ViewStubProxy((ViewStub) bindings[1]));
        this.frameLayout.setTag((Object) null);
        // Linking the proxy to this binding lets the binding made when the stub inflates use this
        // binding's component.
        this.contentBinding.setContainingBinding(this);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object value) {
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // the stub's binding only exists once the stub has been inflated
        ViewDataBinding inflatedBinding = this.contentBinding.getBinding();
        if (inflatedBinding != null) {
            // Runs the nested binding's pending bindings right away instead of waiting for its own
            // scheduled pass.
            ViewDataBinding.executeBindingsOn(inflatedBinding);
        }
    }
}
