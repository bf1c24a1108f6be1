package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfig2
import java.io.Serializable

/** A separator row of a list, and the style of a snippet's separator: type "line" or "dashed". */
data class SnippetConfigSeparatorType(
    @Expose @SerializedName("type") val type: String? = null,
    @Expose @SerializedName("gradient") val gradient: GradientColorData? = null,
    @Expose @SerializedName("color") val color: ColorData? = null
) : RecyclerItemData, Serializable {
    var spacingConfig: SpacingConfig2? = null
}
