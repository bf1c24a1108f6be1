package lorvabex.pages.download.reporting

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** The periods a report can be downloaded for (title and options, one picked at first). */
@Parcelize
class ReportingViewFilterData(
    @SerializedName("title") val title: String? = null,
    @SerializedName("options") val options: List<ReportingPeriodOption>? = null,
) : Parcelable

/** A period: its id, its text and its dates ("yyyy-MM-dd"). */
@Parcelize
class ReportingPeriodOption(
    @SerializedName("id") val id: String? = null,
    @SerializedName("text") val text: String? = null,
    @SerializedName("start_date") val startDate: String? = null,
    @SerializedName("end_date") val endDate: String? = null,
    @SerializedName("is_selected") val isSelected: Boolean? = null,
) : Parcelable
