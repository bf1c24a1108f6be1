/*
 * Wraps a delivery product row and looks up its four views by id at construction, so callers can
 * fill the row without repeated lookups. Instances come from inflate, which goes through
 * DataBindingUtil. The fields therefore exist only once the row's layout has been inflated.
 */
package com.elsavo.app.hpuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.application.services.partner.R;
import com.elsavo.app.databinding.EmptyBindingBase;

/**
 * Binding of layout/view_delivery_product, as its mapper constructs it: the product row: image, title, subtitle and divider; no variables, nothing bound.
 */
public class ViewDeliveryProductBinding extends EmptyBindingBase {
    public final ImageView productIv;
    public final TextView titleTv;
    public final TextView subTitleTv;
    public final View divider;

    public ViewDeliveryProductBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        // findViewById returns null for an id that is absent from the tree. Each field can
        // therefore be null without construction failing, unlike the Kotlin bindings, which throw.
        productIv = root.findViewById(R.id.product_iv);
        titleTv = root.findViewById(R.id.title_tv);
        subTitleTv = root.findViewById(R.id.sub_title_tv);
        divider = root.findViewById(R.id.divider);
        setRootTag(root);
    }

    public static ViewDeliveryProductBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the row is added to parent at once. With false, parent only
        // supplies layout params and the caller adds the row itself.
        return DataBindingUtil.inflate(inflater, R.layout.view_delivery_product, parent, attachToParent);
    }
}
