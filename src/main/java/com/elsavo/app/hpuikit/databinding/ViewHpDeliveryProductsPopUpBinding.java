/*
 * Binds the delivery products popup and resolves its five views by id, so a caller can set the
 * header, add product rows and hook up the dismiss and primary actions. The binding adds nothing
 * to itemsContainer itself; rows come from whoever fills it. Instances are created through the
 * static inflate.
 */
package com.elsavo.app.hpuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.application.services.partner.R;
import com.elsavo.app.databinding.EmptyBindingBase;
import com.elsavo.app.hpuikit.atom.HPTextView;

/**
 * Binding of layout/view_hp_delivery_products_pop_up, as its mapper constructs it: the delivery products popup: dismiss button, header image and text, the rows container and the primary CTA; no variables, nothing bound.
 */
public class ViewHpDeliveryProductsPopUpBinding extends EmptyBindingBase {
    public final ImageView dismissCta;
    public final ImageView headerIv;
    public final HPTextView headerHtv;
    /**
     * A plain LinearLayout, so added rows stack in insertion order along its orientation.
     */
    public final LinearLayout itemsContainer;
    public final HPTextView primaryCta;

    public ViewHpDeliveryProductsPopUpBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        dismissCta = root.findViewById(R.id.dismiss_cta);
        headerIv = root.findViewById(R.id.header_iv);
        headerHtv = root.findViewById(R.id.header_htv);
        // The generic findViewById result is cast to the field's type on assignment. A view of
        // another class under items_container throws ClassCastException here, while an absent id
        // leaves the field null.
        itemsContainer = root.findViewById(R.id.items_container);
        primaryCta = root.findViewById(R.id.primary_cta);
        setRootTag(root);
    }

    public static ViewHpDeliveryProductsPopUpBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // If parent is null, attachToParent has no effect and the popup root gets no LayoutParams
        // until it is added somewhere.
        return DataBindingUtil.inflate(inflater, R.layout.view_hp_delivery_products_pop_up, parent, attachToParent);
    }
}
