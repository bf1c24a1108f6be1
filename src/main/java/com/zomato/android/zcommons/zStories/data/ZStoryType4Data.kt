package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.button.ToggleButtonData
import java.io.Serializable

/**
 * A type 4 story: one image or video over a background colour, with stickers placed in percent of
 * the screen, a top container row, share/more/bookmark icons, a progress bar and a swipe-up nudge.
 */
class ZStoryType4Data(
    @Expose @SerializedName("media") val media: StoryMediaData? = null,
    /** How long an image story stays before the next one, in seconds. */
    @Expose @SerializedName("duration") val durationInSeconds: Long? = null,
    /** Called (an API action) each time the story is shown. */
    @Expose @SerializedName("on_view_action") val onViewAction: ActionItemData? = null,
    @Expose @SerializedName("auto_scroll_to_next") val autoScrollToNext: Boolean? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("stickers") val stickers: List<StoryStickerData?>? = null,
    @Expose @SerializedName("top_container") val topContainer: StoryTopContainerData? = null,
    @Expose @SerializedName("right_icons_container") val rightIconsContainer: StoryRightIconsContainer? = null,
    @Expose @SerializedName("show_progress_bar") val showProgressBar: Boolean = true,
    @Expose @SerializedName("progress_bar_data") val progressBarData: StoryProgressBarData? = null,
    @Expose @SerializedName("mute_icon") val muteIcon: IconData? = null,
    @Expose @SerializedName("unmute_icon") val unmuteIcon: IconData? = null,
    @Expose @SerializedName("swipe_up_animation_data") val swipeUpAnimationData: StorySwipeUpData? = null,
    @Expose @SerializedName("autoplay") var autoplay: Boolean? = null
) : BaseTrackingData()

/** A story's media: an ImageData or a NetworkVideoData. */
class StoryMediaData(
    @Expose @SerializedName("type") val type: String? = null,
    @Expose @SerializedName("data") val mediaData: Any? = null
) : Serializable

/** An image laid over the story, sized and placed in percent of the screen. */
class StoryStickerData(
    @Expose @SerializedName("layout_data") val layoutData: StickerLayoutData = StickerLayoutData(),
    @Expose @SerializedName("image") val image: ImageData? = null
) : Serializable

/** A sticker's box: width and margin in percent of the screen width, height and top margin of its height; rotation in degrees. */
class StickerLayoutData(
    @Expose @SerializedName("width") val width: Float? = null,
    @Expose @SerializedName("height") val height: Float? = null,
    @Expose @SerializedName("rotation") val rotation: Float? = null,
    @Expose @SerializedName("margin_start") val marginStart: Float? = null,
    @Expose @SerializedName("margin_top") val marginTop: Float? = null
) : Serializable

/** The row at the foot of a story: image, title, subtitles, rating, bottom texts over a gradient. */
class StoryTopContainerData(
    @Expose @SerializedName("image") private val image: ImageData? = null,
    @Expose @SerializedName("title") private val title: TextData? = null,
    @Expose @SerializedName("subtitle") private val subtitle: TextData? = null,
    @Expose @SerializedName("subtitle2") val subtitle2Data: TextData? = null,
    @Expose @SerializedName("bottom_left_text") val bottomLeftTextData: TextData? = null,
    @Expose @SerializedName("bottom_right_text") val bottomRightTextData: TextData? = null,
    @Expose @SerializedName("rating") val ratingData: List<RatingSnippetItemData>? = null,
    @Expose @SerializedName("bg_gradient") val bgGradient: GradientColorData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null
) : Serializable {
    fun getImageData(): ImageData? = image
    fun getTitleData(): TextData? = title
    fun getSubtitleData(): TextData? = subtitle
}

/** The icons down a story's right edge, and the tracking a tap on them sends. */
class StoryRightIconsContainer(
    @Expose @SerializedName("share_icon") val shareIcon: IconData? = null,
    @Expose @SerializedName("more_icon") val moreIcon: IconData? = null,
    @Expose @SerializedName("toggle_button_container") val toggleButtonContainer: StoryToggleButtonContainer? = null,
    @Expose @SerializedName("tracking") val tracking: BaseTrackingData? = null,
    /** The icon whose tap the host app handles (UiLibProvider.onRightIconClicked). */
    @Expose @SerializedName("right_icon") val rightIcon: IconData? = null
) : Serializable

/** The bookmark toggle and the animation played beside it. */
class StoryToggleButtonContainer(
    @Expose @SerializedName("toggle_button") val toggleButtonData: ToggleButtonData? = null,
    @Expose @SerializedName("animation_data") val animationData: StoryAnimationData? = null
) : Serializable

/**
 * An animation a story plays: its type ("left_to_right_text_animation", "y_axis_translate"), its
 * timing and the type's own data (ToggleTextAnimationData for the text sweep).
 */
class StoryAnimationData(
    @Expose @SerializedName("type") val type: String? = null,
    @Expose @SerializedName("config") val config: StoryAnimationConfig? = null,
    @Expose @SerializedName("data") val data: Any? = null
) : Serializable

/** An animation's timing: duration in seconds, repeats per showing, showings per install. */
class StoryAnimationConfig(
    @Expose @SerializedName("duration") val duration: Float? = null,
    @Expose @SerializedName("repeat_count") val repeatCount: Int? = null,
    @Expose @SerializedName("lifetime_count") val lifetimeCount: Int? = null
) : Serializable

/** The progress bar's fill colours and track colour. */
class StoryProgressBarData(
    @Expose @SerializedName("progress_colors") val progressColors: List<ColorData>? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null
) : Serializable

/** The swipe-up nudge: shown once the progress passes progressPercent, with the container it slides up. */
class StorySwipeUpData(
    @Expose @SerializedName("animation_data") val animationData: StoryAnimationData? = null,
    @Expose @SerializedName("progress_percent") val progressPercent: Number? = null,
    @Expose @SerializedName("container_data") val containerData: StoryTopContainerData? = null
) : Serializable
