package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/adapter_item_hp_upload_details, as its mapper constructs it: no variables, nothing bound.
 */
public class AdapterItemHpUploadDetailsBinding extends EmptyBindingBase {
    public AdapterItemHpUploadDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
