/*
 * Describes the top section of an order history snippet as parsed by Gson. It holds several title
 * texts, a main and a secondary image, a tag, two image tags, a right-side button, a background
 * color, a separator and click actions. Fields marked override supply properties declared by
 * InteractiveBaseSnippetData and the color-provider interfaces.
 */
package com.zomato.ui.lib.organisms.snippets.orderhistory.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider2
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import java.io.Serializable

/**
 * Every field is nullable and defaults to null, so absent keys parse cleanly. The key subtitle1
 * feeds the shared subtitleData property, while subtitle2 keeps its own field. image_tag and
 * image_tag_v2 land in separate fields. bgColor is the only var, so the color can be replaced
 * after parsing, and that change also alters this data class's equals and hashCode results.
 */
data class OrderHistorySnippetType2TopContainer(

    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,

    @SerializedName("left_title")
    @Expose
    val leftTitleData: TextData? = null,

    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData? = null,

    @SerializedName("subtitle2")
    @Expose
    val subtitle2Data: TextData? = null,

    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null,

    @SerializedName("secondary_image")
    @Expose
    val secondaryImageData: ImageData? = null,

    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,

    @SerializedName("tag")
    @Expose
    val tag: TagData? = null,

    @SerializedName("right_title")
    @Expose
    val rightTitleData: TextData? = null,

    @SerializedName("image_tag")
    @Expose
    val imageTag: ImageData? = null,

    @SerializedName("image_tag_v2")
    @Expose
    val imageTag2: ImageData? = null,

    @SerializedName("right_button")
    @Expose
    val rightButton: ButtonData? = null,

    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,

    @SerializedName("separator")
    @Expose
    val topContainerSeparator: SnippetConfigSeparator? = null,

    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null

) : InteractiveBaseSnippetData(), BgColorProvider2, BgColorProvider, Serializable
