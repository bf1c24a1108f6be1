package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/adapter_hp_item_delete_account, as its mapper constructs it: no variables, nothing bound.
 */
public class HpDeleteAccountItemBinding extends AdapterHpItemDeleteAccountBinding {
    public HpDeleteAccountItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
