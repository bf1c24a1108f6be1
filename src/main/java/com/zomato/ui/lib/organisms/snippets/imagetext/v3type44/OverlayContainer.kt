/*
 * A Serializable pair of overlay title and background colour read from JSON. It hand-writes
 * equals, hashCode and toString over exactly these two fields, which gives the same value
 * semantics a data class would. V3ImageTextSnippetDataType44 relies on this when it compares and
 * hashes its overlayContainer.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type44

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

class OverlayContainer(
    @SerializedName("title")
    @Expose
    val titleData: TextData2? = null,
    @SerializedName("bg_color")
    @Expose
    val bgColorData: ColorData? = null) :
    Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OverlayContainer) return false

        if (titleData != other.titleData) return false
        if (bgColorData != other.bgColorData) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field adds 0. For example, a null title and a colour whose hash is 7 give 31 * 0
        // + 7 = 7.
        var result = titleData?.hashCode() ?: 0
        result = 31 * result + (bgColorData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OverlayContainer(titleData=$titleData, bgColorData=$bgColorData)"
    }
}
