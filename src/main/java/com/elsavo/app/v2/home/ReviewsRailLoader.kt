/*
 * Fetches a reviews rail from the URL in its RailMeta and stores a reviews widget config in the
 * shared map under this loader's index. That config holds one review config per testimonial. The
 * network call, the parsing and the error mapping produce an HPResponse whose error is only
 * logged, while its data decides what is built. The rail header text comes from a string resource,
 * not from the meta.
 */
package com.elsavo.app.v2.home

import com.application.services.partner.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elsavo.app.model.WApplication
import com.elsavo.app.v2.beans.RailMeta
import com.elsavo.app.v2.beans.Reviews
import com.elsavo.app.v2.network.ApiErrorHandler
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.utilities.DimensionUtils
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpreivews.HPReviewsWidgetConfig
import com.elsavo.app.v2.widgets.hpreview.HPReviewWidgetConfig
import com.elsavo.network.ApiServiceHolder
import com.elsavo.network.GsonHolder
import com.elsavo.network.NetworkConstants

internal class ReviewsRailLoader(
    private val index: Int,
    private val meta: RailMeta,
    private val vm: HPHomeVM,
    private val map: MutableMap<Int, HPWidgetConfig>
){
    suspend fun load() {
        val url = meta.url

        // A null or blank URL returns before prepareRequest runs and before the counter advances.
        if (url.isNullOrBlank()) {
            return
        }

        vm.prepareRequest()

        val finalUrl = meta.url.orEmpty()

        val queryParams = hashMapOf<String, Any>()
        val response: HPResponse<Reviews> = try {
            val result = ApiServiceHolder.apiService.get(finalUrl, queryParams, hashMapOf())
            if (result.isSuccessful) {
                // The body is serialized back to JSON and parsed into the expected type
                if (GsonHolder.gson == null) {
                    GsonHolder.gson = Gson()
                }
                val json = GsonHolder.gson!!.toJson(result.body())
                // A parse failure is printed and yields null data without an error, which later
                // means no widget is stored.
                val parsed: Reviews? = try {
                    if (GsonHolder.gson == null) {
                        GsonHolder.gson = Gson()
                    }
                    GsonHolder.gson!!.fromJson<Reviews>(json, object : TypeToken<Reviews>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                HPResponse(parsed, null, DimensionUtils.headersToMap(result.headers()))
            } else {
                val errorJson = if (result.errorBody() != null) result.errorBody()!!.string() else null
                // The error body, when present, is parsed into HPError, and otherwise a default
                // one is used. The mapped code, the URL and the numeric status are always set on
                // it.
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
            HPResponse(null, ApiErrorHandler.buildError(finalUrl, e), null)
        }

        ApiErrorHandler.logApiError(finalUrl, response.error)

        val reviews = response.data

        val list= reviews?.reviewsResponse()?.testimonials()

        vm.interactor

        // The counter is read and then incremented: with the counter at 4 this rail takes position
        // 4 and the next loader gets 5, even if no config ends up stored.
        val widgetIndex = vm.widgetCounter++ // 👈 IMPORTANT (ensures uniqueness)

        val railImpressionData = meta.impressionTrackingData?.impressionData

        // Null testimonials give a null config, while an empty list still builds a rail with no
        // reviews. Each review's position is its list index (0, 1, 2 and so on), and its
        // parentPosition is the rail's widgetIndex.
        val config = list?.mapIndexed { index, testimonial ->
            HPReviewWidgetConfig(testimonial).apply {
                this.position = index
                this.viewModel = vm
                this.parentPosition = widgetIndex
                this.pageName = "HOMEPAGE"
                this.impressionData = testimonial.impressionTracking()?.impressionData
            }
        }?.let { configs ->
            HPReviewsWidgetConfig(
                WApplication.getInstance().getString(R.string.hp_review_header_text),
                configs
            ).apply {
                this.viewModel = vm
                this.position = widgetIndex
                this.pageName = "HOMEPAGE"
                this.widgetType = "rail"
                // Rail impressions come from the meta, while each review carries its own
                // testimonial's impression data.
                this.impressionData = railImpressionData
            }
        }

        // Only a non-null config writes to the map, and it is keyed by the loader's index rather
        // than by widgetIndex.
        if (config != null) {
            map[index] = config
        }
    }
}
