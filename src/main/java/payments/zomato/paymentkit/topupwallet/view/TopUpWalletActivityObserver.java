/*
 * Forwards each observed value to one of two static handlers on TopUpWalletActivity, chosen by a
 * type code fixed at construction. Type 0 casts the value to PaymentInstrument, and every other
 * type casts it to Boolean.
 */
package payments.zomato.paymentkit.topupwallet.view;

import androidx.lifecycle.Observer;

import payments.zomato.paymentkit.models.PaymentInstrument;

public final class TopUpWalletActivityObserver implements Observer {
    // Selects which handler receives the observed value
    public final int type;
    public final TopUpWalletActivity activity;

    public TopUpWalletActivityObserver(TopUpWalletActivity topUpWalletActivity, int i) {
        this.type = i;
        this.activity = topUpWalletActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.type;
        TopUpWalletActivity topUpWalletActivity = this.activity;
        // Any code other than 0, including negatives, takes the Boolean branch, so a value of the
        // wrong class throws ClassCastException.
        switch (i) {
            case 0:
                TopUpWalletActivity.onPaymentInstrumentChanged(topUpWalletActivity, (PaymentInstrument) obj);
                return;
            default:
                TopUpWalletActivity.onActivityFlagChanged(topUpWalletActivity, (Boolean) obj);
                return;
        }
    }
}
