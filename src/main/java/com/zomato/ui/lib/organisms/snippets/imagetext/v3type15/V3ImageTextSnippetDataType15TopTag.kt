/*
 * Holds the top tag data of the type-15 snippet: a title, a background colour and a corner radius,
 * read from the JSON keys in each @SerializedName. Value equality and the string form are
 * hand-written over those three properties.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type15

import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

class V3ImageTextSnippetDataType15TopTag(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,

    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,

    @SerializedName("corner_radius")
    @Expose
    var cornerRadius: Int? = null
) : Serializable, TitleProvider, BgColorProvider {

    /**
     * Two tags are equal only when title, colour and radius all match, so a tag with cornerRadius
     * null differs from one with 0.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is V3ImageTextSnippetDataType15TopTag) return false

        if (titleData != other.titleData) return false
        if (bgColor != other.bgColor) return false
        if (cornerRadius != other.cornerRadius) return false

        return true
    }

    /**
     * For example, with only cornerRadius = 6 set, the result is 31 * (31 * 0 + 0) + 6 = 6.
     * bgColor and cornerRadius are vars, so changing either one changes this value.
     */
    override fun hashCode(): Int {
        var result = titleData?.hashCode() ?: 0
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (cornerRadius?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append("V3ImageTextSnippetDataType15TopTag(titleData=")
        builder.append(titleData)
        builder.append(", bgColor=")
        builder.append(bgColor)
        builder.append(", cornerRadius=")
        builder.append(cornerRadius)
        builder.append(")")
        return builder.toString()
    }
}
