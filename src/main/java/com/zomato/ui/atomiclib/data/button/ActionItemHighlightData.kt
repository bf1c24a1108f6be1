/*
 * Carries an action item's highlight: a private "type" string and an optional tag, both null
 * unless the JSON supplies them.
 */
package com.zomato.ui.atomiclib.data.button

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData

import java.io.Serializable

data class ActionItemHighlightData(
    @SerializedName("type") @Expose private val highlightType: String? = null,
    @SerializedName("tag") @Expose private val tag: TagData? = null
) : Serializable {
    companion object
}
