package lorvabex.pages.download.reporting

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** One report of the download-report screen (orders, payouts, ...): its id and what it is called. */
@Parcelize
class DownloadReportingTabData(
    @SerializedName("id") val id: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
) : Parcelable
