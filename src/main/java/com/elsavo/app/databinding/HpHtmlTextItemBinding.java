package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/adapter_hp_item_html_text, as its mapper constructs it: no variables, nothing bound.
 */
public class HpHtmlTextItemBinding extends EmptyBindingBase {
    public HpHtmlTextItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
