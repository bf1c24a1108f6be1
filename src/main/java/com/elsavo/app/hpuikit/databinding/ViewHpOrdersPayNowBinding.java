package com.elsavo.app.hpuikit.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.elsavo.app.databinding.EmptyBindingBase;

/**
 * Binding of layout/view_hp_orders_pay_now, as its mapper constructs it: no variables, nothing bound.
 */
public class ViewHpOrdersPayNowBinding extends EmptyBindingBase {
    public ViewHpOrdersPayNowBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        setRootTag(root);
    }
}
