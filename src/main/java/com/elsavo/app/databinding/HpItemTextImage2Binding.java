package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/adapter_hp_item_text_image_2, as its mapper constructs it: no variables, nothing bound.
 */
public class HpItemTextImage2Binding extends EmptyBindingBase {
    public HpItemTextImage2Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
