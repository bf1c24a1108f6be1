/*
 * Reply listing restaurants in minimal form under the entities key, together with a count, a
 * config for the no-outlet case, an optional top strip banner and restaurant snippet configs. The
 * count is a non-null Int, while every other field may be null.
 */
package com.application.services.partner.data.model

import com.application.services.partner.ui.snippet.model.ZMStripBanner
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MultiResMinimalResponse(
    @SerializedName("count")
    @Expose
    val count:Int,

    @SerializedName("entities")
    @Expose
    val multiResList: List<RestaurantMinimal>?,

    @SerializedName("no_outlet_config")
    @Expose
    val noOutletConfig: NoOutletConfig?,

    @SerializedName("top_strip_banner")
    @Expose
    val topBanner: ZMStripBanner? = null,

    @SerializedName("res_snippets")
    @Expose
    val resSnippets : List<RestaurantMinimalConfig>?
)
