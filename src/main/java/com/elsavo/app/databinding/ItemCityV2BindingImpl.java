package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/item_city_v2, as its mapper constructs it: no variables, nothing bound.
 */
public class ItemCityV2BindingImpl extends EmptyBindingBase {
    public ItemCityV2BindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
