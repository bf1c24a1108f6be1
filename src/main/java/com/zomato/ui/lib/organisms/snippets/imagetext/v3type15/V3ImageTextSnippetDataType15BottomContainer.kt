/*
 * Holds the bottom section of the type-15 snippet: a title, a subtitle, a list of rating snippets
 * and a top separator, read from the JSON keys in each @SerializedName. Java serialization of an
 * instance succeeds only if the nested TextData, RatingSnippetItemData and SnippetConfigSeparator
 * values are serializable too. Value equality and the string form are hand-written over the same
 * four properties.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type15

import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider2
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator

import java.io.Serializable

class V3ImageTextSnippetDataType15BottomContainer(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,

    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null,

    @SerializedName("rating_snippets")
    @Expose
    val ratingSnippetItemData: List<RatingSnippetItemData>? = null,

    @SerializedName("top_separator")
    @Expose
    val bottomTopSeparator: SnippetConfigSeparator? = null
): Serializable, BgColorProvider2  {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is V3ImageTextSnippetDataType15BottomContainer) return false

        if (titleData != other.titleData) return false
        if (subtitleData != other.subtitleData) return false
        // List equality is positional, so the same ratings in another order make two containers
        // unequal.
        if (ratingSnippetItemData != other.ratingSnippetItemData) return false
        if (bottomTopSeparator != other.bottomTopSeparator) return false

        return true
    }

    /**
     * Folds the properties in the same order as equals with a 31 multiplier and 0 for null. For
     * example, a title hash of 2 with nothing else set gives 2, then 62, then 1922, then 59582.
     */
    override fun hashCode(): Int {
        var result = titleData?.hashCode() ?: 0
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (ratingSnippetItemData?.hashCode() ?: 0)
        result = 31 * result + (bottomTopSeparator?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append("V3ImageTextSnippetDataType15BottomContainer(titleData=")
        builder.append(titleData)
        builder.append(", subtitleData=")
        builder.append(subtitleData)
        builder.append(", ratingSnippetItemData=")
        builder.append(ratingSnippetItemData)
        builder.append(", bottomTopSeparator=")
        builder.append(bottomTopSeparator)
        builder.append(")")
        return builder.toString()
    }
}
