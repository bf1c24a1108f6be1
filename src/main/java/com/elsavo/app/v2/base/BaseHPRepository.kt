/*
 * Wraps the shared API service in suspend functions that report HTTP errors and request exceptions
 * as returned values instead of letting them escape. Four generic methods (post, put, get, delete)
 * return the success body serialized back into a JSON string inside a Pair. The endpoint methods
 * build query and body maps from optional arguments, skipping unset ones, and decode the success
 * body into a typed model through a Gson round trip. Every request has the same three outcomes:
 * success with data; an HTTP error whose parsed or blank HPError is stamped with a mapped code,
 * the path and the raw status; or an exception turned into an error by ApiErrorHandler.buildError
 * with no headers. All methods share one Gson instance cached in GsonHolder, and the two cart
 * methods also read CartDiscountState.postbackParams at the moment they are called.
 */
package com.elsavo.app.v2.base

import com.application.services.partner.data.CollectionUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.AccountPOJO
import com.elsavo.app.v2.beans.AccountResponse
import com.elsavo.app.v2.beans.AutoSuggestSearchPOJO
import com.elsavo.app.v2.beans.CartUpdatePOJO
import com.elsavo.app.v2.beans.CommunicationsPOJO
import com.elsavo.app.v2.beans.MaskedResponsePOJO
import com.elsavo.app.v2.beans.PaymentStatusResponsePOJO
import com.elsavo.app.v2.beans.PopupPOJO
import com.elsavo.app.v2.beans.ProductPOJOV2
import com.elsavo.app.v2.beans.SignedInUserPOJO
import com.elsavo.app.v2.network.ApiErrorHandler
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.utilities.CartDiscountState
import com.elsavo.app.v2.utilities.DimensionUtils
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.network.ApiServiceHolder
import com.elsavo.network.GsonHolder
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.CoroutineScope

/**
 * Open so subclasses inherit every request method. The optional scope is only stored as a
 * property; each method is a suspend function that runs in the coroutine of whoever calls it.
 */
open class BaseHPRepository(val scope: CoroutineScope? = null) {

    // ========================================
    // GENERIC REQUESTS (raw JSON body and error)
    // ========================================

    suspend fun postRequest(
        urlPath: String,
        queryParams: Map<String, Any?> = HashMap(),
        body: Any = Object(),
        headers: Map<String, String>? = null
    ): Pair<Any?, HPError?> {
        // Reuses the Gson held in GsonHolder, creating and storing one on first use so that later
        // calls share the same instance.
        val gson = GsonHolder.gson ?: Gson().also { GsonHolder.gson = it }
        // The try covers the whole exchange, so both a network failure and a Gson failure while
        // parsing the error body end up in the catch below.
        val result: HPResponse<String?> = try {
            // Null headers become an empty map. Query params and body pass through unchanged, and
            // the default body is a bare Object.
            val response = ApiServiceHolder.apiService.post(
                urlPath = urlPath,
                queryParams = queryParams,
                body = body,
                headers = headers ?: HashMap()
            )

            // On success the body is serialized back to a JSON string. Gson turns a null body into
            // the text null, so data is non-null on every successful response.
            if (response.isSuccessful) {
                // Response headers are kept here, but the returned Pair carries only data and
                // error, so callers of this method never see them.
                HPResponse(
                    data = gson.toJson(response.body()),
                    error = null,
                    headers = DimensionUtils.headersToMap(response.headers())
                )
            } else {
                // Reads the error body as text. If that text is not valid JSON for HPError,
                // fromJson throws and the catch builds the error instead.
                val errorBody = response.errorBody()?.string()
                val parsedError = if (errorBody != null) {
                    gson.fromJson(errorBody, HPError::class.java)
                } else {
                    null
                }
                // Falls back to a blank HPError when there is no body, then overwrites errorCode,
                // requestType and errorCodeInt. Values the server sent in those three fields never
                // survive. Example: a 404 keeps whatever other fields the body filled, but gets
                // errorCodeInt 404, the mapped errorCode and requestType equal to urlPath.
                val error = (parsedError ?: HPError()).apply {
                    errorCode = ApiErrorHandler.mapErrorCode(response.code())
                    requestType = urlPath
                    errorCodeInt = response.code()
                }

                // HTTP errors still carry the response headers, unlike the exception path.
                HPResponse(
                    data = null,
                    error = error,
                    headers = DimensionUtils.headersToMap(response.headers())
                )
            }
        } catch (e: Exception) {
            // An exception yields an error built from the path and the exception. Headers stay
            // null because no response exists.
            val error = ApiErrorHandler.buildError(urlPath, e)
            HPResponse(
                data = null,
                error = error,
                headers = null
            )
        }
        // Logging runs once for every outcome, including success, where the error passed in is
        // null.
        ApiErrorHandler.logApiError(urlPath, result.error)
        // On success first is the JSON text and second is null. On an HTTP error or an exception,
        // first is null and second holds the error.
        return Pair(result.data, result.error)
    }

    /**
     * Same flow as postRequest, but sends a PUT; only the service call differs.
     */
    suspend fun putRequest(
        urlPath: String,
        queryParams: Map<String, Any?> = HashMap(),
        body: Any = Object(),
        headers: Map<String, String>? = null
    ): Pair<Any?, HPError?> {
        val gson = GsonHolder.gson ?: Gson().also { GsonHolder.gson = it }
        val result: HPResponse<String?> = try {
            // Null headers become an empty map here too, and the default body is again a bare
            // Object.
            val response = ApiServiceHolder.apiService.put(
                urlPath = urlPath,
                queryParams = queryParams,
                body = body,
                headers = headers ?: HashMap()
            )

            if (response.isSuccessful) {
                HPResponse(
                    data = gson.toJson(response.body()),
                    error = null,
                    headers = DimensionUtils.headersToMap(response.headers())
                )
            } else {
                // Error shaping matches postRequest: the body is parsed if present, and code, path
                // and status are stamped afterwards.
                val errorBody = response.errorBody()?.string()
                val parsedError = if (errorBody != null) {
                    gson.fromJson(errorBody, HPError::class.java)
                } else {
                    null
                }
                val error = (parsedError ?: HPError()).apply {
                    errorCode = ApiErrorHandler.mapErrorCode(response.code())
                    requestType = urlPath
                    errorCodeInt = response.code()
                }

                HPResponse(
                    data = null,
                    error = error,
                    headers = DimensionUtils.headersToMap(response.headers())
                )
            }
        } catch (e: Exception) {
            // The exception path drops headers, as in the other generic methods.
            val error = ApiErrorHandler.buildError(urlPath, e)
            HPResponse(
                data = null,
                error = error,
                headers = null
            )
        }
        ApiErrorHandler.logApiError(urlPath, result.error)
        return Pair(result.data, result.error)
    }

    /**
     * GET counterpart with no body parameter. getAccount is built on this method and relies on
     * first being the JSON string.
     */
    suspend fun getRequest(
        urlPath: String,
        queryParams: Map<String, Any?> = HashMap(),
        headers: Map<String, String>? = null
    ): Pair<Any?, HPError?> {
        val gson = GsonHolder.gson ?: Gson().also { GsonHolder.gson = it }
        val result: HPResponse<String?> = try {
            // Only query params and headers go out; a GET here carries no payload.
            val response = ApiServiceHolder.apiService.get(
                urlPath = urlPath,
                queryParams = queryParams,
                headers = headers ?: HashMap()
            )

            if (response.isSuccessful) {
                HPResponse(
                    data = gson.toJson(response.body()),
                    error = null,
                    headers = DimensionUtils.headersToMap(response.headers())
                )
            } else {
                val errorBody = response.errorBody()?.string()
                val parsedError = if (errorBody != null) {
                    gson.fromJson(errorBody, HPError::class.java)
                } else {
                    null
                }
                // requestType records the path that failed, so logs and callers can tell requests
                // apart.
                val error = (parsedError ?: HPError()).apply {
                    errorCode = ApiErrorHandler.mapErrorCode(response.code())
                    requestType = urlPath
                    errorCodeInt = response.code()
                }

                HPResponse(
                    data = null,
                    error = error,
                    headers = DimensionUtils.headersToMap(response.headers())
                )
            }
        } catch (e: Exception) {
            val error = ApiErrorHandler.buildError(urlPath, e)
            HPResponse(
                data = null,
                error = error,
                headers = null
            )
        }
        ApiErrorHandler.logApiError(urlPath, result.error)
        return Pair(result.data, result.error)
    }

    /**
     * DELETE that, unlike getRequest, takes a body, which defaults to a bare Object.
     */
    suspend fun deleteRequest(
        urlPath: String,
        queryParams: Map<String, Any?> = HashMap(),
        body: Any = Object(),
        headers: Map<String, String>? = null
    ): Pair<Any?, HPError?> {
        val gson = GsonHolder.gson ?: Gson().also { GsonHolder.gson = it }
        val result: HPResponse<String?> = try {
            // The body map or object is handed to the delete call together with the query params.
            val response = ApiServiceHolder.apiService.delete(
                urlPath = urlPath,
                queryParams = queryParams,
                body = body,
                headers = headers ?: HashMap()
            )

            if (response.isSuccessful) {
                HPResponse(
                    data = gson.toJson(response.body()),
                    error = null,
                    headers = DimensionUtils.headersToMap(response.headers())
                )
            } else {
                val errorBody = response.errorBody()?.string()
                val parsedError = if (errorBody != null) {
                    gson.fromJson(errorBody, HPError::class.java)
                } else {
                    null
                }
                val error = (parsedError ?: HPError()).apply {
                    errorCode = ApiErrorHandler.mapErrorCode(response.code())
                    requestType = urlPath
                    errorCodeInt = response.code()
                }

                HPResponse(
                    data = null,
                    error = error,
                    headers = DimensionUtils.headersToMap(response.headers())
                )
            }
        } catch (e: Exception) {
            // Errors from thrown exceptions carry the path but no headers.
            val error = ApiErrorHandler.buildError(urlPath, e)
            HPResponse(
                data = null,
                error = error,
                headers = null
            )
        }
        ApiErrorHandler.logApiError(urlPath, result.error)
        return Pair(result.data, result.error)
    }

    // ========================================
    // ENDPOINT METHODS
    // ========================================

    /**
     * Add items to cart with the v2 cart API
     * Returns HPResponse<CartUpdatePOJO> with standardized error handling
     * @param quantity Quantity to add to cart
     * @param productId Product ID to add
     */
    suspend fun addToCartV2(
        quantity: Int,
        productId: Int,

        source: String? = null,
        getCartSummary: Boolean? = null,
        referenceId: String? = null,
        referenceType: String? = null,
        pageNo: Int? = null,
        index: Int? = null,
        fromDetailPage: Boolean? = null,
        inputType: String? = null,
        trackingData: Any? = null,
        productTypeTags: List<String>? = null,
        cartParams: String? = null,
        selectedTrays: Any? = null,
        uomType: String? = null,
        selectedUomId: Int? = null
    ): HPResponse<CartUpdatePOJO> {
        // Adding to and deleting from the cart share this endpoint; the HTTP verb, PUT here and
        // DELETE in deleteFromCartV2, tells them apart.
        val endpoint = NetworkConstants.BaseUrlConstants.CART_UPDATE_URL

        // Build request body with required params
        val requestBody = mutableMapOf<String, Any?>(
            "Quantity" to quantity,
            "ProductId" to productId
        ).apply {
            // Each optional field is added only when non-null, so the server never receives
            // explicit nulls, while Quantity and ProductId are always present. Example:
            // addToCartV2(2, 15, source = "home") sends Quantity 2, ProductId 15 and Source home,
            // and nothing else.
            source?.let { put("Source", it) }
            getCartSummary?.let { put("GetCartSummary", it) }
            referenceId?.let { put("ReferenceId", it) }
            referenceType?.let { put("ReferenceType", it) }
            pageNo?.let { put("PageNo", it) }
            index?.let { put("Index", it) }
            fromDetailPage?.let { put("FromDetailPage", it) }
            inputType?.let { put("InputType", it) }
            // TrackingData and SelectedTrays are inserted untyped, so their JSON shape is whatever
            // object the caller supplies.
            trackingData?.let { put("TrackingData", it) }
            productTypeTags?.let { put("ProductTypeTags", it) }
            selectedTrays?.let { put("SelectedTrays", it) }
            uomType?.let { put("UomType", it) }
            // A SelectedUomId of zero is still sent, because only null is filtered.
            selectedUomId?.let { put("SelectedUomId", it) }
        }

        // Create v2 params map with postback params and cart params
        val paramsMap = mutableMapOf<String, Any?>().apply {
            // PostbackParams is read from the shared CartDiscountState each time this runs, so
            // whatever it holds then is what the server receives. cartParams travels as a query
            // parameter, not in the body.
            CartDiscountState.postbackParams?.let { put("PostbackParams", it) }
            cartParams?.let { put("CartParams", it) }
        }

        // No extra headers are sent for cart updates.
        val headers = HashMap<String, String>()
        // Uses the same cached Gson as every other method here.
        val gson = GsonHolder.gson ?: Gson().also { GsonHolder.gson = it }

        // Make direct API call using put()
        val response = try {
            // Sends the body map with PUT to the cart endpoint, with the params map as the query.
            val apiResponse = ApiServiceHolder.apiService.put(
                urlPath = endpoint,
                queryParams = paramsMap,
                body = requestBody,
                headers = headers
            )

            if (apiResponse.isSuccessful) {
                // The body is serialized to JSON and then decoded into CartUpdatePOJO, which
                // converts whatever object the service returned into the typed model.
                val responseBody = gson.toJson(apiResponse.body())
                // A decode failure is printed and leaves data null with no error, so callers have
                // to treat a success with null data as a possible outcome.
                val data = try {
                    gson.fromJson<CartUpdatePOJO>(responseBody, object : TypeToken<CartUpdatePOJO>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }

                // Headers are kept in the returned HPResponse, so typed callers can read them,
                // unlike callers of the generic Pair methods.
                HPResponse(
                    data = data,
                    error = null,
                    headers = DimensionUtils.headersToMap(apiResponse.headers())
                )
            } else {
                val errorBody = apiResponse.errorBody()?.string()
                val parsedError = if (errorBody != null) {
                    gson.fromJson(errorBody, HPError::class.java)
                } else {
                    null
                }
                // Same stamping as the generic requests, with requestType set to the cart
                // endpoint.
                val error = (parsedError ?: HPError()).apply {
                    errorCode = ApiErrorHandler.mapErrorCode(apiResponse.code())
                    requestType = endpoint
                    errorCodeInt = apiResponse.code()
                }

                HPResponse(
                    data = null,
                    error = error,
                    headers = DimensionUtils.headersToMap(apiResponse.headers())
                )
            }
        } catch (e: Exception) {
            // Exceptions map to an error built from the endpoint, with null headers.
            val error = ApiErrorHandler.buildError(endpoint, e)
            HPResponse(
                data = null,
                error = error,
                headers = null
            )
        }

        // The whole HPResponse is logged and returned, headers included.
        ApiErrorHandler.logApiError(endpoint, response.error)
        return response
    }

    /**
     * Delete items from cart with the v2 cart API
     * Returns HPResponse<CartUpdatePOJO> with standardized error handling
     * @param productId Product ID to delete
     */
    suspend fun deleteFromCartV2(
        productId: Int,

        source: String? = null,
        getCartSummary: Boolean? = null,
        referenceId: String? = null,
        referenceType: String? = null,
        pageNo: Int? = null,
        index: Int? = null,
        fromDetailPage: Boolean? = null,
        inputType: String? = null,
        cartParams: String? = null,
        selectedTrays: Any? = null,
        selectedUomId: Int? = null
    ): HPResponse<CartUpdatePOJO> {
        // Same endpoint as addToCartV2, called with DELETE.
        val endpoint = NetworkConstants.BaseUrlConstants.CART_UPDATE_URL

        // Build request body with productIds array
        val requestBody = mutableMapOf<String, Any?>(
            "productIds" to listOf(productId)
        ).apply {
            // The product goes in as a one-element list under the lowercase key productIds, unlike
            // the single ProductId that addToCartV2 sends. Quantity, TrackingData, ProductTypeTags
            // and UomType are never sent from here.
            source?.let { put("Source", it) }
            getCartSummary?.let { put("GetCartSummary", it) }
            referenceId?.let { put("ReferenceId", it) }
            referenceType?.let { put("ReferenceType", it) }
            pageNo?.let { put("PageNo", it) }
            index?.let { put("Index", it) }
            fromDetailPage?.let { put("FromDetailPage", it) }
            inputType?.let { put("InputType", it) }
            selectedTrays?.let { put("SelectedTrays", it) }
            selectedUomId?.let { put("SelectedUomId", it) }
        }

        // Create v2 params map with postback params and cart params
        val paramsMap = mutableMapOf<String, Any?>().apply {
            // The query params mirror addToCartV2: shared postback state plus the optional
            // cartParams.
            CartDiscountState.postbackParams?.let { put("PostbackParams", it) }
            cartParams?.let { put("CartParams", it) }
        }

        val headers = HashMap<String, String>()
        val gson = GsonHolder.gson ?: Gson().also { GsonHolder.gson = it }

        // Make direct API call using delete() with body
        val response = try {
            // The delete call is given the body map, so the product list travels as the payload
            // and not in the query.
            val apiResponse = ApiServiceHolder.apiService.delete(
                urlPath = endpoint,
                queryParams = paramsMap,
                body = requestBody,
                headers = headers
            )

            if (apiResponse.isSuccessful) {
                val responseBody = gson.toJson(apiResponse.body())
                val data = try {
                    // Decoded into the same CartUpdatePOJO model as an add, so callers handle both
                    // with one type.
                    gson.fromJson<CartUpdatePOJO>(responseBody, object : TypeToken<CartUpdatePOJO>() {}.type)
                } catch (e: Exception) {
                    // A decode failure again gives null data with a null error.
                    e.printStackTrace()
                    null
                }

                HPResponse(
                    data = data,
                    error = null,
                    headers = DimensionUtils.headersToMap(apiResponse.headers())
                )
            } else {
                val errorBody = apiResponse.errorBody()?.string()
                val parsedError = if (errorBody != null) {
                    gson.fromJson(errorBody, HPError::class.java)
                } else {
                    null
                }
                // HTTP errors are tagged with the cart endpoint, so they are indistinguishable
                // from add errors by requestType alone.
                val error = (parsedError ?: HPError()).apply {
                    errorCode = ApiErrorHandler.mapErrorCode(apiResponse.code())
                    requestType = endpoint
                    errorCodeInt = apiResponse.code()
                }

                HPResponse(
                    data = null,
                    error = error,
                    headers = DimensionUtils.headersToMap(apiResponse.headers())
                )
            }
        } catch (e: Exception) {
            // Thrown exceptions become a built error tagged with the cart endpoint.
            val error = ApiErrorHandler.buildError(endpoint, e)
            HPResponse(
                data = null,
                error = error,
                headers = null
            )
        }

        ApiErrorHandler.logApiError(endpoint, response.error)
        return response
    }

    /**
     * Fetches CommunicationsPOJO with a GET, sending only the filters that are set.
     */
    suspend fun getCommunications(
        source: String? = null,
        categoryId: Int? = null,
        subCategoryId: Int? = null,
        dishId: Int? = null
    ): HPResponse<CommunicationsPOJO> {
        val endpoint = NetworkConstants.BaseUrlConstants.COMMUNICATIONS_URL
        val params = mutableMapOf<String, Any?>().apply {
            // A blank source is dropped as well as a null one, so source = "  " sends no source
            // parameter. The numeric ids are sent whenever they are non-null, zero included.
            source?.takeIf { it.isNotBlank() }?.let { put("source", it) }
            categoryId?.let { put("categoryId", it) }
            subCategoryId?.let { put("subCategoryId", it) }
            dishId?.let { put("dishId", it) }
        }

        val gson = GsonHolder.gson ?: Gson().also { GsonHolder.gson = it }
        val response = try {
            // No headers of its own; only the filter map goes out as query params.
            val apiResponse = ApiServiceHolder.apiService.get(
                urlPath = endpoint,
                queryParams = params,
                headers = HashMap()
            )

            if (apiResponse.isSuccessful) {
                val responseBody = gson.toJson(apiResponse.body())
                // Round-trip decoding into CommunicationsPOJO; a failure is printed and yields
                // null data.
                val data = try {
                    gson.fromJson<CommunicationsPOJO>(
                        responseBody,
                        object : TypeToken<CommunicationsPOJO>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }

                HPResponse(
                    data = data,
                    error = null,
                    headers = DimensionUtils.headersToMap(apiResponse.headers())
                )
            } else {
                val errorBody = apiResponse.errorBody()?.string()
                val parsedError = if (errorBody != null) {
                    gson.fromJson(errorBody, HPError::class.java)
                } else {
                    null
                }
                // The mapped code and raw status replace any that the error body held.
                val error = (parsedError ?: HPError()).apply {
                    errorCode = ApiErrorHandler.mapErrorCode(apiResponse.code())
                    requestType = endpoint
                    errorCodeInt = apiResponse.code()
                }

                HPResponse(
                    data = null,
                    error = error,
                    headers = DimensionUtils.headersToMap(apiResponse.headers())
                )
            }
        } catch (e: Exception) {
            // Exceptions carry the communications endpoint as their path.
            val error = ApiErrorHandler.buildError(endpoint, e)
            HPResponse(
                data = null,
                error = error,
                headers = null
            )
        }

        ApiErrorHandler.logApiError(endpoint, response.error)
        return response
    }

    /**
     * Requests a MaskedResponsePOJO with a GET, passing the phone and order numbers as query
     * params.
     */
    suspend fun getExotelCall(
        phoneNumber: String?,
        orderNumber: String?
    ): HPResponse<MaskedResponsePOJO> {
        val endpoint = NetworkConstants.BaseUrlConstants.EXOTEL_CALL_URL
        val params = mutableMapOf<String, Any?>().apply {
            // Nulls are left out, so calling with both null sends no query params at all; empty
            // strings are still sent.
            phoneNumber?.let { put("phoneNumber", it) }
            orderNumber?.let { put("orderNumber", it) }
        }

        val gson = GsonHolder.gson ?: Gson().also { GsonHolder.gson = it }
        val response = try {
            val apiResponse = ApiServiceHolder.apiService.get(
                urlPath = endpoint,
                queryParams = params,
                headers = HashMap()
            )

            if (apiResponse.isSuccessful) {
                val responseBody = gson.toJson(apiResponse.body())
                val data = try {
                    // Decoded through the same toJson and fromJson round trip, with null data on a
                    // parse failure.
                    gson.fromJson<MaskedResponsePOJO>(
                        responseBody,
                        object : TypeToken<MaskedResponsePOJO>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }

                HPResponse(
                    data = data,
                    error = null,
                    headers = DimensionUtils.headersToMap(apiResponse.headers())
                )
            } else {
                val errorBody = apiResponse.errorBody()?.string()
                val parsedError = if (errorBody != null) {
                    gson.fromJson(errorBody, HPError::class.java)
                } else {
                    null
                }
                // Error stamping matches the other typed endpoints.
                val error = (parsedError ?: HPError()).apply {
                    errorCode = ApiErrorHandler.mapErrorCode(apiResponse.code())
                    requestType = endpoint
                    errorCodeInt = apiResponse.code()
                }

                HPResponse(
                    data = null,
                    error = error,
                    headers = DimensionUtils.headersToMap(apiResponse.headers())
                )
            }
        } catch (e: Exception) {
            val error = ApiErrorHandler.buildError(endpoint, e)
            HPResponse(
                data = null,
                error = error,
                headers = null
            )
        }

        ApiErrorHandler.logApiError(endpoint, response.error)
        return response
    }

    /**
     * Posts order ids and the payment selection, and returns the decoded body untyped.
     */
    suspend fun getOrderPaymentDetails(
        orderIds: ArrayList<String>?,
        paymentMethodId: String?,
        paymentMethodType: String?,
        booleanKey: String?,
        booleanValue: Boolean?
    ): HPResponse<Any?> {
        val endpoint = NetworkConstants.BaseUrlConstants.ORDER_PAYMENT_DETAILS_URL
        val request = mutableMapOf<String, Any?>().apply {
            // OrderIds is always in the body, as an empty list when orderIds is null.
            put("OrderIds", orderIds ?: emptyList<String>())
            // booleanKey names a body field chosen by the caller, and its value defaults to false.
            // Example: booleanKey = "X" with booleanValue = null sends X false, while a null
            // booleanKey adds nothing. A key equal to OrderIds would replace the list, because it
            // is put afterwards.
            if (booleanKey != null) {
                put(booleanKey, booleanValue ?: false)
            }
            // Empty strings are skipped as well as nulls, unlike the null-only checks in the cart
            // methods.
            if (!paymentMethodId.isNullOrEmpty()) {
                put("PaymentMethodIdStr", paymentMethodId)
            }
            if (!paymentMethodType.isNullOrEmpty()) {
                put("PaymentMethodType", paymentMethodType)
            }
        }

        val gson = GsonHolder.gson ?: Gson().also { GsonHolder.gson = it }
        val response = try {
            // Neither query params nor headers are sent; everything goes in the body.
            val apiResponse = ApiServiceHolder.apiService.post(
                urlPath = endpoint,
                queryParams = HashMap(),
                body = request,
                headers = HashMap()
            )

            if (apiResponse.isSuccessful) {
                val responseBody = gson.toJson(apiResponse.body())
                val data = try {
                    // Decoding to Any gives Gson's generic tree: objects become maps, arrays
                    // become lists and numbers become doubles, so callers cast and convert the
                    // result themselves.
                    gson.fromJson<Any>(
                        responseBody,
                        object : TypeToken<Any>() {}.type
                    )
                } catch (e: Exception) {
                    // A parse failure is printed and returns null data without an error.
                    e.printStackTrace()
                    null
                }

                HPResponse(
                    data = data,
                    error = null,
                    headers = DimensionUtils.headersToMap(apiResponse.headers())
                )
            } else {
                val errorBody = apiResponse.errorBody()?.string()
                val parsedError = if (errorBody != null) {
                    gson.fromJson(errorBody, HPError::class.java)
                } else {
                    null
                }
                // HTTP errors carry the payment details endpoint as requestType.
                val error = (parsedError ?: HPError()).apply {
                    errorCode = ApiErrorHandler.mapErrorCode(apiResponse.code())
                    requestType = endpoint
                    errorCodeInt = apiResponse.code()
                }

                HPResponse(
                    data = null,
                    error = error,
                    headers = DimensionUtils.headersToMap(apiResponse.headers())
                )
            }
        } catch (e: Exception) {
            val error = ApiErrorHandler.buildError(endpoint, e)
            HPResponse(
                data = null,
                error = error,
                headers = null
            )
        }

        ApiErrorHandler.logApiError(endpoint, response.error)
        return response
    }

    /**
     * Fetches suggestion results for the typed text as an AutoSuggestSearchPOJO.
     */
    suspend fun getAutoSuggestions(
        searchText: String,
        source: String? = null
    ): HPResponse<AutoSuggestSearchPOJO> {
        val endpoint = NetworkConstants.BaseUrlConstants.AUTO_SUGGEST_URL
        // query is always sent, even when searchText is empty. source is added to the map that
        // CollectionUtil returns only when it is non-blank.
        val queryParams = CollectionUtil.createSingleEntryMap("query", searchText).apply {
            source?.takeIf { it.isNotBlank() }?.let { put("source", it) }
        }

        val gson = GsonHolder.gson ?: Gson().also { GsonHolder.gson = it }
        val response = try {
            val apiResponse = ApiServiceHolder.apiService.get(
                urlPath = endpoint,
                queryParams = queryParams,
                headers = HashMap()
            )

            if (apiResponse.isSuccessful) {
                val responseBody = gson.toJson(apiResponse.body())
                val data = try {
                    // Decoded into AutoSuggestSearchPOJO, with null data if parsing fails.
                    gson.fromJson<AutoSuggestSearchPOJO>(
                        responseBody,
                        object : TypeToken<AutoSuggestSearchPOJO>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }

                HPResponse(
                    data = data,
                    error = null,
                    headers = DimensionUtils.headersToMap(apiResponse.headers())
                )
            } else {
                val errorBody = apiResponse.errorBody()?.string()
                val parsedError = if (errorBody != null) {
                    gson.fromJson(errorBody, HPError::class.java)
                } else {
                    null
                }
                // Error shaping matches the other typed endpoints.
                val error = (parsedError ?: HPError()).apply {
                    errorCode = ApiErrorHandler.mapErrorCode(apiResponse.code())
                    requestType = endpoint
                    errorCodeInt = apiResponse.code()
                }

                HPResponse(
                    data = null,
                    error = error,
                    headers = DimensionUtils.headersToMap(apiResponse.headers())
                )
            }
        } catch (e: Exception) {
            val error = ApiErrorHandler.buildError(endpoint, e)
            HPResponse(
                data = null,
                error = error,
                headers = null
            )
        }

        ApiErrorHandler.logApiError(endpoint, response.error)
        return response
    }

    /**
     * A GET to the sign-in endpoint with no query params or headers of its own, decoded into
     * SignedInUserPOJO.
     */
    suspend fun signInUserV2(): HPResponse<SignedInUserPOJO> {
        val endpoint = NetworkConstants.BaseUrlConstants.SIGN_IN_V2_URL
        val gson = GsonHolder.gson ?: Gson().also { GsonHolder.gson = it }
        val response = try {
            val apiResponse = ApiServiceHolder.apiService.get(
                urlPath = endpoint,
                queryParams = HashMap(),
                headers = HashMap()
            )

            if (apiResponse.isSuccessful) {
                val responseBody = gson.toJson(apiResponse.body())
                // A parse failure leaves both data and error null, so callers cannot tell it from
                // an empty success by the error alone.
                val data = try {
                    gson.fromJson<SignedInUserPOJO>(
                        responseBody,
                        object : TypeToken<SignedInUserPOJO>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }

                HPResponse(
                    data = data,
                    error = null,
                    headers = DimensionUtils.headersToMap(apiResponse.headers())
                )
            } else {
                val errorBody = apiResponse.errorBody()?.string()
                val parsedError = if (errorBody != null) {
                    gson.fromJson(errorBody, HPError::class.java)
                } else {
                    null
                }
                // The mapped code and raw status are applied to the parsed or blank error.
                val error = (parsedError ?: HPError()).apply {
                    errorCode = ApiErrorHandler.mapErrorCode(apiResponse.code())
                    requestType = endpoint
                    errorCodeInt = apiResponse.code()
                }

                HPResponse(
                    data = null,
                    error = error,
                    headers = DimensionUtils.headersToMap(apiResponse.headers())
                )
            }
        } catch (e: Exception) {
            val error = ApiErrorHandler.buildError(endpoint, e)
            HPResponse(
                data = null,
                error = error,
                headers = null
            )
        }

        ApiErrorHandler.logApiError(endpoint, response.error)
        return response
    }

    suspend fun getPaymentStatus(
        orderId: String?,
        showPopup: Boolean? = null,
        isPoll: Boolean? = null,
        sourcePage: String? = null
    ): HPResponse<PaymentStatusResponsePOJO> {
        // The order id is formatted into the URL template, so the path differs for each order and
        // an error's requestType carries the filled-in path. This step runs before the try below.
        val endpoint = String.format(
            NetworkConstants.BaseUrlConstants.PAYMENT_STATUS_URL,
            orderId
        )
        // showPopup goes into the query as getPop. isPoll and SourcePage go into the POST body,
        // and a blank sourcePage is dropped.
        val queryParams = mutableMapOf<String, Any?>().apply {
            showPopup?.let { put("getPop", it) }
        }
        val requestBody = mutableMapOf<String, Any?>().apply {
            isPoll?.let { put("IsPoll", it) }
            sourcePage?.takeIf { it.isNotBlank() }?.let { put("SourcePage", it) }
        }

        val gson = GsonHolder.gson ?: Gson().also { GsonHolder.gson = it }
        val response = try {
            // A POST with both a query map and a body map, either of which may be empty when no
            // options are set.
            val apiResponse = ApiServiceHolder.apiService.post(
                urlPath = endpoint,
                queryParams = queryParams,
                body = requestBody,
                headers = HashMap()
            )

            if (apiResponse.isSuccessful) {
                val responseBody = gson.toJson(apiResponse.body())
                val data = try {
                    // Decoded into PaymentStatusResponsePOJO through the round trip, with null
                    // data on a parse failure.
                    gson.fromJson<PaymentStatusResponsePOJO>(
                        responseBody,
                        object : TypeToken<PaymentStatusResponsePOJO>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }

                HPResponse(
                    data = data,
                    error = null,
                    headers = DimensionUtils.headersToMap(apiResponse.headers())
                )
            } else {
                val errorBody = apiResponse.errorBody()?.string()
                val parsedError = if (errorBody != null) {
                    gson.fromJson(errorBody, HPError::class.java)
                } else {
                    null
                }
                val error = (parsedError ?: HPError()).apply {
                    errorCode = ApiErrorHandler.mapErrorCode(apiResponse.code())
                    requestType = endpoint
                    errorCodeInt = apiResponse.code()
                }

                HPResponse(
                    data = null,
                    error = error,
                    headers = DimensionUtils.headersToMap(apiResponse.headers())
                )
            }
        } catch (e: Exception) {
            // Exceptions are tagged with the formatted path that contains the order id.
            val error = ApiErrorHandler.buildError(endpoint, e)
            HPResponse(
                data = null,
                error = error,
                headers = null
            )
        }

        ApiErrorHandler.logApiError(endpoint, response.error)
        return response
    }

    /**
     * Fetches a PopupPOJO with a GET, filtered by whichever of the four arguments are set.
     */
    suspend fun getPopupConfig(
        source: String? = null,
        type: String? = null,
        templateId: Int? = null,
        element: String? = null
    ): HPResponse<PopupPOJO> {
        val endpoint = NetworkConstants.BaseUrlConstants.POPUP_CONFIG_URL
        val queryParams = mutableMapOf<String, Any?>().apply {
            // Only nulls are filtered, so an empty source or type is still sent, unlike the blank
            // check in getCommunications.
            source?.let { put("source", it) }
            type?.let { put("type", it) }
            templateId?.let { put("templateId", it) }
            element?.let { put("element", it) }
        }

        val gson = GsonHolder.gson ?: Gson().also { GsonHolder.gson = it }
        val response = try {
            val apiResponse = ApiServiceHolder.apiService.get(
                urlPath = endpoint,
                queryParams = queryParams,
                headers = HashMap()
            )

            if (apiResponse.isSuccessful) {
                val responseBody = gson.toJson(apiResponse.body())
                val data = try {
                    // Round-trip decoding into PopupPOJO; a failure is printed and yields null
                    // data.
                    gson.fromJson<PopupPOJO>(
                        responseBody,
                        object : TypeToken<PopupPOJO>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }

                HPResponse(
                    data = data,
                    error = null,
                    headers = DimensionUtils.headersToMap(apiResponse.headers())
                )
            } else {
                val errorBody = apiResponse.errorBody()?.string()
                val parsedError = if (errorBody != null) {
                    gson.fromJson(errorBody, HPError::class.java)
                } else {
                    null
                }
                val error = (parsedError ?: HPError()).apply {
                    errorCode = ApiErrorHandler.mapErrorCode(apiResponse.code())
                    requestType = endpoint
                    errorCodeInt = apiResponse.code()
                }

                HPResponse(
                    data = null,
                    error = error,
                    headers = DimensionUtils.headersToMap(apiResponse.headers())
                )
            }
        } catch (e: Exception) {
            // Thrown exceptions become a built error tagged with the popup endpoint.
            val error = ApiErrorHandler.buildError(endpoint, e)
            HPResponse(
                data = null,
                error = error,
                headers = null
            )
        }

        ApiErrorHandler.logApiError(endpoint, response.error)
        return response
    }

    /**
     * Reuses getRequest, then decodes its JSON string into AccountPOJO and converts that with
     * toAccountResponse.
     */
    suspend fun getAccount(
        source: String?,
        outletKeyword: String?
    ): Pair<AccountResponse?, HPError?> {
        val requestType = NetworkConstants.BaseUrlConstants.ACCOUNT_URL
        // Null source or outletKeyword values are left out of the query.
        val params = HashMap<String, Any?>().apply {
            source?.let { put("source", it) }
            outletKeyword?.let { put("outletKeyword", it) }
        }

        // params is passed as the query map, and no headers are sent.
        val response = getRequest(requestType, params)
        // A null first means an HTTP error or an exception occurred, so only the error is
        // forwarded.
        if (response.first == null) {
            return Pair(null, response.second)
        }

        val gson = GsonHolder.gson ?: Gson().also { GsonHolder.gson = it }
        // The cast holds because getRequest puts gson.toJson output into first. This decode sits
        // outside getRequest's try, so a parse exception reaches the caller.
        val accountPojo = gson.fromJson(
            response.first as String,
            AccountPOJO::class.java
        )
        // Success returns the converted account with a null error.
        return Pair(accountPojo.toAccountResponse(), null)
    }

    /**
     * Fetches a page of products as ProductPOJOV2, combining a raw filter string in the path with
     * a map of query params.
     */
    suspend fun getProducts(
        categoryIds: String? = null,
        searchSource: String? = null,
        query: String? = null,
        pageNo: Int = 1,
        deliveryDateParams: java.util.HashMap<String, Any?>? = null,
        discoveryAndFilterParams: String? = null,
        productIds: String? = null,
        onOffer: String? = null,
        pagination: java.util.HashMap<String, String>? = null,
        categoryPositionId: String? = null
    ): HPResponse<ProductPOJOV2> {
        // Construct URL with query params if provided
        var urlPath = "${NetworkConstants.BaseUrlConstants.PRODUCTS_URL}${
            discoveryAndFilterParams?.takeIf { it.isNotBlank() }?.let { "?$it" } ?: ""
        }"

        // Remove "pageNo" and "&pageNo" with digits from urlPath
        urlPath = urlPath
            .replace("pageNo=\\d*&".toRegex(), "")
            .replace("&pageNo=\\d*".toRegex(), "")

        // Query params, page number always included
        val params = HashMap<String, Any?>().apply {
            // Keys are inserted in order, so the later putAll calls win: a pageNo inside
            // pagination, or any key in deliveryDateParams that matches an earlier one, replaces
            // the earlier value. Example: pageNo = 2 with pagination holding pageNo 5 sends pageNo
            // 5.
            categoryIds?.let { put("categoryIds", it) }
            searchSource?.let { put("searchSource", it) }
            query?.let { put("query", it) }
            productIds?.let { put("productIds", it) }
            onOffer?.let { put("onOffer", it) }
            // pageNo is sent as text and defaults to 1. The regexes above strip it from the filter
            // string so the path does not carry a second pageNo alongside this one. Example: the
            // filter sort=a&pageNo=3&brand=b becomes sort=a&brand=b in the path.
            put("pageNo", pageNo.toString())
            deliveryDateParams?.let { putAll(it) }
            pagination?.let { putAll(it) }
            // categoryPositionId is skipped when blank and put last, so it overrides a key of the
            // same name from the maps above.
            categoryPositionId?.takeIf { it.isNotBlank() }?.let { put("categoryPositionId", it) }
        }

        val gson = GsonHolder.gson ?: Gson().also { GsonHolder.gson = it }
        val response = try {
            // urlPath may already hold the filter query string, and params is passed separately as
            // the query map.
            val apiResponse = ApiServiceHolder.apiService.get(
                urlPath = urlPath,
                queryParams = params,
                headers = HashMap()
            )

            if (apiResponse.isSuccessful) {
                val responseBody = gson.toJson(apiResponse.body())
                val data = try {
                    // Decoded into ProductPOJOV2; a parse failure is printed and leaves data null.
                    gson.fromJson<ProductPOJOV2>(responseBody, object : TypeToken<ProductPOJOV2>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }

                HPResponse(
                    data = data,
                    error = null,
                    headers = DimensionUtils.headersToMap(apiResponse.headers())
                )
            } else {
                val errorBody = apiResponse.errorBody()?.string()
                val parsedError = if (errorBody != null) {
                    gson.fromJson(errorBody, HPError::class.java)
                } else {
                    null
                }
                val error = (parsedError ?: HPError()).apply {
                    errorCode = ApiErrorHandler.mapErrorCode(apiResponse.code())
                    // Errors are tagged with the full urlPath, filter string included, not the
                    // bare products URL.
                    requestType = urlPath
                    errorCodeInt = apiResponse.code()
                }

                HPResponse(
                    data = null,
                    error = error,
                    headers = DimensionUtils.headersToMap(apiResponse.headers())
                )
            }
        } catch (e: Exception) {
            // Exceptions also carry the full urlPath with the filter string.
            val error = ApiErrorHandler.buildError(urlPath, e)
            HPResponse(
                data = null,
                error = error,
                headers = null
            )
        }

        // Logged with that same full path, then the HPResponse is returned with its headers.
        ApiErrorHandler.logApiError(urlPath, response.error)
        return response
    }

}
