/*
 * Holds the server-parsed content and layout settings for a text snippet: a title, a stack of
 * vertical subtitles, a right icon, background colour, corner radius and tap actions. Gson fills
 * the annotated fields from keys such as "vertical_subtitles", and the layout and spacing settings
 * are set in code. Through its interfaces, list and decoration code read its background colour,
 * spacing, border margins and secondary actions. The equality, hash and string methods all use the
 * same eleven constructor fields. They leave out the two interaction listeners.
 */
package com.zomato.ui.lib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfig
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.helper.BgColorProvider
import com.zomato.ui.lib.organisms.snippets.helper.BorderMarginHelper
import com.zomato.ui.lib.organisms.snippets.textsnippet.TextSnippetType3Interaction
import java.io.Serializable

/**
 * cornerRadius is private, so code outside the class never reads it directly. It still takes part
 * in equals, hashCode and toString. The two layout configs have no SerializedName, so Gson maps
 * them under their field names rather than snake_case keys.
 */
class TextSnippetType3Data(
    @Expose
    @SerializedName("title")
    val titleData: TextData? = null,
    @Expose
    @SerializedName("vertical_subtitles")
    val verticalSubtitles: List<TextData>? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("right_icon")
    val rightIcon: IconData? = null,
    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose
    @SerializedName("corner_radius")
    private var cornerRadius: Int? = null,
    val layoutConfigData: LayoutConfigData = LayoutConfigData(),
    var verticalSubtitleContainerLayoutConfigData: LayoutConfigData? = null,
    override var spacingConfiguration: SpacingConfig? = null,
    override var borderMarginConfiguration: BorderMarginHelper.BorderMarginConfig? = null
) : InteractiveBaseSnippetData(), RecyclerItemData, BgColorProvider, Serializable, ClickActionProvider,
    BorderMarginHelper.BorderMarginProvider, SpacingProvider
{
    /** What a tap on the snippet and on its secondary actions goes to (the generic listing sets them). */
    @Transient var primaryInteraction: TextSnippetType3Interaction? = null
    // Being transient, neither listener is written by Java serialization, and Gson skips it by
    // default. Neither listener is compared in equals, so items that differ only in listeners
    // count as equal.
    @Transient var secondaryInteraction: TextSnippetType3Interaction? = null

    // All four spacing getters pass straight to the inherited implementation without changing the
    // result.
    override fun getBottomSpacing(): Int = super.getBottomSpacing()
    override fun getLeftSpacing(): Int = super.getLeftSpacing()
    override fun getRightSpacing(): Int = super.getRightSpacing()
    override fun getTopSpacing(): Int = super.getTopSpacing()

    // Exposes the same list as secondaryClickActions, so null or empty input stays null or empty
    // here.
    override fun getActionItems(): List<ActionItemData>? {
        return secondaryClickActions
    }

    // Checks the fields in the same order as hashCode, so equal objects get equal hashes. Because
    // the type test is `is`, an instance of a subclass can also compare equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextSnippetType3Data) return false

        if (titleData != other.titleData) return false
        if (verticalSubtitles != other.verticalSubtitles) return false
        if (clickAction != other.clickAction) return false
        if (rightIcon != other.rightIcon) return false
        if (secondaryClickActions != other.secondaryClickActions) return false
        if (bgColor != other.bgColor) return false
        if (cornerRadius != other.cornerRadius) return false
        if (layoutConfigData != other.layoutConfigData) return false
        if (verticalSubtitleContainerLayoutConfigData != other.verticalSubtitleContainerLayoutConfigData) return false
        if (spacingConfiguration != other.spacingConfiguration) return false
        if (borderMarginConfiguration != other.borderMarginConfiguration) return false

        return true
    }

    // Null fields count as 0. For example, if every field is null except layoutConfigData with
    // hash h, the result stays 0 up to cornerRadius. It then becomes h, then 31h, 961h and finally
    // 29791h, wrapping on Int overflow.
    override fun hashCode(): Int {
        var result = titleData?.hashCode() ?: 0
        result = 31 * result + (verticalSubtitles?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (rightIcon?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (cornerRadius?.hashCode() ?: 0)
        // No null check is needed because layoutConfigData is non-null and defaults to a fresh
        // LayoutConfigData.
        result = 31 * result + layoutConfigData.hashCode()
        result = 31 * result + (verticalSubtitleContainerLayoutConfigData?.hashCode() ?: 0)
        result = 31 * result + (spacingConfiguration?.hashCode() ?: 0)
        result = 31 * result + (borderMarginConfiguration?.hashCode() ?: 0)
        return result
    }

    // Lists the same eleven fields as equals, including the private cornerRadius, and omits the
    // interaction listeners.
    override fun toString(): String {
        return "TextSnippetType3Data(titleData=" + titleData + ", verticalSubtitles=" + verticalSubtitles +
            ", clickAction=" + clickAction + ", rightIcon=" + rightIcon +
            ", secondaryClickActions=" + secondaryClickActions + ", bgColor=" + bgColor +
            ", cornerRadius=" + cornerRadius + ", layoutConfigData=" + layoutConfigData +
            ", verticalSubtitleContainerLayoutConfigData=" + verticalSubtitleContainerLayoutConfigData +
            ", spacingConfiguration=" + spacingConfiguration +
            ", borderMarginConfiguration=" + borderMarginConfiguration + ")"
    }

}
