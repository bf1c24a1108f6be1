/*
 * Calls the saved-card service to save a card's CVV again (recacheCard) or to pay with it
 * (verifyCard), and posts each call's progress as a Resource to its own LiveData. The two calls
 * share only the form builder cardBody, and each has its own result stream that CardCVVViewModel
 * maps for the page. A call posts LOADING, then one SUCCESS or ERROR when its answer arrives. With
 * no service it posts a single ERROR and never LOADING.
 */
package payments.zomato.paymentkit.cards.recachecard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.commons.network.Resource
import okhttp3.FormBody
import payments.zomato.paymentkit.common.WincellarService
import payments.zomato.paymentkit.models.GSONGenericResponseObject
import payments.zomato.paymentkit.models.Response.MakePaymentResponse
import payments.zomato.paymentkit.network.APICallback
import retrofit2.Call
import retrofit2.Response

/** The CVV page's calls: a card's CVV saved again, or a payment made with it; each answer is posted as a Resource. */
class CardCVVRepository(private val service: WincellarService?) {

    /**
     * postValue is used throughout, so the Retrofit callbacks may post from any thread.
     */
    private val _recacheResponse = MutableLiveData<Resource<GSONGenericResponseObject>>()
    val recacheResponse: LiveData<Resource<GSONGenericResponseObject>> = _recacheResponse

    private val _verifyResponse = MutableLiveData<Resource<MakePaymentResponse>>()
    val verifyResponse: LiveData<Resource<MakePaymentResponse>> = _verifyResponse

    /**
     * The elvis return posts ERROR with a null message when the service is null, so the page still
     * leaves its waiting state.
     */
    fun recacheCard(cardId: Int, cvv: String, consent: String?) {
        val call = service?.recacheCard(cardBody(cardId, cvv, consent).build())
            ?: return _recacheResponse.postValue(Resource(Resource.Status.ERROR, message = null))
        // LOADING is posted before enqueue so that it comes ahead of the answer.
        _recacheResponse.postValue(Resource(Resource.Status.LOADING))
        call.enqueue(object : APICallback<GSONGenericResponseObject.GsonGenericResponseContainer>() {
            override fun onResponseImpl(
                call: Call<GSONGenericResponseObject.GsonGenericResponseContainer>,
                response: Response<GSONGenericResponseObject.GsonGenericResponseContainer>
            ) {
                // Recache answers are wrapped, so the status and message sit one level down, in
                // responseContainer.
                val answer = response.body()?.responseContainer
                // Both checks must pass: an HTTP 200 whose status is "failed" becomes ERROR, still
                // carrying the body and the server's message.
                val status = if (response.isSuccessful && answer?.status == "success") Resource.Status.SUCCESS
                else Resource.Status.ERROR
                _recacheResponse.postValue(Resource(status, answer, answer?.message))
            }

            override fun onFailureImpl(call: Call<GSONGenericResponseObject.GsonGenericResponseContainer>, t: Throwable?) {
                // A network or parse failure has no body, so only the throwable's message reaches
                // the page.
                _recacheResponse.postValue(Resource(Resource.Status.ERROR, message = t?.message))
            }
        })
    }

    fun verifyCard(cardId: Int, cvv: String, amount: String, consent: String?) {
        // This builds the same form as recacheCard plus "amount", which is the amount string as
        // given.
        val call = service?.verifyCard(cardBody(cardId, cvv, consent).add("amount", amount).build())
            ?: return _verifyResponse.postValue(Resource(Resource.Status.ERROR, message = null))
        _verifyResponse.postValue(Resource(Resource.Status.LOADING))
        call.enqueue(object : APICallback<MakePaymentResponse>() {
            override fun onResponseImpl(call: Call<MakePaymentResponse>, response: Response<MakePaymentResponse>) {
                // Payment answers are not wrapped, so status and message are read straight from
                // the body.
                val answer = response.body()
                val status = if (response.isSuccessful && answer?.status == "success") Resource.Status.SUCCESS
                else Resource.Status.ERROR
                _verifyResponse.postValue(Resource(status, answer, answer?.message))
            }

            override fun onFailureImpl(call: Call<MakePaymentResponse>, t: Throwable?) {
                _verifyResponse.postValue(Resource(Resource.Status.ERROR, message = t?.message))
            }
        })
    }

    /**
     * card_id and cvv are always sent; card_save_consent is added only for a non-null consent ("1"
     * or "0" from the view model).
     */
    private fun cardBody(cardId: Int, cvv: String, consent: String?): FormBody.Builder =
        FormBody.Builder().add("card_id", cardId.toString()).add("cvv", cvv).apply {
            consent?.let { add("card_save_consent", it) }
        }
}
