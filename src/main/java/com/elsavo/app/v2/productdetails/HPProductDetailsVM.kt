package com.elsavo.app.v2.productdetails

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.AppModeInfo
import com.elsavo.app.v2.beans.IngredientListMeta
import com.elsavo.app.v2.beans.ProductMedia
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.beans.Quantity
import com.elsavo.app.v2.listing.HPListingRepository
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.SessionUtils
import com.elsavo.app.v2.utilities.SingleLiveEvent
import com.elsavo.network.GsonHolder
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The product page's model: loads the product the arguments name ("ProductId") from the server and hands the
 * page its blocks (the product card, its images, its description, the header's app mode), and changes the
 * product's quantity in the cart.
 */
class HPProductDetailsVM(app: Application) : BaseHPVM<BaseHPRepository, HPProductDetailsInteractor>(app) {

    var productId: Int? = null

    /** Where the page was opened from ("Source"), sent with the cart changes. */
    var source: String? = null

    /** A toast from the page's cart changes. */
    val loadingLiveData = SingleLiveEvent<HPToastPOJO>()

    /** A failed change in the cart. */
    val errorLiveData = SingleLiveEvent<HPError>()

    /** A failed load of the product (the page shows its error). */
    val emptyStateLiveData = SingleLiveEvent<HPError?>()

    /** The screens the page opens: the redirections of the model. */
    val navigationLiveData: LiveData<RedirectionController.RedirectionRequest?>
        get() = redirectionEvent

    /** The product's images and videos, the pager's pages. */
    val productDetailsLiveData = MutableLiveData<List<ProductMedia>?>()

    /** The same media, once the pager has them (it goes back to the first). */
    val productMediaLiveData: LiveData<List<ProductMedia>?>
        get() = productDetailsLiveData

    /** The widgets under the pager (the images' thumbnails). */
    val productWidgetsLiveData = MutableLiveData<List<Any>?>()

    /** A sheet the page shows over its content (its widgets). */
    val bottomSheetLiveData = SingleLiveEvent<List<Any>>()

    /** A request code the page answers after a short delay. */
    val similarProductsLiveData = SingleLiveEvent<Int?>()

    val productInfoLiveData = MutableLiveData<HPProductDetailsInteractor.ProductInfo?>()

    /** The header's app mode (its background, icons and search card). */
    val headerLiveData = MutableLiveData<AppModeInfo?>()

    /** The product's description block, under the card. */
    val footerLiveData = MutableLiveData<HPProductDetailsInteractor.ProductDescriptionInfo?>()

    /** The cart changed: true when the badge should bounce. */
    val cartUpdateLiveData = MutableLiveData<Boolean>()

    val ingredientListMetaLiveData = MutableLiveData<IngredientListMeta?>()

    /** The cart's changes, for the page's widgets; the page drops its observers when it goes. */
    val cartObservable = com.elsavo.app.v2.cartv4.HPCartV4VM.CartObservable()

    /** A failure in one of the model's coroutines reaches the page as an error. */
    val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        emptyStateLiveData.postValue(HPError(com.elsavo.app.v2.utilities.Error(throwable.message)))
    }

    init {
        repository = BaseHPRepository(viewModelScope)
        interactor = HPProductDetailsInteractor(viewModelScope)
    }

    /** Reads the product to show ("ProductId") and where the page was opened from ("Source"). */
    fun handleArguments(arguments: Bundle?) {
        arguments ?: return
        val (id, from) = readProductArguments(arguments)
        productId = id
        source = from
    }

    /** Loads the product from the server and hands its blocks to the page. */
    fun fetchProductDetails() {
        val id = productId ?: return
        isRefreshing.postValue(true)
        viewModelScope.launch(launchContext + coroutineExceptionHandler) {
            val (details, error) = loadProductDetails(repository, id)
            isRefreshing.postValue(false)
            if (details == null) {
                emptyStateLiveData.postValue(error)
                return@launch
            }
            interactor.productDetails = details
            headerLiveData.postValue(details.appModeInfo)
            productInfoLiveData.postValue(HPProductDetailsInteractor.ProductInfo(details.product))
            productDetailsLiveData.postValue(details.media.orEmpty())
            footerLiveData.postValue(HPProductDetailsInteractor.ProductDescriptionInfo(details.description))
            ingredientListMetaLiveData.postValue(details.ingredientListMeta)
            cartUpdateLiveData.postValue(false)
        }
    }

    /** Loads the page again. */
    fun refresh() = fetchProductDetails()

    /**
     * Sets the product's quantity in the cart to what [action] carries ([source] says how it was entered):
     * removed at zero. The page's card follows the answer and the cart badge the server's count; a failure puts
     * the quantity back.
     */
    fun handleCartAction(action: HPAddToCartViewV2.Action, source: String?) {
        val product = interactor.productDetails?.product ?: return
        val id = product.productId ?: return
        val quantity = action.getQuantity() ?: product.quantity?.step ?: 1
        viewModelScope.launch(launchContext + coroutineExceptionHandler) {
            val response = if (quantity > 0) {
                repository.addToCartV2(quantity, id, source = this@HPProductDetailsVM.source, fromDetailPage = true, inputType = source)
            } else {
                repository.deleteFromCartV2(id, source = this@HPProductDetailsVM.source, fromDetailPage = true, inputType = source)
            }
            val updated = if (response.error == null) {
                product.copy(quantity = product.quantity?.copy(count = quantity) ?: Quantity(quantity), selectedQuantity = quantity)
            } else {
                product.copy(selectedQuantity = product.quantity?.count)
            }
            interactor.productDetails?.product = updated
            productInfoLiveData.postValue(HPProductDetailsInteractor.ProductInfo(updated))
            if (response.error != null) {
                errorLiveData.postValue(response.error)
                return@launch
            }
            // The cart count the badge shows is the server's (the signed-in user's), read again after the change.
            repository.signInUserV2().data?.response?.let { SessionUtils.setSignedInUser(it) }
            cartUpdateLiveData.postValue(true)
        }
    }

    /** The page's out-of-stock product is asked to be notified of when it is back in stock; a failure shows as an error. */
    fun handleOutOfStockNotifyMe() {
        val product = interactor.productDetails?.product ?: return
        viewModelScope.launch(launchContext + coroutineExceptionHandler) {
            val error = HPListingRepository(viewModelScope).notifyWhenInStock(product).error
            error?.let { errorLiveData.postValue(it) }
        }
    }

    /** [product] changed elsewhere (its cart quantity): the card shows it when it is this page's product. */
    fun updateProduct(product: ProductV2) {
        val details = interactor.productDetails ?: return
        if (details.product?.productId != product.productId) return
        details.product = product
        productInfoLiveData.postValue(HPProductDetailsInteractor.ProductInfo(product))
        cartUpdateLiveData.postValue(false)
    }

    /** The product's ingredient list (its widgets) opens in the page's sheet; a failure reaches the page's error toast. */
    suspend fun loadProductIngredientList() {
        val id = productId ?: return
        val (json, error) = repository.getRequest(INGREDIENT_LIST_URL, mapOf("productId" to id))
        val sections = (json as? String)?.takeIf { error == null }?.let {
            (GsonHolder.gson ?: Gson()).fromJson(it, IngredientListPOJO::class.java)
        }?.response
        if (sections == null) {
            errorEvent.postValue(error ?: HPError())
            return
        }
        bottomSheetLiveData.postValue(interactor.curate(sections, null, this))
    }

    /** The ingredient list's answer: its widgets. */
    class IngredientListPOJO(@com.google.gson.annotations.SerializedName("response") val response: List<com.elsavo.app.v2.beans.WidgetSection>? = null)

    companion object {
        /** A product's ingredient list (guessed path; the server stand-in does not serve it). */
        const val INGREDIENT_LIST_URL = "hp/v2/products/ingredients"

        /** The product's page (guessed path: the server's product list serves no details). */
        const val PRODUCT_DETAILS_URL = "hp/v2/products/details"

        /**
         * The product a page's [arguments] name ("ProductId") and where it was opened from ("Source"): in the JSON
         * under "data" when a redirection opened it, else as the arguments themselves.
         */
        /** Loads product [productId]'s page from the server: the page, or the error (a general one for an unreadable answer). */
        suspend fun loadProductDetails(repository: BaseHPRepository, productId: Int): Pair<HPProductDetailsInteractor.ProductDetails?, HPError> {
            val (json, error) = repository.getRequest(PRODUCT_DETAILS_URL, mapOf("productId" to productId))
            val details = (json as? String)?.let {
                runCatching { (GsonHolder.gson ?: Gson()).fromJson(it, HPProductDetailsInteractor.ProductDetailsPOJO::class.java) }.getOrNull()
            }?.response?.takeIf { error == null }
            return details to (error ?: HPError())
        }

        fun readProductArguments(arguments: Bundle): Pair<Int?, String?> {
            val data = arguments.getString("data")
                ?: return arguments.getInt("ProductId", -1).takeIf { it >= 0 } to arguments.getString("Source")
            val json = (GsonHolder.gson ?: Gson()).fromJson(data, com.google.gson.JsonObject::class.java)
            return json?.get("ProductId")?.takeIf { !it.isJsonNull }?.asInt to json?.get("Source")?.takeIf { !it.isJsonNull }?.asString
        }
    }
}

/** Shows a product changed elsewhere on the page; launched in the model's scope. */
class UpdateProductCoroutine(
    private val viewModel: HPProductDetailsVM,
    private val product: ProductV2,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.updateProduct(product)
}

/** The quantity a cart button's action carries; none for the first tap (the product's step then applies). */
fun HPAddToCartViewV2.Action.getQuantity(): Int? = when (this) {
    is HPAddToCartViewV2.Action.INCREMENT_CLICK -> quantity
    is HPAddToCartViewV2.Action.DECREMENT_CLICK -> quantity
    is HPAddToCartViewV2.Action.INPUT_BOX_EDIT -> quantity
    is HPAddToCartViewV2.Action.INPUT_BOX_DONE -> quantity
    HPAddToCartViewV2.Action.IDEAL_STATE_CLICK -> null
}
