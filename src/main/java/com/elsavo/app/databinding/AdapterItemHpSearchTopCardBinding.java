package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/adapter_item_hp_search_top_card, as its mapper constructs it: no variables, nothing bound.
 */
public class AdapterItemHpSearchTopCardBinding extends EmptyBindingBase {
    public AdapterItemHpSearchTopCardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
