/*
 * Holds the background, border, spacing and elevation settings that Gson reads for a snippet, and
 * turns them into a BgConfigData of resolved colours and pixel sizes. The enableSnippetConfigV2
 * flag chooses the source: when it is true, values come from borderConfig, elevation and
 * bgGradient; otherwise they come from the flat border and corner fields. The resolve methods take
 * a second config whose values fill in any field this instance leaves null. The class also turns
 * inherited tracking data into a bundle.
 */
package com.application.services.partner.ui.snippet

import android.graphics.drawable.GradientDrawable
import com.application.services.partner.ui.snippet.model.BorderConfig
import com.application.services.partner.ui.snippet.model.ColorConfig
import com.application.services.partner.ui.snippet.model.SpacingConfig
import com.application.services.partner.ui.snippet.model.ZMGradientConfig
import com.application.services.partner.ui.snippet.model.ZMInsetConfig
import com.application.services.partner.utils.StringUtils
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.tracking.TrackingDataBundle
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * Keys given in an alternate list, such as stroke_width for border_width, are read into the same
 * field.
 */
abstract class BaseSnippetConfig(
    @Expose
    @SerializedName("insets")
    val padding: ZMInsetConfig? = null,

    @Expose
    @SerializedName("margin")
    val margin: ZMInsetConfig? = null,

    @Expose
    @SerializedName("bg_color", alternate = ["bgColor"])
    val bgColor: ColorConfig? = null,

    @Expose
    @SerializedName("corner_radius")
    val cornerRadius: Int? = null,

    @Expose
    @SerializedName("border_width", alternate = ["stroke_width"])
    val borderWidth: Int? = null,

    @Expose
    @SerializedName("border_color", alternate = ["stroke_color"])
    val borderColor: ColorConfig? = null,

    @Expose
    @SerializedName("border_config")
    val borderConfig: BorderConfig? = null,

    @Expose
    @SerializedName("elevation")
    val elevation: Int? = null,

    @Expose
    @SerializedName("enable_snippet_config_v2")
    val enableSnippetConfigV2: Boolean? = null,

    @Expose
    @SerializedName("bg_gradient")
    val bgGradient: ZMGradientConfig? = null
) : BaseTrackingData() {

    /**
     * The flat branch runs whenever the flag is null or false. Each value is taken from this
     * instance first, then from config, and colours end at 0. For example, a null bgColor here and
     * a config bgColor resolving to 5 gives 5.
     */
    fun resolveBgConfig(config: BaseSnippetConfig?): BgConfigData {
        return if (enableSnippetConfigV2 == true) {
            resolveGradientConfig(config)
        } else {
            BgConfigData(
                borderColor = borderColor?.resolveColor() ?: config?.borderColor?.resolveColor() ?: 0,
                bgColor = bgColor?.resolveColor() ?: config?.bgColor?.resolveColor() ?: 0,
                borderWidth = SpacingConfig.toPx(borderWidth ?: config?.borderWidth),
                cornerRadius = SpacingConfig.toPx(cornerRadius ?: config?.cornerRadius)
            )
        }
    }

    /**
     * bgColor is resolved once and passed to getColors of whichever gradient is used. hasGradient
     * is true if either config has a gradient. With no gradient, the colours are an empty list and
     * the orientation is LEFT_RIGHT.
     */
    fun resolveGradientConfig(config: BaseSnippetConfig?): BgConfigData {
        val bgColor = resolveBgColor(config)

        return BgConfigData(
            borderWidth = SpacingConfig.toPx(borderConfig?.width ?: config?.borderConfig?.width),
            borderColor = borderConfig?.color?.resolveColor() ?: config?.borderConfig?.color?.resolveColor() ?: 0,
            cornerRadius = SpacingConfig.toPx(borderConfig?.cornerRadius ?: config?.borderConfig?.cornerRadius),
            elevation = SpacingConfig.toPx(elevation ?: config?.elevation),
            hasGradient = bgGradient != null || config?.bgGradient != null,
            gradientColors = bgGradient?.getColors(bgColor) ?: config?.bgGradient?.getColors(bgColor) ?: listOf(),
            orientation = bgGradient?.orientation ?: config?.bgGradient?.orientation ?: GradientDrawable.Orientation.LEFT_RIGHT,
            bgColor = bgColor
        )
    }

    /**
     * Uses the same flag rule as resolveBgConfig, but has no fallback config.
     */
    val cornerRadiusPx: Int
        get() = if (enableSnippetConfigV2 == true) SpacingConfig.toPx(borderConfig?.cornerRadius) else SpacingConfig.toPx(cornerRadius)

    /**
     * Null unless the V2 flag is true and elevation is set, so callers can tell "unset" apart from
     * 0.
     */
    val elevationPx: Int?
        get() = if (enableSnippetConfigV2 == true) elevation?.let { SpacingConfig.toPx(it) } else null

    /** A gradient background (bg_gradient) takes the place of the plain colour. */
    fun isGradientEnabled(): Boolean = bgGradient != null

    /**
     * The lookup order is this instance, then config, then 0, which the gradient path also uses as
     * its base colour.
     */
    fun resolveBgColor(config: BaseSnippetConfig?): Int {
        return bgColor?.resolveColor() ?: config?.bgColor?.resolveColor() ?: 0
    }

    /**
     * Null when the inherited trackingDataList is null.
     */
    val trackingData: TrackingDataBundle?
        get() = trackingDataList?.let {
            StringUtils.toTrackingDataBundle(it)
        }
}
