/*
 * Fetches paged orders and payment options, and posts repeat-order requests, through the inherited
 * request helpers. Each method builds a parameter map, calls getRequest or postRequest, and
 * returns a Pair. A non-null first slot holds the result. Otherwise the second slot holds the
 * request's error. Parsing reuses the Gson instance shared through GsonHolder.
 */
package com.elsavo.app.v2.orderlising

import com.google.gson.Gson
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.beans.HPPaymentOptionsPOJO
import com.elsavo.app.v2.beans.OrderedItemsPOJO
import com.elsavo.app.v2.beans.OrderedItemsResponse
import com.elsavo.app.v2.beans.HPPaymentOptionsResponse
import com.elsavo.network.GsonHolder
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.CoroutineScope

class HPOrderListingRepository(scope: CoroutineScope) : BaseHPRepository(scope) {

    suspend fun getOrders(
        outletId: String,
        pageNumber: Int,
        filter: String?,
        pageSize: Int
    ): Pair<OrderedItemsResponse?, Any?> {

        val url = NetworkConstants.BaseUrlConstants.ordersUrl

        val requestBodyMap = HashMap<String, String>()
        requestBodyMap["outletId"] = outletId

        requestBodyMap["pageNumber"] = pageNumber.toString()
        requestBodyMap["pageSize"] = pageSize.toString()
        // A null filter is sent as an empty string, so the filter key is always present alongside
        // outletId, pageNumber and pageSize.
        requestBodyMap["filter"] = filter.orEmpty()

        // A non-null first element of the result is treated as the response body text and cast to
        // String below.
        val result = this.getRequest(url, requestBodyMap)

        if (result.first != null) {

            // Gson instance is created lazily on first use
            if (GsonHolder.gson == null) {
                GsonHolder.gson = Gson()
            }
            // The body is parsed into the wrapper POJO and only its response field is returned.
            // The !! relies on the assignment just above having filled the holder.
            val data = GsonHolder.gson!!
                .fromJson(result.first as String, OrderedItemsPOJO::class.java)
                .response

            return Pair(data, null)
        }

        // On failure the error value from the request is passed through unchanged for the caller
        // to interpret.
        return Pair(null, result.second)
    }

    suspend fun repeatOrder(
        source: String,
        orderId: Int
    ): Pair<String?, Any?> {

        val url = NetworkConstants.BaseUrlConstants.repeatOrderUrl

        // The map values are typed Any? so orderId is sent as an Int rather than as text.
        val requestBodyMap = HashMap<String, Any?>()

        requestBodyMap["orderId"] = orderId
        requestBodyMap["Source"] = source

        val result = this.postRequest(url, body = requestBodyMap)

        if (result.first != null) {
            // The repeat-order body is returned as the raw string, without any parsing.
            return Pair(result.first as String, null)
        }

        return Pair(null, result.second)
    }

    suspend fun getHPPaymentOptions(outletId: String): Pair<HPPaymentOptionsResponse?, Any?> {

        val url = NetworkConstants.BaseUrlConstants.HP_PAYMENT_OPTIONS

        val requestQueryMap = HashMap<String, Int>()
        // toInt throws NumberFormatException before any request is made when outletId is not a
        // plain integer, for example "12a".
        requestQueryMap["outletId"] = outletId.toInt()

        val result = this.getRequest(url, requestQueryMap)

        if (result.first != null) {

            if (GsonHolder.gson == null) {
                GsonHolder.gson = Gson()
            }
            val data = GsonHolder.gson!!
                .fromJson(result.first as String, HPPaymentOptionsPOJO::class.java)
                .response

            return Pair(data, null)
        }

        return Pair(null, result.second)
    }
}
