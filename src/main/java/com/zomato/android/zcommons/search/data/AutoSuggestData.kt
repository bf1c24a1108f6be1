package com.zomato.android.zcommons.search.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/** The search page's suggestion rows, one class per row type; each row tracks its own taps and impressions. */
object AutoSuggestData {

    /** A general suggestion: title, subtitle, info line, image (or a fallback), tags and a button. */
    class GenericCard(
        @Expose @SerializedName("title") val title: TextData? = null,
        @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
        @Expose @SerializedName("info_text") val infoText: TextData? = null,
        /** The small icon drawn at the end of the info line. */
        @Expose @SerializedName("icon_text") val iconText: TextData? = null,
        /** When true the title is not highlighted with the searched text. */
        @Expose @SerializedName("disable_highlight") val disableHighlight: Boolean? = null,
        @Expose @SerializedName("button") val buttonData: ButtonData? = null,
        @Expose @SerializedName("image") val image: ImageData? = null,
        @Expose @SerializedName("fallback_image") val fallbackImage: ImageData? = null,
        @Expose @SerializedName("should_animate_cta") val shouldAnimateCta: Boolean? = null,
        @Expose @SerializedName("top_tag") val topTag: TagData? = null,
        @Expose @SerializedName("bottom_tag") val bottomTag: TagData? = null,
        @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
        @Expose @SerializedName("is_inactive") val isInactive: Boolean = false,
        @Expose @SerializedName("bg_gradient") val bgGradient: GradientColorData? = null,
        @Expose @SerializedName("accessibility_data") val contentDescription: AccessibilityVoiceOverData? = null
    ) : BaseTrackingData()

    /** A restaurant suggestion row. */
    class ResCard(
        @Expose @SerializedName("data") val data: Data? = null
    ) : Serializable

    /** A restaurant suggestion: image, three text lines, ad flag, ratings and two-per-row action buttons. */
    class Data(
        @Expose @SerializedName("image") val image: ImageData? = null,
        @Expose @SerializedName("title") val title: String? = null,
        @Expose @SerializedName("subtitle") val subtitle: String? = null,
        @Expose @SerializedName("info_text") val infoText: String? = null,
        @Expose @SerializedName("is_highlighted") val isHighlighted: Boolean? = null,
        @Expose @SerializedName("rating") val ratingData: List<RatingSnippetItemData>? = null,
        @Expose @SerializedName("is_disabled") val isDisabled: Boolean? = null,
        @Expose @SerializedName("multiline_action_buttons") val multilineActionButtons: List<MultilineActionButton>? = null,
        @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null
    ) : BaseTrackingData()

    /** An action button under a restaurant suggestion: two text lines, greyed when disabled. */
    class MultilineActionButton(
        @Expose @SerializedName("title") val titleData: TextData? = null,
        @Expose @SerializedName("subtitle") val subtitleData: TextData? = null,
        @Expose @SerializedName("is_disabled") val isDisabled: Boolean = false,
        @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null
    ) : BaseTrackingData()

    /** A row that is one button opening a link. */
    class DeeplinkCard(
        @Expose @SerializedName("button_text") val buttonText: TextData? = null,
        @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null
    ) : BaseTrackingData()

    /** A plain text row. */
    class TextCard(
        @Expose @SerializedName("title") val title: String? = null,
        @Expose @SerializedName("subtitle") val subTitle: String? = null
    ) : BaseTrackingData()

    /** A section's header: a small title over the section name. */
    class SectionHeaderCard(
        @Expose @SerializedName("title") val title: String? = null,
        @Expose @SerializedName("subtitle") val subtitle: String? = null
    ) : Serializable

    /** One recent or recommended search shown as a chip (its tap's case reads nothing of it yet). */
    class RecommendedSearchDataItem : Serializable
}
