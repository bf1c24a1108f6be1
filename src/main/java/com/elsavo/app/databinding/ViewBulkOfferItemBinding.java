package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/view_bulk_offer_item, as its mapper constructs it: no variables, nothing bound.
 */
public class ViewBulkOfferItemBinding extends EmptyBindingBase {
    public ViewBulkOfferItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
