package com.elsavo.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.molecule.HPCartCheckoutView;
import com.elsavo.app.hpuikit.molecule.HPPlaceOrderView;

/**
 * The views of layout/activity_hp_checkout_payment as the checkout's payment page binds them (its mapper builds
 * [ActivityHpCheckoutPaymentBinding]): the back button, the payment-method update banner with its text and close, the
 * checkout's rows, the pay bar, the call-to-action bar and the loader over the page.
 */
public abstract class CheckoutPaymentBinding extends EmptyBindingBase {
    public final View backButton;
    public final View paymentMethodUpdateLayout;
    public final TextView paymentMethodUpdateText;
    public final View paymentMethodUpdateCloseHiv;
    public final RecyclerView checkoutRecyclerView;
    public final HPPlaceOrderView placeOrderView;
    public final HPCartCheckoutView ctaButton;
    public final View loaderView;

    protected CheckoutPaymentBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        backButton = root.findViewById(R.id.backButton);
        paymentMethodUpdateLayout = root.findViewById(R.id.paymentMethodUpdateLayout);
        paymentMethodUpdateText = root.findViewById(R.id.paymentMethodUpdateText);
        paymentMethodUpdateCloseHiv = root.findViewById(R.id.paymentMethodUpdateCloseHiv);
        checkoutRecyclerView = root.findViewById(R.id.checkoutRecyclerView);
        placeOrderView = root.findViewById(R.id.placeOrderView);
        ctaButton = root.findViewById(R.id.ctaButton);
        loaderView = root.findViewById(R.id.loaderView);
    }
}
