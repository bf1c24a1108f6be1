/*
 * Holds the optional header for the drawer header widget, together with its type name and type
 * number. It also writes them to and reads them from a Parcel in one fixed order: a presence flag,
 * the header if present, the type string, then typeInt. equals and hashCode compare only these
 * three fields.
 */
package com.elsavo.app.v2.widgets.hpdrawerheader

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.v2.beans.Header
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPDrawerHeaderWidgetConfig(
    val header: Header? = null,
    override val type: String = "hp_drawer_header",
    override val typeInt: Int = 62,

    ): HPWidgetConfig() {

    /**
     * The header is copied through its own copy(). type and typeInt revert to their defaults, and
     * copyFrom(this) runs afterwards on the new config.
     */
    override fun copy(): HPWidgetConfig {
        val config = HPDrawerHeaderWidgetConfig(header?.copy())
        config.copyFrom(this)
        return config
    }


    /**
     * Compares header, type and typeInt only, so state held by the base class is ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HPDrawerHeaderWidgetConfig) return false

        if (header != other.header) return false
        if (type != other.type) return false
        if (typeInt != other.typeInt) return false

        return true
    }

    override fun hashCode(): Int {
        // A null header starts the hash at 0. Each later field is folded in as 31 times the result
        // plus that field.
        var result = header?.hashCode() ?: 0
        result = 31 * result + type.hashCode()
        result = 31 * result + typeInt
        return result
    }



    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag for the optional header
        if (header == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            header.writeToParcel(parcel, flags)
        }
        // Follows the header bytes, matching the read order in createFromParcel.
        parcel.writeString(type)
        parcel.writeInt(typeInt)

    }

    companion object CREATOR : Parcelable.Creator<HPDrawerHeaderWidgetConfig> {
        /**
         * A flag of 0 means no header follows. The non-null assertion throws if no type string can
         * be read.
         */
        override fun createFromParcel(parcel: Parcel): HPDrawerHeaderWidgetConfig {
            return HPDrawerHeaderWidgetConfig(
                if (parcel.readInt() == 0) null else Header.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<HPDrawerHeaderWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }
}
