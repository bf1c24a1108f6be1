package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/adapter_hp_item_flipper, as its mapper constructs it: no variables, nothing bound.
 */
public class HpFlipperItemBinding extends EmptyBindingBase {
    public HpFlipperItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
