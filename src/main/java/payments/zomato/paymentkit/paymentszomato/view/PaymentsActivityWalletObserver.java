/*
 * Forwards a LiveData value to PaymentsActivity: handler type 0 casts it to Bundle for
 * onBundleAction, and any other handler type casts it to WalletInvokeFlowData for
 * onWalletInvokeFlowReceived.
 */
package payments.zomato.paymentkit.paymentszomato.view;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import payments.zomato.paymentkit.models.WalletInvokeFlowData;

public final class PaymentsActivityWalletObserver implements Observer {
    /**
     * Fixed at construction, so one instance always feeds the same handler, and a value of the
     * other branch's type throws ClassCastException in the cast.
     */
    public final int handlerType;
    public final PaymentsActivity activity;

    public PaymentsActivityWalletObserver(PaymentsActivity paymentsActivity, int i) {
        this.handlerType = i;
        this.activity = paymentsActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.handlerType;
        PaymentsActivity paymentsActivity = this.activity;
        switch (i) {
            case 0:
                PaymentsActivity.onBundleAction(paymentsActivity, (Bundle) obj);
                return;
            default:
                PaymentsActivity.onWalletInvokeFlowReceived(paymentsActivity, (WalletInvokeFlowData) obj);
                return;
        }
    }
}
