/*
 * Connects LiveData from the retry flow to a RetryFragment: with type 0 each update is cast to
 * ButtonData and given to onButtonDataChanged, while every other type casts it to
 * ActionDataWrapper for onActionChanged.
 */
package payments.zomato.paymentkit.retry;

import androidx.lifecycle.Observer;

import com.zomato.ui.atomiclib.data.button.ButtonData;

import payments.zomato.paymentkit.paymentmethodsv2.Utils.ActionDataWrapper;

public final class RetryButtonObserver implements Observer {
    public final int type;
    public final RetryFragment target;

    public RetryButtonObserver(RetryFragment fragment, int i) {
        this.type = i;
        this.target = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // A value of the wrong class throws ClassCastException here, before the fragment sees it.
        switch (type) {
            case 0: {
                RetryFragment.onButtonDataChanged(target, (ButtonData)obj);
                return;
            }
            default: {
                RetryFragment.onActionChanged(target, (ActionDataWrapper)obj);
                return;
            }
        }
    }
}
