package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.button.ToggleButtonData
import java.io.Serializable

/**
 * A type 3 story: an image or video (media) shown for duration seconds over a background colour,
 * with stickers, a top container row, share and bookmark buttons and a bottom swipe-up CTA.
 */
class ZStoryType3Data(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("media") val media: StoryMediaData? = null,
    /** How long an image story stays before the next one, in seconds. */
    @Expose @SerializedName("duration") val duration: Long? = null,
    /** Called (an API action) when the story is shown. */
    @Expose @SerializedName("api_on_view_action") val apiOnViewAction: ActionItemData? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("stickers") val stickers: List<StoryType3StickerData?>? = null,
    @Expose @SerializedName("top_container") val topContainer: StoryType3TopContainerData? = null,
    @Expose @SerializedName("share_icon") val shareIcon: IconData? = null,
    @Expose @SerializedName("bookmark") val bookmarkData: ToggleButtonData? = null,
    @Expose @SerializedName("bottom_container") val bottomContainer: StoryBottomContainerData? = null,
    /** The icons flashed when a tap turns the sound off or on. */
    @Expose @SerializedName("volume_off_icon") val volumeOffIcon: IconData? = null,
    @Expose @SerializedName("volume_on_icon") val volumeOnIcon: IconData? = null
) : BaseTrackingData()

/** An image laid over a type 3 story, placed and sized in percent of the screen. */
class StoryType3StickerData(
    @Expose @SerializedName("layout_data") val layoutData: StoryType3StickerLayoutData = StoryType3StickerLayoutData(),
    @Expose @SerializedName("image") val imageData: ImageData? = null
) : Serializable

/** A sticker's box: x and width in percent of the screen width, y and height of its 16:9 height; rotation in degrees. */
class StoryType3StickerLayoutData(
    @Expose @SerializedName("x") val x: Float? = null,
    @Expose @SerializedName("y") val y: Float? = null,
    @Expose @SerializedName("width") val width: Float? = null,
    @Expose @SerializedName("height") val height: Float? = null,
    @Expose @SerializedName("rotation") val rotation: Float? = null
) : Serializable

/** The row of a type 3 story: image, title, subtitles and rating. */
class StoryType3TopContainerData(
    @Expose @SerializedName("image") val imageData: ImageData? = null,
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitleData: TextData? = null,
    @Expose @SerializedName("subtitle2") val subtitle2Data: TextData? = null,
    @Expose @SerializedName("rating") val ratingData: List<RatingSnippetItemData>? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null
) : Serializable

/** The swipe-up CTA at a story's foot: its title, icon and the action a swipe up runs. */
class StoryBottomContainerData(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("icon") val icon: IconData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null
) : Serializable

/**
 * A collection of stories shown one after another (arguments "zstory_type_3_data"): its stories,
 * where to start, the progress bars' colours and the impression sent when it is shown.
 */
class ZStoriesCollectionData(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("stories") val stories: List<StoryItemData>? = null,
    @Expose @SerializedName("start_position") val startPosition: Int? = null,
    /** A standalone collection has no neighbouring groups: going back from its first story restarts it. */
    @Expose @SerializedName("is_standalone") val isStandalone: Boolean? = null,
    @Expose @SerializedName("progress_color") val progressColor: ColorData? = null,
    @Expose @SerializedName("progress_bg_color") val progressBgColor: ColorData? = null,
    @Expose @SerializedName("impression_tracking_data") val impressionTrackingData: BaseTrackingData? = null
) : Serializable
