package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/adapter_item_hp_brands_container, as its mapper constructs it: no variables, nothing bound.
 */
public class AdapterItemHpBrandsContainerBinding extends EmptyBindingBase {
    public AdapterItemHpBrandsContainerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
