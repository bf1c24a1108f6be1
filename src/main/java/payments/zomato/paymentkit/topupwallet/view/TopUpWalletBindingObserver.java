/*
 * Routes each observed value, together with the held binding, to one of two static
 * TopUpWalletActivity handlers picked by a type code fixed at construction. Type 0 casts the value
 * to String, and every other type casts it to Boolean.
 */
package payments.zomato.paymentkit.topupwallet.view;

import androidx.lifecycle.Observer;

import payments.zomato.paymentkit.databinding.PaymentsActivityTopUpWalletBinding;

public final class TopUpWalletBindingObserver implements Observer {
    // Selects which handler receives the observed value
    public final int type;
    public final PaymentsActivityTopUpWalletBinding binding;

    /**
     * The type code must match the kind of value the observed source emits, because onChanged
     * casts by it and throws ClassCastException on a mismatch.
     */
    public TopUpWalletBindingObserver(PaymentsActivityTopUpWalletBinding paymentsActivityTopUpWalletBinding, int i) {
        this.type = i;
        this.binding = paymentsActivityTopUpWalletBinding;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.type;
        PaymentsActivityTopUpWalletBinding binding = this.binding;
        switch (i) {
            case 0:
                TopUpWalletActivity.onBindingTextChanged(binding, (String) obj);
                return;
            default:
                TopUpWalletActivity.onBindingFlagChanged(binding, (Boolean) obj);
                return;
        }
    }
}
