/*
 * Abstract base that holds the 29 views of an order-history row as public final fields, each
 * filled once from the constructor, which a concrete subclass calls with views taken from the
 * inflated layout. Besides those fields, it can look up one more view by id from the root on
 * demand. Its static inflate leaves the choice of concrete binding to the data binding library's
 * mapper for this layout.
 */
package com.elsavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Base of OrderTicketBinding (layout/adapter_order_history_item): holds the views the binding maps, as its super call hands them in.
 */
public abstract class OrderHistoryItemBinding extends ViewDataBinding {
    public final LinearLayoutCompat contentCl;
    public final HPIconTextView deliveryStatusTagHitv;
    public final ZRoundedImageView orderTypeIv;
    public final LinearLayoutCompat orderTypeLLc;
    public final ZTextView orderTypeZtv;
    public final AppCompatCheckBox payableAmountHcb;
    public final HPIconTextView payableAmountHitv;
    public final HPIconTextView payableAmountTitleHitv;
    public final ConstraintLayout paymentCl;
    public final HPIconTextView paymentStatusTagHitv;
    public final LinearLayoutCompat ticketCl;
    public final HPIconTextView title0Hitv;
    public final HPIconTextView title10Hitv;
    public final HPIconTextView title11Hitv;
    public final HPIconTextView title12Hitv;
    public final HPIconTextView title13Hitv;
    public final HPIconTextView title14Hitv;
    public final HPIconTextView title15Hitv;
    public final HPIconTextView title16Hitv;
    public final HPIconTextView title17Hitv;
    public final HPIconTextView title1Hitv;
    public final HPIconTextView title2Hitv;
    public final HPIconTextView title3Hitv;
    public final HPIconTextView title4Hitv;
    public final HPIconTextView title5Hitv;
    public final HPIconTextView title6Hitv;
    public final HPIconTextView title7Hitv;
    public final HPIconTextView title8hitv;
    public final HPIconTextView title9Hitv;

    /**
     * Arguments are positional and 22 of them are HPIconTextView, so the compiler cannot catch a
     * swap. The title parameters run in text order: title0Hitv, then title10Hitv through
     * title17Hitv, then title1Hitv through title9Hitv. A caller passing views in numeric order
     * would therefore hand title1's view to title10Hitv.
     */
    protected OrderHistoryItemBinding(Object bindingComponent, View root,
            LinearLayoutCompat contentCl,
            HPIconTextView deliveryStatusTagHitv,
            ZRoundedImageView orderTypeIv,
            LinearLayoutCompat orderTypeLLc,
            ZTextView orderTypeZtv,
            AppCompatCheckBox payableAmountHcb,
            HPIconTextView payableAmountHitv,
            HPIconTextView payableAmountTitleHitv,
            ConstraintLayout paymentCl,
            HPIconTextView paymentStatusTagHitv,
            LinearLayoutCompat ticketCl,
            HPIconTextView title0Hitv,
            HPIconTextView title10Hitv,
            HPIconTextView title11Hitv,
            HPIconTextView title12Hitv,
            HPIconTextView title13Hitv,
            HPIconTextView title14Hitv,
            HPIconTextView title15Hitv,
            HPIconTextView title16Hitv,
            HPIconTextView title17Hitv,
            HPIconTextView title1Hitv,
            HPIconTextView title2Hitv,
            HPIconTextView title3Hitv,
            HPIconTextView title4Hitv,
            HPIconTextView title5Hitv,
            HPIconTextView title6Hitv,
            HPIconTextView title7Hitv,
            HPIconTextView title8hitv,
            HPIconTextView title9Hitv) {
        // The 0 is the count of observable local fields that ViewDataBinding tracks, so nothing is
        // registered for change tracking by this base.
        super(bindingComponent, root, 0);
        // Each field takes the parameter of the same name and is final, so a row's view cannot be
        // replaced after construction, and a null passed in stays null.
        this.contentCl = contentCl;
        this.deliveryStatusTagHitv = deliveryStatusTagHitv;
        this.orderTypeIv = orderTypeIv;
        this.orderTypeLLc = orderTypeLLc;
        this.orderTypeZtv = orderTypeZtv;
        this.payableAmountHcb = payableAmountHcb;
        this.payableAmountHitv = payableAmountHitv;
        this.payableAmountTitleHitv = payableAmountTitleHitv;
        this.paymentCl = paymentCl;
        this.paymentStatusTagHitv = paymentStatusTagHitv;
        this.ticketCl = ticketCl;
        this.title0Hitv = title0Hitv;
        this.title10Hitv = title10Hitv;
        this.title11Hitv = title11Hitv;
        this.title12Hitv = title12Hitv;
        this.title13Hitv = title13Hitv;
        this.title14Hitv = title14Hitv;
        this.title15Hitv = title15Hitv;
        this.title16Hitv = title16Hitv;
        this.title17Hitv = title17Hitv;
        this.title1Hitv = title1Hitv;
        this.title2Hitv = title2Hitv;
        this.title3Hitv = title3Hitv;
        this.title4Hitv = title4Hitv;
        this.title5Hitv = title5Hitv;
        this.title6Hitv = title6Hitv;
        this.title7Hitv = title7Hitv;
        this.title8hitv = title8hitv;
        this.title9Hitv = title9Hitv;
    }

    /** The block holding [title1Hitv] and [title2Hitv]. */
    public View getTitle1Container() {
        // Searched from the root on each call instead of kept in a field, so every call walks the
        // view tree, and the result is null when the inflated layout has no view with this id.
        return getRoot().findViewById(R.id.title1Container);
    }

    /**
     * Shared factory for callers: it inflates adapter_order_history_item and lets DataBindingUtil
     * pick the binding class its mapper registers for that layout, which the return type then
     * casts to OrderHistoryItemBinding.
     */
    public static OrderHistoryItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the inflated row is added to parent; with false, parent only
        // supplies layout params, as with LayoutInflater.
        return DataBindingUtil.inflate(inflater, R.layout.adapter_order_history_item, parent, attachToParent);
    }
}
