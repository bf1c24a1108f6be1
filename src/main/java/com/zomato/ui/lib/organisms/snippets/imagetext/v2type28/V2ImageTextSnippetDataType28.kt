/*
 * Holds the parsed content of one image-and-text snippet: an image, a title, a subtitle and its
 * click actions. It also holds a background color and a span layout config, which carry no JSON
 * annotations and are set in code. The view's setData reads the image, title and subtitle from it,
 * while getActionItems exposes the secondary actions to the snippet interfaces it implements.
 * Value equality covers every constructor field, so two instances holding equal field values
 * compare equal and hash alike.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type28

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanCountProvider
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder

class V2ImageTextSnippetDataType28(
    @SerializedName("image") @Expose val imageData: ImageData? = null,
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle1") @Expose val subtitle: TextData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    private var bgColor: ColorData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null
) : InteractiveBaseSnippetData(), RecyclerItemData, ClickActionProvider, SpanCountProvider,
    SpanLayoutHolder
{
    // Returns the secondary actions list as is, so null stays null rather than becoming an empty
    // list.
    override fun getActionItems(): List<ActionItemData>? = secondaryClickActions

    fun getBgColor(): ColorData? = bgColor

    // The only way to change bgColor after construction; because equals and hashCode read bgColor,
    // a change also changes both.
    fun setBgColor(color: ColorData?) {
        bgColor = color
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is V2ImageTextSnippetDataType28) return false

        if (imageData != other.imageData) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (clickAction != other.clickAction) return false
        if (secondaryClickActions != other.secondaryClickActions) return false
        if (bgColor != other.bgColor) return false
        if (spanLayoutConfig != other.spanLayoutConfig) return false

        return true
    }

    // Folds the seven fields in declaration order with multiplier 31, a null field counting as 0.
    // With only title set, to a hash h, the result is 31^5·h, wrapping on Int overflow.
    override fun hashCode(): Int {
        var result = imageData?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (spanLayoutConfig?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "V2ImageTextSnippetDataType28(imageData=$imageData, title=$title, subtitle=$subtitle, clickAction=$clickAction, secondaryClickActions=$secondaryClickActions, bgColor=$bgColor, spanLayoutConfig=$spanLayoutConfig)"
}
