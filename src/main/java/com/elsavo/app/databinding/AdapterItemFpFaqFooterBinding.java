package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/adapter_item_fp_faq_footer, as its mapper constructs it: no variables, nothing bound.
 */
public class AdapterItemFpFaqFooterBinding extends EmptyBindingBase {
    public AdapterItemFpFaqFooterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
