package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/adapter_item_universal_list_popup_item, as its mapper constructs it: no variables, nothing bound.
 */
public class AdapterItemUniversalListPopupItemBinding extends EmptyBindingBase {
    public AdapterItemUniversalListPopupItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
