package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/view_outlet_document_item, as its mapper constructs it: no variables, nothing bound.
 */
public class ViewOutletDocumentItemBinding extends EmptyBindingBase {
    public ViewOutletDocumentItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
