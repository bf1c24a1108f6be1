/*
 * Holds the fields of one text snippet of this type, mapped from JSON by Gson: three text slots, a
 * right button, an optional top-right button, a click action, and background, border, corner and
 * spacing styling. The annotated fields are filled from their serialized keys, while
 * bgSnippetColor, spacingConfiguration and layoutConfigData carry no annotation. equals, hashCode
 * and toString all cover the same thirteen constructor values and leave out the startShimmer flag.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider2
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfig2
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider

/**
 * The parameters with defaults (click action, border colour and width, corner radius, layout
 * config) may be omitted by Kotlin callers. All the others must be passed, even if only as null.
 */
class TextSnippetType4Data(
    @SerializedName("title") @Expose override val titleData: TextData2?,
    @SerializedName("subtitle") @Expose override val subtitleData: TextData2?,
    @SerializedName("subtitle2") @Expose override val subtitle2Data: TextData2?,
    @SerializedName(
        "click_action"
    ) @Expose private val actionItemData: ActionItemData? = null,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData?,
    @SerializedName("top_right_button") @Expose val topRightButtonData: ButtonData?,
    @SerializedName("right_button") @Expose val rightButtonData: ButtonData?,
    @SerializedName("border_color") @Expose val borderColor: ColorData? = null,
    @SerializedName("border_width") @Expose val borderWidth: Int? = null,
    @SerializedName("corner_radius") @Expose var cornerRadius: Int? = null,
    val bgSnippetColor: ColorData?,
    override val spacingConfiguration: SpacingConfig2?,
    val layoutConfigData: LayoutConfigData? = null
) : BaseSnippetData(), RecyclerItemData, BgColorProvider, SpacingProvider, ClickActionProvider2 {

    /** Whether the subtitle's placeholder shimmers, while the page loads the value it stands for. */
    @SerializedName("start_shimmer") @Expose
    var startShimmer: Boolean? = null


    /**
     * Two instances are equal when each of the thirteen constructor values is equal. startShimmer
     * is not compared, so instances that differ only in that flag are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Any other type, including null, is unequal. The class is final, so no subclass can pass
        // this check.
        if (other !is TextSnippetType4Data) return false
        // Kotlin's == is null-safe here: two nulls are equal, and a null against a value is not.
        return titleData == other.titleData &&
                subtitleData == other.subtitleData &&
                subtitle2Data == other.subtitle2Data &&
                actionItemData == other.actionItemData &&
                bgColor == other.bgColor &&
                topRightButtonData == other.topRightButtonData &&
                rightButtonData == other.rightButtonData &&
                borderColor == other.borderColor &&
                borderWidth == other.borderWidth &&
                cornerRadius == other.cornerRadius &&
                bgSnippetColor == other.bgSnippetColor &&
                spacingConfiguration == other.spacingConfiguration &&
                layoutConfigData == other.layoutConfigData
    }

    /**
     * Folds the same values that equals compares, with multiplier 31 and 0 for any null, so equal
     * instances get equal hashes.
     */
    override fun hashCode(): Int {
        var i = titleData?.hashCode() ?: 0
        // For example, if titleData hashes to 5, subtitleData to 2 and every later value is null,
        // i becomes 31*5+2 = 157. The eleven later lines then each multiply by 31, and Int
        // arithmetic wraps silently on overflow.
        i = 31 * i + (subtitleData?.hashCode() ?: 0)
        i = 31 * i + (subtitle2Data?.hashCode() ?: 0)
        i = 31 * i + (actionItemData?.hashCode() ?: 0)
        i = 31 * i + (bgColor?.hashCode() ?: 0)
        i = 31 * i + (topRightButtonData?.hashCode() ?: 0)
        i = 31 * i + (rightButtonData?.hashCode() ?: 0)
        i = 31 * i + (borderColor?.hashCode() ?: 0)
        i = 31 * i + (borderWidth?.hashCode() ?: 0)
        i = 31 * i + (cornerRadius?.hashCode() ?: 0)
        i = 31 * i + (bgSnippetColor?.hashCode() ?: 0)
        i = 31 * i + (spacingConfiguration?.hashCode() ?: 0)
        i = 31 * i + (layoutConfigData?.hashCode() ?: 0)
        return i
    }

    /**
     * Prints the thirteen values in declaration order, each through its own toString, so a null
     * prints as null. startShimmer is not printed.
     */
    override fun toString(): String {
        val builder = StringBuilder("TextSnippetType4Data(")
        builder.append("titleData=$titleData, ")
        builder.append("subtitleData=$subtitleData, ")
        builder.append("subtitle2Data=$subtitle2Data, ")
        builder.append("actionItemData=$actionItemData, ")
        builder.append("bgColor=$bgColor, ")
        builder.append("topRightButtonData=$topRightButtonData, ")
        builder.append("rightButtonData=$rightButtonData, ")
        builder.append("borderColor=$borderColor, ")
        builder.append("borderWidth=$borderWidth, ")
        builder.append("cornerRadius=$cornerRadius, ")
        builder.append("bgSnippetColor=$bgSnippetColor, ")
        builder.append("spacingConfiguration=$spacingConfiguration, ")
        builder.append("layoutConfigData=$layoutConfigData")
        builder.append(")")
        return builder.toString()
    }
}
