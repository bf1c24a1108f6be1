/*
 * Nested listing payload that Gson reads, holding the header, snippet results, pull-to-refresh and
 * polling settings, and an optional grid config in listingConfig.
 */
package com.zomato.android.zcommons.genericlisting.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.genericlisting.utils.PollingData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.pulltorefresh.PullToRefreshModel
import java.io.Serializable

/**
 * The class implements java.io.Serializable, so Java serialization of it also needs each field's
 * type to be serializable. Only listingConfig has a default, null.
 */
class GenericListingResponseData(
        @SerializedName("header_data")
        @Expose
        val headerData: HeaderData?,
        @SerializedName("results")
        @Expose
        val results: List<SnippetResponseData>?,
        @SerializedName("pull_to_refresh_data")
        @Expose
        val pullToRefresh: PullToRefreshModel?,
        @SerializedName("polling_data")
        @Expose
        val pollingData: PollingData?,
        /** The listing's grid: how many columns it has. */
        @SerializedName("listing_config")
        @Expose
        val listingConfig: SpanLayoutConfig? = null) : Serializable {
}
