/*
 * Receives each new value from a LiveData the fragment observes and forwards it to one static
 * handler on PaymentOptionsFragment, picked by the handler type given at construction: 0 to 3 each
 * have their own handler, and every other value goes to onAlertDataReceived. The raw Observer
 * hands the value over as an Object, so each branch casts it to the type its handler takes.
 */
package payments.zomato.paymentkit.paymentspagev5.ui;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.zomato.ui.atomiclib.data.AlertData;

import kotlin.Pair;

import payments.zomato.paymentkit.paymentspagev5.data.PaymentsNavigationHeaderData;

public final class PaymentOptionsDataObserver implements Observer {
    public final int handlerType;
    public final PaymentOptionsFragment fragment;

    public PaymentOptionsDataObserver(PaymentOptionsFragment paymentOptionsFragment, int i) {
        this.handlerType = i;
        this.fragment = paymentOptionsFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.handlerType;
        PaymentOptionsFragment paymentOptionsFragment = this.fragment;
        // Cases 2 and 3 both cast to Pair. Swapping those two handler types runs without a cast
        // error but calls the wrong handler.
        switch (i) {
            case 0:
                PaymentOptionsFragment.onNavigationHeaderChanged(paymentOptionsFragment, (PaymentsNavigationHeaderData) obj);
                return;
            case 1:
                PaymentOptionsFragment.handleBundleEvent(paymentOptionsFragment, (Bundle) obj);
                return;
            case 2:
                PaymentOptionsFragment.onValueResultChanged(paymentOptionsFragment, (Pair) obj);
                return;
            case 3:
                PaymentOptionsFragment.onValueEventChanged(paymentOptionsFragment, (Pair) obj);
                return;
            default:
                PaymentOptionsFragment.onAlertDataReceived(paymentOptionsFragment, (AlertData) obj);
                return;
        }
    }
}
