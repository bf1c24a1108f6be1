/*
 * Carries the top section of a type-2 ticket snippet: an image, a title, a subtitle and a
 * background colour, read from JSON through Gson annotations. The last three fields override the
 * TitleSubtitleProvider and BgColorProvider members.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/**
 * The JSON keys title and subtitle fill titleData and subtitleData. bgColor is a var, so it can be
 * replaced after parsing, and doing so also changes equality and hashCode.
 */
class TopContainerData (
    @Expose
    @SerializedName("image")
    val image: ImageData2? = null,
    @Expose
    @SerializedName("title")
    override val titleData: TextData2? = null,
    @Expose
    @SerializedName("subtitle")
    override val subtitleData: TextData2? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null

) : Serializable, TitleSubtitleProvider, BgColorProvider {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TopContainerData) return false

        if (image != other.image) return false
        if (titleData != other.titleData) return false
        if (subtitleData != other.subtitleData) return false
        if (bgColor != other.bgColor) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields add 0. For example, if only titleData is set, with hash h, the result is 961
        // times h.
        var result = image?.hashCode() ?: 0
        result = 31 * result + (titleData?.hashCode() ?: 0)
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TopContainerData(image=$image, titleData=$titleData, subtitleData=$subtitleData, bgColor=$bgColor)"
    }
}
