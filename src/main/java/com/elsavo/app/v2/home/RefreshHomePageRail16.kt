/*
 * Fetches a sampling rail from the URL in the rail meta and wraps the reply as parsed
 * CartDiscountPOJO data or an HPError. It then builds a widget config from the page's offers and
 * subtitle and stores it in the shared map at the given slot. Unlike the cart discount rail, it
 * sends no query params and neither reads nor writes CartDiscountState.
 */
package com.elsavo.app.v2.home

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.CartDiscountPOJO
import com.elsavo.app.v2.beans.RailMeta
import com.elsavo.app.v2.network.ApiErrorHandler
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.utilities.DimensionUtils
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.network.ApiServiceHolder
import com.elsavo.network.GsonHolder
import com.elsavo.network.NetworkConstants

/**
 * Loads the sampling rail and stores its widget config at [position].
 */
suspend fun refreshHomePageRail16(
    meta: RailMeta,
    viewModel: HPHomeVM,
    viewModelMap: MutableMap<Int, HPWidgetConfig>,
    position: Int
) {

    // A null or blank URL returns before prepareRequest, so the counter does not change and no map
    // entry is written.
    if (meta.url.isNullOrBlank()) return

    viewModel.prepareRequest()

    val requestType = meta.url.orEmpty()
    val queryParams = HashMap<String, Any>()

    val gson = GsonHolder.gson ?: Gson().also { GsonHolder.gson = it }

    val response =
        try {

            val resp =
                ApiServiceHolder.apiService.get(
                    requestType,
                    queryParams,
                    HashMap()
                )

            if (resp.isSuccessful) {

                // The body is re-serialized and parsed as CartDiscountPOJO; if that throws, data
                // is null and the rail is still built below.
                val dataJson = gson.toJson(resp.body())

                val data: CartDiscountPOJO? =
                    try {

                        gson.fromJson(
                            dataJson,
                            object : TypeToken<CartDiscountPOJO>() {}.type
                        )

                    } catch (e: Exception) {

                        e.printStackTrace()

                        null
                    }

                HPResponse(
                    data = data,
                    headers = DimensionUtils.headersToMap(resp.headers())
                )

            } else {

                val errorBody = resp.errorBody()?.string()

                // With no error body a default HPError is used. A body Gson cannot parse throws
                // here and is handled by the outer catch through buildError instead.
                val error =
                    errorBody?.let {
                        gson.fromJson(it, HPError::class.java)
                    } ?: HPError()

                error.errorCode = ApiErrorHandler.mapErrorCode(resp.code())

                error.requestType = requestType

                error.errorCodeInt = resp.code()

                HPResponse(
                    error = error,
                    headers = DimensionUtils.headersToMap(resp.headers())
                )
            }

        } catch (e: Exception) {

            HPResponse(
                error = ApiErrorHandler.buildError(requestType, e)
            )
        }

    // On success response.error is null, and it is still passed here.
    ApiErrorHandler.logApiError(requestType, response.error)

    val data = response.data?.response?.discount

    val samplings = data?.page?.offers
    val bannerText = data?.page?.subtitle

    val rows = samplings

    // The widget is requested even when data is null, and widgetCounter advances whether or not a
    // config comes back.
    val config =
        HPHomePaymentState.buildSamplingRailConfig(
            rows,
            bannerText,
            data?.page,
            viewModel.widgetCounter++,
            "HOMEPAGE",
            meta.impressionTrackingData?.impressionData,
            viewModel
        )

    // A null config leaves any earlier entry at this position unchanged.
    config?.let {
        viewModelMap[position] = it
    }
}
