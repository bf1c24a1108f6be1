package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/adapter_hp_item_rail_text_image_1, as its mapper constructs it: no variables, nothing bound.
 */
public class HpRailTextImage1ItemBinding extends EmptyBindingBase {
    public HpRailTextImage1ItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
