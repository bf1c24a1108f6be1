/*
 * Holds the right-hand box of the type-15 snippet: a title and a subtitle on an optional
 * background colour, read from the JSON keys in each @SerializedName. Value equality and the
 * string form are hand-written over all three properties.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type15

import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider2
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

/**
 * bgColor overrides an interface property and is a var, so it can be reassigned after parsing.
 */
class V3ImageTextSnippetDataType15RightContainer(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,

    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null,

    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null
) : Serializable, BgColorProvider2, BgColorProvider {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is V3ImageTextSnippetDataType15RightContainer) return false

        if (titleData != other.titleData) return false
        if (subtitleData != other.subtitleData) return false
        if (bgColor != other.bgColor) return false

        return true
    }

    /**
     * Combines title, subtitle and bgColor in the same order as equals, with null counted as 0.
     * Because bgColor is mutable, reassigning it changes the hash of an instance already kept in a
     * hashed collection.
     */
    override fun hashCode(): Int {
        var result = titleData?.hashCode() ?: 0
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append("V3ImageTextSnippetDataType15RightContainer(titleData=")
        builder.append(titleData)
        builder.append(", subtitleData=")
        builder.append(subtitleData)
        builder.append(", bgColor=")
        builder.append(bgColor)
        builder.append(")")
        return builder.toString()
    }
}
