package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/adaper_item_hp_banner, as its mapper constructs it: no variables, nothing bound.
 */
public class HpBannerItemBinding extends EmptyBindingBase {
    public HpBannerItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
