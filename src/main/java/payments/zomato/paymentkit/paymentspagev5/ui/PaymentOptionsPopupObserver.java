/*
 * Passes each value from an observed LiveData to one static handler on PaymentOptionsFragment,
 * picked by the handler type set at construction: a String message for 0, a Bundle for 1, an
 * ActionItemData for 2, a Popup for 3, and a Boolean flag for 4 or any other value.
 */
package payments.zomato.paymentkit.paymentspagev5.ui;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.zomato.ui.atomiclib.data.action.ActionItemData;

import payments.zomato.paymentkit.models.Response.Popup;

public final class PaymentOptionsPopupObserver implements Observer {
    public final int handlerType;
    public final PaymentOptionsFragment fragment;

    public PaymentOptionsPopupObserver(PaymentOptionsFragment paymentOptionsFragment, int i) {
        this.handlerType = i;
        this.fragment = paymentOptionsFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.handlerType;
        PaymentOptionsFragment paymentOptionsFragment = this.fragment;
        // Each cast must match the LiveData's value type, since a mismatch throws
        // ClassCastException before the handler runs, while null passes every cast unchanged.
        switch (i) {
            case 0:
                PaymentOptionsFragment.onMessageChanged(paymentOptionsFragment, (String) obj);
                return;
            case 1:
                PaymentOptionsFragment.handleBundleAction(paymentOptionsFragment, (Bundle) obj);
                return;
            case 2:
                PaymentOptionsFragment.onActionItemReceived(paymentOptionsFragment, (ActionItemData) obj);
                return;
            case 3:
                PaymentOptionsFragment.onPopupReceived(paymentOptionsFragment, (Popup) obj);
                return;
            default:
                PaymentOptionsFragment.onFlagUpdated(paymentOptionsFragment, (Boolean) obj);
                return;
        }
    }
}
