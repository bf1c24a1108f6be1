package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/adapter_item_hp_home_banner_type1, as its mapper constructs it: no variables, nothing bound.
 */
public class AdapterItemHpHomeBannerType1Binding extends EmptyBindingBase {
    public AdapterItemHpHomeBannerType1Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
