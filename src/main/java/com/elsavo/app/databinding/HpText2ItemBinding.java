package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/adapter_hp_item_text_2, as its mapper constructs it: no variables, nothing bound.
 */
public class HpText2ItemBinding extends EmptyBindingBase {
    public HpText2ItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
