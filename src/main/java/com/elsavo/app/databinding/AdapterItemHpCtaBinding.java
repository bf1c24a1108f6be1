package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/adapter_item_hp_cta, as its mapper constructs it: no variables, nothing bound.
 */
public class AdapterItemHpCtaBinding extends EmptyBindingBase {
    public AdapterItemHpCtaBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
