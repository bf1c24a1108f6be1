package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/view_offer_item, as its mapper constructs it: no variables, nothing bound.
 */
public class ViewOfferItemBinding extends EmptyBindingBase {
    public ViewOfferItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
