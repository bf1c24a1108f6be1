/*
 * Shares one Observer class among several payment screens. The constructor stores an untyped
 * target and an int, and onChanged casts both the target and the incoming value to the pair that
 * int selects before calling a static handler. Nothing checks that the target fits the chosen
 * type, so a mismatch throws ClassCastException on the first update. For example, type 4 needs a
 * PaymentsActivityTopUpWalletBinding, not the TopUpWalletActivity that type 3 takes.
 */
package payments.zomato.paymentkit.promoforward.views;

import android.text.SpannableString;

import androidx.lifecycle.Observer;

import java.util.List;

import payments.zomato.paymentkit.databinding.PaymentsActivityTopUpWalletBinding;
import payments.zomato.paymentkit.models.Response.Popup;
import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils;
import payments.zomato.paymentkit.promoforward.recyclerview.noneeligible.NoneEligibleAdapter;
import payments.zomato.paymentkit.tokenisation.CardTokenisationFragment;
import payments.zomato.paymentkit.topupwallet.view.TopUpWalletActivity;
import payments.zomato.paymentkit.verification.view.BankTransferVerificationFrag;
import payments.zomato.paymentkit.verification.view.UPIVerificationActivity;

public final class PromoForwardObserver implements Observer {
    /**
     * Selects the branch in onChanged; values 0 to 5 have their own cases, and every other value,
     * negative ones included, takes the default UPIVerificationActivity path.
     */
    public final int type;
    /**
     * Held as Object so one class can serve adapters, fragments, activities and bindings; its real
     * class must match what the chosen branch casts it to.
     */
    public final Object target;

    public PromoForwardObserver(Object param, int i) {
        this.type = i;
        this.target = param;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (type) {
            case 0: {
                NoneEligibleFragment.onItemsChanged((NoneEligibleAdapter)target, (List)obj);
                return;
            }
            case 1: {
                NoneEligibleFragment.onResultDataChanged((NoneEligibleFragment)target, (PaymentOptionsUtils.ResultData)obj);
                return;
            }
            case 2: {
                CardTokenisationFragment.onPopupChanged((CardTokenisationFragment)target, (Popup)obj);
                return;
            }
            case 3: {
                TopUpWalletActivity.onTextChanged((TopUpWalletActivity)target, (String)obj);
                return;
            }
            case 4: {
                TopUpWalletActivity.onBindingFlagChanged((PaymentsActivityTopUpWalletBinding)target, (Boolean)obj);
                return;
            }
            case 5: {
                BankTransferVerificationFrag.onSpannableTextChanged((BankTransferVerificationFrag)target, (SpannableString)obj);
                return;
            }
            default: {
                UPIVerificationActivity.onValueChanged((UPIVerificationActivity)target, (Integer)obj);
                return;
            }
        }
    }
}
