package payments.zomato.paymentkit.cards.recachecard

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.zomato.commons.network.Lce
import com.zomato.commons.network.Resource
import payments.zomato.paymentkit.cards.recachecard.model.CardRecacheModel
import payments.zomato.paymentkit.cards.response.cvvscreen.CardConsentToken
import payments.zomato.paymentkit.cards.response.cvvscreen.CvvDetailsPopup
import payments.zomato.paymentkit.cards.response.cvvscreen.SubmitButton
import payments.zomato.paymentkit.models.Response.MakePaymentResponse
import payments.zomato.paymentkit.tokenisation.ButtonData
import payments.zomato.paymentkit.tokenisation.PopUp
import payments.zomato.paymentkit.tracking.track

/**
 * The CVV page of a saved card: the page's texts from the card's CVV details, the entered CVV and the consent to
 * save the card; proceeding saves the CVV again for the card, or pays the page's amount with it when it has one.
 */
class CardCVVViewModel(
    val cardReCacheModel: CardRecacheModel,
    private val repository: CardCVVRepository,
    application: Application
) : AndroidViewModel(application) {

    private val details = cardReCacheModel.zCard.cardCvvDetails

    val header: LiveData<String?> = MutableLiveData(details?.header)
    val pageDescription: LiveData<String?> = MutableLiveData(details?.pageDescription)
    val cvvHelpTitle: LiveData<String?> = MutableLiveData(details?.cvvHelpTitle)
    val cvvDetailsPopupLD: LiveData<CvvDetailsPopup?> = MutableLiveData(details?.cvvDetailsPopup)
    val consentMessage: LiveData<String?> = MutableLiveData(details?.consentMessage)
    val cardConsentBottomSheet: LiveData<CardConsentToken?> = MutableLiveData(details?.cardConsent)
    val cardSubmitButton: LiveData<SubmitButton?> = MutableLiveData(details?.submitButton)
    val proceedWithoutSecuring: LiveData<ButtonData?> = MutableLiveData(details?.proceedWithoutSecuring)
    val maxCVVLength: LiveData<Int?> = MutableLiveData(details?.maxCvvLength ?: DEFAULT_CVV_LENGTH)

    val cvvText = MutableLiveData<String?>()
    val consentIsChecked = MutableLiveData<Boolean?>(details?.cardConsent?.pretick)
    val consentPopUp = MutableLiveData<PopUp?>()
    val isProceedLoading = MutableLiveData<Boolean?>(false)

    /** Proceeding needs a CVV of the card's full length. */
    val isProceedEnabled: LiveData<Boolean?> = cvvText.map { it?.length == maxCVVLength.value }

    val result: LiveData<ReCacheCVVResult?> = repository.recacheResponse.map { mapRecacheResult(it) }

    val verifyCardResult: LiveData<Lce<MakePaymentResponse>?> = repository.verifyResponse.map { mapCvvResult(this, it) }

    fun proceedButtonClicked() {
        track("SDKEnterCVVProceedTapped", cardReCacheModel.zCard.cardId.toString(), source = cardReCacheModel.source)
        if (checkIfPopupShow()) proceedWithoutSecuring() else proceed()
    }

    /** The consent popup is asked before going on without saving the card: the card offers saving and it is unticked. */
    fun checkIfPopupShow(): Boolean =
        details?.consentPopup != null && details.cardConsent != null && consentIsChecked.value != true

    /** Asks whether to go on without saving the card; either answer proceeds (CardCVVFragment's dialog callbacks). */
    fun proceedWithoutSecuring() {
        consentPopUp.value = details?.consentPopup
    }

    /** The consent is sent only when the page asked for it. */
    fun shouldSendConsent(): Boolean = details?.cardConsent != null

    fun proceed() {
        val cvv = cvvText.value?.takeIf { it.isNotEmpty() } ?: return
        val consent = if (shouldSendConsent()) (if (consentIsChecked.value == true) "1" else "0") else null
        val cardId = cardReCacheModel.zCard.cardId
        val amount = cardReCacheModel.amount
        if (amount.isNullOrEmpty()) repository.recacheCard(cardId, cvv, consent)
        else repository.verifyCard(cardId, cvv, amount, consent)
    }

    private fun mapRecacheResult(resource: Resource<*>): ReCacheCVVResult? {
        isProceedLoading.value = resource.status == Resource.Status.LOADING
        return when (resource.status) {
            Resource.Status.SUCCESS -> ReCacheCVVResult.Success(true)
            Resource.Status.ERROR -> ReCacheCVVResult.Failed(resource.message)
            Resource.Status.LOADING -> null
        }
    }

    companion object {
        private const val DEFAULT_CVV_LENGTH = 3

        /** The payment made with the CVV, as the page shows it; the submit button loads while it runs. */
        @JvmStatic
        fun mapCvvResult(viewModel: CardCVVViewModel, resource: Resource<*>): Lce<MakePaymentResponse>? {
            viewModel.isProceedLoading.value = resource.status == Resource.Status.LOADING
            val data = resource.data as? MakePaymentResponse
            return when (resource.status) {
                Resource.Status.SUCCESS -> Lce(Lce.Status.SUCCESS, data)
                Resource.Status.ERROR -> Lce(Lce.Status.ERROR, data, resource.message)
                Resource.Status.LOADING -> Lce(Lce.Status.LOADING)
            }
        }

        /** Hands an observed answer of the page's calls on to the observer's callback as it is. */
        @JvmStatic
        fun forwardResponse(response: Any?, callback: (Any?) -> Unit) = callback(response)
    }
}
