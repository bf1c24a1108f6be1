/*
 * Fetches one dish rail from the URL in its RailMeta, builds a tabbed horizontal products widget
 * config from the answer and stores it in the shared map under this loader's index. The request,
 * the parse and the error mapping produce an HPResponse. Its error is only logged, and only its
 * data decides what gets built. The view model supplies request preparation, the interactor that
 * builds product configs and a widget counter that each load advances. Nothing is stored when the
 * URL is blank or the answer holds no dishes.
 */
package com.elsavo.app.v2.home

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.beans.Dish
import com.elsavo.app.v2.beans.DishPOJO
import com.elsavo.app.v2.beans.RailMeta
import com.elsavo.app.v2.network.ApiErrorHandler
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.utilities.DimensionUtils
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hptab.HpTabWidgetConfig
import com.elsavo.app.v2.widgets.hptabbedhorizontalproducts.HpTabbedHorizontalProductsWidgetConfig
import com.elsavo.network.ApiServiceHolder
import com.elsavo.network.GsonHolder
import com.elsavo.network.NetworkConstants

internal class DishRailLoader(
    private val index: Int,
    private val meta: RailMeta,
    private val vm: HPHomeVM,
    private val map: MutableMap<Int, HPWidgetConfig>
) {
    suspend fun load() {
        val url = meta.url

        // A null or blank URL returns before prepareRequest runs and before the widget counter
        // moves, so this rail takes no position.
        if (url.isNullOrBlank()) {
            return
        }

        vm.prepareRequest()

        val finalUrl = meta.url.orEmpty()

        val queryParams = hashMapOf<String, Any>()

        val response: HPResponse<DishPOJO> = try {
            val result = ApiServiceHolder.apiService.get(finalUrl, queryParams, hashMapOf())
            if (result.isSuccessful) {
                // The body is serialized back to JSON and parsed into the expected type
                if (GsonHolder.gson == null) {
                    GsonHolder.gson = Gson()
                }
                // Gson is created lazily on the shared holder. A parse failure below is printed
                // and becomes null data with no error, so it ends up treated like an empty rail.
                val json = GsonHolder.gson!!.toJson(result.body())
                val parsed: DishPOJO? = try {
                    if (GsonHolder.gson == null) {
                        GsonHolder.gson = Gson()
                    }
                    GsonHolder.gson!!.fromJson<DishPOJO>(json, object : TypeToken<DishPOJO>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                HPResponse(parsed, null, DimensionUtils.headersToMap(result.headers()))
            } else {
                // A failed status yields an HPError parsed from the error body, or a default one
                // when there is no body. Its code, URL and numeric status are then overwritten, so
                // a 404 always carries errorCodeInt 404 whatever the body said.
                val errorJson = if (result.errorBody() != null) result.errorBody()!!.string() else null
                val error = (if (errorJson != null) {
                    if (GsonHolder.gson == null) {
                        GsonHolder.gson = Gson()
                    }
                    GsonHolder.gson!!.fromJson(errorJson, HPError::class.java)
                } else null) ?: HPError()
                error.errorCode = ApiErrorHandler.mapErrorCode(result.code())
                error.requestType = finalUrl
                error.errorCodeInt = result.code()
                HPResponse(null, error, DimensionUtils.headersToMap(result.headers()))
            }
        } catch (e: Exception) {
            // Any thrown exception, including one from parsing the error body, becomes an error
            // response with no headers.
            HPResponse(null, ApiErrorHandler.buildError(finalUrl, e), null)
        }

        // Logging runs for every outcome, and the error is not rethrown.
        ApiErrorHandler.logApiError(finalUrl, response.error)

        val data = response.data?.dishResponse()
        val list: List<Dish>? = data?.dishes()
        val cta = data?.cta()

        val home: BaseHPInteractor = vm.interactor // 👈 need this for buildProductConfigs

        val railTitle = meta.heading

        // The counter is read and then incremented, so with the counter at 3 this rail takes 3 and
        // the next loader gets 4. This happens even when no config is built.
        val widgetIndex = vm.widgetCounter++

        val config = if (!list.isNullOrEmpty()) {

            val uiTabs = list.mapIndexed { index, dish ->
                HpTabWidgetConfig(dish,index == 0).apply {
                    this.position = index
                    this.parentPosition = widgetIndex
                    this.pageName = "HOMEPAGE"
                    this.impressionData = dish.impressionTracking()?.impressionData
                    this.viewModel = vm
                }
            }

            val firstDish = list.getOrNull(0)
            val firstDishId = firstDish?.dishId()

            // 🔥 REUSE EXISTING PRODUCT BUILD LOGIC: the answer carries the first dish's products.
            val reviewConfigs  = home.buildProductConfigs(
                meta,
                data?.products(),
                widgetIndex,
                "HOMEPAGE",
                vm
            )

            HpTabbedHorizontalProductsWidgetConfig(
                meta,
                railTitle,
                uiTabs,
                reviewConfigs,
                cta
            ).apply {
                this.viewModel = vm
                this.position = widgetIndex
                this.pageName = "HOMEPAGE"
                this.widgetType = "rail"
                this.impressionData = meta.impressionTrackingData?.impressionData
            }

        } else null

        // A null config leaves any existing entry at this index untouched.
        if (config != null) {
            map[index] = config
        }
    }
}
