package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/adapter_item_hp_site_wide_message, as its mapper constructs it: no variables, nothing bound.
 */
public class AdapterItemHpSiteWideMessageBinding extends EmptyBindingBase {
    public AdapterItemHpSiteWideMessageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
