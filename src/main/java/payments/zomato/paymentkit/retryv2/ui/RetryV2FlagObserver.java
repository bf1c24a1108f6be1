/*
 * Delivers LiveData updates to a RetryV2BottomSheetFragment, with the constructor's int selecting
 * the handler. Types 0 and 1 both expect a Boolean, for onRefreshProgressVisibilityChanged and
 * onPaymentsNcvVisibilityChanged, while any other type expects a Bundle for onLaunchPaymentsPage.
 */
package payments.zomato.paymentkit.retryv2.ui;

import android.os.Bundle;

import androidx.lifecycle.Observer;

public final class RetryV2FlagObserver implements Observer {
    public final int type;
    public final RetryV2BottomSheetFragment target;

    public RetryV2FlagObserver(RetryV2BottomSheetFragment retryV2BottomSheetFragment, int i) {
        this.type = i;
        this.target = retryV2BottomSheetFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Type 3 and type -1 both reach the Bundle branch.
        switch (type) {
            case 0: {
                RetryV2BottomSheetFragment.onRefreshProgressVisibilityChanged(target, (Boolean)obj);
                return;
            }
            case 1: {
                RetryV2BottomSheetFragment.onPaymentsNcvVisibilityChanged(target, (Boolean)obj);
                return;
            }
            default: {
                RetryV2BottomSheetFragment.onLaunchPaymentsPage(target, (Bundle)obj);
                return;
            }
        }
    }
}
