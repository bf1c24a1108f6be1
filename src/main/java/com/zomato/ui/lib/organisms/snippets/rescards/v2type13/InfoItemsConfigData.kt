package com.zomato.ui.lib.organisms.snippets.rescards.v2type13

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.lib.data.GradientConfigHolder
import java.io.Serializable

data class InfoItemsConfigData(
        @SerializedName("separator")
        @Expose
        val separator: SnippetConfigSeparatorType? = null,

        @SerializedName("bg_gradient")
        @Expose
        private var gradientColorData: GradientColorData? = null
) : GradientConfigHolder, Serializable {
    override fun getGradientColorData(): GradientColorData? {
        return gradientColorData
    }

    /**
     * The setter can replace the parsed bg_gradient. Because this is a data class, equals and
     * hashCode change after it is set.
     */
    override fun setGradientColorData(gradientColorData: GradientColorData?) {
        this.gradientColorData = gradientColorData
    }
}
