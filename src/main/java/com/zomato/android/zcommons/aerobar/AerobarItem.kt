/*
 * Describes one aerobar as Gson decodes it from JSON, with nested right-container, rating and
 * button-animation settings. Each property's @SerializedName key often differs from its Kotlin
 * name, so the JSON key, not the property name, decides where a value lands. Every constructor
 * parameter has a default, so Kotlin also emits a no-argument constructor, and any missing key
 * keeps its default. The class and its nested types implement Serializable so that a whole item
 * can go through Java serialization. A secondary constructor builds a minimal item from local
 * values.
 */
package com.zomato.android.zcommons.aerobar

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.aerobar.AeroBarApiDataV2.CTAFlagData
import com.zomato.android.zcommons.aerobar.AeroBarApiDataV2.Parameters
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.ContentDescriptionProvider
import java.io.Serializable

/**
 * Keys do not mirror the names: "description" fills subtext, "type" fills persistantState, the
 * "second_*" keys feed the left icon action and the "first_*" keys feed the right one. The four
 * Int flags default to 0 when their key is absent, but an explicit JSON null still stores null.
 * Only contentDescription is public, because it overrides ContentDescriptionProvider.
 */
data class AerobarItem(
    @SerializedName("icon") @Expose private val imageUrl: String? = null,
    @SerializedName("title") @Expose private val title: String? = null,
    @SerializedName("description") @Expose private val subtext: String? = null,
    @SerializedName("subtitle") @Expose private val subtitle: TextData2? = null,
    @SerializedName("booking_consider_time") @Expose private val bookingConsiderTime: String? = null,
    @SerializedName("aerobar_id") @Expose private val aerobarId: String? = null,
    @SerializedName("aerobar_status") @Expose private val status: Int? = 0,
    @SerializedName("type") @Expose private val persistantState: Int? = 0,
    @SerializedName("second_is_action_icon") @Expose private val showLeftIconAction: Int? = 0,
    @SerializedName("second_action_text") @Expose private val leftIconActionText: String? = null,
    @SerializedName("second_deeplink") @Expose private val leftIconActionDeeplink: String? = null,
    @SerializedName("first_is_action_icon") @Expose private val showRightIconAction: Int? = 0,
    @SerializedName("first_action_text") @Expose private val rightIconActionText: String? = null,
    @SerializedName("first_deeplink") @Expose private val rightIconActionDeeplink: String? = null,
    @SerializedName("tap_deeplink") @Expose private val aerobarClickDeeplink: String? = null,
    @SerializedName("lottie_url") @Expose private val lottieUrl: String? = null,
    @SerializedName("aerobar_type") @Expose private val aerobarType: String? = null,
    @SerializedName("cooldown_period") @Expose private val cooldownPeriod: Parameters? = null,
    @SerializedName("max_show_count") @Expose private val maxShowCount: Parameters? = null,
    @SerializedName("cta1") @Expose private val cta1: CTAFlagData? = null,
    @SerializedName("cta2") @Expose private val cta2: CTAFlagData? = null,
    @SerializedName("body") @Expose private val body: CTAFlagData? = null,
    @SerializedName("is_rating_snippet_visible") @Expose private val isRatingSnippetVisible: Boolean? = null,
    @SerializedName("right_container") @Expose private val rightContainer: RightContainer? = null,
    @SerializedName("rating_config") @Expose private val ratingConfig: RatingConfig? = null,
    @SerializedName("tap_click_action") @Expose private val aeroBarTapClickAction: ActionItemData? = null,
    @SerializedName("is_complete_aerobar_tappable") @Expose private val isCompleteAeroBarTappable: Boolean? = null,
    @SerializedName("accessibility_info") @Expose override val contentDescription: AccessibilityVoiceOverData? = null
) : BaseTrackingData(), Serializable, ContentDescriptionProvider {

    // Serializable is needed here because Java serialization of an AerobarItem with a non-null
    // rightContainer would otherwise throw NotSerializableException, and the same holds for the
    // other nested classes.
    class RightContainer(
        @SerializedName("title") @Expose private val title: TextData2? = null,
        @SerializedName("subtitle") @Expose private val subtitle: TextData2? = null,
        @SerializedName("border_color") @Expose private val borderColor: ColorData? = null,
        @SerializedName("bg_color") @Expose private val bgColor: ColorData? = null
    ) : Serializable

    class RatingConfig(
        @SerializedName("rating_change_click_action") @Expose private val ratingChangeClickAction: ActionItemData? = null,
        @SerializedName("rating_change_secondary_click_action") @Expose private val ratingChangeSecondaryClickAction: List<ActionItemData>? = null,
        @SerializedName("max_rating_lottie") @Expose private val maxRatingLottie: AnimationData? = null,
        @SerializedName("subtitle") @Expose private val subtitle: TextData2? = null,
        @SerializedName("right_button_animation_config") @Expose private val rightButtonAnimationConfig: RightButtonAnimationConfig? = null
    ) : Serializable

    // Reached only through RatingConfig.rightButtonAnimationConfig.
    class RightButtonAnimationConfig(
        @SerializedName("outline_color") @Expose private val outlineColor: ColorData? = null,
        @SerializedName("duration") @Expose private val duration: Int? = null
    ) : Serializable

    // Builds an item from local values rather than JSON. desc lands in subtext, so it would
    // serialize under "description", and every other field keeps its default: status and type are
    // 0 and all actions are null.
    constructor(title: String, desc: String, rightContainer: RightContainer?, id: String) : this(
        title = title,
        subtext = desc,
        aerobarId = id,
        rightContainer = rightContainer
    )
}
