/*
 * Holds the display data for one image-and-text snippet: an image, a title, four subtitle lines, a
 * top-left tag, top and bottom tag lists, a background colour, a bottom-left container and click
 * actions. Instances serve as recycler items and carry span-layout details through the implemented
 * interfaces. Equality, hashing and the string form are written out by hand over the same fourteen
 * constructor properties in the same order. Any added property must therefore be added to all
 * three, or equal objects could hash differently.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type40

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder

data class ZV3ImageTextSnippetDataType40(
    val image: ImageData? = null,
    val titleData: TextDataFactory? = null,
    val subtitleData: TextDataFactory? = null,
    val subtitle2Data: TextDataFactory? = null,
    val subtitle3Data: TextDataFactory? = null,
    val subtitle4Data: TextDataFactory? = null,
    val shouldAddMargin: Boolean? = null,
    val topLeftTag: TagData? = null,
    val bgColor: ColorData? = null,
    val bottomLeftContainerData: ZV3Type40BottomLeftContainerData? = null,
    val topTagsData: List<TagData>? = null,
    val bottomTagsData: List<TagData>? = null,
    override val clickAction: ActionItemData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
) : InteractiveBaseSnippetData(), RecyclerItemData, SpanLayoutHolder {

    /**
     * Returns false at the first property that differs, checking in declaration order. Two null
     * values count as a match, and the tag and action lists compare element by element in order.
     * Only the constructor properties are compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        // A data class is final, so this check accepts only this exact class.
        if (other !is ZV3ImageTextSnippetDataType40) {
            return false
        }

        val type = other

        if (image != type.image) {
            return false
        }

        if (titleData != type.titleData) {
            return false
        }

        if (subtitleData != type.subtitleData) {
            return false
        }

        if (subtitle2Data != type.subtitle2Data) {
            return false
        }

        if (subtitle3Data != type.subtitle3Data) {
            return false
        }

        if (subtitle4Data != type.subtitle4Data) {
            return false
        }

        if (shouldAddMargin != type.shouldAddMargin) {
            return false
        }

        if (topLeftTag != type.topLeftTag) {
            return false
        }

        if (bgColor != type.bgColor) {
            return false
        }

        if (bottomLeftContainerData != type.bottomLeftContainerData) {
            return false
        }

        if (topTagsData != type.topTagsData) {
            return false
        }

        if (bottomTagsData != type.bottomTagsData) {
            return false
        }

        if (clickAction != type.clickAction) {
            return false
        }

        if (secondaryClickActions != type.secondaryClickActions) {
            return false
        }

        return true
    }

    /**
     * Folds each property's hash into the running result as 31 * result + hash, and a null
     * property adds 0. For example, an image hash of 7 and a titleData hash of 2 give 7 * 31 + 2 =
     * 219 after the titleData step. Each later step multiplies by 31 again, and Int arithmetic
     * wraps silently on overflow.
     */
    override fun hashCode(): Int {
        var result = image?.hashCode() ?: 0
        result = 31 * result + (titleData?.hashCode() ?: 0)
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (subtitle2Data?.hashCode() ?: 0)
        result = 31 * result + (subtitle3Data?.hashCode() ?: 0)
        result = 31 * result + (subtitle4Data?.hashCode() ?: 0)
        result = 31 * result + (shouldAddMargin?.hashCode() ?: 0)
        result = 31 * result + (topLeftTag?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (bottomLeftContainerData?.hashCode() ?: 0)
        result = 31 * result + (topTagsData?.hashCode() ?: 0)
        result = 31 * result + (bottomTagsData?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)

        return result
    }

    /**
     * Prints every property in declaration order through each value's own toString, so a null
     * property shows as the text null.
     */
    override fun toString(): String {
        return ("ZV3ImageTextSnippetDataType40(image=" + image + ", titleData=" + titleData + ", subtitleData=" + subtitleData + ", subtitle2Data=" + subtitle2Data + ", subtitle3Data=" + subtitle3Data + ", subtitle4Data=" + subtitle4Data + ", shouldAddMargin=" + shouldAddMargin + ", topLeftTag=" + topLeftTag + ", bgColor=" + bgColor + ", bottomLeftContainerData=" + bottomLeftContainerData + ", topTagsData=" + topTagsData + ", bottomTagsData=" + bottomTagsData + ", clickAction=" + clickAction + ", secondaryClickActions=" + secondaryClickActions + ")")
    }

    companion object
}
