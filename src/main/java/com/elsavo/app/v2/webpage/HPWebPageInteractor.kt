package com.elsavo.app.v2.webpage

import android.os.Parcelable
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.v2.base.BaseHPInteractor
import com.google.gson.annotations.SerializedName
import kotlinx.coroutines.CoroutineScope
import kotlinx.parcelize.Parcelize

/**
 * What the web page shows: the page ([webPageData]), given with the request or loaded from the server call it names
 * ([apiData]), and whether the page shows a back button.
 */
class HPWebPageInteractor(scope: CoroutineScope? = null) : BaseHPInteractor(scope) {

    var apiData: ApiData? = null

    var webPageData: WebPageData? = null

    var showBackButton: Boolean? = null

    /**
     * A page: its [url] and [title], the button under it ([bottomCta]), the screen to open when it is done
     * ([redirectionType] with [redirectionData]) and the action a page of a flow hands on ([actionType], with the
     * flow's data so far, [currentPageStackData]).
     */
    @Parcelize
    data class WebPageData(
        @SerializedName("Url") val url: String? = null,
        @SerializedName("Title") val title: String? = null,
        @SerializedName("BottomCta") val bottomCta: CTA? = null,
        @SerializedName("RedirectionType") val redirectionType: String? = null,
        @SerializedName("RedirectionData") val redirectionData: String? = null,
        @SerializedName("ActionType") val actionType: String? = null,
        @SerializedName("CurrentPageStackData") val currentPageStackData: String? = null,
    ) : Parcelable

    /** The server call that gives the page: its path and query. */
    @Parcelize
    data class ApiData(
        @SerializedName("ApiUrl") val url: String? = null,
        @SerializedName("QueryParams") val queryParams: Map<String, String>? = null,
    ) : Parcelable

    /** Where the page's screen goes: back in the page's history, or closed. */
    enum class NavigationEvent { BACK, FINISH }
}
