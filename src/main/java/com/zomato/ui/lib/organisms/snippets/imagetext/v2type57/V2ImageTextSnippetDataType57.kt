package com.zomato.ui.lib.organisms.snippets.imagetext.v2type57

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.rescards.CardItem

/** Image-text v2 type 57: a title and subtitle over an image or a carousel of media, with a rating row and a tag. */
class V2ImageTextSnippetDataType57(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
    @Expose @SerializedName("image") val imageData: ImageData? = null,
    @Expose @SerializedName("media_list") val mediaList: List<MediaSnippetType1Data>? = null,
    @Expose @SerializedName("tag") val tagData: TagData? = null,
    @Expose @SerializedName("rating_snippet") val ratingSnippetData: RatingSnippetItemData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("secondary_click_action") val secondaryClickAction: ActionItemData? = null,
    @Expose @SerializedName("carousel_data") val carouselData: ZCarouselGalleryRvData? = null
) : InteractiveBaseSnippetData(), RecyclerItemData, CardItem {
    /** Whether the media carousel still scrolls by itself: a tap or a touch on it stops that. */
    @Transient var isAutoScrollEnabled: Boolean? = null

    /** A restaurant click hands the card on: its subtitle; it has no border colour or right button of its own. */
    override fun getBorderColor(): ColorData? = null

    override fun getSubtitle1(): TextData? = subtitle

    override fun getRightButton(): ToggleButtonData? = null
}
