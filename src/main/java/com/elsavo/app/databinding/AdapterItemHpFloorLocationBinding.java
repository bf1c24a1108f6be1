package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/adapter_item_hp_floor_location, as its mapper constructs it: no variables, nothing bound.
 */
public class AdapterItemHpFloorLocationBinding extends EmptyBindingBase {
    public AdapterItemHpFloorLocationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
