package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/adapter_item_hp_choose_outlets, as its mapper constructs it: no variables, nothing bound.
 */
public class AdapterItemHpChooseOutletsBinding extends EmptyBindingBase {
    public AdapterItemHpChooseOutletsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
