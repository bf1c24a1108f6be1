package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/adapter_hp_item_image_upload, as its mapper constructs it: no variables, nothing bound.
 */
public class HpImageUploadItemBinding extends EmptyBindingBase {
    public HpImageUploadItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
