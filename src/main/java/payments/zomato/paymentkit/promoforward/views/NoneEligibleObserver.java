/*
 * Adapts LiveData updates to calls on a NoneEligibleFragment, with the constructor's int fixed per
 * instance: 0 routes the String value to onPrimaryTextChanged, and every other number routes it to
 * onSecondaryTextChanged.
 */
package payments.zomato.paymentkit.promoforward.views;

import androidx.lifecycle.Observer;

public final class NoneEligibleObserver implements Observer {
    public final int type;
    public final NoneEligibleFragment target;

    public NoneEligibleObserver(NoneEligibleFragment fragment, int i) {
        this.type = i;
        this.target = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // A value that is not a String fails the cast with ClassCastException; null passes the
        // cast unchanged.
        switch (type) {
            case 0: {
                NoneEligibleFragment.onPrimaryTextChanged(target, (String)obj);
                return;
            }
            default: {
                NoneEligibleFragment.onSecondaryTextChanged(target, (String)obj);
                return;
            }
        }
    }
}
