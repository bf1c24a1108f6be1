/*
 * Forwards a LiveData value to PaymentsActivity: handler type 0 passes it to onBundleEvent as a
 * Bundle, and any other handler type passes it to onEmptyEvent as Void.
 */
package payments.zomato.paymentkit.paymentszomato.view;

import android.os.Bundle;

import androidx.lifecycle.Observer;

public final class PaymentsActivityVoidObserver implements Observer {
    public final int handlerType;
    public final PaymentsActivity activity;

    public PaymentsActivityVoidObserver(PaymentsActivity paymentsActivity, int i) {
        this.handlerType = i;
        this.activity = paymentsActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.handlerType;
        PaymentsActivity paymentsActivity = this.activity;
        switch (i) {
            case 0:
                PaymentsActivity.onBundleEvent(paymentsActivity, (Bundle) obj);
                return;
            default:
                // Void has no instances, so the only value that passes this cast is null, and the
                // observed LiveData serves as a bare signal.
                PaymentsActivity.onEmptyEvent(paymentsActivity, (Void) obj);
                return;
        }
    }
}
