/*
 * Feeds LiveData updates into a RetryFragment's amount display: type 0 hands the value to
 * onAmountTextChanged as a String, and any other type hands it to onAmountChanged as a Double, so
 * the observed LiveData must carry that boxed type.
 */
package payments.zomato.paymentkit.retry;

import androidx.lifecycle.Observer;

public final class RetryAmountObserver implements Observer {
    public final int type;
    public final RetryFragment target;

    public RetryAmountObserver(RetryFragment fragment, int i) {
        this.type = i;
        this.target = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (type) {
            case 0: {
                RetryFragment.onAmountTextChanged(target, (String)obj);
                return;
            }
            default: {
                RetryFragment.onAmountChanged(target, (Double)obj);
                return;
            }
        }
    }
}
