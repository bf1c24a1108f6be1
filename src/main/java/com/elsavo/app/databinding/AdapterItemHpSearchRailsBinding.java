package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/adapter_item_hp_search_rails, as its mapper constructs it: no variables, nothing bound.
 */
public class AdapterItemHpSearchRailsBinding extends EmptyBindingBase {
    public AdapterItemHpSearchRailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
