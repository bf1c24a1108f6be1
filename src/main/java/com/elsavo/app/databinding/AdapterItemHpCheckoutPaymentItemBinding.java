package com.elsavo.app.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.DataBindingComponent;
import com.application.services.partner.R;

/**
 * Binding of layout/adapter_item_hp_checkout_payment_item, as its mapper constructs it: the row's tick box; no variables, nothing bound.
 */
public class AdapterItemHpCheckoutPaymentItemBinding extends EmptyBindingBase {
    public final CheckBox paymentCheckbox;

    public AdapterItemHpCheckoutPaymentItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        paymentCheckbox = root.findViewById(R.id.payment_checkbox);
        setRootTag(root);
    }
}
