/*
 * Dispatches LiveData updates to one of four handlers on a RetryV2BottomSheetFragment, fixed per
 * instance by the constructor's int. Type 0 expects an EventEnvelope for onRefreshPageEvent, 1 a
 * Double height ratio, 2 a PaymentOptionsUtils.ResultData, and any other type a String passed to
 * onToastMessage.
 */
package payments.zomato.paymentkit.retryv2.ui;

import androidx.lifecycle.Observer;

import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils;

import com.zomato.commons.events.EventEnvelope;

public final class RetryV2SheetObserver implements Observer {
    public final int type;
    public final RetryV2BottomSheetFragment target;

    public RetryV2SheetObserver(RetryV2BottomSheetFragment retryV2BottomSheetFragment, int i) {
        this.type = i;
        this.target = retryV2BottomSheetFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (type) {
            case 0: {
                RetryV2BottomSheetFragment.onRefreshPageEvent(target, (EventEnvelope)obj);
                return;
            }
            case 1: {
                // The value must be a boxed Double; an Integer or Float posted to this LiveData
                // throws ClassCastException rather than being widened.
                RetryV2BottomSheetFragment.onSheetHeightRatioPosted(target, (Double)obj);
                return;
            }
            case 2: {
                RetryV2BottomSheetFragment.onPaymentOptionsResult(target, (PaymentOptionsUtils.ResultData)obj);
                return;
            }
            default: {
                RetryV2BottomSheetFragment.onToastMessage(target, (String)obj);
                return;
            }
        }
    }
}
