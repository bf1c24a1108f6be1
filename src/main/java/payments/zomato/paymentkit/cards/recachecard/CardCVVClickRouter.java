/*
 * One click listener class is shared by ten screens across the payment kit. The int caseId chosen
 * at construction decides which static click handler runs and what type the stored target is cast
 * to. Cases 0 to 8 map to specific handlers, and every other value falls through to the
 * tokenisation opt-in bottom sheet. Creators must pair each caseId with a target of exactly the
 * type that case expects, because the cast happens on every click.
 */
package payments.zomato.paymentkit.cards.recachecard;

import android.view.View;

import payments.zomato.paymentkit.creditlinewallet.view.CreditLineWalletSignUpActivity;
import payments.zomato.paymentkit.creditlinewallet.viewmodel.CreditLineWalletSingUpViewModel;
import payments.zomato.paymentkit.nativeotp.view.NativeOTPActivity;
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity;
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1View;
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType2View;
import payments.zomato.paymentkit.promoforward.views.AlertBoxFragment;
import payments.zomato.paymentkit.retry.RetryFragment;
import payments.zomato.paymentkit.tokenisation.CardTokenisationFragment;
import payments.zomato.paymentkit.tokenisation.TokenisationOptInBottomSheetFragment;

public final class CardCVVClickRouter implements View.OnClickListener {
    public final int caseId;
    /**
     * The field is typed Object because its real type depends on caseId; a mismatched pairing only
     * fails at click time with ClassCastException.
     */
    public final Object target;

    public CardCVVClickRouter(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    // caseId selects which screen's click handler receives the click
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int caseId = this.caseId;
        Object target = this.target;
        switch (caseId) {
            case 0:
                CardCVVFragment.onSubmitClick((CardCVVFragment) target, view);
                return;
            case 1:
                // For this case the target is the sign-up view model, not the activity, even
                // though the handler is declared on the activity class.
                CreditLineWalletSignUpActivity.onSignUpClick((CreditLineWalletSingUpViewModel) target, view);
                return;
            case 2:
                NativeOTPActivity.onActionClick((NativeOTPActivity) target, view);
                return;
            case 3:
                PaymentOptionsActivity.onToolbarClick((PaymentOptionsActivity) target, view);
                return;
            case 4:
                PaymentSnippetType1View.onSnippetClicked((PaymentSnippetType1View) target, view);
                return;
            case 5:
                PaymentSnippetType2View.onSnippetClick((PaymentSnippetType2View) target, view);
                return;
            case 6:
                AlertBoxFragment.onButtonClick((AlertBoxFragment) target, view);
                return;
            case 7:
                RetryFragment.onRetryClick((RetryFragment) target, view);
                return;
            case 8:
                CardTokenisationFragment.onActionClick((CardTokenisationFragment) target, view);
                return;
            // Values of 9 and above, as well as negative ids, all reach this handler.
            default:
                TokenisationOptInBottomSheetFragment.onOptInClick((TokenisationOptInBottomSheetFragment) target, view);
                return;
        }
    }
}
