package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/adapter_item_hp_section_header_item, as its mapper constructs it: no variables, nothing bound.
 */
public class AdapterItemHpSectionHeaderItemBinding extends EmptyBindingBase {
    public AdapterItemHpSectionHeaderItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
