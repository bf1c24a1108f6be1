/*
 * Turns a separator description (a type string and an optional color) into rendering data. It
 * builds either a SpaceVRModel through buildSpaceModel or a LineSeparatorData through
 * toLineSeparatorData. Both read the type string to pick a size or kind, and both take their color
 * from getColor. Resources come from ResourceUtils2.mContext, so that context must be set before
 * either builder runs.
 */
package com.application.services.partner.ui.snippet.model

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.R
import com.application.services.partner.data.PartnerUtils
import com.application.services.partner.ui.snippet.BaseSnippetConfig
import com.application.services.partner.ui.viewrenderers.SpaceVRModel
import com.application.services.uikit.snippet.LineSeparatorData
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.ResourceUtils2
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SeparatorConfig(
  @Expose @SerializedName("type") private val type: String? = null,
    @Expose @SerializedName("color") private val colorConfig: ColorConfig? = null
) : BaseSnippetConfig() ,
    Parcelable {

  fun getColor (): Int {
    // Without a colorConfig, the theme's textColorSecondaryVariant color is used.
    return colorConfig?.resolveColor() ?: ResourceUtils2.mContext.resources.getColor (R.color.textColorSecondaryVariant, ResourceUtils2.mContext.theme)
  }

  fun buildSpaceModel (): SpaceVRModel {
    // size holds the resolved color and becomes the first SpaceVRModel argument.
    val size = getColor ()
    // A null or unknown type, including line_dashed, falls to the nano spacing height.
    val height = when (
    type) {
      "line",
      "thick",
      "line_end_to_end" -> ResourceUtils2.mContext.resources.getDimensionPixelSize (R.dimen.separator_thick_height)
      "thin" -> ResourceUtils2.mContext.resources.getDimensionPixelSize (R.dimen.separator_thin_height)
      else -> ResourceUtils2.mContext.resources.getDimensionPixelSize (R.dimen.sushi_spacing_nano)
    }
    val spacing = PartnerUtils.getDimensionPixelSize2 (ResourceUtils2.mContext, getSpacingDimen ())
    return SpaceVRModel (size,height, spacing)
  }

  /**
   * Only line and line_dashed get base spacing; thick, thin and null get femto, so thick gets the
   * tall height but the small spacing.
   */
  fun getSpacingDimen (): Int = if (type == "line" || type == "line_dashed") R.dimen.sushi_spacing_base else R.dimen.sushi_spacing_femto

  fun toLineSeparatorData (applyBgConfig: Boolean?): LineSeparatorData {
    // This local type shadows the property; for example, thin or null maps to 0 and line_dashed
    // maps to 5.
    val type = when (type) {
      "line", "thick", "line_end_to_end" -> 1
      "line_dashed" -> 5
      else -> 0
    }
    val color = getColor ()
    var layoutConfigData: LayoutConfigData = ZMInsetConfig.toLayoutConfigData (
        margin,
        padding,
    )
    // The padding's left and right values also become the start and end margins; without padding,
    // both fall back to the resource id from getSpacingDimen.
    layoutConfigData = layoutConfigData.copy(
        marginStart = padding?.let{ it -> SpacingConfig.getSpacingDimenRes(it.left)} ?: getSpacingDimen(),
        marginEnd = padding?.let{ it -> SpacingConfig.getSpacingDimenRes(it.right)} ?: getSpacingDimen(),
    )
    val bgConfigData =
        if (applyBgConfig == true) resolveBgConfig (null) else BgConfigData ()

    return LineSeparatorData (
        separatorType = type,
        separatorColor = color,
        layoutConfigData = layoutConfigData,
        bgConfigData = bgConfigData
    )
  }

  override fun writeToParcel(
      parcel: Parcel,
      flags: Int
  ) {
    // The write order must match createFromParcel: type, then a 0/1 presence flag, then the color.
    parcel.writeString(this.type)
    if (colorConfig == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      colorConfig.writeToParcel(parcel, flags)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<SeparatorConfig> {
      override fun createFromParcel(parcel: Parcel): SeparatorConfig {
        return SeparatorConfig(
            parcel.readString(),
            if (parcel.readInt() == 0) null else ColorConfig.CREATOR.createFromParcel(parcel)
        )
      }

      override fun newArray(size: Int): Array<SeparatorConfig?> {
        return arrayOfNulls(size)
      }
    }
  }
}
