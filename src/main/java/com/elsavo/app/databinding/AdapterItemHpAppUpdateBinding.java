package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/adapter_item_hp_app_update, as its mapper constructs it: no variables, nothing bound.
 */
public class AdapterItemHpAppUpdateBinding extends EmptyBindingBase {
    public AdapterItemHpAppUpdateBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
