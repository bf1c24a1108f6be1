/*
 * Adapts LiveData updates to calls on a MultipleEligibleFragment, choosing the static handler by
 * the int fixed at construction: 0 forwards each value as a String to onCtaCallBack, and any other
 * number forwards it as a Boolean to onStateChanged.
 */
package payments.zomato.paymentkit.promoforward.views;

import androidx.lifecycle.Observer;

public final class MultipleEligibleObserver implements Observer {
    public final int type;
    public final MultipleEligibleFragment target;

    public MultipleEligibleObserver(MultipleEligibleFragment multipleEligibleFragment, int i) {
        this.type = i;
        this.target = multipleEligibleFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (type) {
            case 0: {
                MultipleEligibleFragment.onCtaCallBack(target, (String)obj);
                return;
            }
            default: {
                MultipleEligibleFragment.onStateChanged(target, (Boolean)obj);
                return;
            }
        }
    }
}
