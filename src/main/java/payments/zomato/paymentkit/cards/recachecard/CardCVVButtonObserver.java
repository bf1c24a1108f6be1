/*
 * One LiveData Observer class serves three CardCVVFragment streams. The caseId fixed at
 * construction decides whether each emitted value is cast to ButtonData, ReCacheCVVResult or
 * CardConsentToken and passed to the matching static fragment handler.
 */
package payments.zomato.paymentkit.cards.recachecard;

import androidx.lifecycle.Observer;

import payments.zomato.paymentkit.cards.response.cvvscreen.CardConsentToken;
import payments.zomato.paymentkit.tokenisation.ButtonData;

public final class CardCVVButtonObserver implements Observer {
    public final int caseId;
    public final CardCVVFragment fragment;

    public CardCVVButtonObserver(CardCVVFragment cardCVVFragment, int caseId) {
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
                CardCVVFragment.onButtonDataChanged(cardCVVFragment, (ButtonData) value);
                return;
            case 1:
                CardCVVFragment.onReCacheResult(cardCVVFragment, (ReCacheCVVResult) value);
                return;
            // Any caseId other than 0 or 1 lands here, so the observed stream must emit
            // CardConsentToken values or the cast throws ClassCastException.
            default:
                CardCVVFragment.onConsentTokenReceived(cardCVVFragment, (CardConsentToken) value);
                return;
        }
    }
}
