/*
 * Describes one restaurant card as Gson reads it from JSON, where each property is filled from the
 * key named in its SerializedName annotation. The card's images, tags, ratings, bottom strip,
 * button and click action are nested models, and the bottom strip is BottomContainerData. Every
 * property defaults to null, so a key missing from the payload leaves its property null, and
 * readers must handle that. The class also takes tracking state from BaseTrackingData and the card
 * contract from RestaurantCardData.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type10

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.organisms.snippets.rescards.RestaurantCardData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * Since every constructor parameter has a default, Kotlin also emits a no-argument constructor, so
 * Gson can build an instance and leave absent keys at null. If the Gson instance is set to skip
 * fields without Expose, bottom_left_image is never read, and bottomLeftImage stays null. The
 * generated equals and hashCode use only these constructor properties, not state held in
 * BaseTrackingData. labelsArray, topContainer, clickAction and isInActive are var, so changing
 * them after the card is placed in a hash-based collection changes its hash.
 */
data class V2RestaurantCardType10Data(

    @SerializedName("vertical_subtitles")
    @Expose
    override val verticalSubtitles: List<VerticalSubtitleListingData>? = null,

    @SerializedName("labels_array")
    @Expose
    var labelsArray: List<TextData2>? = null,

    @SerializedName("top_container")
    @Expose
    var topContainer: TagData? = null,

    @SerializedName("bottom_right_icon")
    @Expose
    val rightIcon: IconData? = null,

    @SerializedName("bottom_container")
    @Expose
    val bottomContainer: BottomContainerData? = null,

    @SerializedName("rating_snippets")
    @Expose
    val ratingSnippetItemData: List<RatingSnippetItemData>? = null,

    @SerializedName("image")
    @Expose
    val image: ImageData2? = null,

    // Not marked @Expose, unlike the other fields
    @SerializedName("bottom_left_image")
    val bottomLeftImage: ImageData2? = null,

    @SerializedName("snippet_result_object")
    @Expose
    val snippetResultObject: SnippetResponseData? = null,

    @SerializedName("border")
    @Expose
    val border: Border? = null,

    @SerializedName("corner_radius")
    @Expose
    val cornerRadius: Int? = null,

    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,

    @SerializedName("click_action")
    @Expose
    var clickAction: ActionItemData? = null,

    @Expose
    @SerializedName("is_inactive")
    var isInActive: Boolean? = null,

    @Expose
    @SerializedName("is_ad")
    val isAd: Boolean? = null,

    @SerializedName("left_image")
    @Expose
    val leftImage: ImageData2? = null,

    @SerializedName("bottom_button")
    @Expose
    val bottomButton: ButtonData? = null

) : BaseTrackingData(), RestaurantCardData, Serializable {
    // Lists all 17 constructor properties in declaration order, matching the form of a generated
    // data-class toString. State inherited from BaseTrackingData is left out, so two cards that
    // differ only in tracking data print the same text.
    override fun toString(): String = "V2RestaurantCardType10Data(verticalSubtitles=${verticalSubtitles}, " +
            "labelsArray=$labelsArray, " +
            "topContainer=$topContainer, " +
            "rightIcon=$rightIcon, " +
            "bottomContainer=$bottomContainer, " +
            "ratingSnippetItemData=$ratingSnippetItemData, " +
            "image=$image, " +
            "bottomLeftImage=$bottomLeftImage, " +
            "snippetResultObject=$snippetResultObject, " +
            "border=$border, " +
            "cornerRadius=$cornerRadius, " +
            "bgColor=$bgColor, " +
            "clickAction=$clickAction, " +
            "isInActive=$isInActive, " +
            "isAd=$isAd, " +
            "leftImage=$leftImage, " +
            "bottomButton=$bottomButton" +
            ")"
}
