package com.elsavo.app.v2.cartv4

import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.notification.utilities.PopupUtils
import com.elsavo.app.v2.utilities.AppModeHelper
import com.google.gson.JsonElement
import com.zomato.ui.atomiclib.data.text.TextData
import com.google.gson.annotations.SerializedName
import kotlinx.coroutines.CoroutineScope
import payments.zomato.paymentkit.models.PaymentInstrument

/**
 * What the cart page keeps between its loads: the page the server sent, the offer and payment picked on it, the
 * popup it offers for emptying the cart and the app mode the module goes back to when the cart closes.
 */
class HPCartV4Interactor(scope: CoroutineScope? = null) : BaseHPInteractor(scope) {

    /** The cart as the server last sent it. */
    var cartPage: CartPage? = null

    /** The offer picked on the cart (its code); a tab switch drops it. */
    var selectedOffer: String? = null

    /** The payment the merchant picked for checkout. */
    var selectedPaymentInstrument: PaymentInstrument? = null

    /** The payment picked when the cart's last load failed, kept for the next try. */
    var pendingPaymentInstrument: PaymentInstrument? = null

    /** The app mode the cart was opened in; the module takes it back when the cart closes. */
    var exitSource: String = AppModeHelper.appMode

    /** The popup the cart's "empty cart" button opens, as the server sent it with the cart. */
    val popupResponse: PopupUtils.PopupData?
        get() = PopupUtils.toPopupData(cartPage?.popup)

    /** The cart's products as the page lists them, each with the quantity in the cart. */
    fun products(): List<ProductV2> =
        cartPage?.items.orEmpty().map { ProductV2(productId = it.productId, name = it.name, selectedQuantity = it.quantity) }

    /** The server's cart: its lines, the quantity over all of them, the page's header and the empty-cart popup. */
    class CartPage(
        @SerializedName("Items") val items: List<CartLine>? = null,
        @SerializedName("TotalQuantity") val totalQuantity: Int? = null,
        @SerializedName("Header") val header: CartHeader? = null,
        @SerializedName("Popup") val popup: JsonElement? = null,
        /** The checkout bar: its call to action leads to the checkout. */
        @SerializedName("Checkout") val checkout: com.elsavo.app.v2.beans.CheckoutContainerData? = null,
    )

    /** A product in the cart and how many of it. */
    class CartLine(
        @SerializedName("ProductId") val productId: Int? = null,
        @SerializedName("Quantity") val quantity: Int? = null,
        @SerializedName("Name") val name: String? = null,
    )

    /** The page's header: its heading as the app bar shows it open and closed. */
    class CartHeader(@SerializedName("Heading") val heading: CartHeading? = null)

    class CartHeading(
        @SerializedName("Expanded") val expanded: HeadingText? = null,
        @SerializedName("Collapsed") val collapsed: HeadingText? = null,
    )

    class HeadingText(
        @SerializedName("Text") val text: TextData? = null,
        @SerializedName("Subtext") val subtext: TextData? = null,
    )

    /** The header the page shows now ([state]); null before the first load. */
    class HeaderState(var state: CartHeader? = null)
}
