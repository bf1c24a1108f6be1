/*
 * Describes a colour as a palette type and tint, with optional dark-mode overrides and a hex
 * string, and turns it into a colour int. resolveColor picks the tint and type for the current
 * theme, colorRes maps them to a color resource id, and that resource's colour is passed with
 * colorHex to ColorParser. The five strings also travel through a Parcel, written and read in the
 * same order.
 */
package com.application.services.partner.ui.snippet.model

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.MerchantApp
import com.application.services.partner.utils.StringUtils
import com.application.services.uikit.utils.ColorParser
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.ViewUtils2
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ColorConfig(
    @SerializedName("tint") @Expose val tint: String? = null,
    @SerializedName("type") @Expose val type: String? = null,
    @SerializedName("darkTint") @Expose val darkTint: String? = null,
    @SerializedName("darkType") @Expose val darkType: String? = null,
    @SerializedName(value = "color_hex",alternate = arrayOf("hexCode")) @Expose val colorHex: String? = null
) :Parcelable{
    fun resolveColor(): Int {

        // In dark mode darkTint wins when it is non-blank and numeric, else tint under the same
        // checks; for example darkTint "" and tint "500" give 500.
        val tint = darkTint?.takeIf { it.isNotBlank() }?.takeIf { StringUtils.isNumeric(it) }?.toInt()
            ?: this.tint?.takeIf { it.isNotBlank() }?.takeIf { StringUtils.isNumeric(it) }?.toInt()
        // darkType is used only when non-blank, otherwise type, so darkType "green" with type
        // "red" gives "green" in dark mode.
        val type = (darkType?.takeIf { it.isNotBlank() } ?: this.type)



        // Only the dark branch uses the dark overrides; the light branch reads tint and type
        // alone, so with the values above light mode resolves sushi_red_500 and dark mode
        // sushi_green_500.
        val finalColor = if(ViewUtils2.isDarkMode(MerchantApp.getAppContext())){
            colorRes(tint, type)
        }else{
            colorRes(if(StringUtils.isNumeric(this.tint) && this.tint != null)this.tint.toInt() else null, this.type)
        }

        // The resource colour is resolved against the shared context's theme, and the result of
        // ColorParser.parseColor for it and colorHex is what this method returns.
        return ColorParser.parseColor(
            ResourceUtils2.mContext.getResources().getColor(finalColor, ResourceUtils2.mContext.getTheme()),
            colorHex
        )
    }


    /**
     * The sushi palette colour named by type and tint ("red" and 500 give sushi_red_500, no tint
     * gives sushi_red); black when the palette has no such colour.
     */
    private fun colorRes(tint: Int?, type: String?): Int {
        val context = ResourceUtils2.mContext
        val name = if (tint == null) "sushi_$type" else "sushi_${type}_$tint"
        // A null or blank type skips the lookup and falls to black, so a tint on its own never
        // selects a colour.
        val id = if (type.isNullOrBlank()) 0 else context.resources.getIdentifier(name, "color", context.packageName)
        return if (id != 0) id else android.R.color.black
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here must match the reads in createFromParcel, which rebuilds by position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tint)
        parcel.writeString(type)
        parcel.writeString(darkTint)
        parcel.writeString(darkType)
        parcel.writeString(colorHex)
    }

    companion object CREATOR : Parcelable.Creator<ColorConfig> {
        override fun createFromParcel(parcel: Parcel): ColorConfig {
            return ColorConfig(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<ColorConfig?> {
            return arrayOfNulls(size)
        }
    }
}
