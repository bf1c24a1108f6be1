package com.zomato.ui.lib.organisms.snippets.rescards.v2type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData
import com.zomato.ui.atomiclib.utils.ContentDescriptionProvider
import java.io.Serializable

/** The right block of a type 4 restaurant card: a coloured top half over a bottom half, one click action. */
data class BlockContainerData(
    @Expose @SerializedName("primary_element") val primaryElement: Element? = null,
    @Expose @SerializedName("secondary_element") val secondaryElement: Element? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("accessibility_info") override val contentDescription: AccessibilityVoiceOverData? = null
) : ContentDescriptionProvider, Serializable {

    /** One half of the block: its texts, fill and border colours. */
    data class Element(
        @Expose @SerializedName("title") val titleData: TextData? = null,
        @Expose @SerializedName("subtitle") val subtitleData: TextData? = null,
        @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
        @Expose @SerializedName("border_color") val bgColorBorder: ColorData? = null
    ) : Serializable
}
