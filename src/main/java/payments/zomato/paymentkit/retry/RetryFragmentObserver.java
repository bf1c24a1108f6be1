package payments.zomato.paymentkit.retry;

import androidx.lifecycle.Observer;

import com.zomato.ui.atomiclib.data.image.ImageData;

/**
 * Routes RetryFragment state. Type 0 gets the title String, type 1 an ImageData, and every other
 * type is treated as the progress visibility flag.
 */
public final class RetryFragmentObserver implements Observer {
    public final int type;
    public final RetryFragment target;

    public RetryFragmentObserver(RetryFragment fragment, int i) {
        this.type = i;
        this.target = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (type) {
            case 0: {
                RetryFragment.onTitleChanged(target, (String)obj);
                return;
            }
            case 1: {
                RetryFragment.onImageChanged(target, (ImageData)obj);
                return;
            }
            default: {
                RetryFragment.onProgressVisibilityChanged(target, (Boolean)obj);
                return;
            }
        }
    }
}
