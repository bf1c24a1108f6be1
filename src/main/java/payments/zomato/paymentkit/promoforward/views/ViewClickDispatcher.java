/*
 * Routes view clicks to static handlers on different screens, so one OnClickListener class covers
 * several payment views. The int passed to the constructor picks both the handler and the class
 * the stored target is cast to on each click. The choices run from MultipleEligibleFragment for 0
 * to BankTransferVerificationFrag for any value above 5 or below 0. A mismatched target and type
 * is not caught when the listener is built; it fails only when the view is clicked, as a
 * ClassCastException.
 */
package payments.zomato.paymentkit.promoforward.views;

import android.view.View;

import payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment;
import payments.zomato.paymentkit.tokenisation.TokenisationOptInBottomSheetFragment;
import payments.zomato.paymentkit.topupwallet.view.TopUpWalletActivity;
import payments.zomato.paymentkit.ui.atoms.PaymentsOtpEditText;
import payments.zomato.paymentkit.verification.view.BankTransferVerificationFrag;

public final class ViewClickDispatcher implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ViewClickDispatcher(Object param, int i) {
        this.type = i;
        this.target = param;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The clicked View is forwarded unchanged so the target's handler can act on the exact
        // view; type 6 and type 99 alike end in the default branch.
        switch (type) {
            case 0: {
                MultipleEligibleFragment.handleClick((MultipleEligibleFragment)target, view);
                return;
            }
            case 1: {
                NoneEligibleFragment.handleClick((NoneEligibleFragment)target, view);
                return;
            }
            case 2: {
                RetryV2BottomSheetFragment.onCloseClicked((RetryV2BottomSheetFragment)target, view);
                return;
            }
            case 3: {
                TokenisationOptInBottomSheetFragment.onOptInClick((TokenisationOptInBottomSheetFragment)target, view);
                return;
            }
            case 4: {
                TopUpWalletActivity.handleClick((TopUpWalletActivity)target, view);
                return;
            }
            case 5: {
                PaymentsOtpEditText.handleClick((PaymentsOtpEditText)target, view);
                return;
            }
            default: {
                BankTransferVerificationFrag.onViewClicked((BankTransferVerificationFrag)target, view);
                return;
            }
        }
    }
}
