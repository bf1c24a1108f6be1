package com.zomato.ui.lib.organisms.snippets.rescards.v2type13

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.ShouldAddShadowProvider
import java.io.Serializable

/**
 * Serializable only works if Border and AnimationConfigData are serializable too.
 */
data class BottomItemsConfigData(
        @SerializedName("animation_config")
        @Expose
        val animationConfigData: AnimationConfigData? = null,

        @SerializedName("border_data")
        @Expose
        val border: Border? = null,

        @SerializedName("should_show_shadow") @Expose override var shouldAddShadow: Boolean? = null

) : Serializable, ShouldAddShadowProvider
