/*
 * Holds a background style read from server JSON (fill, stroke, corners, elevation, gradient and
 * an optional border block) and resolves it into the BgConfigData used to draw a view.
 * toBgConfigData reads the current theme from the app context, so the same config can give
 * different results in light and dark mode. Values inside borderConfig win over the flat stroke
 * and corner fields, and colors or sizes that do not resolve fall back to 0. writeToParcel and the
 * CREATOR companion share one field order, with presence ints written before the nullable parts.
 */
package com.application.services.partner.ui.snippet.model

import android.graphics.drawable.GradientDrawable
import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.MerchantApp
import com.application.services.partner.data.RemoteConfigCallbacks
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ColorParser
import com.application.services.uikit.utils.isDarkTheme
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ZMBgConfig(
    @Expose @SerializedName(value = "bg_color", alternate = ["bgColor"])   val bgColor: ColorConfig? = null,
    @Expose  @SerializedName("stroke_color") val strokeColor: ColorConfig? = null,
    @Expose @SerializedName("is_circular")  val isCircular: Boolean = false,
    @Expose @SerializedName("stroke_width")   val width: String? = null,
    @Expose @SerializedName("corner_radius")   val cornerRadius: String? = null,
    @Expose @SerializedName("elevation")   val elevation: String? = null,
    @Expose @SerializedName("gradient_config")  val gradientConfig: GradientConfig?,
    @Expose @SerializedName("is_gradient")  val isGradient: Boolean?,
    @Expose @SerializedName("border_config")  val borderConfig: BorderConfig?
): Parcelable{

    fun toBgConfigData(): BgConfigData {
        // The theme is read on every call rather than stored in the config.
        val isDarkTheme = isDarkTheme(MerchantApp.getAppContext())
        // Dark theme prefers the dark gradient colors and falls back to the regular ones
        val gradientColors =
            ((if (isDarkTheme) gradientConfig?.darkColors ?: gradientConfig?.colors else gradientConfig?.colors) ?: emptyList()).mapNotNull {
                // Color strings for which parseColor returns null are dropped, so a list of only
                // unparseable colors ends up empty.
                ColorParser.parseColor(colorHex = it)
            }
        // Border config values take precedence over the flat stroke and corner fields
        val finalStrokeColor =
            borderConfig?.color?.resolveColor() ?: strokeColor?.resolveColor() ?: 0
        // An absent background color resolves to 0.
        val bgColor = bgColor?.resolveColor() ?: 0
        // The border corner radius is converted straight to pixels, while the flat corner_radius
        // string goes through parseSpacing. With neither set, the value is null and becomes 0
        // below.
        val cornerRadius =borderConfig?.cornerRadius?.let { SpacingConfig.toPixels(it.toInt()) } ?: cornerRadius?.let { SpacingConfig.parseSpacing(spacingString = it) }
        // The flat width string is passed to parseSpacing even when it is null, and a null result
        // becomes a border width of 0.
        val strokeWidth = borderConfig?.strokeWidth?.let { SpacingConfig.toPixels(it.toInt()) } ?: SpacingConfig.parseSpacing(spacingString = width)
        // The gradient flag counts only when at least one color parsed. For example, is_gradient
        // true with no usable colors yields false, and a null flag also yields false.
        val finalIsGradient = if(gradientColors.isEmpty()) false else isGradient ?: false
        // Non-numeric elevation text becomes null before the conversion to pixels.
        val elevation = SpacingConfig.toPixels(spacing = elevation?.toIntOrNull())
        // Without a gradient config, the orientation defaults to LEFT_RIGHT.
        return BgConfigData(
            borderColor = finalStrokeColor,
            bgColor = bgColor,
            borderWidth = strokeWidth ?: 0,
            cornerRadius = cornerRadius ?: 0,
            elevation = elevation,
            isCircular = isCircular,
            hasGradient = finalIsGradient,
            gradientColors = gradientColors,
            orientation = gradientConfig?.orientation ?: GradientDrawable.Orientation.LEFT_RIGHT)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares every constructor field, the same set that hashCode folds.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZMBgConfig) return false
        if (bgColor != other.bgColor) return false
        if (strokeColor != other.strokeColor) return false
        if (isCircular != other.isCircular) return false
        if (width != other.width) return false
        if (cornerRadius != other.cornerRadius) return false
        if (elevation != other.elevation) return false
        if (gradientConfig != other.gradientConfig) return false
        if (isGradient != other.isGradient) return false
        if (borderConfig != other.borderConfig) return false
        return true
    }

    override fun hashCode(): Int {
        var result = bgColor?.hashCode() ?: 0
        result = 31 * result + (strokeColor?.hashCode() ?: 0)
        result = 31 * result + isCircular.hashCode()
        result = 31 * result + (width?.hashCode() ?: 0)
        result = 31 * result + (cornerRadius?.hashCode() ?: 0)
        result = 31 * result + (elevation?.hashCode() ?: 0)
        result = 31 * result + (gradientConfig?.hashCode() ?: 0)
        result = 31 * result + (isGradient?.hashCode() ?: 0)
        result = 31 * result + (borderConfig?.hashCode() ?: 0)
        return result
    }

    /**
     * Each nullable object is written as 0 when absent, or as 1 followed by its data. Strings go
     * through writeString directly, which carries null on its own.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (bgColor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            bgColor.writeToParcel(parcel, flags)
        }
        if (strokeColor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            strokeColor.writeToParcel(parcel, flags)
        }
        // isCircular is stored as 1 or 0 and read back with any nonzero value meaning true.
        parcel.writeInt(if (isCircular) 1 else 0)
        parcel.writeString(width)
        parcel.writeString(cornerRadius)
        parcel.writeString(elevation)
        if (gradientConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            gradientConfig.writeToParcel(parcel, flags)
        }
        // createFromParcel reads isGradient as a presence int followed by a value int, where
        // nonzero means true, so the non-null branch must write that pair.
        if (isGradient == null) {
            parcel.writeInt(0)
        } else {
            RemoteConfigCallbacks.writeBooleanToParcel(parcel, 1, isGradient)
        }
        if (borderConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            borderConfig.writeToParcel(parcel, flags)
        }
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them, so any change on one side
     * must be mirrored on the other.
     */
    companion object CREATOR : Parcelable.Creator<ZMBgConfig> {
        override fun createFromParcel(parcel: Parcel): ZMBgConfig {
            return ZMBgConfig(
                bgColor = if (parcel.readInt() == 0) null else ColorConfig.CREATOR.createFromParcel(parcel),
                strokeColor = if (parcel.readInt() == 0) null else ColorConfig.CREATOR.createFromParcel(parcel),
                isCircular = parcel.readInt() != 0,
                width = parcel.readString(),
                cornerRadius = parcel.readString(),
                elevation = parcel.readString(),
                gradientConfig = if (parcel.readInt() == 0) null else GradientConfig.CREATOR.createFromParcel(parcel),
                isGradient = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                borderConfig = if (parcel.readInt() == 0) null else BorderConfig.CREATOR.createFromParcel(parcel)
            )
        }
        override fun newArray(size: Int): Array<ZMBgConfig?> {
            return arrayOfNulls(size)
        }
    }
}
