package com.elsavo.app.v2.cartv4

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.CheckoutContainerData
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.notification.utilities.PopupUtils
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.SingleLiveEvent
import com.elsavo.app.v2.utilities.toCartItems
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpcartv2product.HPCartV2ItemWidgetConfig
import com.elsavo.network.GsonHolder
import com.elsavo.network.NetworkConstants
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.Observable
import kotlinx.coroutines.launch

/**
 * The cart page's model: loads the signed-in merchant's cart from the server (its products, header and empty-cart
 * popup) and hands the page its parts as streams; the sheets and screens the cart opens hand their results back
 * through [bsResultSubject], and each reloads the cart.
 */
class HPCartV4VM(app: Application) : BaseHPVM<BaseHPRepository, BaseHPInteractor>(app) {

    /** A sheet's or popup's result (its request key and its bundle as text); each reloads the cart. */
    val bsResultSubject: PublishSubject<Pair<String, String>> = PublishSubject.create()

    /** The cart's rows. */
    val cartItemsLiveData = MutableLiveData<List<HPWidgetConfig>>()

    /** The quantity over all the cart's products. */
    val summaryLiveData = MutableLiveData<Int>()

    /** The payment picked for checkout. */
    val paymentLiveData = MutableLiveData<payments.zomato.paymentkit.models.PaymentInstrument?>()

    /** The offer picked on the cart (its code). */
    val offersLiveData = MutableLiveData<String?>()

    /** True while the cart loads; false or null once it is done. */
    val loadingLiveData = MutableLiveData<Boolean?>()

    /** The delivery address's screen the page opens. */
    val addressLiveData = SingleLiveEvent<RedirectionController.RedirectionRequest?>()

    /** A failed load of the cart. */
    val errorLiveData = SingleLiveEvent<HPError?>()

    /** An offer code the merchant applied. */
    val couponLiveData = SingleLiveEvent<String?>()

    /** A message the page shows (as a toast). */
    val messageLiveData = SingleLiveEvent<String?>()

    /** Products the page suggests adding. */
    val upsellLiveData = MutableLiveData<List<HPWidgetConfig>>()

    /** The screens the page opens: the redirections of the model. */
    val navigationLiveData: MutableLiveData<RedirectionController.RedirectionRequest?>
        get() = redirectionEvent

    /** The popup the page opens over itself. */
    val dialogLiveData = MutableLiveData<PopupUtils.PopupData?>()

    /** The popup the page opens: its empty-cart popup is republished here. */
    val popupResponseLiveData: MutableLiveData<PopupUtils.PopupData?>
        get() = dialogLiveData

    /** Back was pressed: the page closes with its result. */
    val backPressLiveData = SingleLiveEvent<Unit?>()

    /** The checkout asked to be tried again ([getCheckoutItems]). */
    val retryLiveData = SingleLiveEvent<String?>()

    /** Set when the page should load the cart again. */
    val refreshLiveData = SingleLiveEvent<Boolean>()

    /** The checkout bar of the cart as it stands (none for an empty cart). */
    val checkoutLiveData = MutableLiveData<CheckoutContainerData?>()

    /** Whether the cart has no products. */
    val emptyLiveData = MutableLiveData<Boolean>()

    /** The header the page shows now. */
    val headerState = HPCartV4Interactor.HeaderState()

    /** The products in the cart, with their quantities. */
    val selectedItems: MutableList<ProductV2> = mutableListOf()

    /** Told of each loaded cart (its products). */
    val observableA = CartObservable()

    /** Told of each payment picked (the instrument). */
    val observableB = CartObservable()

    /** Where the page was opened from ("Source" of its extras). */
    var source: String? = null

    private val bsResults: Disposable

    private val cartInteractor: HPCartV4Interactor
        get() = interactor as HPCartV4Interactor

    init {
        repository = BaseHPRepository(viewModelScope)
        interactor = HPCartV4Interactor(viewModelScope)
        bsResults = bsResultSubject.subscribe { getCheckoutItems() }
    }

    /** Reads where the page was opened from: the "data" JSON's "Source", else the "Source" extra. */
    fun loadIntentExtras(bundle: Bundle?) {
        bundle ?: return
        source = bundle.getString("data")?.let {
            (GsonHolder.gson ?: Gson()).fromJson(it, JsonObject::class.java)?.get("Source")?.takeIf { s -> !s.isJsonNull }?.asString
        } ?: bundle.getString("Source")
    }

    /**
     * Loads the cart from the server: [offerCode] is applied when given; [isFirstLoad] keeps the app mode the
     * module goes back to, [showLoader] shows the loader meanwhile, and [isRetry] marks a load after a failed one.
     */
    fun loadCart(offerCode: String?, isFirstLoad: Boolean, showLoader: Boolean, isRetry: Boolean) {
        if (offerCode != null) cartInteractor.selectedOffer = offerCode
        if (isFirstLoad) cartInteractor.exitSource = com.elsavo.app.v2.utilities.AppModeHelper.appMode
        viewModelScope.launch(launchContext) {
            if (showLoader) loadingLiveData.postValue(true)
            val (json, error) = repository.getRequest(NetworkConstants.BaseUrlConstants.CART_UPDATE_URL)
            loadingLiveData.postValue(false)
            val page = (json as? String)?.takeIf { error == null }?.let {
                (GsonHolder.gson ?: Gson()).fromJson(it, CartPagePOJO::class.java)
            }?.response
            if (page == null) {
                if (isRetry) retryLiveData.postValue(null)
                errorLiveData.postValue(error ?: HPError())
                return@launch
            }
            showCart(page)
        }
    }

    /** Hands the page the cart [page]: its rows, header, quantity and whether it is empty. */
    private fun showCart(page: HPCartV4Interactor.CartPage) {
        cartInteractor.cartPage = page
        selectedItems.clear()
        selectedItems.addAll(cartInteractor.products())
        headerState.state = page.header
        cartItemsLiveData.postValue(selectedItems.toCartItems().onEach { it.viewModel = this })
        summaryLiveData.postValue(page.totalQuantity ?: 0)
        emptyLiveData.postValue(selectedItems.isEmpty())
        checkoutLiveData.postValue(page.checkout)
        offersLiveData.postValue(cartInteractor.selectedOffer)
        observableA.notifyChanged(selectedItems.toList())
    }

    /** Loads the cart again as it stands (after the checkout, the error page or a sheet). */
    fun getCheckoutItems() = loadCart(null, false, true, false)

    /** The pull to refresh: the cart loads again. */
    fun refreshCart() = loadCart(null, false, false, false)

    /** The merged refresh listener's pull: as [refreshCart]. */
    fun refresh() = refreshCart()

    /** The checkout's result: the cart loads again as the order left it. */
    fun handleCheckoutResult(result: Bundle) {
        result.getString("fragment_result_checkout_data_key")?.let { trackEvent("hp_cart_checkout_result", "checkout") }
        getCheckoutItems()
    }

    /** The checkout bar's "see details": its call to action runs. */
    fun onSeeDetailsClick(data: CheckoutContainerData?) {
        trackEvent("hp_cart_see_details_tap", "cart_screen")
        data?.cta?.action?.let { performCtaAction(it) }
    }

    /** The checkout button: its call to action runs with the payment picked. */
    fun onCheckoutClick(data: CheckoutContainerData?) {
        trackEvent("hp_cart_checkout_tap", "cart_screen")
        data?.cta?.action?.let { performCtaAction(it) }
    }

    /** A call to action tapped on the page. */
    fun onCtaClick(action: CTAAction) = performCtaAction(action)

    /** A sheet's chosen call to action; none does nothing. */
    fun handleCtaAction(action: CTAAction?) {
        action?.let { performCtaAction(it) }
    }

    /** A fragment's result action: its call to action runs. */
    fun onFragmentResultAction(action: CTAAction) = performCtaAction(action)

    /** A cart row's tap opens its product; its "Remove" takes the product out of the cart, which loads again. */
    override fun handleAction(data: Any?, action: String) {
        val product = (data as? HPCartV2ItemWidgetConfig)?.product ?: return
        viewModelScope.launch(launchContext) {
            when (action) {
                "action_cart_product_click" -> handleProductClick(product)
                "action_cart_product_remove" -> {
                    val error = repository.deleteFromCartV2(product.productId ?: return@launch, source = "cart").error
                    if (error != null) errorEvent.postValue(error) else getCheckoutItems()
                }
            }
        }
    }

    /** A product tapped in the cart: its page opens. */
    suspend fun handleProductClick(product: ProductV2) {
        val id = product.productId ?: return
        redirectionEvent.postValue(
            RedirectionController.RedirectionRequest(
                "PRODUCT_DETAILS",
                JsonUtils.toJson(mapOf("ProductId" to id, "Source" to "cart")),
                arrayOf<Any?>("cart", product.name),
            )
        )
    }

    /** Logs a cart event from [source] (the screen or element it came from). */
    fun trackEvent(event: String, source: String) = trackEvent(event, mapOf("source" to source))

    override fun onCleared() {
        bsResults.dispose()
        super.onCleared()
    }

    /** The cart's answer. */
    class CartPagePOJO(@com.google.gson.annotations.SerializedName("response") val response: HPCartV4Interactor.CartPage? = null)

    /** Tells its observers of a change of the cart. */
    class CartObservable : Observable() {
        fun notifyChanged(value: Any?) {
            setChanged()
            notifyObservers(value)
        }
    }
}
