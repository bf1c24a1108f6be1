package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/adapter_hp_item_text_image_1, as its mapper constructs it: the views of HpItemTextImage1Binding;
 * no variables, nothing bound.
 */
public class HpTextImage1ItemBinding extends HpItemTextImage1Binding {
    public HpTextImage1ItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
