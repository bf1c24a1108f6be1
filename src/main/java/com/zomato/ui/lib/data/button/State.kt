/*
 * Gson-mapped, Serializable styling for a single button state: a title set at construction, plus
 * background and border colours assigned afterwards. bgColor satisfies BgColorProvider.
 */
package com.zomato.ui.lib.data.button

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

class State(
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("title")
    val title: TextData? = null
) : Serializable, BgColorProvider {
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("bg_color")
    override var bgColor: ColorData? = null

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("border_color")
    var borderColor: ColorData? = null

    /**
     * Only title is compared, so two states that differ just in bgColor or borderColor are equal.
     * hashCode matches this.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is State) return false

        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        return title?.hashCode() ?: 0
    }

    /**
     * Colours are left out, the same as in equals.
     */
    override fun toString(): String {
        return "State(title=$title)"
    }
}
