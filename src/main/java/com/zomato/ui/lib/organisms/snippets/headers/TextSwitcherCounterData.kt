/*
 * Describes a counter text from JSON: a prefix string, a from value and a to value, a duration,
 * and font and color styling, each nullable with a null default.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.FontData
import java.io.Serializable

data class TextSwitcherCounterData(
        @Expose @SerializedName("prefix_text") val prefixText: String? = null,
        @Expose @SerializedName("from_counter_value") val fromCounterValue: Int? = null,
        @Expose @SerializedName("to_counter_value") val toCounterValue: Int? = null,
        @Expose @SerializedName("duration") val duration: Int? = null,
        @Expose @SerializedName("font") val font: FontData? = null,
        @Expose @SerializedName("color") val color: ColorData? = null
) : Serializable {

    /**
     * The output uses the labels from, to and colorData, so it does not match the property names.
     */
    override fun toString(): String =
            "TextSwitcherCounterData(prefixText=$prefixText, from=$fromCounterValue, to=$toCounterValue, " +
                    "duration=$duration, font=$font, colorData=$color)"
}
