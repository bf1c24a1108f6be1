/*
 * Declares the payment options page's calls as Retrofit suspend functions. Each is a POST on a
 * v2/sdk path and returns the raw Response, so the caller reads the status and body itself;
 * PaymentOptionsUtils.isResponseInvalid treats a missing body or a non-2xx status as invalid. Only
 * fetchPageData sends a JSON body (the PaymentMethodRequest, with page_type and post_params as
 * query parameters). fetchAllWallets sends no body, and the other seven post a FormBody. Header
 * maps go only with fetchPageData, fetchAllWallets and addWallet.
 */
package payments.zomato.paymentkit.paymentspagev5.api

import okhttp3.FormBody
import payments.zomato.paymentkit.cards.response.CardResponse
import payments.zomato.paymentkit.models.GSONGenericResponseObject
import payments.zomato.paymentkit.models.GsonGenericRemoveWalletResponse
import payments.zomato.paymentkit.network.APIResponseContainer
import payments.zomato.paymentkit.paymentspagev5.data.GetAllWalletsResponseWrapper
import payments.zomato.paymentkit.paymentspagev5.data.PaymentOptionsPageResponseWrapper
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.upicollect.dto.response.AddVPAResponse
import payments.zomato.paymentkit.wallets.GSONGenericAddWalletResponse
import payments.zomato.paymentkit.wallets.GsonGenericLinkWalletResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query

/** The payment options page's calls on the host's payments server. */
interface PaymentsV5ApiService {
    /** The page for the payment (its methods, header and sticky header), to manage or to pick from. */
    @POST("v2/sdk/payment_options_page")
    suspend fun fetchPageData(
        @Body request: PaymentMethodRequest,
        @Query("page_type") pageType: String,
        @Query("post_params") postParams: String,
        @HeaderMap headers: Map<String, String>
    ): Response<PaymentOptionsPageResponseWrapper>

    /** The linked wallets' rows again, with their balances. */
    @POST("v2/sdk/get_all_wallets")
    suspend fun fetchAllWallets(@HeaderMap headers: Map<String, String>): Response<GetAllWalletsResponseWrapper>

    /**
     * Adds the VPA named in the form; unlike addWallet, this call takes no header map.
     */
    @POST("v2/sdk/add_vpa")
    suspend fun addVpa(@Body body: FormBody): Response<AddVPAResponse.Container>

    /**
     * Removes the VPA the form names; the answer is the kit's generic response container.
     */
    @POST("v2/sdk/remove_vpa")
    suspend fun removeVpa(@Body body: FormBody): Response<GSONGenericResponseObject.GsonGenericResponseContainer>

    /**
     * The form is one that PaymentOptionsUtils.makeAddWalletRequest builds: wallet_type, plus
     * input_text and add_wallet_data when given.
     */
    @POST("v2/sdk/wallet/add")
    suspend fun addWallet(@Body body: FormBody, @HeaderMap headers: Map<String, String>): Response<GSONGenericAddWalletResponse.GsonGenericAddWalletResponseContainer>

    /**
     * Takes a form such as makeLinkAmazonPayRequest builds: wallet_type, the grant's auth_code and
     * the server's own post-body parameters.
     */
    @POST("v2/sdk/wallet/link")
    suspend fun linkWallet(@Body body: FormBody): Response<GsonGenericLinkWalletResponse.GsonGenericLinkWalletResponseContainer>

    /**
     * Removes the linked wallet that the form names.
     */
    @POST("v2/sdk/wallet/remove")
    suspend fun removeWallet(@Body body: FormBody): Response<GsonGenericRemoveWalletResponse.GsonGenericRemoveWalletResponseContainer>

    /**
     * Removes a saved card; the answer wraps a CardResponse in APIResponseContainer.
     */
    @POST("v2/sdk/remove_card")
    suspend fun removeCard(@Body body: FormBody): Response<APIResponseContainer<CardResponse>>

    /**
     * Posts a bank's status change as a form.
     */
    @POST("v2/sdk/update_bank_status")
    suspend fun updateBankStatus(@Body body: FormBody): Response<GSONGenericResponseObject.GsonGenericResponseContainer>
}
