/*
 * Abstract base that holds the four views of the order status block as public final fields, set
 * once from the constructor by the concrete binding.
 */
package com.elsavo.app.databinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.elsavo.app.hpuikit.atom.HPIconTextView;

/**
 * Base of OrderStatusBinding (layout/layout_order_details_order_status): holds the views the binding maps, as its super call hands them in.
 */
public abstract class OrderStatusBaseBinding extends ViewDataBinding {
    public final ConstraintLayout orderStatusCl;
    public final ConstraintLayout refundOrderStatusCl;
    public final HPIconTextView refundOrderStatusSubtitleHitv;
    public final HPIconTextView refundOrderStatusTitleHitv;

    /**
     * The two HPIconTextView parameters come subtitle before title; a caller passing them title
     * first compiles but swaps the two fields.
     */
    protected OrderStatusBaseBinding(Object bindingComponent, View root,
            ConstraintLayout orderStatusCl,
            ConstraintLayout refundOrderStatusCl,
            HPIconTextView refundOrderStatusSubtitleHitv,
            HPIconTextView refundOrderStatusTitleHitv) {
        // 0 observable local fields, so ViewDataBinding tracks nothing for this base.
        super(bindingComponent, root, 0);
        this.orderStatusCl = orderStatusCl;
        this.refundOrderStatusCl = refundOrderStatusCl;
        this.refundOrderStatusSubtitleHitv = refundOrderStatusSubtitleHitv;
        this.refundOrderStatusTitleHitv = refundOrderStatusTitleHitv;
    }
}
