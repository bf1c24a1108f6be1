package com.elsavo.app.v2.beans

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

// The supplies server's envelopes ({"response": ...}) for the repository's typed calls, like HPNudgePOJO. Where the
// module names no type for the body, it stays as the server sent it.

/** A cart change's result. */
class CartUpdatePOJO(@SerializedName("response") val response: CartUpdateResponse? = null)

/** The cart after a change: its discount, the changed product as the cart now holds it, and a message to show. */
class CartUpdateResponse(
    @SerializedName("CartDiscount") val cartDiscount: CartDiscount? = null,
    @SerializedName("Product") val product: ProductV2? = null,
    @SerializedName("ToastMessage") val toastMessage: String? = null,
)

/** The messages sent to the outlet. */
class CommunicationsPOJO(@SerializedName("response") val communications: CommunicationsResponse? = null)

/** A masked call's connection (the number to dial). */
class MaskedResponsePOJO(@SerializedName("response") val response: JsonElement? = null)

/** Search suggestions for typed text. */
class AutoSuggestSearchPOJO(@SerializedName("response") val response: JsonElement? = null)

/** The signed-in supplies user. */
class SignedInUserPOJO(@SerializedName("response") val response: SignedInUserResponse? = null)

/** An order's payment status. */
class PaymentStatusResponsePOJO(@SerializedName("response") val response: JsonElement? = null)

/** A popup's configuration. */
class PopupPOJO(@SerializedName("response") val response: JsonElement? = null)

/** A page of products. */
class ProductPOJOV2(@SerializedName("response") val response: ProductsResponse? = null)

/** The products of a page and whether more follow; a listing's first page also its top card and what an empty page shows. */
class ProductsResponse(
    @SerializedName("products") val products: List<ProductV2>? = null,
    @SerializedName("hasMore") val hasMore: Boolean? = null,
    @SerializedName("topCard") val topCard: SearchTopCard? = null,
    @SerializedName("invalidState") val invalidState: InvalidStateData? = null,
)

/** The supplies account. */
class AccountPOJO(@SerializedName("response") val response: AccountResponse? = null) {
    /** The account it carries (an empty one when the body had none). */
    fun toAccountResponse(): AccountResponse = response ?: AccountResponse()
}

/** The supplies account's details. */
class AccountResponse(@SerializedName("accountDetails") val accountDetails: AccountDetails? = null)
