/*
 * Routes four kinds of LiveData update to a RetryV2BottomSheetFragment, chosen by the int fixed in
 * the constructor. Type 0 casts the value to a raw List for onRvItemsChanged, 1 to
 * PaymentPageResultData, 2 to RetrySheetBottomContainer, and any other type to an Android Intent
 * for onSetResultAndFinish.
 */
package payments.zomato.paymentkit.retryv2.ui;

import android.content.Intent;

import androidx.lifecycle.Observer;

import java.util.List;

import payments.zomato.paymentkit.actions.PaymentPageResultData;
import payments.zomato.paymentkit.retryv2.data.RetrySheetBottomContainer;

public final class RetryV2ContainerObserver implements Observer {
    public final int type;
    public final RetryV2BottomSheetFragment target;

    public RetryV2ContainerObserver(RetryV2BottomSheetFragment retryV2BottomSheetFragment, int i) {
        this.type = i;
        this.target = retryV2BottomSheetFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (type) {
            case 0: {
                // The raw List cast does not check element types, so a list of the wrong items
                // passes here and is not caught at this point.
                RetryV2BottomSheetFragment.onRvItemsChanged(target, (List)obj);
                return;
            }
            case 1: {
                RetryV2BottomSheetFragment.onPageResultReceived(target, (PaymentPageResultData)obj);
                return;
            }
            case 2: {
                RetryV2BottomSheetFragment.onBottomContainerChanged(target, (RetrySheetBottomContainer)obj);
                return;
            }
            default: {
                RetryV2BottomSheetFragment.onSetResultAndFinish(target, (Intent)obj);
                return;
            }
        }
    }
}
