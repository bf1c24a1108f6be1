package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/view_contact_us_item, as its mapper constructs it: no variables, nothing bound.
 */
public class ViewContactUsItemBinding extends EmptyBindingBase {
    public ViewContactUsItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
