package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/adapter_item_hp_checkout_cod_popup, as its mapper constructs it: no variables, nothing bound.
 */
public class AdapterItemHpCheckoutCodPopupBinding extends EmptyBindingBase {
    public AdapterItemHpCheckoutCodPopupBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
