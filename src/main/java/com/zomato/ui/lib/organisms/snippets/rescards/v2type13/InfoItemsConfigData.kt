/*
 * Gson-mapped, Serializable config for info items, holding a separator type and a background
 * gradient.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type13

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.lib.data.GradientConfigHolder
import java.io.Serializable

/**
 * The gradient overrides a mutable GradientConfigHolder property, so it can be reassigned after
 * parsing.
 */
data class InfoItemsConfigData(
        @SerializedName("separator")
        @Expose
        val separator: SnippetConfigSeparatorType? = null,

        @SerializedName("bg_gradient")
        @Expose
        override var gradientColorData: GradientColorData? = null
) : GradientConfigHolder, Serializable {

}
