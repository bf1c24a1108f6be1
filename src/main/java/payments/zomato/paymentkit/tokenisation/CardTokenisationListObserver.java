/*
 * Forwards LiveData updates to a CardTokenisationFragment, choosing the handler by the
 * constructor's int: 0 passes the value as a raw List to onItemsChanged, and every other type
 * passes it as a Boolean to onButtonEnabledChanged.
 */
package payments.zomato.paymentkit.tokenisation;

import androidx.lifecycle.Observer;

import java.util.List;

public final class CardTokenisationListObserver implements Observer {
    public final int type;
    public final CardTokenisationFragment target;

    public CardTokenisationListObserver(CardTokenisationFragment cardTokenisationFragment, int i) {
        this.type = i;
        this.target = cardTokenisationFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (type) {
            case 0: {
                // The unchecked List cast accepts any list, so wrong element types are not caught
                // here.
                CardTokenisationFragment.onItemsChanged(target, (List)obj);
                return;
            }
            default: {
                CardTokenisationFragment.onButtonEnabledChanged(target, (Boolean)obj);
                return;
            }
        }
    }
}
