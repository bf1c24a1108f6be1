/*
 * Forwards each value from an observed LiveData to one static handler on PaymentOptionsFragment,
 * picked by the constructor's handler type: 0 for EventEnvelope events, 1 and any value outside 0
 * to 3 for Boolean flags, 2 for a Pair and 3 for a StickyHeader.
 */
package payments.zomato.paymentkit.paymentspagev5.ui;

import androidx.lifecycle.Observer;

import com.zomato.commons.events.EventEnvelope;

import kotlin.Pair;

import payments.zomato.paymentkit.paymentspagev5.data.StickyHeader;

public final class PaymentOptionsEventObserver implements Observer {
    public final int handlerType;
    public final PaymentOptionsFragment fragment;

    public PaymentOptionsEventObserver(PaymentOptionsFragment paymentOptionsFragment, int i) {
        this.handlerType = i;
        this.fragment = paymentOptionsFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.handlerType;
        PaymentOptionsFragment paymentOptionsFragment = this.fragment;
        switch (i) {
            case 0:
                PaymentOptionsFragment.onEventObserved(paymentOptionsFragment, (EventEnvelope) obj);
                return;
            case 1:
                PaymentOptionsFragment.onFlagStateChanged(paymentOptionsFragment, (Boolean) obj);
                return;
            case 2:
                PaymentOptionsFragment.onValueStateChanged(paymentOptionsFragment, (Pair) obj);
                return;
            case 3:
                PaymentOptionsFragment.onStickyHeaderChanged(paymentOptionsFragment, (StickyHeader) obj);
                return;
            // Case 1 and this default both cast to Boolean, so mixing up those handler types
            // raises no cast error but calls onFlagToggled in place of onFlagStateChanged, or the
            // reverse.
            default:
                PaymentOptionsFragment.onFlagToggled(paymentOptionsFragment, (Boolean) obj);
                return;
        }
    }
}
