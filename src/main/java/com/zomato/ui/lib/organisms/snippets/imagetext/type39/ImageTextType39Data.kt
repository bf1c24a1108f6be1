package com.zomato.ui.lib.organisms.snippets.imagetext.type39

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.molecules.TextImageTagData

/**
 * Image-text type 39's card (written from its view): a large image with an overlay image, or a
 * small left image; tags; a struck-through price (subtitle) and four more subtitle rows; a
 * stepper, ratings, a tag on the image, a calorie card and a bottom right button.
 */
class ImageTextType39Data(
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    /** In dp. */
    @Expose @SerializedName("corner_radius") val cornerRadius: Float? = null,
    @Expose @SerializedName("secondary_click_action") val secondaryClickAction: ActionItemData? = null,
    @Expose @SerializedName("image") val imageData: ImageData? = null,
    @Expose @SerializedName("image_url") val imageUrl: String? = null,
    @Expose @SerializedName("tags") val tags: List<TagData>? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
    @Expose @SerializedName("subtitle2") val subtitle2: TextData? = null,
    @Expose @SerializedName("subtitle3") val subtitle3: TextData? = null,
    @Expose @SerializedName("subtitle4") val subtitle4: TextData? = null,
    @Expose @SerializedName("subtitle5") val subtitle5: TextData? = null,
    @Expose @SerializedName("stepper") val stepper: StepperData? = null,
    @Expose @SerializedName("image_tag") val imageTag: TagData? = null,
    @Expose @SerializedName("rating_items") val ratingItems: List<RatingSnippetItemData>? = null,
    @Expose @SerializedName("calorie_info") val imageTagData: TextImageTagData? = null,
    @Expose @SerializedName("bottom_right_button") val bottomRightButton: ButtonData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("tracking_data") val trackingData: BaseTrackingData? = null
) : InteractiveBaseSnippetData()
