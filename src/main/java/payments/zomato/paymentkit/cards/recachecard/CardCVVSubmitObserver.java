/*
 * One LiveData Observer class serves three CardCVVFragment streams. The caseId chosen at
 * construction sends SubmitButton values to the submit-button handler, and String values to the
 * title handler or, for any other caseId, to the subtitle handler.
 */
package payments.zomato.paymentkit.cards.recachecard;

import androidx.lifecycle.Observer;

import payments.zomato.paymentkit.cards.response.cvvscreen.SubmitButton;

public final class CardCVVSubmitObserver implements Observer {
    public final int caseId;
    public final CardCVVFragment fragment;

    public CardCVVSubmitObserver(CardCVVFragment cardCVVFragment, int caseId) {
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
                // The observed stream must emit SubmitButton objects for caseId 0, otherwise the
                // cast fails with ClassCastException.
                CardCVVFragment.onSubmitButtonChanged(cardCVVFragment, (SubmitButton) value);
                return;
            case 1:
                CardCVVFragment.onTitleChanged(cardCVVFragment, (String) value);
                return;
            // Any caseId other than 0 or 1 treats the value as subtitle text.
            default:
                CardCVVFragment.onSubtitleChanged(cardCVVFragment, (String) value);
                return;
        }
    }
}
