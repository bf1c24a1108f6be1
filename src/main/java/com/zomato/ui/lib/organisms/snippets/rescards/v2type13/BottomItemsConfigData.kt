package com.zomato.ui.lib.organisms.snippets.rescards.v2type13

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ContainerAnimationConfig
import com.zomato.ui.atomiclib.data.interfaces.ShadowConfigHolder
import java.io.Serializable

/**
 * Serializable only works if Border and ContainerAnimationConfig are serializable too.
 */
data class BottomItemsConfigData(
        @SerializedName("animation_config")
        @Expose
        val animationConfigData: ContainerAnimationConfig? = null,

        @SerializedName("border_data")
        @Expose
        val border: Border? = null,

        @SerializedName("should_show_shadow") @Expose private var shouldAddShadow: Boolean? = null

) : Serializable, ShadowConfigHolder {
    override fun getShouldAddShadow(): Boolean? {
        return shouldAddShadow
    }

    /**
     * The setter can override the parsed should_show_shadow value. Because this is a data class,
     * equals and hashCode change after it is set.
     */
    override fun setShouldAddShadow(shouldAddShadow: Boolean?) {
        this.shouldAddShadow = shouldAddShadow
    }
}
