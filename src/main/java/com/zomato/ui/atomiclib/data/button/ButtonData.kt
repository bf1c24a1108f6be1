/*
 * Models a server-driven button that Gson fills from JSON: text, subtext, icons, colors,
 * gradients, a loader, an underline style and click actions. Extending InteractiveBaseSnippetData
 * supplies the click-action contract, and identificationData satisfies IdentificationDataProvider.
 * Most fields map to the JSON key named in @SerializedName. layoutConfig and styledText have no
 * such mapping and are left for code to set. PillButtonData subclasses it, so anything added here
 * also reaches pill buttons.
 */
package com.zomato.ui.atomiclib.data.button

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.IdentificationDataProvider
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.FontData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.ProgressBarData

import java.io.Serializable

open class ButtonData : InteractiveBaseSnippetData(), IdentificationDataProvider, Serializable {
    /** The server's identity of the button, by which a dialog's buttons are told apart. */
    @SerializedName("identity")
    @Expose
    override var identificationData: IdentificationData? = null

    @SerializedName("prefix_icon")
    @Expose
    var prefixIcon: IconData? = null

    /**
     * Private with no accessor in this class, so only reflection such as Gson's writes or reads
     * it.
     */
    @SerializedName("prefix_image")
    @Expose
    private var prefixImage: ImageData2? = null

    /**
     * An Int flag rather than a Boolean; it stays 0 when the JSON omits the key, and this class
     * does not interpret other values.
     */
    @SerializedName("is_action_disabled")
    @Expose
    var actionDisabled: Int = 0


    @SerializedName("click_action")
    @Expose
    override var clickAction: ActionItemData? = null

    @SerializedName("underline")
    @Expose
    var underline: UnderlineButtonData? = null

    @SerializedName("secondary_click_actions")
    @Expose
    override var secondaryClickActions: List<ActionItemData>? = null

    /**
     * Returns only secondaryClickActions; the primary clickAction is not included in this list.
     */
    override fun getActionItems(): List<ActionItemData>? {
        return secondaryClickActions
    }

    @SerializedName("gradient")
    @Expose
    var gradient: GradientColorData? = null

    @SerializedName("text_gradient")
    @Expose
    var textGradient: GradientColorData? = null

    @SerializedName("is_markdown")
    @Expose
    var isMarkdown: Int? = null


    @SerializedName("text")
    @Expose
    var text: String? = null

    /**
     * Defaults to CENTER when the key is absent, but the nullable type lets an explicit JSON null
     * replace that default.
     */
    @SerializedName("alignment")
    @Expose
    var alignment: ButtonAlignment? = ButtonAlignment.CENTER

    @JvmField
    var layoutConfig: LayoutConfigData? = null

    @SerializedName("subtext")
    @Expose
    var subtext: String? = null
    /**
     * A CharSequence can hold spanned, formatted text, which plain JSON strings in text cannot
     * carry.
     */
    @JvmField
    var styledText: CharSequence? = null

    @SerializedName("type")
    @Expose
    var type: String? = null

    @SerializedName("loader_data")
    @Expose
    var loaderData: ProgressBarData? = null

    @SerializedName("size")
    @Expose
    var size: String? = null

    @SerializedName("font")
    @Expose
    var font: FontData? = null

    @SerializedName("color")
    @Expose
    var color: ColorData? = null

    @SerializedName("bg_color")
    @Expose
    var bgColor: ColorData? = null

    @SerializedName("border_color")
    @Expose
    var borderColor: ColorData? = null

    @SerializedName("suffix_icon")
    @Expose
    var suffixIcon: IconData? = null

    companion object
}
