/*
 * Inflates a checkout delivery row and finds its twelve views by id once, keeping them in public
 * final fields so the row can be filled without further tree searches. It does not use data
 * binding. The private constructor is reached only through inflate, and getRoot hands back the
 * view the lookups searched.
 */
package com.elsavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.organism.HPImageItemsView;
import com.elsavo.app.hpuikit.organism.HPMediaView;

/**
 * The views of layout/adapter_item_checkout_delivery_item as a checkout delivery row binds them: its slot's time,
 * type and charge, its products' pictures, its action, its nudge tag (texts, picture, background and pointer) and
 * the line under it.
 */
public class AdapterItemCheckoutDeliveryItemBinding {
    private final View root;
    public final HPIconTextView slotTimeHitv;
    public final HPIconTextView slotTypeHitv;
    public final HPIconTextView deliveryChargeHitv;
    public final HPImageItemsView productsHiiv;
    public final HPIconTextView actionHitv;
    public final View nudgeContainer;
    public final View nudgeTagBgView;
    public final HPImageView nudgeTagTriangleHpiv;
    public final HPIconTextView nudgeTagHitv;
    public final HPIconTextView nudgeSubTagHitv;
    public final HPMediaView nudgeHmv;
    public final View separatorView;

    /**
     * Private, so every instance comes from inflate and wraps the view that inflate returned.
     */
    private AdapterItemCheckoutDeliveryItemBinding(View root) {
        this.root = root;
        slotTimeHitv = root.findViewById(R.id.slotTimeHitv);
        slotTypeHitv = root.findViewById(R.id.slotTypeHitv);
        deliveryChargeHitv = root.findViewById(R.id.deliveryChargeHitv);
        productsHiiv = root.findViewById(R.id.productsHiiv);
        actionHitv = root.findViewById(R.id.actionHitv);
        nudgeContainer = root.findViewById(R.id.nudgeContainer);
        nudgeTagBgView = root.findViewById(R.id.nudgeTagBgView);
        nudgeTagTriangleHpiv = root.findViewById(R.id.nudgeTagTriangleHpiv);
        nudgeTagHitv = root.findViewById(R.id.nudgeTagHitv);
        nudgeSubTagHitv = root.findViewById(R.id.nudgeSubTagHitv);
        nudgeHmv = root.findViewById(R.id.nudgeHmv);
        separatorView = root.findViewById(R.id.separatorView);
    }

    /**
     * Returns the view passed to the constructor, the one every field was found in.
     */
    public View getRoot() {
        return root;
    }

    /**
     * parent and attachToParent go straight to LayoutInflater. With attachToParent true, the
     * inflater returns parent itself, so the lookups and getRoot then work on parent rather than
     * on the row's own root.
     */
    public static AdapterItemCheckoutDeliveryItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new AdapterItemCheckoutDeliveryItemBinding(
                inflater.inflate(R.layout.adapter_item_checkout_delivery_item, parent, attachToParent));
    }
}
