/*
 * Describes one person for appointment scheduling, read from JSON and passed between Android
 * components as a Parcelable. The four string fields come from JSON keys. index has no Gson
 * annotations, defaults to -1 and is exposed as a mutable Java field. writeToParcel and the
 * private Parcel constructor must keep the same field order, because Parcel values are read back
 * purely by position.
 */
package com.application.services.partner.support.model.requests

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ScheduleAppointmentUser(
    @Expose @SerializedName("name")
    private val name: String?,
    @Expose @SerializedName("designation")
    val designation: String?,
    @Expose @SerializedName("phone")
    val phone: String?,
    @Expose @SerializedName("email")
    private val email: String?,
    @JvmField
    var index: Int = -1
) : Parcelable {
    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScheduleAppointmentUser) return false

        if (name != other.name) return false
        if (designation != other.designation) return false
        if (phone != other.phone) return false
        if (email != other.email) return false
        // index takes part in equality, so the same person at two different indices is unequal,
        // and reassigning index changes hashCode.
        if (index != other.index) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + (designation?.hashCode() ?: 0)
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        // With all strings null and the default index of -1, the hash is 31 * 0 + (-1) = -1.
        result = 31 * result + index
        return result
    }

    override fun toString(): String {
        return "ScheduleAppointmentUser(" +
                "name=$name, " +
                "designation=$designation, " +
                "phone=$phone, " +
                "email=$email, " +
                "index=$index" +
                ")"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The write order here is name, designation, phone, email, index, and the private
        // constructor reads in exactly this order.
        out.writeString(name)
        out.writeString(designation)
        out.writeString(phone)
        out.writeString(email)
        out.writeInt(index)
    }

    companion object CREATOR : Parcelable.Creator<ScheduleAppointmentUser> {
        override fun createFromParcel(parcel: Parcel): ScheduleAppointmentUser {
            // Delegates to the private Parcel constructor, so the field order is defined in one
            // place for reading.
            return ScheduleAppointmentUser(parcel)
        }

        override fun newArray(size: Int): Array<ScheduleAppointmentUser?> {
            // Returns an array of the requested size filled with nulls.
            return arrayOfNulls(size)
        }
    }

    /**
     * readString may return null, which fits the nullable fields, and the index written last is
     * the one read last.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()
    )
}
