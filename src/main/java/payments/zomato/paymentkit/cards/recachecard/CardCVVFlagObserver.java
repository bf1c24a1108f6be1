/*
 * One LiveData Observer class serves three CardCVVFragment streams, with caseId choosing the
 * handler: 0 for the submit-enabled Boolean, 1 for the error message String, and any other value
 * for the description String.
 */
package payments.zomato.paymentkit.cards.recachecard;

import androidx.lifecycle.Observer;

public final class CardCVVFlagObserver implements Observer {
    public final int caseId;
    public final CardCVVFragment fragment;

    public CardCVVFlagObserver(CardCVVFragment cardCVVFragment, int caseId) {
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
                // A null emission passes the cast and reaches the handler as a null Boolean.
                CardCVVFragment.onSubmitEnabledChanged(cardCVVFragment, (Boolean) value);
                return;
            case 1:
                CardCVVFragment.onErrorMessageChanged(cardCVVFragment, (String) value);
                return;
            // Any caseId other than 0 or 1 treats the value as the description text.
            default:
                CardCVVFragment.onDescriptionChanged(cardCVVFragment, (String) value);
                return;
        }
    }
}
