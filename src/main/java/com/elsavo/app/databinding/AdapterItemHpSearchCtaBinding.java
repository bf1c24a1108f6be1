package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/adapter_item_hp_search_cta, as its mapper constructs it: no variables, nothing bound.
 */
public class AdapterItemHpSearchCtaBinding extends EmptyBindingBase {
    public AdapterItemHpSearchCtaBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
