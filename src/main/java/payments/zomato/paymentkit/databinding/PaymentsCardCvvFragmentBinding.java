/*
 * Binds the card CVV page's layout: the constructor finds each view under the root once and keeps
 * it in a final field. setViewmodel links the consent check box to the page's CardCVVViewModel.
 * Each change of the box writes its checked state into the view model's consentIsChecked, so the
 * view model, not the view, holds the consent choice. Until setViewmodel is called with a view
 * model, toggling the box reaches no view model.
 */
package payments.zomato.paymentkit.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zomato.ui.atomiclib.atom.ZButtonWithLoader;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.elsavo.app.databinding.EmptyBindingBase;

import payments.zomato.paymentkit.R;
import payments.zomato.paymentkit.cards.recachecard.CardCVVViewModel;
import payments.zomato.paymentkit.ui.atoms.PaymentsOtpEditText;

/**
 * Binding of layout/payments_card_cvv_fragment: the CVV page's banner, description, CVV field, help link, consent
 * check box and message, the go-on-without-saving link and the submit button; its view model hears the check box.
 */
public class PaymentsCardCvvFragmentBinding extends EmptyBindingBase {
    public final LinearLayout banner;
    public final ZIconFontTextView bannerIcon;
    public final TextView bannerTv;
    public final TextView pageDesc;
    public final PaymentsOtpEditText enterCvv;
    public final TextView whatIsCvv;
    public final CheckBox saveCardCheckbox;
    public final TextView consentMessage;
    public final TextView proceedWithoutSecuring;
    public final ZIconFontTextView proceedWithoutSecuringIcon;
    public final ZButtonWithLoader submit;

    @Nullable
    private CardCVVViewModel viewmodel;

    public PaymentsCardCvvFragmentBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        banner = root.findViewById(R.id.banner);
        bannerIcon = root.findViewById(R.id.banner_icon);
        bannerTv = root.findViewById(R.id.banner_tv);
        pageDesc = root.findViewById(R.id.page_desc);
        enterCvv = root.findViewById(R.id.enter_cvv);
        whatIsCvv = root.findViewById(R.id.what_is_cvv);
        saveCardCheckbox = root.findViewById(R.id.save_card_checkbox);
        consentMessage = root.findViewById(R.id.consent_message);
        proceedWithoutSecuring = root.findViewById(R.id.proceed_without_securing);
        proceedWithoutSecuringIcon = root.findViewById(R.id.proceed_without_securing_icon);
        submit = root.findViewById(R.id.submit);
        root.setTag(null);
    }

    @Nullable
    public CardCVVViewModel getViewmodel() {
        return viewmodel;
    }

    /** The page's view model: the consent check box's state goes to its consentIsChecked. */
    public void setViewmodel(@Nullable CardCVVViewModel viewmodel) {
        // Setting a view model does not copy the box's current state into consentIsChecked; only
        // later changes reach it.
        this.viewmodel = viewmodel;
        // A CheckBox holds one change listener, so each call replaces the previous one, and null
        // removes it. The lambda captures the viewmodel parameter, so the listener writes to the
        // view model given in the call that set it.
        saveCardCheckbox.setOnCheckedChangeListener(viewmodel == null ? null
                : (button, isChecked) -> viewmodel.getConsentIsChecked().setValue(isChecked));
    }
}
