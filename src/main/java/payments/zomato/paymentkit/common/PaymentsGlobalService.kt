package payments.zomato.paymentkit.common

import okhttp3.FormBody
import payments.zomato.paymentkit.cards.request.GenericResponseContainer
import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/** The payment kit's own calls on the host's payments server (PaymentsGlobalStore.globalService). */
interface PaymentsGlobalService {
    /** Saves whether the user consented to the fallback (cash) payment method. */
    @POST("v2/sdk/fallback_payment_consent")
    suspend fun fallbackPaymentConstant(@Body request: PaymentOptionsUtils.FallbackConsentRequest): Response<Unit>

    /** Renames a saved card (card_id, card_name). */
    @POST("v2/sdk/edit_card")
    fun editCard(@Body body: FormBody): Call<GenericResponseContainer>

    /** Saves a new card (card_number, expiry as MM/YY, card_name); a card saved answers its card_id. */
    @POST("v2/sdk/add_card")
    suspend fun addCard(@Body body: FormBody): Response<GenericResponseContainer>
}
