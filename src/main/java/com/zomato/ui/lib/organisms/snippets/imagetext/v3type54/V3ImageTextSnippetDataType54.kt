/*
 * Holds the content of one image-and-text snippet card, read from JSON by Gson through the
 * @SerializedName keys, and hands it to list code through the provider and holder interfaces it
 * implements. The outer class carries the card's image, tags, colours, actions and layout values.
 * The nested BottomContainerData groups the title, subtitles, tag, button and stepper of the
 * card's lower section. bgColor, cornerRadius, bottomContainer, ratingSnippetData and
 * spanLayoutConfig are var, so they can be replaced after parsing; all other fields are fixed once
 * built.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type54

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.zomato.ui.atomiclib.data.interfaces.IconTagProvider
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.helper.SpanCountProvider
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder

import java.io.Serializable

class V3ImageTextSnippetDataType54(
        @Expose
        @SerializedName(value = "id", alternate = ["identifier"])
        override val id: String? = null,
        @Expose
        @SerializedName("image")
        override val imageData: ImageData? = null,
        @Expose
        @SerializedName("bg_color")
        override var bgColor: ColorData? = null,
        override val spacingConfiguration: SpacingConfigData? = null,
        @Expose
        @SerializedName("tag")
        val tag: TagData? = null,
        @Expose
        @SerializedName("tag2")
        val tag2: TagData? = null,
        @Expose
        @SerializedName("bottom_image")
        val bottomImage: ImageData? = null,
        @Expose
        @SerializedName("click_action")
        override val clickAction: ActionItemData? = null,
        @Expose
        @SerializedName("secondary_click_actions")
        override val secondaryClickActions : List<ActionItemData>? = null,
        @Expose
        @SerializedName("corner_radius")
        var cornerRadius: Int? = null,
        @Expose
        @SerializedName("gradient")
        val gradient: GradientColorData? = null,
        @Expose
        @SerializedName("shadow_color")
        val shadowColorData: ColorData? = null,
        @Expose
        @SerializedName("bottom_container")
        var bottomContainer: BottomContainerData? = null,
        @Expose
        @SerializedName("border_color")
        val borderColorData: ColorData? = null,
        val imageHeight: Int = Int.MIN_VALUE,
        override var spanLayoutConfig: SpanLayoutConfig? = null,
        @Expose
        @SerializedName("metadata")
        private val metadata: Any? = null,
        @Expose
        @SerializedName("rating_snippet")
        var ratingSnippetData: RatingSnippetItemData? = null,
        @Expose
        @SerializedName("top_left_image")
        val topLeftImageData: ImageData? = null,
        val quantity: Int = 0,
        @Expose
        @SerializedName("top_left_image_elevation")
        val topLeftImageElevation: Float? = null
) : InteractiveBaseSnippetData(),
    BgColorProvider, IconTagProvider, RecyclerItemData,
    SpanLayoutHolder, SpacingProvider, SpanCountProvider,
    ImageDataProvider {

    // A per-instance constant equal to Int.MIN_VALUE, the same value imageHeight defaults to and
    // distinct from quantity's default of 0. It is not a constructor parameter, so no input can
    // change it.
    val sentinelQuantity : Int = Int.MIN_VALUE

    // bgData is the only parameter without a default, so Kotlin callers must pass it, even if only
    // as null. As a Serializable class, Java serialization of it also needs every non-null field
    // value to be serializable.
    data class BottomContainerData(
            @Expose
            @SerializedName("title")
            val titleData: TextData? = null,
            @Expose
            @SerializedName("subtitle1")
            val subtitle1Data: TextData? = null,
            @Expose
            @SerializedName("subtitle2")
            val subtitle2Data: TextData? = null,
            @Expose
            @SerializedName("tag")
            val tag: TagData? = null,
            @Expose
            @SerializedName("bg_color")
            val bgData: ColorData?,
            @Expose
            @SerializedName("corner_radius")
            val cornerRadius: Int? = null,
            @Expose
            @SerializedName("border_color")
            val borderColor: ColorData? = null,
            @Expose
            @SerializedName("button")
            val buttonData: ButtonData? = null,
            @Expose
            @SerializedName("stepper")
            val stepperData: StepperData? = null
    ) : Serializable
}
