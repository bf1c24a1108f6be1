package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/adaper_item_hp_banners, as its mapper constructs it: no variables, nothing bound.
 */
public class HpBannersItemBinding extends EmptyBindingBase {
    public HpBannersItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
