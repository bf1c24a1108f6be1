/*
 * Holds a background colour and a title, read by Gson from the "bg_color" and "title" keys. It
 * compares, hashes and prints itself by those two values only, and it exposes the title through
 * TitleDataProvider.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type30

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

class BottomContainerData(
    @Expose @SerializedName("bg_color") val bgColorData: ColorData? = null,
    @Expose @SerializedName("title") override val titleData: TextData? = null
) : Serializable, TitleDataProvider {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BottomContainerData) return false

        if (bgColorData != other.bgColorData) return false
        if (titleData != other.titleData) return false

        return true
    }

    /**
     * Folds each field's hash with multiplier 31 and uses 0 for null, so equal instances hash
     * alike; with both fields null the result is 0.
     */
    override fun hashCode(): Int {
        var result = bgColorData?.hashCode() ?: 0
        result = 31 * result + (titleData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BottomContainerData(bgColorData=$bgColorData, titleData=$titleData)"
    }
}
