package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/adapter_hp_item_delete_info_account, as its mapper constructs it: no variables, nothing bound.
 */
public class HpDeleteInfoAccountItemBinding extends AdapterHpItemDeleteInfoAccountBinding {
    public HpDeleteInfoAccountItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
