package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/layout_order_details_redirection_tag, as its mapper constructs it: no variables, nothing bound.
 */
public class LayoutOrderDetailsRedirectionTagBinding extends EmptyBindingBase {
    public LayoutOrderDetailsRedirectionTagBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
