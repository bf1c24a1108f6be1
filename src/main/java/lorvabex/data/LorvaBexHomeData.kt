/*
 * Gson models for the owner hub home response. LorvaBexHomeResponse wraps a LorvaBexHomeData under
 * "data", whose six optional sections nest down to text configs, images, click actions, deeplinks
 * and colour strings. Every property is nullable with a null default, so Kotlin gives each class a
 * no-argument constructor, and a key missing from the JSON leaves its property null instead of
 * failing the parse. Lists may be absent, and where the element type is nullable they may also
 * hold null entries, so readers must check both. The classes only hold values; HomeBannerData
 * serves both banner_data and main_banner, and HomeBannerUiObject and HomeImage are shared by
 * several sections.
 */
package lorvabex.data

import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.data.model.stories.StoriesCampaign
import com.application.services.partner.ui.snippet.model.ClickActionData
import com.application.services.partner.ui.snippet.model.ZMBgConfig
import com.application.services.partner.ui.snippet.model.ZMButtonConfig
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.SerializedName

/** The owner hub's home page as the server sends it; `CuratedFinalDataCoroutine` makes it into rows. */
class LorvaBexHomeData(
    @SerializedName("banner_data") val bannerData: HomeBannerData? = null,
    @SerializedName("business_report") val businessReport: HomeBusinessReport? = null,
    @SerializedName("main_banner") val mainBanner: HomeBannerData? = null,
    @SerializedName("success_section") val successSection: HomeSuccessSection? = null,
    @SerializedName("quick_links") val quickLinks: List<HomeQuickLink?>? = null,
    @SerializedName("stats_section") val statsSection: HomeStatsSection? = null,
)

/**
 * The same top-level JSON object also fills whatever fields BaseResponse declares; a response
 * without "data" leaves data null.
 */
class LorvaBexHomeResponse(@SerializedName("data") val data: LorvaBexHomeData? = null) : BaseResponse()

/** The top strip, the banner carousel and the outlet's story campaigns. */
class HomeBannerData(
    @SerializedName("strip_banner") val stripBanner: HomeStripBanner? = null,
    @SerializedName("banners") val banners: List<HomeBanner?>? = null,
    @SerializedName("stories") val stories: List<StoriesCampaign>? = null,
)

/**
 * A single strip: a styled title and what a tap on it does; both may be missing.
 */
class HomeStripBanner(
    @SerializedName("title") val title: ZMTextConfig? = null,
    @SerializedName("click_action") val clickAction: ClickActionData? = null,
)

/**
 * id is the Int that LorvaBexAPI.dismissBanner sends as banner_id. It is nullable, so a caller
 * needs a value before dismissing, and a JSON number that doesn't fit an Int makes Gson fail the
 * parse. entity_id, by contrast, is kept as a String.
 */
class HomeBanner(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("entity_type") val entityType: String? = null,
    @SerializedName("entity_id") val entityId: String? = null,
    @SerializedName("ui_object") val uiObject: HomeBannerUiObject? = null,
    @SerializedName("show_disclosure") val showDisclosure: Boolean? = null,
    @SerializedName("banner_text") val bannerText: String? = null,
)

/**
 * Used both as a carousel banner's look and as the success section's banner; it holds a deeplink
 * and a click action side by side, and nothing here picks between them.
 */
class HomeBannerUiObject(
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("deeplink") val deeplink: String? = null,
    @SerializedName("click_action") val clickAction: ClickActionData? = null,
)

/**
 * An image link shared by the chart, the image title row and the action rows; a null isCircular is
 * distinct from false, and its reader decides what it means.
 */
class HomeImage(
    @SerializedName("url") val url: String? = null,
    @SerializedName("is_circular") val isCircular: Boolean? = null,
)

/** The sales chart card: its title, texts, chart image and the image's width to height ratio. */
class HomeBusinessReport(
    @SerializedName("title") val title: ZMTextConfig? = null,
    @SerializedName("configs") val configs: HomeBusinessReportConfigs? = null,
    @SerializedName("deeplink") val deeplink: String? = null,
)

/**
 * The totals arrive as server-styled text configs rather than numbers, so the client shows them as
 * sent and does no arithmetic on them; the chart is an image link, not data to draw.
 */
class HomeBusinessReportConfigs(
    @SerializedName("subtitle") val subtitle: ZMTextConfig? = null,
    @SerializedName("incentives_text") val incentivesText: ZMTextConfig? = null,
    @SerializedName("date_text") val dateText: ZMTextConfig? = null,
    @SerializedName("total_revenue") val totalRevenue: ZMTextConfig? = null,
    @SerializedName("total_orders") val totalOrders: ZMTextConfig? = null,
    @SerializedName("chart_image") val chartImage: HomeImage? = null,
)

/** The success section: banner, title, image row, list block and action rows. */
class HomeSuccessSection(
    @SerializedName("banner") val banner: HomeBannerUiObject? = null,
    @SerializedName("title") val title: ZMTextConfig? = null,
    @SerializedName("image_title_section") val imageTitleSection: HomeImageTitleSection? = null,
    @SerializedName("list_section") val listSection: HomeListSection? = null,
    @SerializedName("action_items") val actionItems: List<HomeActionItem?>? = null,
)

/**
 * One tappable row of the success section: an image, two texts, a click action and a background
 * config.
 */
class HomeImageTitleSection(
    @SerializedName("image") val image: HomeImage? = null,
    @SerializedName("title") val title: ZMTextConfig? = null,
    @SerializedName("subtitle") val subtitle: ZMTextConfig? = null,
    @SerializedName("click_action") val clickAction: ClickActionData? = null,
    @SerializedName("bg_config") val bgConfig: ZMBgConfig? = null,
)

/**
 * descriptions is List<ZMTextConfig?>?, so both the list and each entry may be null.
 */
class HomeListSection(
    @SerializedName("title") val title: ZMTextConfig? = null,
    @SerializedName("descriptions") val descriptions: List<ZMTextConfig?>? = null,
    @SerializedName("button") val button: ZMButtonConfig? = null,
    @SerializedName("bg_config") val bgConfig: ZMBgConfig? = null,
)

/**
 * One entry of the success section's action_items; that list allows null entries as well.
 */
class HomeActionItem(
    @SerializedName("image") val image: HomeImage? = null,
    @SerializedName("title") val title: ZMTextConfig? = null,
    @SerializedName("subtitle") val subtitle: ZMTextConfig? = null,
    @SerializedName("tag") val tag: ZMTextConfig? = null,
    @SerializedName("click_action") val clickAction: ClickActionData? = null,
    @SerializedName("bg_config") val bgConfig: ZMBgConfig? = null,
)

/** A quick link pill: its label, the action's name, where it leads, its icon-font code and its tag. */
class HomeQuickLink(
    @SerializedName("id") val id: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("action_name") val actionName: String? = null,
    @SerializedName("deeplink") val deeplink: String? = null,
    @SerializedName("icon") val icon: String? = null,
    @SerializedName("tag") val tag: ZMTextConfig? = null,
    @SerializedName("tag_text") val tagText: String? = null,
)

/** "Grow your business": a titled list of rows, each leading to a page. */
class HomeStatsSection(
    @SerializedName("title") val title: String? = null,
    @SerializedName("items") val items: List<HomeStatItem?>? = null,
)

/**
 * Colours come as strings and badge may be null; nothing here parses or checks them.
 */
class HomeStatItem(
    @SerializedName("title") val title: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("deeplink") val deeplink: String? = null,
    @SerializedName("bg_color") val bgColor: String? = null,
    @SerializedName("badge") val badge: HomeBadge? = null,
)

/**
 * A badge's text and its two colours, all kept as plain strings.
 */
class HomeBadge(
    @SerializedName("text") val text: String? = null,
    @SerializedName("bg_color") val bgColor: String? = null,
    @SerializedName("text_color") val textColor: String? = null,
)

/** The festive banner remote config sets: a Lottie or image, its ratio and its background colour. */
class HomeFestiveData(
    @SerializedName("lottie_url") val lottieUrl: String? = null,
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("aspect_ratio") val aspectRatio: Double? = null,
    @SerializedName("bg_color") val bgColor: String? = null,
)
