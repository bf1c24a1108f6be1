package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base with no view fields; it passes component, root and version straight to ViewDataBinding.
 */
public abstract class EmptyBindingBase extends ViewDataBinding {
    public static final int VERSION = 0;

    public EmptyBindingBase(Object component, View root, int version) {
        super(component, root, version);
    }
}
