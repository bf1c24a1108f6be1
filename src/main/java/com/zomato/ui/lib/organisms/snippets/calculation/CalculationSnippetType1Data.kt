/*
 * Holds the JSON content of a calculation snippet: a top and a bottom container, a separator, and
 * a left and a right icon, each filled by Gson from the matching key and null when the key is
 * absent. Through BaseSnippetData, RecyclerItemData and SpanLayoutHolder it can be placed as an
 * item in a recycler list. It is a plain class, not a data class, so it defines its own equals,
 * hashCode and toString over these five fields.
 */
package com.zomato.ui.lib.organisms.snippets.calculation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder

class CalculationSnippetType1Data(
    @SerializedName("top_container")
    @Expose
    val topContainer: CalculationContainer?,
    @SerializedName("bottom_container")
    @Expose
    val bottomContainer: CalculationContainer?,
    @SerializedName("separator")
    @Expose
    val separator: SnippetConfigSeparator?,
    @SerializedName("left_icon")
    @Expose
    val leftIcon : IconData?,
    @SerializedName("right_icon")
    @Expose
    val rightIcon : IconData?
): BaseSnippetData(), RecyclerItemData, SpanLayoutHolder {
    /**
     * Two instances are equal only when all five fields match by their own equals, and two nulls
     * count as a match; no state inherited from BaseSnippetData is compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CalculationSnippetType1Data) return false

        if (topContainer != other.topContainer) return false
        if (bottomContainer != other.bottomContainer) return false
        if (separator != other.separator) return false
        if (leftIcon != other.leftIcon) return false
        if (rightIcon != other.rightIcon) return false
        return true
    }

    /**
     * Folds the five field hashes with the usual multiply-by-31 scheme, with null counted as 0, so
     * objects that equals treats as equal get equal hashes; an instance with every field null
     * hashes to 0.
     */
    override fun hashCode(): Int {
        var result = topContainer?.hashCode() ?: 0
        result = 31 * result + (bottomContainer?.hashCode() ?: 0)
        result = 31 * result + (separator?.hashCode() ?: 0)
        result = 31 * result + (leftIcon?.hashCode() ?: 0)
        result = 31 * result + (rightIcon?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints the five fields in the same order that equals and hashCode use.
     */
    override fun toString(): String {
        return "CalculationsSnippetDataType1(topContainer=$topContainer, bottomContainer=$bottomContainer, separator=$separator, leftIcon=$leftIcon, rightIcon=$rightIcon)"
    }
}
