package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/adapter_item_hp_home_rail_sampling, as its mapper constructs it: no variables, nothing bound.
 */
public class AdapterItemHpHomeRailSamplingBinding extends EmptyBindingBase {
    public AdapterItemHpHomeRailSamplingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
