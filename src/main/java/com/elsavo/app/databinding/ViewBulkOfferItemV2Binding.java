package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/view_bulk_offer_item_v2, as its mapper constructs it: no variables, nothing bound.
 */
public class ViewBulkOfferItemV2Binding extends EmptyBindingBase {
    public ViewBulkOfferItemV2Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
