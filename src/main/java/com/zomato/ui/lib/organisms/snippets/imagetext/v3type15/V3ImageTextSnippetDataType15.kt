/*
 * Holds the parsed data for one type-15 image-text snippet: title, subtitle, top title and image,
 * a corner radius and an elevation, a top tag, a right container and a bottom container, plus
 * primary and secondary click actions. The JSON keys in each @SerializedName map onto these
 * properties, and the nested container and tag types are defined in the sibling files. The
 * renderer in this package is registered for this class. equals, hashCode and toString are
 * hand-written over the same eleven properties, so a new property must be added to all three.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type15

import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider2
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder

/**
 * secondaryClickActions is the only parameter with no default, so Kotlin code that builds this
 * class must pass it, even if only as null.
 */
class V3ImageTextSnippetDataType15(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,

    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null,

    @SerializedName("corner_radius")
    @Expose
    var cornerRadius: Int? = null,

    @SerializedName("top_title")
    @Expose
    var topTitleData: TextData? = null,

    @SerializedName("right_container")
    @Expose
    var rightContainer: V3ImageTextSnippetDataType15RightContainer? = null,

    @SerializedName("bottom_container")
    @Expose
    var bottomContainer: V3ImageTextSnippetDataType15BottomContainer? = null,

    @SerializedName("image")
    @Expose
    var image: ImageData? = null,

    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,

    @SerializedName("top_tag")
    @Expose
    var topTag: V3ImageTextSnippetDataType15TopTag? = null,

    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>?,

    @SerializedName("elevation")
    @Expose
    val elevation: Int? = null
) : InteractiveBaseSnippetData(), RecyclerItemData, BgColorProvider2, SpanLayoutHolder{

    /**
     * Value equality over every property, checked in declaration order. super.equals is not
     * called, so nothing held by InteractiveBaseSnippetData takes part. Lists compare element by
     * element in order, and a null list is not equal to an empty one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is V3ImageTextSnippetDataType15) return false

        if (titleData != other.titleData) return false
        if (subtitleData != other.subtitleData) return false
        if (cornerRadius != other.cornerRadius) return false
        if (topTitleData != other.topTitleData) return false
        if (rightContainer != other.rightContainer) return false
        if (bottomContainer != other.bottomContainer) return false
        if (image != other.image) return false
        if (clickAction != other.clickAction) return false
        if (topTag != other.topTag) return false
        if (secondaryClickActions != other.secondaryClickActions) return false
        if (elevation != other.elevation) return false

        return true
    }

    /**
     * Folds each property in the same order as equals with the usual 31 multiplier, counting null
     * as 0, so equal objects hash alike. For example, if everything is null except an empty
     * secondaryClickActions (hash 1) and elevation = 4, the result is 31 * 1 + 4 = 35. The var
     * properties can change after construction, and that changes this hash for an object already
     * stored in a hash set or map.
     */
    override fun hashCode(): Int {
        var result = titleData?.hashCode() ?: 0
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (cornerRadius?.hashCode() ?: 0)
        result = 31 * result + (topTitleData?.hashCode() ?: 0)
        result = 31 * result + (rightContainer?.hashCode() ?: 0)
        result = 31 * result + (bottomContainer?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (topTag?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        result = 31 * result + (elevation?.hashCode() ?: 0)
        return result
    }

    /**
     * Null properties print as the text null, because StringBuilder.append(Object) writes null
     * that way.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append("V3ImageTextSnippetDataType15(titleData=")
        builder.append(titleData)
        builder.append(", subtitleData=")
        builder.append(subtitleData)
        builder.append(", cornerRadius=")
        builder.append(cornerRadius)
        builder.append(", topTitleData=")
        builder.append(topTitleData)
        builder.append(", rightContainer=")
        builder.append(rightContainer)
        builder.append(", bottomContainer=")
        builder.append(bottomContainer)
        builder.append(", image=")
        builder.append(image)
        builder.append(", clickAction=")
        builder.append(clickAction)
        builder.append(", topTag=")
        builder.append(topTag)
        builder.append(", secondaryClickActions=")
        builder.append(secondaryClickActions)
        builder.append(", elevation=")
        builder.append(elevation)
        builder.append(")")
        return builder.toString()
    }
}
