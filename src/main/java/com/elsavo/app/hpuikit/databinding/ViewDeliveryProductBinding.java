package com.elsavo.app.hpuikit.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.elsavo.app.databinding.EmptyBindingBase;

/**
 * Binding of layout/view_delivery_product, as its mapper constructs it: no variables, nothing bound.
 */
public class ViewDeliveryProductBinding extends EmptyBindingBase {
    public ViewDeliveryProductBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
