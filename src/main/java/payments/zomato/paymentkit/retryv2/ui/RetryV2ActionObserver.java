/*
 * Forwards LiveData values to a RetryV2BottomSheetFragment, with one handler per instance chosen
 * by the int given at construction. Type 0 delivers an ActionItemData, 1 a page ColorData, 2 a
 * Boolean for the loading-or-error state, and any other type a Kotlin Unit.
 */
package payments.zomato.paymentkit.retryv2.ui;

import androidx.lifecycle.Observer;

import com.zomato.ui.atomiclib.data.ColorData;
import com.zomato.ui.atomiclib.data.action.ActionItemData;

import kotlin.Unit;

public final class RetryV2ActionObserver implements Observer {
    public final int type;
    public final RetryV2BottomSheetFragment target;

    public RetryV2ActionObserver(RetryV2BottomSheetFragment retryV2BottomSheetFragment, int i) {
        this.type = i;
        this.target = retryV2BottomSheetFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (type) {
            case 0: {
                RetryV2BottomSheetFragment.onResolveClickAction(target, (ActionItemData)obj);
                return;
            }
            case 1: {
                RetryV2BottomSheetFragment.onPageColorChanged(target, (ColorData)obj);
                return;
            }
            case 2: {
                RetryV2BottomSheetFragment.onLoadingOrErrorStateChanged(target, (Boolean)obj);
                return;
            }
            default: {
                // Unit carries no data, so this branch relies on the update arriving rather than
                // on its content; any type other than 0, 1 or 2 ends here.
                RetryV2BottomSheetFragment.onFinishRequested(target, (Unit)obj);
                return;
            }
        }
    }
}
