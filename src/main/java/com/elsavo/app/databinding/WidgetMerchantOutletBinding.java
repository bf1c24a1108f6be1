package com.elsavo.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import com.application.services.partner.R;

/**
 * Binding of layout/widget_merchant_outlet: the outlet row's delivery-time dropdown and the text showing the picked
 * time; no variables, nothing bound.
 */
public class WidgetMerchantOutletBinding extends EmptyBindingBase {
    public final View deliveryTimeDropdown;
    public final TextView deliveryTimeText;

    public WidgetMerchantOutletBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        deliveryTimeDropdown = root.findViewById(R.id.delivery_time_dropdown);
        deliveryTimeText = root.findViewById(R.id.delivery_time_text);
        setRootTag(root);
    }
}
