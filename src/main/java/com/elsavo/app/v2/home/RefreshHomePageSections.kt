/*
 * Fetches one homepage sections rail and, when the response holds sections, stores a vertical
 * sections container widget in the caller's map at the given index. Request, parsing, error
 * mapping and logging follow the same steps as the product rail, giving a typed
 * QuickLinksSectionPOJO on success and an HPError on a failed status or an exception. Each
 * returned section becomes a child config tagged with its list position, the view model and one
 * shared counter value. The container gathers these children together with per-section column
 * spans and the rail's impression data.
 */
package com.elsavo.app.v2.home

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.QuickLinksSectionPOJO
import com.elsavo.app.v2.beans.RailMeta
import com.elsavo.app.v2.network.ApiErrorHandler
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.utilities.DimensionUtils
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.PageSource
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpsection.HPSectionWidgetConfig
import com.elsavo.app.v2.widgets.hpsections.HPSectionsWidgetConfig
import com.elsavo.network.ApiServiceHolder
import com.elsavo.network.GsonHolder
import com.elsavo.network.NetworkConstants

//  HP SECTIONS (type: "rail")
suspend fun refreshHomePageSections(
    meta: RailMeta,
    vm: HPHomeVM,
    widgets: MutableMap<Int, HPWidgetConfig>,
    index: Int
) {
    // A blank or missing URL returns before any request or counter change.
    if (meta.url.isNullOrBlank()) return

    vm.prepareRequest()

    val url = meta.url.orEmpty()
    val headers = HashMap<String, String>()
    val params = HashMap<String, Any>()

    val response: HPResponse<QuickLinksSectionPOJO> = try {
        val resp = ApiServiceHolder.apiService.get(url, params, headers)
        if (resp.isSuccessful) {
            if (GsonHolder.gson == null) GsonHolder.gson = Gson()
            val json = GsonHolder.gson!!.toJson(resp.body())
            val parsed = try {
                if (GsonHolder.gson == null) GsonHolder.gson = Gson()
                GsonHolder.gson!!.fromJson<QuickLinksSectionPOJO>(
                    json, object : TypeToken<QuickLinksSectionPOJO>() {}.type
                )
            } catch (e: Exception) {
                e.printStackTrace()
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
        // Any exception, including one thrown while parsing the error body, ends here with no
        // headers.
        HPResponse(null, ApiErrorHandler.buildError(url, e), null)
    }
    ApiErrorHandler.logApiError(url, response.error)

    val sectionsWidget: HPSectionsWidgetConfig?
    val sectionsResponseHelper = response.data?.response
    val sections = ArrayList<HPSectionWidgetConfig>()
    vm.interactor
    // One counter value is taken per call, even when no widget results, and every child and the
    // container share it.
    val tab = vm.widgetCounter++
    val config1 = sectionsResponseHelper?.layoutConfig
    val pageSource = PageSource.Shop
    val spans = sectionsResponseHelper?.spans
    val metaImpressionData = meta.impressionTrackingData?.impressionData
    // Missing or empty sections give no widget, leaving the map entry untouched.
    sectionsWidget = if (sectionsResponseHelper?.sections.isNullOrEmpty()) {
        null
    } else {
        val config: HPSectionsWidgetConfig

        sectionsResponseHelper?.sections?.forEachIndexed { position, sectionInput ->
            sections.add(
                HPSectionWidgetConfig(sectionInput).apply {
                    // Position is the index in the response list, so the third section gets 2.
                    this.position = position
                    this.homeVM = vm
                    this.sectionIndex = tab
                    this.source = "HOMEPAGE"
                    this.impressionData = sectionInput.impressionTracking?.impressionData
                    layoutConfig = config1
                }
            )

        }

        // Column span per section; a missing value counts as one column.
        val data = spans?.mapIndexedTo(ArrayList()) { _, spanInput ->
            spanInput.columns ?: 1
        } ?: ArrayList()
        config = HPSectionsWidgetConfig(sections = sections).apply {
            this.homeVM = vm
            isHorizontal = false
            impressionData = metaImpressionData
            type = "rail"
            layout = config1
            // For spans with columns 2, null and 3 this is [2, 1, 3]; no spans at all gives an
            // empty list.
            spanWidths = data
            this.source = "HOMEPAGE"
            this.position = tab
        }

        // These run after apply, so the container's layoutConfig comes from the rail meta, while
        // layout keeps the response's layoutConfig that each child also holds.
        config.layoutType = meta.layoutType
        config.layoutConfig = meta.sectionConfig
        config
    }

    if (sectionsWidget != null) widgets[index] = sectionsWidget
}
