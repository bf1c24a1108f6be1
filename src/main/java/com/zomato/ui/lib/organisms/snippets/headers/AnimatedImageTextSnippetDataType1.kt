/*
 * Snippet data for an animated image-and-text header: an expandable counter config with collapsed
 * and expanded content, the colours, and which of the two states is current. equals, hashCode and
 * toString are written by hand over these four properties only. Two instances therefore match when
 * their config, gradient, background colour and state all match.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.lib.data.SnippetDataProvider

class AnimatedImageTextSnippetDataType1(
    @Expose @SerializedName("expandable_counter_config") private val expandableCounterConfig: ExpandableCounterConfig? = null,
    override var gradientColorData: GradientColorData? = null,
    override var bgColor: ColorData? = null,
    val currentState: ExpandableState = ExpandableState.COLLAPSED_STATE
) : BaseSnippetData(), RecyclerItemData, SnippetDataProvider {

    override fun equals(other: Any?): Boolean {

        if (this === other) return true
        if (other !is AnimatedImageTextSnippetDataType1) return false
        val type: AnimatedImageTextSnippetDataType1 = other
        // ExpandableCounterConfig does not override equals, so this check passes only when both
        // sides hold the same config instance or both hold null.
        if (expandableCounterConfig != type.expandableCounterConfig) return false
        if (gradientColorData != type.gradientColorData) return false
        if (bgColor != type.bgColor) return false
        if (currentState != type.currentState) return false
        return true
    }

    override fun hashCode(): Int {
        // hashCode on a nullable value returns 0 for null, so each unset field adds 0 before the
        // next multiplication by 31.
        var result: Int = expandableCounterConfig.hashCode()
        result = 31 * result + gradientColorData.hashCode()
        result = 31 * result + bgColor.hashCode()
        result = 31 * result + currentState.hashCode()
        return result
    }

    override fun toString(): String {
        return ("AnimatedImageTextSnippetDataType1(expandableCounterConfig=" + expandableCounterConfig
                + ", gradientColorData=" + gradientColorData
                + ", bgColor=" + bgColor
                + ", currentState=" + currentState
                + ")")
    }

}
