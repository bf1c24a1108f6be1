/*
 * Hands each value from an observed LiveData to one static handler on PaymentOptionsFragment,
 * picked by the constructor's handler type: snippet data, a Bundle, a ResultData from
 * PaymentOptionsUtils, or one of two List handlers.
 */
package payments.zomato.paymentkit.paymentspagev5.ui;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import java.util.List;

import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils;
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1Data;

public final class PaymentOptionsSnippetObserver implements Observer {
    public final int handlerType;
    public final PaymentOptionsFragment fragment;

    public PaymentOptionsSnippetObserver(PaymentOptionsFragment paymentOptionsFragment, int i) {
        this.handlerType = i;
        this.fragment = paymentOptionsFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.handlerType;
        PaymentOptionsFragment paymentOptionsFragment = this.fragment;
        switch (i) {
            case 0:
                PaymentOptionsFragment.onSnippetDataChanged(paymentOptionsFragment, (PaymentSnippetType1Data) obj);
                return;
            case 1:
                PaymentOptionsFragment.handleBundleResult(paymentOptionsFragment, (Bundle) obj);
                return;
            case 2:
                // The List cast is raw, so a list of the wrong element type passes here and only
                // fails when the handler reads an element; case 2 and the default both accept any
                // List, so swapping those two handler types goes unnoticed.
                PaymentOptionsFragment.onListChanged(paymentOptionsFragment, (List) obj);
                return;
            case 3:
                PaymentOptionsFragment.onResultDataReceived(paymentOptionsFragment, (PaymentOptionsUtils.ResultData) obj);
                return;
            default:
                PaymentOptionsFragment.onListUpdated(paymentOptionsFragment, (List) obj);
                return;
        }
    }
}
