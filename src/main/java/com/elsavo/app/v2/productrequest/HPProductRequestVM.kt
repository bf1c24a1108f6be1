package com.elsavo.app.v2.productrequest

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.utilities.SingleLiveEvent
import com.elsavo.network.NetworkConstants
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * The "request a product" page's model: the request it was opened with (the interactor's), and the request sent
 * to the server ([submitProductRequest]); [triggerEvent] asks the page to send what is typed.
 */
class HPProductRequestVM(app: Application) : BaseHPVM<BaseHPRepository, HPProductRequestIntr>(app) {

    /** The page is to send the typed request (its submit button, or the keyboard's done). */
    val triggerEvent = SingleLiveEvent<Any?>()

    /** The request went through: the page closes. */
    val requestSubmitted = SingleLiveEvent<Any?>()

    init {
        repository = BaseHPRepository(viewModelScope)
        interactor = HPProductRequestIntr()
    }

    /** Keeps the name typed so far on the request. */
    fun updateProductName(name: String?) {
        val data = interactor.requestData ?: HPProductRequestIntr.ProductRequestData(null, true)
        interactor.requestData = data.copy(productName = name)
    }

    /** Sends the request for the product [name] (with where it started); the answer's toast is shown. */
    suspend fun submitProductRequest(name: String) {
        val data = interactor.requestData
        val body = hashMapOf<String, Any?>(
            "ProductName" to name,
            "Source" to data?.source,
            "IsNewProduct" to (data?.isNewProduct ?: true),
        )
        isRefreshing.value = true
        val (json, error) = repository.postRequest(NetworkConstants.BaseUrlConstants.PRODUCT_REQUEST_URL, body = body)
        isRefreshing.value = false
        if (error != null) {
            errorEvent.value = error
            return
        }
        val response = (json as? String)?.let { runCatching { JsonParser.parseString(it) }.getOrNull() as? JsonObject }
        interactor.searchResponse = response?.get("response")?.takeIf { it.isJsonObject }?.let {
            com.application.services.partner.utils.GsonProvider.getGson().fromJson(it, HPProductRequestIntr.SearchResponse::class.java)
        }
        onApiResponse(response, NetworkConstants.BaseUrlConstants.PRODUCT_REQUEST_URL)
        requestSubmitted.value = null
    }
}
