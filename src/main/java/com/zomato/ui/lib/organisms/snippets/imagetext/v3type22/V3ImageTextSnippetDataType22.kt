/*
 * Holds the data for a type-22 image-text snippet row, read from JSON by Gson: title and
 * subtitles, accordion, stepper, image, button, left and right icons, top and bottom tags,
 * background, border and click actions. Each annotated field maps to the JSON key named in its
 * SerializedName. The image, button, icons, bgColor and border fields are vars, so they can be
 * reassigned after parsing. The other fields are vals.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type22

import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider2
import com.zomato.ui.atomiclib.data.interfaces.IconTagProvider
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder

/**
 * Every constructor parameter except secondaryClickActions defaults to null, so code building this
 * class directly must pass secondaryClickActions. stepperTextData is declared in the body, not in
 * the constructor. Because of that, the data-class equals, hashCode, copy and componentN functions
 * ignore it.
 */
data class V3ImageTextSnippetDataType22(
    @Expose @SerializedName("title")
    override val titleData: TextData? = null,

    @Expose @SerializedName("subtitle")
    override val subtitleData: TextData? = null,

    @Expose @SerializedName("subtitle2")
    override val subtitle2Data: TextData? = null,

    @Expose @SerializedName("right_subtitle")
    val rightSubtitleData: TextData? = null,

    @Expose @SerializedName("accordion")
    val accordionData: Accordion? = null,

    @Expose @SerializedName("stepper")
    val stepperData: StepperData? = null,

    @Expose @SerializedName("image")
    var image: ImageData? = null,

    @Expose @SerializedName("button")
    var button: ButtonData? = null,

    @Expose @SerializedName("left_icon")
    var leftIcon: IconData? = null,

    @Expose @SerializedName("right_icon")
    var rightIcon: IconData? = null,

    @Expose @SerializedName("bg_color")
    override var bgColor: ColorData? = null,

    @Expose @SerializedName("border")
    override var border: Border? = null,

    @Expose @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,

    @Expose @SerializedName("id")
    override val id: String? = null,

    @Expose @SerializedName("top_tag")
    val topTag: TagData? = null,

    @Expose @SerializedName("bottom_tag")
    val bottomTag: TagData? = null,

    override val secondaryClickActions: List<ActionItemData>?,

) : InteractiveBaseSnippetData(), ClickActionProvider2, BgColorProvider, IconTagProvider, UniversalRvData, SpanLayoutHolder{

    /** The style of the text shown beside the stepper (V3ImageTextViewRendererType22's stepper payloads). */
    @Expose @SerializedName("stepper_text")
    val stepperTextData: TextData? = null

    // Replaces the generated toString and lists the constructor properties in declaration order.
    // stepperTextData is not printed, and rightSubtitleData appears under the label
    // "rightSubtitle".
    override fun toString(): String {
        return "V3ImageTextSnippetDataType22(titleData=$titleData, subtitleData=$subtitleData, " +
                "subtitle2Data=$subtitle2Data, rightSubtitle=$rightSubtitleData, accordionData=$accordionData, " +
                "stepperData=$stepperData, image=$image, button=$button, leftIcon=$leftIcon, rightIcon=$rightIcon, " +
                "bgColor=$bgColor, border=$border, clickAction=$clickAction, id=$id, topTag=$topTag, " +
                "bottomTag=$bottomTag, secondaryClickActions=$secondaryClickActions)"
    }


}
