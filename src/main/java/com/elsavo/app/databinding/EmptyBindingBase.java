package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base with no view fields; it passes component, root and version straight to ViewDataBinding.
 * It declares no variables and observes nothing, so there is never anything to bind.
 */
public abstract class EmptyBindingBase extends ViewDataBinding {
    public static final int VERSION = 0;

    public EmptyBindingBase(Object component, View root, int version) {
        super(component, root, version);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
