/*
 * Passes LiveData values to a RetryFragment, with the constructor's int choosing the handler: 0
 * sends a String to onSubtitleChanged, 1 sends a ColorData to onColorChanged, and any other number
 * sends a Boolean to onButtonVisibilityChanged.
 */
package payments.zomato.paymentkit.retry;

import androidx.lifecycle.Observer;

import com.zomato.ui.atomiclib.data.ColorData;

public final class RetryStyleObserver implements Observer {
    public final int type;
    public final RetryFragment target;

    public RetryStyleObserver(RetryFragment fragment, int i) {
        this.type = i;
        this.target = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Types 2 and 5 both land in the default branch; a null value is cast without error and
        // passed on as is.
        switch (type) {
            case 0: {
                RetryFragment.onSubtitleChanged(target, (String)obj);
                return;
            }
            case 1: {
                RetryFragment.onColorChanged(target, (ColorData)obj);
                return;
            }
            default: {
                RetryFragment.onButtonVisibilityChanged(target, (Boolean)obj);
                return;
            }
        }
    }
}
