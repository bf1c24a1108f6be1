/*
 * Holds a snippet's button, title and background color, read from the JSON keys "button", "title"
 * and "bg_color" through Gson annotations, and gives the object value semantics: equals, hashCode
 * and toString all use those same three fields.
 */
package com.zomato.ui.lib.utils.rv.data

import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData

class ActionSnippetType2Data(
    @Expose @SerializedName("button") private val buttonData: ButtonData? = null,
    @Expose @SerializedName("title") private val titleData: TextData2? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData?
) : BaseSnippetData(), BgColorProvider {


    fun getButtonData(): ButtonData? = buttonData


    override fun toString(): String {
        return StringBuilder("ActionSnippetType2Data(")
            .append("buttonData=").append(buttonData)
            .append(", titleData=").append(titleData)
            .append(", bgColor=")
            .append(bgColor)
            .append(")").toString()
    }

    /**
     * Fields inherited from BaseSnippetData are not compared, so two instances that differ only
     * there are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionSnippetType2Data) return false

        if (buttonData != other.buttonData) return false
        if (titleData != other.titleData) return false
        if (bgColor != other.bgColor) return false

        return true
    }

    override fun hashCode(): Int {
        // Computes (button * 31 + title) * 31 + bgColor, with null counted as 0; for field hashes
        // 1, 2 and 3 that is (31 + 2) * 31 + 3 = 1026.
        var hashCode = (buttonData?.hashCode() ?: 0) * 31
        hashCode = (hashCode + (titleData?.hashCode() ?: 0)) * 31
        hashCode += (bgColor?.hashCode() ?: 0)
        return hashCode
    }
}
