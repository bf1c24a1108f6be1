/*
 * Holds one type 19 gallery page as Gson reads it. Each field maps a JSON key through
 * @SerializedName, and @Expose marks every field for Gson's expose-only mode. All fields are
 * nullable and default to null, so a missing key leaves that part of the page empty instead of
 * failing. The class also serves as BaseSnippetData and RecyclerItemData for the snippet lists.
 * Because it is Serializable, Java serialization of a page succeeds only if every field's type is
 * serializable too.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer.ImageTagBottomContainer
import java.io.Serializable

/**
 * Image-text type 19, a gallery page: an image with title and subtitles over it, a tag, left and
 * right images, a bottom tag, the image-tag containers of each side, a rating row and a toggle
 * (bookmark) button.
 */
class ImageTextSnippetDataType19(
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("subtitle1") val subtitleData: TextData? = null,
    @Expose @SerializedName("subtitle2") val subtitle2Data: TextData? = null,
    @Expose @SerializedName("subtitle3") val subtitle3Data: TextData? = null,
    @Expose @SerializedName("image") val imageData: ImageData? = null,
    @Expose @SerializedName("tag") val tagData: TagData? = null,
    @Expose @SerializedName("left_image") val leftImageData: ImageData? = null,
    @Expose @SerializedName("right_image") val rightImageData: ImageData? = null,
    @Expose @SerializedName("bottom_tag") val bottomTagData: TagData? = null,
    @Expose @SerializedName("left_container") val leftContainer: ImageTagBottomContainer? = null,
    @Expose @SerializedName("right_container") val rightContainer: ImageTagBottomContainer? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("rating_snippets") val ratingSnippetItemData: List<RatingSnippetItemData>? = null,
    @Expose @SerializedName("toggle_button") val rightToggleButton: ToggleButtonData? = null
) : BaseSnippetData(), RecyclerItemData, Serializable {

    /**
     * withClickAction passes every other field positionally, in constructor order, so a new or
     * reordered constructor parameter must also be changed here, or it will be dropped or put in
     * the wrong place. The references are shared, not copied: both pages point to the same
     * TextData and ImageData instances. Only clickAction differs, and passing null gives a page
     * with no click action.
     */
    companion object {
        /** The same page with another click action (the generic form's gallery opener). */
        @JvmStatic
        fun withClickAction(data: ImageTextSnippetDataType19, clickAction: ActionItemData?) = ImageTextSnippetDataType19(
            data.titleData, data.subtitleData, data.subtitle2Data, data.subtitle3Data, data.imageData, data.tagData,
            data.leftImageData, data.rightImageData, data.bottomTagData, data.leftContainer, data.rightContainer, clickAction,
            data.ratingSnippetItemData, data.rightToggleButton
        )
    }
}
