package com.elsavo.app.v2.productdetailsv2

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.ProductMedia
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.productdetails.HPProductDetailsInteractor
import com.elsavo.app.v2.productdetails.HPProductDetailsVM
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.SessionUtils
import com.elsavo.app.v2.utilities.SingleLiveEvent
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.network.ApiServiceHolder
import com.elsavo.network.NetworkConstants
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The v2 product page's model: loads the product its arguments name from the server (the same page as the first
 * product page, with its widgets) and hands the page its parts: the images, the rail under them, the widgets and
 * the cart badge.
 */
class HPProductDetailsV2VM(app: Application) : BaseHPVM<BaseHPRepository, HPProductDetailsInteractor>(app) {

    var productId: Int? = null

    /** Where the page was opened from ("Source"). */
    var source: String? = null

    /** The page's state (the product page the server sent): the model's interactor. */
    val detailsState: HPProductDetailsInteractor
        get() = interactor

    /** Where the page's coroutines run. */
    val dispatcher: CoroutineContext
        get() = launchContext

    /** The page the server sent (its header's app mode and cart button). */
    val productLiveData = MutableLiveData<HPProductDetailsInteractor.ProductDetails?>()

    /** The cart changed: true when the badge should bounce. */
    val cartLiveData = MutableLiveData<Boolean>()

    /** A failed load of the page. */
    val errorLiveData = SingleLiveEvent<HPError?>()

    /** The image the pager turns to. */
    val imageLiveData = SingleLiveEvent<Int>()

    /** Another product (a variant of this one) the page shows instead. */
    val variantLiveData = SingleLiveEvent<ProductV2>()

    /** The product's images and videos, the pager's pages. */
    val mediaLiveData = MutableLiveData<List<ProductMedia>>()

    /** A text the page shares. */
    val shareLiveData = SingleLiveEvent<String>()

    /** A product put in the cart. */
    val addLiveData = SingleLiveEvent<ProductV2>()

    /** A product taken out of the cart. */
    val removeLiveData = SingleLiveEvent<ProductV2>()

    /** A message the page shows as a toast. */
    val messageLiveData = SingleLiveEvent<HPToastPOJO?>()

    /** The screens the page opens: the redirections of the model. */
    val navigationLiveData: LiveData<RedirectionController.RedirectionRequest?>
        get() = redirectionEvent

    /** Set to true when the page should load again. */
    val refreshTrigger = MutableLiveData<Boolean>()

    /** The widget the page's list scrolls to. */
    val clickLiveData = SingleLiveEvent<Int>()

    /** The widgets under the images. */
    val widgetsLiveData = MutableLiveData<List<HPWidgetConfig>>()

    /** The rail under the images (their thumbnails). */
    val relatedLiveData = MutableLiveData<List<HPWidgetConfig>>()

    /** True while the page loads. */
    val loadingLiveData = MutableLiveData<Boolean>()

    /** A widget sheet the page shows over its content (the server's sheet JSON). */
    val dialogLiveData = SingleLiveEvent<String>()

    /** The cart changed elsewhere: the badge is drawn again (bouncing when true). */
    val refreshLiveData = SingleLiveEvent<Boolean>()

    init {
        repository = BaseHPRepository(viewModelScope)
        interactor = HPProductDetailsInteractor(viewModelScope)
    }

    /** Reads the product to show ("ProductId") and where the page was opened from ("Source"), as the first page does. */
    fun loadArguments(arguments: Bundle?) {
        arguments ?: return
        val (id, from) = HPProductDetailsVM.readProductArguments(arguments)
        productId = id
        source = from
    }

    /** Shows the cart badge as the signed-in user's cart stands. */
    suspend fun resumeProduct() {
        repository.signInUserV2().data?.response?.let { SessionUtils.setSignedInUser(it) }
        refreshLiveData.postValue(false)
    }

    /** Loads the product's page from the server and hands its parts to the page. */
    suspend fun loadAll() {
        val id = productId ?: return
        loadingLiveData.postValue(true)
        val (details, error) = HPProductDetailsVM.loadProductDetails(repository, id)
        loadingLiveData.postValue(false)
        if (details == null) {
            errorLiveData.postValue(error)
            return
        }
        interactor.productDetails = details
        productLiveData.postValue(details)
        mediaLiveData.postValue(details.media.orEmpty())
        widgetsLiveData.postValue(interactor.curate(details.widgets, null, this))
        relatedLiveData.postValue(interactor.curate(details.relatedWidgets, null, this))
        cartLiveData.postValue(false)
    }

    /** Shows [product] (a variant picked on the page) instead: its page is loaded. */
    suspend fun selectProduct(product: ProductV2) {
        val id = product.productId ?: return
        if (id == productId) return
        productId = id
        loadAll()
    }

    /** A sheet's call to action: the screen its type names. */
    fun handleBottomSheetAction(action: CTAAction) = performCtaAction(action)

    /**
     * Uploads the photo the camera took ([file]) for the product through the module's one file upload (content
     * "product_image", the product's id in place of the lead); a failed upload shows the generic error toast.
     */
    fun uploadImage(file: File) {
        viewModelScope.launch(dispatcher) {
            loadingLiveData.postValue(true)
            val part = MultipartBody.Part.createFormData("file", file.name, file.asRequestBody("image/jpeg".toMediaType()))
            val response = try {
                ApiServiceHolder.apiService.uploadDocument(
                    NetworkConstants.Urls.UPLOAD_DOCUMENT,
                    "product_image".toRequestBody("text/plain".toMediaType()),
                    productId.toString().toRequestBody("text/plain".toMediaType()),
                    part
                )
            } catch (e: Exception) {
                null
            }
            loadingLiveData.postValue(false)
            if (response?.isSuccessful != true) {
                messageLiveData.postValue(HPToastPOJO(getApplication<Application>().getString(R.string.something_went_wrong)))
            }
        }
    }
}
