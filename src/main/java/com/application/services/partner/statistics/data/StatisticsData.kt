package com.application.services.partner.statistics.data

import com.application.services.partner.data.ButtonData
import com.application.services.partner.statistics.data.forkpt.ForKptLearnMore
import com.application.services.partner.statistics.data.tipinfo.TipData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.SerializedName

/**
 * The insights page's widgets as the stats call sends them (any may be absent). The one-letter readers are the names
 * the page's curator reads them by: a summary, b FOR/KPT, c rejection, d restaurant operations, e menu items,
 * f overview, g top dishes.
 */
class StatisticsData(
    @SerializedName("summary") val summary: SummarySection? = null,
    @SerializedName("for_kpt") val forKpt: ForKptWidgetData? = null,
    @SerializedName("rejection") val rejection: StatisticsSection? = null,
    @SerializedName("res_ops") val resOps: ResOpsSection? = null,
    @SerializedName("menu_items") val menuItems: TopDishesSection? = null,
    @SerializedName("overview") val overview: StatisticsSection? = null,
    @SerializedName("top_dishes") val topDishes: TopDishesSection? = null,
) {
    fun a() = summary
    fun b() = forKpt
    fun c() = rejection
    fun d() = resOps
    fun e() = menuItems
    fun f() = overview
    fun g() = topDishes
}

/** A text the server sends as an object (its text under "text"). */
class StatsText(@SerializedName("text") val text: String? = null) {
    fun a() = text
}

/** A tip card under a widget: its title, subtitle, message lines, button and image. */
class StatsTip(
    @SerializedName("button") val button: ButtonData? = null,
    @SerializedName("messages") val messages: List<TipData>? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("title") val title: String? = null,
) {
    fun a() = button
    fun b() = messages
    fun c() = image
    fun d() = subtitle
    fun e() = title
}

/** One metric of a section: its value (title, value, change against the compared period) and, for rejections, its share. */
class StatisticsItem(
    @SerializedName("value") val value: StatisticsValue? = null,
    @SerializedName("share") val share: String? = null,
) {
    fun a() = value
    fun b() = share
}

class StatisticsValue(
    @SerializedName("title") val title: String? = null,
    @SerializedName("value") val value: String? = null,
    @SerializedName("change") val change: String? = null,
    @SerializedName("change_color") val changeColor: String? = null,
)

/** A section of metrics (overview, rejection): items, whether it opens details, tip, title, details link and button text. */
class StatisticsSection(
    @SerializedName("items") val items: List<StatisticsItem?>? = null,
    @SerializedName("show_details") val showDetails: Boolean? = null,
    @SerializedName("tip") val tip: StatsTip? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("details_deeplink") val detailsDeeplink: String? = null,
    @SerializedName("details_text") val detailsText: String? = null,
) {
    fun a() = items
    fun b() = showDetails
    fun c() = tip
    fun d() = title
    fun e() = detailsDeeplink
    fun f() = detailsText
}

/** One status line of a restaurant operations box: icon colour, icon, subtitle, value. */
class ResOpsEntry(
    @SerializedName("icon_color") val iconColor: String? = null,
    @SerializedName("icon") val icon: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("value") val value: String? = null,
) {
    fun a() = iconColor
    fun b() = icon
    fun c() = subtitle
    fun d() = value
}

class ResOpsGroup(
    @SerializedName("title") val title: String? = null,
    @SerializedName("entries") val entries: List<ResOpsEntry?>? = null,
) {
    fun a() = title
    fun b() = entries
}

/** Restaurant operations: two status boxes and the order-accuracy box, with the header's texts and a tip. */
class ResOpsSection(
    @SerializedName("groups") val groups: List<ResOpsGroup?>? = null,
    @SerializedName("comparison") val comparison: StatsText? = null,
    @SerializedName("date_range") val dateRange: StatsText? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("tip") val tip: StatsTip? = null,
    @SerializedName("title") val title: String? = null,
) {
    fun a() = groups
    fun b() = comparison
    fun c() = dateRange
    fun d() = subtitle
    fun e() = tip
    fun f() = title
}

class TopDish(
    @SerializedName("name") val name: String? = null,
    @SerializedName("quantity_sold") val quantitySold: String? = null,
    @SerializedName("revenue_contribution") val revenueContribution: String? = null,
) {
    fun a() = name
    fun b() = quantitySold
    fun c() = revenueContribution
}

/** The menu items and top dishes tables: comparison, image, dishes, info, date range, subtitle, tip, title. */
class TopDishesSection(
    @SerializedName("comparison") val comparison: StatsText? = null,
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("dishes") val dishes: List<TopDish?>? = null,
    @SerializedName("info") val info: String? = null,
    @SerializedName("date_range") val dateRange: StatsText? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("tip") val tip: StatsTip? = null,
    @SerializedName("title") val title: String? = null,
) {
    fun a() = comparison
    fun b() = imageUrl
    fun c() = dishes
    fun d() = info
    fun e() = dateRange
    fun f() = subtitle
    fun g() = tip
    fun h() = title
}

/** The business summary: its header texts and the summary lines its snippet lists. */
class SummarySection(
    @SerializedName("lines") val lines: List<StatisticsValue>? = null,
    @SerializedName("comparison") val comparison: StatsText? = null,
    @SerializedName("info") val info: String? = null,
    @SerializedName("date_range") val dateRange: StatsText? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("title") val title: String? = null,
) {
    fun b() = comparison
    fun c() = info
    fun e() = dateRange
    fun f() = subtitle
    fun g() = title
}

/** The FOR/KPT widget: the outlet's food preparation time and order-ready accuracy, with what the learn-more sheet explains. */
data class ForKptWidgetData(
    @SerializedName("title") val title: String? = null,
    @SerializedName("kpt") val kpt: StatisticsValue? = null,
    @SerializedName("for") val forAccuracy: StatisticsValue? = null,
    @SerializedName("kpt_learn_more") val kptLearnMore: ForKptLearnMore? = null,
    @SerializedName("for_learn_more") val forLearnMore: ForKptLearnMore? = null,
) : ListItem {
    override fun getStableId(): String = "for_kpt"
}

/** The growth tips card: the outlet's profile summary and its growth score banner. */
class ResGrowthTipsData(
    @SerializedName("profile_summary") val profileSummary: ProfileSummary? = null,
    @SerializedName("score_metric_banner_info") val scoreMetricBannerInfo: ScoreMetricBannerInfo? = null,
    @SerializedName("tips") val tips: List<StatsTip>? = null,
) {
    class ProfileSummary(
        @SerializedName("title") val title: String? = null,
        @SerializedName("subtitle") val subtitle: String? = null,
    )

    class ScoreMetricBannerInfo(
        @SerializedName("score") val score: Int? = null,
        @SerializedName("level") val level: Int? = null,
    )
}

/** The insights call's answer: the widgets and the growth tips card (absent once dismissed). */
class StatisticsResponse(
    @SerializedName("statistics") val statistics: StatisticsData? = null,
    @SerializedName("growth_tips") val growthTips: ResGrowthTipsData? = null,
    @SerializedName("range_type") val rangeType: String? = null,
    @SerializedName("comparison_type") val comparisonType: String? = null,
)
