package lorvabex.data

import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.ui.snippet.model.ClickActionData
import com.application.services.partner.ui.snippet.model.IconConfig
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.SerializedName
import retrofit2.http.GET
import retrofit2.http.QueryMap

/** The owner hub's reporting pages. */
interface ReportingAPI {
    /**
     * One metric of the caller's outlets, outlet by outlet: selected_tab (sales, orders or rating), selected_date
     * (the period's last day, "yyyy-MM-dd"), selected_time_period (day, week or month) and filter (the order).
     */
    @GET("merchant-app/reporting/outlet-breakdown")
    suspend fun getOutletBreakdown(@QueryMap params: Map<String, String>): ReportingBreakdownResponse

    /**
     * One reporting tab: selected_tab (sales, orders or ratings), the filters picked (key to value, e.g.
     * time_period=month), start_date and end_date ("yyyy-MM-dd"), or the categories picked as filter_categories (JSON).
     */
    @GET("merchant-app/reporting/tab")
    suspend fun getReportingTab(@QueryMap params: Map<String, String>): ReportingTabResponse
}

class ReportingBreakdownResponse(@SerializedName("data") val data: ReportingBreakdownData? = null) : BaseResponse()

class ReportingBreakdownData(
    @SerializedName("top_container") val topContainer: BreakdownTopContainer? = null,
    @SerializedName("bottom_container") val bottomContainer: BreakdownBottomContainer? = null,
    @SerializedName("outlets") val outlets: List<BreakdownOutlet?>? = null,
)

/** What the page shows: its title, and a line saying so with a button that changes it. */
class BreakdownTopContainer(
    @SerializedName("title") val title: ZMTextConfig? = null,
    @SerializedName("subtitle") val subtitle: ZMTextConfig? = null,
    @SerializedName("button") val button: BreakdownButton? = null,
)

class BreakdownButton(
    @SerializedName("text") val text: String? = null,
    @SerializedName("icon") val icon: IconConfig? = null,
    @SerializedName("click_action") val clickAction: ClickActionData? = null,
)

/** The total of all the outlets, a tap on it leading on. */
class BreakdownBottomContainer(
    @SerializedName("title") val title: ZMTextConfig? = null,
    @SerializedName("subtitle") val subtitle: ZMTextConfig? = null,
    @SerializedName("click_action") val clickAction: ClickActionData? = null,
)

/** One outlet's row: its name, where it is, and its value of the metric. */
class BreakdownOutlet(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("value") val value: String? = null,
)
