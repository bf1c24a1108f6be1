/*
 * Fetches a cart discount rail from the URL in the rail meta and turns the reply into an
 * HPResponse that holds either parsed data or an HPError. It then builds a widget config and puts
 * it in the shared map at the given slot. Postback params are read from CartDiscountState before
 * the request and written back after it, so successive calls chain through that shared state. Each
 * call that gets past the URL check advances viewModel.widgetCounter by one.
 */
package com.elsavo.app.v2.home

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.CartDiscountPOJO
import com.elsavo.app.v2.beans.RailMeta
import com.elsavo.app.v2.network.ApiErrorHandler
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.utilities.CartDiscountState
import com.elsavo.app.v2.utilities.DimensionUtils
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.network.ApiServiceHolder
import com.elsavo.network.GsonHolder
import com.elsavo.network.NetworkConstants

/**
 * Loads the cart discount rail and stores its widget config at [position].
 */
suspend fun refreshHomePageRail15(
    meta: RailMeta,
    viewModel: HPHomeVM,
    viewModelMap: MutableMap<Int, HPWidgetConfig>,
    position: Int
) {

    // A null or blank URL stops here, before prepareRequest runs, widgetCounter moves or the map
    // changes.
    if (meta.url.isNullOrBlank()) return

    viewModel.prepareRequest()

    val requestType = meta.url.orEmpty()
    val params = HashMap<String, Any>()

    // Postback params returned by the previous discount response are sent back
    CartDiscountState.postbackParams?.let {
        params["PostbackParams"] = it
    }

    // The Gson instance is created once and cached in GsonHolder for later calls.
    val gson = GsonHolder.gson ?: Gson().also { GsonHolder.gson = it }

    val response =
        try {
            val resp = ApiServiceHolder.apiService.get(requestType, params, HashMap())

            if (resp.isSuccessful) {

                // The body is serialized back to JSON and read again as CartDiscountPOJO; a parse
                // failure gives null data rather than an error.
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

                // A missing error body gives a default HPError. A malformed one throws from
                // fromJson and lands in the outer catch, so the status code fields below are not
                // set.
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

    ApiErrorHandler.logApiError(requestType, response.error)

    val data = response.data?.response?.discount

    // This is overwritten on every call, so a failed or empty reply clears the postback params for
    // the next request.
    CartDiscountState.postbackParams = data?.postbackParams

    val discountType = data?.page?.offers
    val discountValue = data?.page?.discountValue
    val bannerText = data?.page?.subtitle

    val displayText =
        if (!data?.page?.title.isNullOrBlank())
            data?.page?.title
        else
            "Offers for the day"

    val mTemplateDataAdapter = HPHomePaymentState

    // widgetCounter advances even when buildCartDiscountRailConfig returns null.
    val config = mTemplateDataAdapter.buildCartDiscountRailConfig(
        apiResponse = discountType,
        discountValue = discountValue,
        discountType = bannerText,
        bannerText = displayText,
        dimensionValue = DimensionUtils.dpToPx(16F),
        item_position = viewModel.widgetCounter++,
        circular_position = "HOMEPAGE",
        data = meta.impressionTrackingData?.impressionData,
        viewModel = viewModel
    )

    config?.let { viewModelMap[position] = it }
}
