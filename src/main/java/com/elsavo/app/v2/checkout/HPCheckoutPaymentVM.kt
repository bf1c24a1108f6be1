package com.elsavo.app.v2.checkout

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.CheckoutContainerData
import com.elsavo.app.v2.beans.HPPaymentOptionsPOJO
import com.elsavo.app.v2.beans.HPPaymentOptionsResponse
import com.elsavo.app.v2.cartv4.HPCartV4Interactor
import com.elsavo.app.v2.cartv4.HPCartV4VM
import com.elsavo.app.v2.notification.utilities.PopupUtils
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.SingleLiveEvent
import com.elsavo.app.v2.utilities.toCartItems
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.network.GsonHolder
import com.elsavo.network.NetworkConstants
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import kotlinx.coroutines.launch

/**
 * The checkout's payment page model: loads the cart being checked out and the outlet's payment options, follows the
 * payment picked and the payment kit's result (the payment itself is the kit's: it stays unpaid here).
 */
class HPCheckoutPaymentVM(app: Application) : BaseHPVM<BaseHPRepository, BaseHPInteractor>(app) {

    val uiState = CheckoutUiState()

    /** The cart's rows the checkout lists. */
    val cartLiveData = MutableLiveData<List<HPWidgetConfig>>()

    /** The outlet's payment options (wallet, credit, cash on delivery). */
    val paymentOptionsLiveData = MutableLiveData<HPPaymentOptionsResponse?>()

    /** The call-to-action bar's data. */
    val checkoutTotalsLiveData = MutableLiveData<CheckoutContainerData?>()

    /** The screens the page opens: the model's redirections. */
    val navigationLiveData: SingleLiveEvent<RedirectionController.RedirectionRequest?>
        get() = redirectionEvent

    /** A failed call. */
    val errorLiveData: SingleLiveEvent<HPError?>
        get() = errorEvent

    /** A message the page shows as a toast. */
    val toastMessageLiveData = SingleLiveEvent<String?>()

    /** A payment the kit finished (its guid): its status page opens. */
    val paymentResultLiveData = SingleLiveEvent<String?>()

    /** The popup the page opens over itself. */
    val dialogLiveData = SingleLiveEvent<PopupUtils.PopupData?>()

    /** A payment that failed (the reason): the failed-payment popup opens. */
    val cancelLiveData = SingleLiveEvent<String?>()

    /** The offer code the checkout applies. */
    val promoLiveData = MutableLiveData<String?>()

    /** True when the checkout should load again. */
    val refreshLiveData = SingleLiveEvent<Boolean>()

    /** True when the payment-method update banner goes away. */
    val removeDisputeLiveData = SingleLiveEvent<Boolean>()

    /** True while the checkout loads: the loader covers the page. */
    val loaderLiveData = MutableLiveData<Boolean>()

    /** True while a payment is under way: the pay bar waits. */
    val loadingLiveData = MutableLiveData<Boolean>()

    /** The page closes (back, nothing done). */
    val closeLiveData = SingleLiveEvent<Unit?>()

    /** The page closes with the order done: the cart loads again. */
    val finishLiveData = SingleLiveEvent<Unit?>()

    init {
        repository = BaseHPRepository(viewModelScope)
        interactor = BaseHPInteractor(viewModelScope)
    }

    /** Reads where the page was opened from (the "Source" extra). */
    fun initialize(extras: Bundle?) {
        uiState.source = extras?.getString("Source")
    }

    /** Loads the cart and the payment options again. */
    fun refreshCheckout() {
        viewModelScope.launch(launchContext) {
            loaderLiveData.value = true
            val gson = GsonHolder.gson ?: Gson().also { GsonHolder.gson = it }
            val (cartJson, cartError) = repository.getRequest(NetworkConstants.BaseUrlConstants.CART_UPDATE_URL)
            val page = (cartJson as? String)?.takeIf { cartError == null }?.let {
                gson.fromJson(it, HPCartV4VM.CartPagePOJO::class.java)
            }?.response
            if (page != null) {
                cartLiveData.value = HPCartV4Interactor().apply { cartPage = page }.products().toCartItems()
            }
            val (optionsJson, optionsError) = repository.getRequest(
                NetworkConstants.BaseUrlConstants.HP_PAYMENT_OPTIONS, mapOf("outletId" to getOutletId())
            )
            (optionsJson as? String)?.takeIf { optionsError == null }?.let {
                paymentOptionsLiveData.value = gson.fromJson(it, HPPaymentOptionsPOJO::class.java).response
            }
            loaderLiveData.value = false
            (cartError ?: optionsError)?.let { errorEvent.value = it }
        }
    }

    /** The payment method picked changed ([selectedPayment], its type as offers name it): the checkout loads again. */
    fun handlePaymentCheckChange(selectedPayment: String?) {
        uiState.paymentMethodType = selectedPayment
        refreshCheckout()
    }

    /** The kit paid [paymentGuid]: its status page opens and the page closes with the order done. */
    fun handlePaymentSuccess(paymentGuid: String) {
        loadingLiveData.value = false
        paymentResultLiveData.value = paymentGuid
        finishLiveData.value = null
    }

    /** The kit's payment [paymentGuid] failed for [reason]. */
    fun handlePaymentFailure(paymentGuid: String, reason: String?) {
        loadingLiveData.value = false
        // A payment made for an order shows that order's status (the server's word on it); one without a guid the failure popup.
        if (paymentGuid.isNotEmpty()) paymentResultLiveData.value = paymentGuid else cancelLiveData.value = reason
    }

    /** The payment page came back with [paymentGuid] (paid or not): its status page opens. */
    fun onPaymentResult(paymentGuid: String) {
        loadingLiveData.value = false
        if (paymentGuid.isNotEmpty()) paymentResultLiveData.value = paymentGuid
    }

    /** The order the pay bar placed, which is then paid for (its payment guid and amount). */
    val placedOrderLiveData = SingleLiveEvent<PlacedOrder?>()

    /** The pay bar's tap: the cart becomes an order (unpaid until its payment goes through); a refusal shows as an error. */
    fun placeOrder() {
        viewModelScope.launch(launchContext) {
            loadingLiveData.value = true
            val (json, error) = repository.postRequest(
                PLACE_ORDER_URL, body = mapOf("Source" to uiState.source, "PaymentMethodType" to uiState.paymentMethodType)
            )
            loadingLiveData.value = false
            val order = (json as? String)?.takeIf { error == null }?.let {
                (GsonHolder.gson ?: Gson()).fromJson(it, PlacedOrderPOJO::class.java)
            }?.response
            if (order == null) errorEvent.value = error ?: HPError() else placedOrderLiveData.value = order
        }
    }

    /** A placed order: its id, the guid its payment goes by and the amount to pay (as a number and as shown). */
    class PlacedOrder(
        @SerializedName("OrderId") val orderId: String? = null,
        @SerializedName("PaymentGuid") val paymentGuid: String? = null,
        @SerializedName("Amount") val amount: String? = null,
        @SerializedName("AmountText") val amountText: String? = null,
    )

    class PlacedOrderPOJO(@SerializedName("response") val response: PlacedOrder? = null)

    companion object {
        /** Places the cart as an order (guessed path). */
        const val PLACE_ORDER_URL = "hp/checkout/place_order"
    }

    /** The device check came back ([verified]): the checkout loads again to go on. */
    fun resume(verified: Boolean) {
        if (verified) refreshCheckout()
    }
}

/** What the checkout page keeps between loads: the payment picked and its type, the account's default one, where it was opened from. */
class CheckoutUiState {
    var selectedInstrument: payments.zomato.paymentkit.models.PaymentInstrument? = null
    var defaultInstrument: payments.zomato.paymentkit.models.PaymentInstrument? = null
    var paymentMethodType: String? = null
    var source: String? = null
}
