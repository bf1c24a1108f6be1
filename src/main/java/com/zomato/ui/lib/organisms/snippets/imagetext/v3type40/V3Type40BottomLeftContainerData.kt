/*
 * Holds the nested bottom_container object of a type 40 snippet, which is a title, background
 * colour and border read from JSON through the @SerializedName keys. It compares, hashes and
 * prints by those three values, which keeps its parent's equals and hashCode content-based.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type40

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.text.TextData2

import java.io.Serializable

class V3Type40BottomLeftContainerData(
    @Expose
    @SerializedName("title")
    private val title: TextData2? = null,
    @Expose
    @SerializedName("bg_color")
    private val bgColor: ColorData? = null,
    @Expose
    @SerializedName("border")
    private val border: Border? = null
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is V3Type40BottomLeftContainerData) return false

        if (title != other.title) return false
        if (bgColor != other.bgColor) return false
        if (border != other.border) return false

        return true
    }

    /**
     * Uses the same fold as the parent, with null counting as 0. An instance with all three
     * properties null hashes to 0, which matches equals, where all-null instances are equal.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (border?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "V3Type40BottomLeftContainerData(title=$title, bgColor=$bgColor, border=$border)"
    }
}
