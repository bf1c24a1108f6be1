/*
 * Holds the optional banner data for the banner widget, together with its type name and type
 * number, and moves them across a Parcel. writeToParcel and createFromParcel must keep the same
 * field order: a presence flag, the banner if present, the type string, then typeInt. equals and
 * hashCode use only these three fields, so two configs match whatever the base class holds.
 */
package com.elsavo.app.v2.widgets.hpdismissbanner

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.v2.beans.DynamicBannerData
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPDismissBannerWidgetConfig(
    val banner: DynamicBannerData? = null,
    override val type: String = "HP_DISMISS_BANNER_WIDGET",
    override val typeInt: Int = 142,
): HPWidgetConfig()   {


    /**
     * The banner is duplicated through its own copy(). type and typeInt take their defaults rather
     * than this instance's values, and copyFrom(this) then runs on the new instance.
     */
    override fun copy(): HPWidgetConfig {
        val copy= HPDismissBannerWidgetConfig(banner?.copy())
        copy.copyFrom(this)
        return copy
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag for the optional banner
        if (banner == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            banner.writeToParcel(parcel, flags)
        }
        // Written after any banner bytes, which is where createFromParcel reads it back.
        parcel.writeString(type)
        parcel.writeInt(typeInt)

    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HPDismissBannerWidgetConfig) return false

        val that = other
        // Any difference in banner, type or typeInt makes the two configs unequal.
        return if (banner != that.banner) false else (if (type != that.type) false else typeInt == that.typeInt)
    }

    override fun hashCode(): Int {
        // Combines the same fields as equals with the multiplier 31. For example, a null banner
        // gives 0, then type.hashCode(), then that value times 31 plus 142 by default.
        var result = 0
        result = result * 31 + if (banner != null) banner.hashCode() else 0
        result = result * 31 + type.hashCode()
        result = result * 31 + typeInt
        return result
    }

    companion object CREATOR : Parcelable.Creator<HPDismissBannerWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HPDismissBannerWidgetConfig {
            // A flag of 0 means no banner was written, so the next read is the type string.
            // readString()!! throws if no string is found at that position.
            return HPDismissBannerWidgetConfig(
                if (parcel.readInt() == 0) null else DynamicBannerData.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readInt(),
            )
        }

        /**
         * Array entries start as null.
         */
        override fun newArray(size: Int): Array<HPDismissBannerWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }
}
