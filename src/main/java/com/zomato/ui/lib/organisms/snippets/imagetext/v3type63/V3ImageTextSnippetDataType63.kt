/*
 * Holds the data for an image-and-text snippet with three optional sections: a top image, a middle
 * block with a title, two subtitles and a background color, and a bottom block with a list of info
 * items, a button, a top separator and a background color. Every property is nullable and defaults
 * to null, so a JSON key that is absent leaves that section or field null. Gson fills the
 * properties through their @SerializedName keys, and each nested class is Serializable so the
 * whole object can be serialized with its parent.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type63

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder

import java.io.Serializable

/**
 * Implements the recycler data interfaces so one instance can sit in a list adapter as a single
 * row; cornerRadius and shouldShowShadow apply to the snippet as a whole.
 */
data class V3ImageTextSnippetDataType63(
    @Expose @SerializedName("top_container") val topContainer: TopContainer? = null,
    @Expose @SerializedName("middle_container") val middleContainer: MiddleContainer? = null,
    @Expose @SerializedName("bottom_container") val bottomContainer: BottomContainer? = null,
    @Expose @SerializedName("corner_radius") val cornerRadius: Float? = null,
    @Expose @SerializedName("should_show_shadow") val shouldShowShadow: Boolean? = null,
): BaseSnippetData(), Serializable, RecyclerItemData, UniversalRvData, SpanLayoutHolder {

    data class TopContainer(
        @Expose @SerializedName("image") val image: ImageData2? = null
    ) : Serializable

    data class MiddleContainer(
        @Expose @SerializedName("title") val title: TextData2? = null,
        @Expose @SerializedName("subtitle1") val subtitle1: TextData2? = null,
        @Expose @SerializedName("subtitle2") val subtitle2: TextData2? = null,
        @Expose @SerializedName("bg_color") val bgColor: ColorData? = null
    ) : Serializable

    /**
     * The JSON key is "items" while the property is infoItems, so renaming the property is safe
     * only if the annotation keeps "items".
     */
    data class BottomContainer(
        @Expose @SerializedName("items") val infoItems: List<InfoItem>? = null,
        @Expose @SerializedName("bottom_button") val bottomButton: ButtonData? = null,
        @Expose @SerializedName("top_separator") val topSeparator: SnippetConfigSeparatorType? = null,
        @Expose @SerializedName("bg_color") val bgColor: ColorData? = null
    ) : Serializable

    /**
     * Each list entry pairs a title with an optional left-side image.
     */
    data class InfoItem(
        @Expose @SerializedName("title") val title: TextData2? = null,
        @Expose @SerializedName("left_image") val leftImage: ImageData2? = null,
    ) : Serializable

}
