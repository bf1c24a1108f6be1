package payments.zomato.paymentkit.tokenisation

import androidx.lifecycle.ViewModel

/** The card tokenisation flow's state, as its screens take it. */
class CardTokenisationViewModel : ViewModel() {
    /** The opt-in page to show. */
    class FullPageOptInViewData(val data: FullPageOptInData?)

    /** Securing the card failed: the message to show. */
    class SecureMyCardViewData(val message: String?)
}
