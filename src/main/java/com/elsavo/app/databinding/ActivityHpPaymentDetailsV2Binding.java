/*
 * Gives the order payments page typed access to its toolbar, order number, payment status view and
 * break-up amounts, all found by id once, at construction. The class is abstract with a protected
 * constructor, so a subclass builds it and any root tagging is left to that subclass, since this
 * constructor does none.
 */
package com.elsavo.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.molecule.HPPaymentStatusView;

/**
 * Binding of layout/activity_hp_payment_details_v2 (an order's payments), as the page reads it: the toolbar's back
 * button and title, the order number, the payment status and the break-up's title and amounts; no variables,
 * nothing bound.
 */
public abstract class ActivityHpPaymentDetailsV2Binding extends EmptyBindingBase {
    public final ImageView backButton;
    public final TextView toolbarTitle;
    public final TextView orderNoText;
    public final HPPaymentStatusView paymentStatusView;
    public final TextView breakupTitle;
    public final TextView walletAmountText;
    public final TextView onlineAmountText;
    public final TextView offlineAmountText;
    public final TextView refundAmountText;
    public final TextView totalAmountText;

    /**
     * Each field is final and set once from root, so an id the layout lacks leaves that field null
     * for the binding's life.
     */
    protected ActivityHpPaymentDetailsV2Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        backButton = root.findViewById(R.id.back_button);
        toolbarTitle = root.findViewById(R.id.toolbar_title);
        orderNoText = root.findViewById(R.id.order_no_text);
        paymentStatusView = root.findViewById(R.id.payment_status_view);
        breakupTitle = root.findViewById(R.id.breakup_title);
        // Each amount has its own text and none is computed here; totalAmountText shows only what
        // a caller writes into it.
        walletAmountText = root.findViewById(R.id.wallet_amount_text);
        onlineAmountText = root.findViewById(R.id.online_amount_text);
        offlineAmountText = root.findViewById(R.id.offline_amount_text);
        refundAmountText = root.findViewById(R.id.refund_amount_text);
        totalAmountText = root.findViewById(R.id.total_amount_text);
    }
}
