/*
 * Holds the user's three optional settings as Gson reads them and parcels them by hand.
 * writeToParcel writes each setting as a presence flag followed by its title, icon url and status.
 * CREATOR reads them back in that same layout.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** The user's supplies settings as the profile shows them: tax invoices, WhatsApp updates and paper invoices. */
data class SettingsConfig(
    @SerializedName("TaxSetting") val taxSetting: Setting? = null,
    @SerializedName("WhatsappSetting") val whatsappSetting: Setting? = null,
    @SerializedName("PrintInvoiceSetting") val printInvoiceSetting: Setting? = null,
) : Parcelable {

    /** A setting's title, icon and status ("ON", "OFF", ...). */
    data class Setting(
        @SerializedName("Title") val title: String? = null,
        @SerializedName("IconUrl") val iconUrl: String? = null,
        @SerializedName("Status") val status: String? = null,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        /**
         * The settings go in as tax, then WhatsApp, then print, and createFromParcel rebuilds them
         * in this order, so both sides must change together.
         */
        listOf(taxSetting, whatsappSetting, printInvoiceSetting).forEach {
            // A 0 flag stands for a missing setting with no strings after it, so a null setting
            // comes back as null.
            parcel.writeInt(if (it == null) 0 else 1)
            it?.run {
                parcel.writeString(title)
                parcel.writeString(iconUrl)
                parcel.writeString(status)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SettingsConfig> {
        /**
         * Reads the three strings only after a non-zero flag, mirroring writeToParcel.
         */
        private fun readSetting(parcel: Parcel): Setting? =
            if (parcel.readInt() == 0) null else Setting(parcel.readString(), parcel.readString(), parcel.readString())

        override fun createFromParcel(parcel: Parcel): SettingsConfig =
            SettingsConfig(readSetting(parcel), readSetting(parcel), readSetting(parcel))

        override fun newArray(size: Int): Array<SettingsConfig?> = arrayOfNulls(size)
    }
}
