package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/adapter_item_hp_generic_banner_type2, as its mapper constructs it: no variables, nothing bound.
 */
public class AdapterItemHpGenericBannerType2Binding extends EmptyBindingBase {
    public AdapterItemHpGenericBannerType2Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
