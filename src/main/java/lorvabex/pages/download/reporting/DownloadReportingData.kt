/*
 * Describes the download-reporting screen as it arrives from the server: Gson fills it through the
 * `@SerializedName` keys, and `Parcelable` lets it be passed between Android components.
 */
package lorvabex.pages.download.reporting

import android.os.Parcelable
import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.screens.generic.model.GenericSnippetHeader
import com.application.services.partner.ui.snippet.model.ZMButtonConfig
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field has a default, so any key missing from the payload leaves that field null, or
 * `false` for `isEnabled`. `disabledDialog` is read from `disabled_dialog` and falls back to the
 * older `dialog` key.
 */
@Parcelize
class DownloadReportingData(
        @SerializedName("header") @Expose val header: GenericSnippetHeader? = null,
        @SerializedName("sticky_header") @Expose val stickyHeaderText: ZMTextConfig? = null,
        @SerializedName("tabs_title") @Expose val tabsTitle: ZMTextConfig? = null,
        @SerializedName("tabs") @Expose val tabs: List<DownloadReportingTabData>? = null,
        @SerializedName("bottom_button") @Expose val bottomButton: ZMButtonConfig? = null,
        @SerializedName("is_enabled") @Expose val isEnabled: Boolean = false,
        @SerializedName(value = "disabled_dialog", alternate = ["dialog"]) @Expose val disabledDialog: DialogData? = null,
        @SerializedName("report_view_filter_data") @Expose val reportingViewFilterData: ReportingViewFilterData? = null
) : Parcelable
