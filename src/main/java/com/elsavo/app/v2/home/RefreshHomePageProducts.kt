/*
 * Fetches the product rail for one homepage slot and stores the resulting widget in the caller's
 * map. The rail's URL is requested through the shared API service. A successful body is
 * re-serialized and parsed as ProductPOJOV2, while a failed status or a thrown exception becomes
 * an HPError inside an HPResponse, which is then logged. The products, if any, go to the view
 * model's interactor along with a theme-resolved background colour and a fresh counter value taken
 * from the view model.
 */
package com.elsavo.app.v2.home

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.ProductPOJOV2
import com.elsavo.app.v2.beans.RailMeta
import com.elsavo.app.v2.network.ApiErrorHandler
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.utilities.DimensionUtils
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.network.ApiServiceHolder
import com.elsavo.network.GsonHolder
import com.elsavo.network.NetworkConstants

//  HP HORIZONTAL PRODUCTS — fires a network call
suspend fun refreshHomePageProducts(
    meta: RailMeta,
    vm: HPHomeVM,
    widgets: MutableMap<Int, HPWidgetConfig>,
    index: Int
) {
    // A missing or blank URL skips the slot entirely: there is no request and no counter
    // increment, and the map entry stays as it was.
    if (meta.url.isNullOrBlank()) return

    vm.prepareRequest()

        val url = meta.url.orEmpty()
        val headers = HashMap<String, String>()
        val params = HashMap<String, Any>()

        val response: HPResponse<ProductPOJOV2> = try {
            val resp = ApiServiceHolder.apiService.get(url, params, headers)
            if (resp.isSuccessful) {
                if (GsonHolder.gson == null) GsonHolder.gson = Gson()
                // The body is turned back into JSON text so it can be read again as the typed
                // product model.
                val json = GsonHolder.gson!!.toJson(resp.body())
                val parsed = try {
                    if (GsonHolder.gson == null) GsonHolder.gson = Gson()
                    GsonHolder.gson!!.fromJson<ProductPOJOV2>(
                        json, object : TypeToken<ProductPOJOV2>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    // A body that fails to parse gives null data with no error, so the rail is
                    // built without products.
                    null
                }
                HPResponse(parsed, null, DimensionUtils.headersToMap(resp.headers()))
            } else {
                val errorJson = resp.errorBody()?.string()
                val error = (if (errorJson != null) {
                    if (GsonHolder.gson == null) GsonHolder.gson = Gson()
                    GsonHolder.gson!!.fromJson(errorJson, HPError::class.java)
                } else null)
                    ?: HPError()
                error.errorCode = ApiErrorHandler.mapErrorCode(resp.code()); error.requestType = url; error.errorCodeInt = resp.code()
                HPResponse(null, error, DimensionUtils.headersToMap(resp.headers()))
            }
        } catch (e: Exception) {
            HPResponse(null, ApiErrorHandler.buildError(url, e), null)
        }
        ApiErrorHandler.logApiError(url, response.error)

        val products = response.data?.response?.products
        val containerBg = com.elsavo.app.hpuikit.utilities.ViewUtils2.resolveColorHex(
            com.application.services.partner.R.color.hp_color_type8, vm.themeName
        )
        val widget = vm.interactor.createProductsRail(
            meta, products, containerBg, vm.widgetCounter++, "HOMEPAGE", vm
        )
        if (widget != null) widgets[index] = widget

}
