package lorvabex.pages.analytics.model

import com.application.services.partner.utils.SingleUseValue
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.SerializedName

/**
 * What the analytics page shows: its rows, which of list, empty state and loader are visible, the
 * header of the page loaded (its id reloads it) and, once, the row to scroll to after the rows are shown.
 */
data class AnalyticsState(
    val items: List<ListItem> = emptyList(),
    val showRecyclerView: Boolean = false,
    val showNcv: Boolean = false,
    val showProgressBar: Boolean = true,
    val headerData: AnalyticsHeaderData? = null,
    val scrollPosition: SingleUseValue<Int>? = null,
)

/** The header of an analytics page: the page's id and its title. */
data class AnalyticsHeaderData(
    @SerializedName("id") val id: String? = null,
    @SerializedName("title") val title: String? = null,
)
