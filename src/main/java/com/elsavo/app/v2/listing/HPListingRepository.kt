package com.elsavo.app.v2.listing

import com.application.services.partner.utils.GsonProvider
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.beans.CommunicationsResponse
import com.elsavo.app.v2.beans.FilterCapsule
import com.elsavo.app.v2.beans.ProductPOJOV2
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.beans.Quantity
import com.elsavo.app.v2.cartv4.HPCartV4VM
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.network.NetworkConstants
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import java.net.URLEncoder
import kotlinx.coroutines.CoroutineScope

/** The listing's server calls: its products page by page, its filters and banners, the cart and the product buttons. */
open class HPListingRepository(scope: CoroutineScope? = null) : BaseHPRepository(scope) {

    /** A page of the products of [categoryQuery], with the picked filters and the reference the listing came from. */
    suspend fun fetchProducts(
        searchSource: String?,
        page: Int,
        referenceParams: Map<String, Any>?,
        categoryQuery: String?,
        filterParams: Map<String, String>?,
        categoryPositionId: String?,
    ): HPResponse<ProductPOJOV2> = getProducts(
        searchSource = searchSource,
        query = categoryQuery,
        pageNo = page,
        deliveryDateParams = referenceParams?.let { HashMap<String, Any?>(it) },
        discoveryAndFilterParams = filterParams?.entries?.joinToString("&") { (key, value) ->
            URLEncoder.encode(key, "UTF-8") + "=" + URLEncoder.encode(value, "UTF-8")
        },
        categoryPositionId = categoryPositionId,
    )

    /** The filters the products of [query] offer, with the picked ones marked. */
    suspend fun fetchFilterCapsules(query: String?, filterParams: Map<String, String>?): HPResponse<List<FilterCapsule>> {
        val params = HashMap<String, Any?>(filterParams.orEmpty())
        query?.let { params["query"] = it }
        val (json, error) = getRequest(NetworkConstants.BaseUrlConstants.PRODUCT_FILTERS_URL, params)
        val capsules: List<FilterCapsule>? = (json as? String)?.let {
            GsonProvider.getGson().fromJson(JsonParser.parseString(it).asJsonObject.get("response"), object : TypeToken<List<FilterCapsule>>() {}.type)
        }
        return HPResponse(capsules, error, null)
    }

    /** The listing's site-wide message and banners for [query]; null when the call fails. */
    suspend fun fetchCommunications(query: String?): CommunicationsResponse? {
        val params = HashMap<String, Any?>()
        params["source"] = "LISTING"
        query?.let { params["query"] = it }
        val (json, _) = getRequest(NetworkConstants.BaseUrlConstants.COMMUNICATIONS_URL, params)
        return (json as? String)?.let {
            GsonProvider.getGson().fromJson(JsonParser.parseString(it).asJsonObject.get("response"), CommunicationsResponse::class.java)
        }
    }

    /** Adds [product] to the outlet's list of products it buys again. */
    suspend fun addToMyList(product: ProductV2): HPResponse<Any> = productRequest(NetworkConstants.BaseUrlConstants.MY_LIST_URL, product)

    /** Asks to be told when [product], out of stock, is back. */
    suspend fun notifyWhenInStock(product: ProductV2): HPResponse<Any> = productRequest(NetworkConstants.BaseUrlConstants.NOTIFY_IN_STOCK_URL, product)

    private suspend fun productRequest(path: String, product: ProductV2): HPResponse<Any> {
        val (json, error) = postRequest(path, body = mapOf("ProductId" to product.productId, "VariantId" to product.variantId))
        return HPResponse(json, error, null)
    }

    /** The details of a cart offer, from the path its banner names. */
    suspend fun fetchCartOfferDetails(endPoint: String?): HPResponse<Any> {
        if (endPoint.isNullOrBlank()) return HPResponse(null, null, null)
        val (json, error) = getRequest(endPoint)
        return HPResponse(json, error, null)
    }

    /**
     * Puts [product]'s selected quantity in the cart (none takes it out); the product comes back with that
     * quantity once the cart took it.
     */
    suspend fun updateCart(product: ProductV2): HPResponse<ProductV2> {
        val productId = product.productId ?: return HPResponse(null, null, null)
        val quantity = product.selectedQuantity ?: 0
        val result = if (quantity > 0) addToCartV2(quantity, productId, source = "LISTING") else deleteFromCartV2(productId, source = "LISTING")
        val updated = if (result.error == null) product.copy(quantity = product.quantity?.copy(count = quantity) ?: Quantity(quantity)) else null
        return HPResponse(updated, result.error, result.headers)
    }

    /** The count of each product in the cart, by product id; null when the call fails. */
    suspend fun fetchCartCounts(): Map<Int?, Int>? {
        val (json, error) = getRequest(NetworkConstants.BaseUrlConstants.CART_UPDATE_URL)
        val page = (json as? String)?.takeIf { error == null }?.let { GsonProvider.getGson().fromJson(it, HPCartV4VM.CartPagePOJO::class.java)?.response } ?: return null
        return page.items.orEmpty().associate { it.productId to (it.quantity ?: 0) }
    }

    /** Hides the listing's announcement for the outlet. */
    suspend fun dismissAnnouncement(): HPResponse<Any> {
        val (json, error) = postRequest(NetworkConstants.BaseUrlConstants.DISMISS_ANNOUNCEMENT_URL)
        return HPResponse(json, error, null)
    }
}
