package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/adapter_item_bg, as its mapper constructs it: no variables, nothing bound.
 */
public class BgItemBinding extends AdapterItemBgBinding {
    public BgItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
