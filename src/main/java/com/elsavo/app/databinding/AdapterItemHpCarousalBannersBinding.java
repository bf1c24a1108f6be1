package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/adapter_item_hp_carousal_banners, as its mapper constructs it: no variables, nothing bound.
 */
public class AdapterItemHpCarousalBannersBinding extends EmptyBindingBase {
    public AdapterItemHpCarousalBannersBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
