package payments.zomato.paymentkit.common

import okhttp3.FormBody
import payments.zomato.paymentkit.models.GSONGenericResponseObject
import payments.zomato.paymentkit.models.Response
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/** The kit's saved-card calls on the host's payments server (PaymentsGlobalStore.globalWincellarService). */
interface WincellarService {
    /** Saves a card's CVV again (card_id, cvv, card_save_consent). */
    @POST("v2/sdk/recache_card")
    fun recacheCard(@Body body: FormBody): Call<GSONGenericResponseObject.GsonGenericResponseContainer>

    /** Pays the amount with the saved card and its CVV (card_id, cvv, amount, card_save_consent). */
    @POST("v2/sdk/verify_card")
    fun verifyCard(@Body body: FormBody): Call<Response.MakePaymentResponse>
}
