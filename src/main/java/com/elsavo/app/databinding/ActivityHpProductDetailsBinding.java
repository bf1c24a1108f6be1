package com.elsavo.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import com.application.services.partner.R;

/**
 * Binding of layout/activity_hp_product_details, as its mapper constructs it: the container the product's pages are
 * put in; no variables.
 */
public class ActivityHpProductDetailsBinding extends EmptyBindingBase {
    public final FrameLayout fragmentContainer;

    public ActivityHpProductDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        fragmentContainer = root.findViewById(R.id.fragmentContainer);
        setRootTag(root);
    }
}
