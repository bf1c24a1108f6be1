package lorvabex.pages.analytics

import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.screens.generic.model.GenericSnippetData
import com.application.services.partner.ui.snippet.model.ClickActionData
import com.google.gson.annotations.SerializedName
import lorvabex.pages.analytics.model.AnalyticsHeaderData
import retrofit2.http.GET
import retrofit2.http.QueryMap

/** The analytics page of the caller's outlets, for the filters given (page_type, dates as "yyyy-MM-dd", metric). */
interface AnalyticsAPI {
    @GET("merchant-app/analytics/page")
    suspend fun getPage(@QueryMap filters: Map<String, String>): AnalyticsResponse
}

class AnalyticsResponse(
    @SerializedName("data") val data: AnalyticsPageData? = null,
) : BaseResponse()

/** The page: header, its snippets, the row to scroll to, and the bottom buttons' actions. */
class AnalyticsPageData(
    @SerializedName("header") val header: AnalyticsHeaderData? = null,
    @SerializedName("snippets") val snippets: List<GenericSnippetData?>? = null,
    @SerializedName("scroll_position") val scrollPosition: Int? = null,
    @SerializedName("selected_tab") val selectedTab: Int? = null,
    @SerializedName("primary_button_action") val primaryButtonAction: ClickActionData? = null,
    @SerializedName("secondary_button_action") val secondaryButtonAction: ClickActionData? = null,
)
