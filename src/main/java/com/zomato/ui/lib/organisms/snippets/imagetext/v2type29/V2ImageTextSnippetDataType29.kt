/*
 * Holds the parsed content of a richer image-and-text snippet: four images, a title, two
 * subtitles, background and border colors, click actions and layout config. Gson fills the
 * annotated fields from keys such as bg_image and subtitle2, while layoutConfigData and
 * shouldOverrideBgImageVisibility carry no annotations. bgColor is private and exposed only
 * through a getter, with no setter, unlike the type 28 data class. equals, hashCode and toString
 * all cover the same thirteen constructor fields.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type29

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder

class V2ImageTextSnippetDataType29(
    @SerializedName("image") @Expose val imageData: ImageData? = null,
    @SerializedName("right_image") @Expose val rightImageData: ImageData? = null,
    @SerializedName("bg_image") @Expose val bgImageData: ImageData? = null,
    @SerializedName("top_image") @Expose val topImageData: ImageData? = null,
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle1") @Expose val subtitle: TextData? = null,
    @SerializedName("subtitle2") @Expose val subtitle2: TextData? = null,
    @SerializedName("bg_color") @Expose private var bgColor: ColorData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("border_color") @Expose val borderColor: ColorData? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    val layoutConfigData: LayoutConfigData? = null,
    val shouldOverrideBgImageVisibility: Boolean? = false
) : InteractiveBaseSnippetData(), RecyclerItemData,
    SpanLayoutHolder
{

    // Read-only access to the private bgColor, which is filled from the bg_color key.
    fun getBgColor(): ColorData? = bgColor

    // Overrides getActionItems with the secondary actions list, returning null when none were
    // given.
    override fun getActionItems(): List<ActionItemData>? = secondaryClickActions

    // Compares fields one by one after an identity fast path. shouldOverrideBgImageVisibility is a
    // nullable Boolean, so a value left null differs from the default false.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is V2ImageTextSnippetDataType29) return false

        if (imageData != other.imageData) return false
        if (rightImageData != other.rightImageData) return false
        if (bgImageData != other.bgImageData) return false
        if (topImageData != other.topImageData) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (subtitle2 != other.subtitle2) return false
        if (bgColor != other.bgColor) return false
        if (clickAction != other.clickAction) return false
        if (borderColor != other.borderColor) return false
        if (secondaryClickActions != other.secondaryClickActions) return false
        if (layoutConfigData != other.layoutConfigData) return false
        if (shouldOverrideBgImageVisibility != other.shouldOverrideBgImageVisibility) return false

        return true
    }

    // Combines the fields in declaration order with multiplier 31, nulls counting as 0. With every
    // other field null and shouldOverrideBgImageVisibility at its default false, only the last
    // step contributes: Boolean's hash of false, 1237, gives a result of 1237. True gives 1231 and
    // null gives 0.
    override fun hashCode(): Int {
        var result = imageData?.hashCode() ?: 0
        result = 31 * result + (rightImageData?.hashCode() ?: 0)
        result = 31 * result + (bgImageData?.hashCode() ?: 0)
        result = 31 * result + (topImageData?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (subtitle2?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (borderColor?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        result = 31 * result + (layoutConfigData?.hashCode() ?: 0)
        result = 31 * result + (shouldOverrideBgImageVisibility?.hashCode() ?: 0)
        return result
    }

    // Lists all thirteen fields in declaration order, bgColor included although it is private.
    override fun toString(): String {
        return "V2ImageTextSnippetDataType29(imageData=$imageData, rightImageData=$rightImageData, bgImageData=$bgImageData, topImageData=$topImageData, title=$title, subtitle=$subtitle, subtitle2=$subtitle2, bgColor=$bgColor, clickAction=$clickAction, borderColor=$borderColor, secondaryClickActions=$secondaryClickActions, layoutConfigData=$layoutConfigData, shouldOverrideBgImageVisibility=$shouldOverrideBgImageVisibility)"
    }
}
