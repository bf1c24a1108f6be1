/*
 * One LiveData Observer class serves four CardCVVFragment streams. The caseId chosen at
 * construction casts each value to a PopUp, a loader Boolean, a NetworkResource or a CVV length
 * Integer, and passes it to the matching static fragment handler.
 */
package payments.zomato.paymentkit.cards.recachecard;

import androidx.lifecycle.Observer;

import com.zomato.commons.network.NetworkResource;

import payments.zomato.paymentkit.tokenisation.PopUp;

public final class CardCVVPopUpObserver implements Observer {
    public final int caseId;
    public final CardCVVFragment fragment;

    public CardCVVPopUpObserver(CardCVVFragment cardCVVFragment, int caseId) {
        this.caseId = caseId;
        this.fragment = cardCVVFragment;
    }

    // caseId selects which fragment handler receives the value
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        int caseId = this.caseId;
        CardCVVFragment cardCVVFragment = this.fragment;
        switch (caseId) {
            case 0:
                CardCVVFragment.onPopUpReceived(cardCVVFragment, (PopUp) value);
                return;
            case 1:
                CardCVVFragment.onLoaderStateChanged(cardCVVFragment, (Boolean) value);
                return;
            case 2:
                // NetworkResource is cast without a type argument, so its payload type is not
                // checked here.
                CardCVVFragment.onNetworkStateChanged(cardCVVFragment, (NetworkResource) value);
                return;
            // Any caseId from 3 upward, or a negative one, expects an Integer; a null value
            // reaches the handler as null.
            default:
                CardCVVFragment.onCvvLengthChanged(cardCVVFragment, (Integer) value);
                return;
        }
    }
}
