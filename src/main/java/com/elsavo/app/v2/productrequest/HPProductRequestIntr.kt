package com.elsavo.app.v2.productrequest

import android.os.Parcelable
import com.elsavo.app.v2.base.BaseHPInteractor
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** The interactor of the "request a product" page ("REQUEST_NEW_PRODUCT"): the request it was opened with. */
open class HPProductRequestIntr : BaseHPInteractor() {

    var requestData: ProductRequestData? = null

    /** What the server suggested for the requested name: a call to action (the similar products, or a page). */
    var searchResponse: SearchResponse? = null

    /** Where the request started ([source]), whether it asks for a new product, and the product's name once typed. */
    @Parcelize
    data class ProductRequestData(
        val source: String?,
        val isNewProduct: Boolean,
        val productName: String? = null,
    ) : Parcelable

    class SearchResponse(@SerializedName("Suggestions") val suggestions: Suggestions? = null)

    class Suggestions(@SerializedName("CtaAction") val ctaAction: SuggestionAction? = null)

    /** A suggestion's action: its [type] ("SEARCH_QUERY" carries the query in [actionData]) and its tracking. */
    class SuggestionAction(
        @SerializedName("Type") val type: String? = null,
        @SerializedName("ActionData") val actionData: JsonElement? = null,
        @SerializedName("TrackingData") val trackingData: JsonElement? = null,
    )
}
