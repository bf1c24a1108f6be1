/*
 * Forwards LiveData updates to a CardTokenisationFragment: with type 0 the value is cast to
 * HeaderData for onHeaderDataChanged, and any other type casts it to Boolean for onLoadingChanged.
 */
package payments.zomato.paymentkit.tokenisation;

import androidx.lifecycle.Observer;

public final class CardTokenisationHeaderObserver implements Observer {
    public final int type;
    public final CardTokenisationFragment target;

    public CardTokenisationHeaderObserver(CardTokenisationFragment cardTokenisationFragment, int i) {
        this.type = i;
        this.target = cardTokenisationFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (type) {
            case 0: {
                CardTokenisationFragment.onHeaderDataChanged(target, (HeaderData)obj);
                return;
            }
            default: {
                // A null value passes either cast and reaches the fragment as null.
                CardTokenisationFragment.onLoadingChanged(target, (Boolean)obj);
                return;
            }
        }
    }
}
