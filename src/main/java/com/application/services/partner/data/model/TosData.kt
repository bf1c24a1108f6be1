/*
 * Holds the terms, privacy and code-of-conduct entries of a JSON response, which Gson fills
 * through the serialized names, and lets them be passed as a Parcelable. Each optional entry is
 * written as an int presence flag, 0 for null and 1 otherwise, followed by the entry's own parcel
 * data only when it is present. createFromParcel reads each flag and then the matching body in the
 * same order.
 */
package com.application.services.partner.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TosData(
    @Expose
    @SerializedName("tos")
    val termsInfo: TermsInfo?,

    @Expose
    @SerializedName("privacy")
    val privacyInfo: PrivacyInfo?,

    @Expose
    @SerializedName("code_of_conduct")
    val codeOfConductInfo: CodeOfConductInfo?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<TosData> {
        override fun createFromParcel(parcel: Parcel): TosData {
            return TosData(
                if (parcel.readInt() == 0) null else TermsInfo.CREATOR.createFromParcel(parcel), // TermOfService
                if (parcel.readInt() == 0) null else PrivacyInfo.CREATOR.createFromParcel(parcel), // PrivacyPolicy
                if (parcel.readInt() == 0) null else CodeOfConductInfo.CREATOR.createFromParcel(parcel)

            )

        }

        override fun newArray(size: Int): Array<TosData?> {
            return arrayOfNulls<TosData>(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (termsInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            termsInfo.writeToParcel(parcel, flags)
        }

        if (privacyInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            privacyInfo.writeToParcel(parcel, flags)
        }

        if (codeOfConductInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            codeOfConductInfo.writeToParcel(parcel, flags)
        }


    }

}
