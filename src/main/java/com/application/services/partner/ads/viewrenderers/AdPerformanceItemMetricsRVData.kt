package com.application.services.partner.ads.viewrenderers

import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One metric row of an ad campaign's performance: its texts and icon, an optional second line
 * (data) and tag, and whether the row is highlighted.
 */
data class AdPerformanceItemMetricsRVData(
    @SerializedName("title") @Expose val title: String? = null,
    @SerializedName("subtitle") @Expose val subTitle: String? = null,
    @SerializedName("info") @Expose val info: String? = null,
    @SerializedName("data_info") @Expose val dataInfo: String? = null,
    @SerializedName("icon") @Expose val icon: String? = null,
    @SerializedName("extra_info") @Expose val extraInfo: String? = null,
    @SerializedName("extra_info_text_size_type") @Expose val extraInfoTextSizeType: String? = null,
    @SerializedName("bg_highlighted") @Expose val bgHighlighted: Boolean = false,
    @SerializedName("data") @Expose val data: MetricData? = null,
    @SerializedName("ad_tag") @Expose val adTag: MetricTag? = null,
) : ListItem {
    override fun getStableId(): String = "ad_metric_" + title

    /** The row's second line: a header and its text. */
    data class MetricData(
        @SerializedName("header") @Expose val header: String? = null,
        @SerializedName("text") @Expose val text: String? = null,
    )

    /** The row's tag: its text and colours as hex strings. */
    data class MetricTag(
        @SerializedName("tag_text") @Expose val tagText: String? = null,
        @SerializedName("tag_bg_color") @Expose val tagBgColor: String? = null,
        @SerializedName("text_color") @Expose val textColor: String? = null,
    )
}
