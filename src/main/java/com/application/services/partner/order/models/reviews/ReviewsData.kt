package com.application.services.partner.order.models.reviews

import com.application.services.partner.ui.snippet.model.BottomContainerData
import com.application.services.partner.ui.snippet.model.IconConfig
import com.application.services.partner.ui.snippet.model.ZMBgConfig
import com.application.services.partner.ui.snippet.model.ZMButtonConfig
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.application.services.uikit.utils.TextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The reviews page's data as the server sends it; its [summary] carries the review highlights card. */
class ReviewsData(
    @Expose @SerializedName("summary") val summary: ReviewsSummary? = null,
)

/** The summary above the reviews: the highlights card. */
class ReviewsSummary(
    @Expose @SerializedName("highlights") val highlights: ReviewHighlights? = null,
)

/**
 * The review highlights card: a header row (title, subtitle and an icon), a description, the highlights
 * under their section title, and a bottom container.
 */
class ReviewHighlights(
    @Expose @SerializedName("title") val title: ZMTextConfig? = null,
    @Expose @SerializedName("subtitle") val subtitle: ZMTextConfig? = null,
    @Expose @SerializedName("icon") val icon: IconConfig? = null,
    @Expose @SerializedName("description") val description: ZMTextConfig? = null,
    @Expose @SerializedName("highlights_list") val highlightsList: HighlightsList? = null,
    @Expose @SerializedName("bottom_container") val bottomContainer: BottomContainerData? = null,
)

/** The highlights section: its title and the highlights. */
class HighlightsList(
    @Expose @SerializedName("title") val title: ZMTextConfig? = null,
    @Expose @SerializedName("items") val items: List<Highlight?>? = null,
)

/**
 * One highlight: its title, its detail lines ([visibleCount] of them shown in the card, the rest once the
 * [button] expands it) and its background.
 */
class Highlight(
    @Expose @SerializedName("title") val title: ZMTextConfig? = null,
    @Expose @SerializedName("details") val details: List<HighlightDetail?>? = null,
    @Expose @SerializedName("visible_count") val visibleCount: Int? = null,
    @Expose @SerializedName("button") val button: ZMButtonConfig? = null,
    @Expose @SerializedName("bg") val bgConfig: ZMBgConfig? = null,
)

/** One detail line of a highlight: its text and the icon before it. */
class HighlightDetail(
    @Expose @SerializedName("text") val text: ZMTextConfig? = null,
    @Expose @SerializedName("icon") val icon: IconConfig? = null,
) {
    /** The line's text as TextData (empty when it has none). */
    fun toTextData(): TextData = text?.toTextData() ?: TextData()
}
