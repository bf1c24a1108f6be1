package com.application.services.partner.ads.models.network.ads

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** A campaign's state: the server's code, its text and colour (e.g. "#1BA672"). */
data class AdsCampaignStatus(
    @SerializedName("code") val code: Int? = null,
    @SerializedName("text") val text: String? = null,
    @SerializedName("color") val color: String? = null,
)

/** A button of an ads card: its text, what a tap does ([actionType]) and the link it opens. */
data class AdsButtonItem(
    @SerializedName("text") val text: String? = null,
    @SerializedName("action_type") val actionType: String? = null,
    @SerializedName("deeplink") val deeplink: String? = null,
)

/** A row of buttons of an ads card. */
data class AdsButtonContainer(
    @SerializedName("buttons") val buttons: List<AdsButtonItem>? = null,
)

/** A label and its value (a line of a campaign's summary or its bill). */
@Parcelize
data class AdsLabelValue(
    @SerializedName("label") val label: String? = null,
    @SerializedName("value") val value: String? = null,
) : Parcelable

/**
 * The bill behind a campaign's amount, shown when its link is tapped: "BOTTOM_SHEET" opens it in a
 * sheet (its title and lines); other action types are not opened.
 */
@Parcelize
data class AdsBillingClickableInfo(
    @SerializedName("text") val text: String? = null,
    @SerializedName("action_type") val actionType: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("rows") val rows: List<AdsLabelValue>? = null,
    @SerializedName("footer") val footer: String? = null,
) : Parcelable

/** A range of a campaign's trends (e.g. the last seven days): its title and the data type the server is asked for. */
@Parcelize
data class TrendsFilterData(
    @SerializedName("title") val title: String? = null,
    @SerializedName("data_type") val dataType: String? = null,
) : Parcelable

/** A step of a campaign's way to going live (booked, paid, approved, live) and whether it is done. */
data class AdsStatusStep(
    @SerializedName("title") val title: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("is_done") val isDone: Boolean = false,
)

/** A figure of a campaign's performance (impressions, menu visits, orders, sales) and what it means. */
data class AdsPerformanceMetric(
    @SerializedName("title") val title: String? = null,
    @SerializedName("value") val value: String? = null,
    @SerializedName("filter") val filter: String? = null,
    @SerializedName("info") val info: String? = null,
)

/** A campaign's trend over a range: the figure's name, one value a day and the range's ends (epoch seconds). */
data class AdsTrendsData(
    @SerializedName("title") val title: String? = null,
    @SerializedName("data_type") val dataType: String? = null,
    @SerializedName("values") val values: List<Double>? = null,
    @SerializedName("start_timestamp") val startTimestamp: Long? = null,
    @SerializedName("end_timestamp") val endTimestamp: Long? = null,
)

/** A button of the detail page: its text, its kit type (0 filled, 1 outlined, 2 text) and its click action. */
data class AdsDetailButton(
    @SerializedName("text") val text: String? = null,
    @SerializedName("type") val type: Int? = null,
    @SerializedName("click_action") val clickAction: com.application.services.partner.ui.snippet.model.ClickActionData? = null,
)

/** An ad campaign's details: its card, summary and bill, steps, auto-renewal, performance and trends, buttons. */
data class AdsCampaignDetailResponse(
    @SerializedName("campaign") val campaign: com.application.services.partner.ads.curator.AdsCuratorItem? = null,
    @SerializedName("summary_title") val summaryTitle: String? = null,
    @SerializedName("summary") val summary: List<AdsLabelValue>? = null,
    @SerializedName("billing_info") val billingInfo: AdsBillingClickableInfo? = null,
    @SerializedName("status_steps") val statusSteps: List<AdsStatusStep>? = null,
    @SerializedName("note") val note: String? = null,
    @SerializedName("note_info") val noteInfo: String? = null,
    /** 1 or 0 when the campaign renews on its own or not; absent when it can't renew. */
    @SerializedName("auto_renew") val autoRenew: Int? = null,
    @SerializedName("auto_renew_title") val autoRenewTitle: String? = null,
    @SerializedName("auto_renew_subtitle") val autoRenewSubtitle: String? = null,
    @SerializedName("metrics_title") val metricsTitle: String? = null,
    @SerializedName("metrics") val metrics: List<AdsPerformanceMetric>? = null,
    @SerializedName("trends_filters") val trendsFilters: List<TrendsFilterData>? = null,
    @SerializedName("trends_title") val trendsTitle: String? = null,
    @SerializedName("trends") val trends: AdsTrendsData? = null,
    @SerializedName("bottom_buttons") val bottomButtons: List<AdsDetailButton>? = null,
    @SerializedName("support") val support: AdsDetailButton? = null,
)


/** The server's answer to a change of a campaign. */
data class AdsUpdateResponse(
    @SerializedName("status") val status: String? = null,
    @SerializedName("message") val message: String? = null,
)
