/*
 * Wraps an inflated delivery package row without data binding. inflate inflates the layout with a
 * plain LayoutInflater, and the private constructor finds each view by id once. Instances
 * therefore come only from inflate.
 */
package com.elsavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

/**
 * The views of layout/adapter_item_checkout_delivery_package: the package's background ([bgHiv]), its title with its
 * image and the line under it, its tag (text, icon and corner image) and its list of delivery rows.
 */
public class CheckoutDeliveryPackageBinding {
    private final View root;
    public final HPImageView bgHiv;
    public final ImageView imgTitle;
    public final TextView tvTitle;
    public final View imgTitleBackgroundInner;
    public final TextView tvTagText;
    public final HPIconTextView imgTagIcon;
    public final ImageView imgTagCornerTag;
    public final RecyclerView rvCheckoutItems;

    /**
     * Ids here are snake_case. An id missing from root's tree leaves its field null.
     */
    private CheckoutDeliveryPackageBinding(View root) {
        this.root = root;
        bgHiv = root.findViewById(R.id.bg_hiv);
        imgTitle = root.findViewById(R.id.img_title);
        tvTitle = root.findViewById(R.id.tv_title);
        imgTitleBackgroundInner = root.findViewById(R.id.img_title_background_inner);
        tvTagText = root.findViewById(R.id.tv_tag_text);
        imgTagIcon = root.findViewById(R.id.img_tag_icon);
        imgTagCornerTag = root.findViewById(R.id.img_tag_corner_tag);
        rvCheckoutItems = root.findViewById(R.id.rv_checkout_items);
    }

    public View getRoot() {
        return root;
    }

    /**
     * LayoutInflater.inflate returns parent when attachToParent is true and parent is non-null,
     * and the inflated layout's own root otherwise. That returned view becomes root, getRoot's
     * result and the scope of every lookup.
     */
    public static CheckoutDeliveryPackageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new CheckoutDeliveryPackageBinding(
                inflater.inflate(R.layout.adapter_item_checkout_delivery_package, parent, attachToParent));
    }
}
