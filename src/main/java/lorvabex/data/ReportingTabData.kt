package lorvabex.data

import android.os.Parcelable
import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.data.model.StickyHeader
import com.application.services.partner.ui.snippet.model.ClickActionData
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

class ReportingTabResponse(@SerializedName("data") val data: ReportingTabData? = null) : BaseResponse()

/**
 * One reporting tab (sales, orders, ratings) as the server sends it: its header (what it shows, the period card
 * with its change action), the filter sheet's categories, its widget cards, the floating button, and the period.
 */
@Parcelize
class ReportingTabData(
    @SerializedName("header") val header: StickyHeader? = null,
    @SerializedName("filters") val filters: List<ReportingFilterCategory>? = null,
    @SerializedName("widgets") val widgets: List<ReportingWidget>? = null,
    @SerializedName("fab") val fab: ReportingFab? = null,
    @SerializedName("start_date") val startDate: String? = null,
    @SerializedName("end_date") val endDate: String? = null,
) : Parcelable

/** A category of the filter sheet: the key its options set and whether one (radio) or several may be picked. */
@Parcelize
class ReportingFilterCategory(
    @SerializedName("title") val title: String? = null,
    @SerializedName("key") val key: String? = null,
    @SerializedName("is_multi_select") val isMultiSelect: Boolean = false,
    @SerializedName("options") val options: List<ReportingFilterOption>? = null,
) : Parcelable

@Parcelize
class ReportingFilterOption(
    @SerializedName("title") val title: String? = null,
    @SerializedName("value") val value: String? = null,
    @SerializedName("is_selected") val isSelected: Boolean = false,
) : Parcelable

/**
 * A widget card: its title (an info mark opening [info], an arrow leading to [deeplink]), its rows, and a link under
 * it ([breakdown]) to the outlet by outlet page.
 */
@Parcelize
class ReportingWidget(
    @SerializedName("id") val id: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("info") val info: ClickActionData? = null,
    @SerializedName("deeplink") val deeplink: String? = null,
    @SerializedName("rows") val rows: List<ReportingRow>? = null,
    @SerializedName("breakdown") val breakdown: ReportingLink? = null,
) : Parcelable

@Parcelize
class ReportingRow(
    @SerializedName("title") val title: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("value") val value: String? = null,
) : Parcelable

@Parcelize
class ReportingLink(
    @SerializedName("title") val title: String? = null,
    @SerializedName("deeplink") val deeplink: String? = null,
) : Parcelable

/** The floating button: its text and what a tap does. */
@Parcelize
class ReportingFab(
    @SerializedName("text") val text: String? = null,
    @SerializedName("click_action") val clickAction: ClickActionData? = null,
) : Parcelable
