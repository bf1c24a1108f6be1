/*
 * Exposes seven views of layout fragment_product_details_v2 as final fields, each found by id
 * under the root inside the constructor, so a subclass only passes its binding component and root.
 * The static inflate builds the binding through DataBindingUtil.
 */
package com.elsavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.google.android.material.card.MaterialCardView;

/**
 * Base of FragmentProductDetailsV2BindingImpl (layout/fragment_product_details_v2): the product's image pager, the
 * related products' rail, the widgets' list and the cart button with its count badge.
 */
public abstract class FragmentProductDetailsV2Binding extends EmptyBindingBase {
    public final ViewPager2 imagePager;
    public final RecyclerView relatedRecyclerView;
    public final RecyclerView widgetsRecyclerView;
    public final MaterialCardView cartCard;
    public final ImageView cartIcon;
    public final MaterialCardView cartCountCard;
    public final HPIconTextView cartCountText;

    protected FragmentProductDetailsV2Binding(Object bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        // Each lookup searches root and its descendants and yields null if the id is absent. The
        // typed fields take an implicit cast, so a view of another type under one of these ids
        // throws ClassCastException here.
        imagePager = root.findViewById(R.id.imagePager);
        relatedRecyclerView = root.findViewById(R.id.relatedRecyclerView);
        widgetsRecyclerView = root.findViewById(R.id.widgetsRecyclerView);
        cartCard = root.findViewById(R.id.cartCard);
        cartIcon = root.findViewById(R.id.cartIcon);
        cartCountCard = root.findViewById(R.id.cartCountCard);
        cartCountText = root.findViewById(R.id.cartCountText);
    }

    /**
     * Returns the binding the app's mapper builds for this layout, cast to this type;
     * attachToParent is passed through unchanged.
     */
    public static FragmentProductDetailsV2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_product_details_v2, parent, attachToParent);
    }
}
