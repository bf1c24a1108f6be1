package com.elsavo.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;

/**
 * Binding of layout/activity_hp_order_listing_v3, as its mapper constructs it: the container the orders page goes
 * in; no variables, nothing bound.
 */
public class ActivityHpOrderListingV3Binding extends EmptyBindingBase {
    public final FrameLayout container;

    public ActivityHpOrderListingV3Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        container = root.findViewById(R.id.container);
        setRootTag(root);
    }
}
