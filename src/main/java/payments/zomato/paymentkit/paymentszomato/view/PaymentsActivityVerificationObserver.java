/*
 * Forwards a LiveData value to PaymentsActivity: handler type 0 casts it to BankVerificationIM for
 * onBankVerificationReceived, and every other handler type casts it to Bundle for
 * onBundleReceived.
 */
package payments.zomato.paymentkit.paymentszomato.view;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import payments.zomato.paymentkit.verification.data.BankVerificationIM;

public final class PaymentsActivityVerificationObserver implements Observer {
    public final int handlerType;
    public final PaymentsActivity activity;

    public PaymentsActivityVerificationObserver(PaymentsActivity paymentsActivity, int i) {
        this.handlerType = i;
        this.activity = paymentsActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.handlerType;
        PaymentsActivity paymentsActivity = this.activity;
        switch (i) {
            // The cast is checked only at run time because the Observer is raw, so a value of
            // another type throws ClassCastException here.
            case 0:
                PaymentsActivity.onBankVerificationReceived(paymentsActivity, (BankVerificationIM) obj);
                return;
            default:
                PaymentsActivity.onBundleReceived(paymentsActivity, (Bundle) obj);
                return;
        }
    }
}
