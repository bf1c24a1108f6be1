package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/adapter_item_fp_faq_header, as its mapper constructs it: no variables, nothing bound.
 */
public class AdapterItemFpFaqHeaderBinding extends EmptyBindingBase {
    public AdapterItemFpFaqHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
