/*
 * Holds the content of one type-14 image-text snippet, filled from JSON by Gson through the
 * @SerializedName keys on each constructor property. Many properties override members of its
 * supertypes, so shared snippet code can read title, subtitle, image, tag, gradient and actions
 * without knowing this concrete type. The same instance is what every
 * ImageTextType14ActionListener callback receives.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.AddDisputeAction
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider2
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.IconTagData
import com.zomato.ui.lib.snippets.ZIconWithTextData
import java.io.Serializable

data class V2ImageTextSnippetDataType14(
        @Expose @SerializedName("title") override val titleData: TextData? = null,
        @Expose @SerializedName("subtitle1") override val subtitleData: TextData? = null,
        @Expose @SerializedName("image") override val imageData: ImageData? = null,
        @Expose @SerializedName("image2") val image2Data: ImageData? = null,
        @Expose @SerializedName("tag") override val tagData: TagData? = null,
        @Expose @SerializedName("tag2") val iconTagData: IconTagData? = null,
        @Expose @SerializedName("button") val button: ButtonData? = null,
        @Expose @SerializedName("subtitles_list") val verticalSubtitle: List<ZIconWithTextData>? = null,
        @Expose @SerializedName("gradient") override var gradientColorData: GradientColorData? = null,
        @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
        @Expose @SerializedName("should_disable_separator") val shouldDisableSeparator: Boolean? = null,
        var layoutConfig: LayoutConfigData? = null,
        val subtitleTailButton: ButtonData? = null,
        val customTrackingData: CustomTrackingData? = null,
        @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null
) : InteractiveBaseSnippetData(),BgColorProvider2, BgColorProvider, Serializable, AddDisputeAction, RecyclerItemData, SpanLayoutHolder {

    /**
     * Every field is nullable, and it is Serializable so it can travel inside the Serializable
     * snippet that holds it.
     */
    data class CustomTrackingData(
            val orderType: String? = null,
            val resId: Int? = null,
            val voucherCode: String? = null,
            val index : Int? = null) : Serializable
}
