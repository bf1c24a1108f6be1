/*
 * Abstract base that holds the 11 views of one item row as public final fields, filled once from
 * the constructor; the concrete binding supplies them from its inflated layout.
 */
package com.elsavo.app.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

/**
 * Base of OrderProductItemBinding (layout/adapter_item_hp_report_issues_item): holds the views the binding maps, as its super call hands them in.
 */
public abstract class OrderProductItemBindingBase extends ViewDataBinding {
    public final ConstraintLayout rootCl;
    public final View disabledBg;
    public final HPIconTextView msgHitv;
    public final HPIconTextView priceLabelHitv;
    public final HPIconTextView priceValueHitv;
    public final HPImageView productIv;
    public final AppCompatCheckBox productSelectCb;
    public final HPIconTextView quantityDeliveredHitv;
    public final HPIconTextView quantityEligibleRefundHitv;
    public final HPIconTextView quantityLabelHitv;
    public final HPIconTextView titleHitv;

    /**
     * Seven parameters are HPIconTextView, so argument order is the only guard. Passing
     * quantityEligibleRefundHitv's view before quantityDeliveredHitv's compiles and leaves each
     * field pointing at the other's view.
     */
    protected OrderProductItemBindingBase(Object bindingComponent, View root,
            ConstraintLayout rootCl,
            View disabledBg,
            HPIconTextView msgHitv,
            HPIconTextView priceLabelHitv,
            HPIconTextView priceValueHitv,
            HPImageView productIv,
            AppCompatCheckBox productSelectCb,
            HPIconTextView quantityDeliveredHitv,
            HPIconTextView quantityEligibleRefundHitv,
            HPIconTextView quantityLabelHitv,
            HPIconTextView titleHitv) {
        // With a local field count of 0, ViewDataBinding tracks no observables for this base.
        super(bindingComponent, root, 0);
        // Fields are final, so a recycled row keeps the same view objects for its whole life and
        // only their contents can change.
        this.rootCl = rootCl;
        this.disabledBg = disabledBg;
        this.msgHitv = msgHitv;
        this.priceLabelHitv = priceLabelHitv;
        this.priceValueHitv = priceValueHitv;
        this.productIv = productIv;
        this.productSelectCb = productSelectCb;
        this.quantityDeliveredHitv = quantityDeliveredHitv;
        this.quantityEligibleRefundHitv = quantityEligibleRefundHitv;
        this.quantityLabelHitv = quantityLabelHitv;
        this.titleHitv = titleHitv;
    }
}
