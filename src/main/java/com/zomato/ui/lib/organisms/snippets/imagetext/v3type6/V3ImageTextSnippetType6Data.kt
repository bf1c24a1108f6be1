package com.zomato.ui.lib.organisms.snippets.imagetext.v3type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable

/**
 * Image-text v3 type 6's card, as its view reads it: a tag, title and two subtitles on the card's
 * gradient (top corners [topRadius]), a middle row (image, title, two subtitles), a button and a
 * bottom strip, inside a border. JSON keys are guessed from the field names.
 */
class V3ImageTextSnippetType6Data(
    @Expose @SerializedName("tag") val tagData: TagData? = null,
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("subtitle1") val subtitle1Data: TextData? = null,
    @Expose @SerializedName("subtitle2") val subtitle2Data: TextData? = null,
    @Expose @SerializedName("middle_container") val middleContainerData: MiddleContainerData? = null,
    @Expose @SerializedName("button") val buttonData: ButtonData? = null,
    @Expose @SerializedName("gradient") val gradient: GradientColorData? = null,
    @Expose @SerializedName("top_radius") override var topRadius: Float? = null,
    @Expose @SerializedName("bottom_container") val bottomContainerData: BottomContainerData? = null,
    @Expose @SerializedName("border") override var border: Border? = null
) : BaseSnippetData(), RecyclerItemData {

    class MiddleContainerData(
        @Expose @SerializedName("image") val image: ImageData? = null,
        @Expose @SerializedName("title") val titleData: TextData? = null,
        @Expose @SerializedName("subtitle") val subtitleData: TextData? = null,
        @Expose @SerializedName("subtitle2") val subtitle2Data: TextData? = null
    ) : Serializable

    /** The bottom strip; [showShine] is cleared once its shine has played. */
    class BottomContainerData(
        @Expose @SerializedName("title") val titleData: TextData? = null,
        @Expose @SerializedName("separator_gradient") val separatorGradient: GradientColorData? = null,
        @Expose @SerializedName("bg_gradient") val backgroundGradient: GradientColorData? = null,
        @Expose @SerializedName("show_shine") var showShine: Boolean? = null
    ) : Serializable
}
