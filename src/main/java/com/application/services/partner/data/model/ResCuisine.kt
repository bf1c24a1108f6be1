/*
 * Holds cuisine status, an editable flag, display text, cuisine ids and comments from JSON, and
 * can travel through a Parcel. The nullable Boolean needs a presence flag, so its field takes one
 * or two ints depending on whether it is null.
 */
package com.application.services.partner.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ResCuisine(
    @SerializedName("status") @Expose val status: String?,
    @SerializedName("is_editable") @Expose val isEditable: Boolean?,
    @SerializedName("text") @Expose val text: String?,
    @SerializedName("cuisine_ids") @Expose val ids: List<String>?,
    @SerializedName("comments") @Expose val comments: String?
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        // presence flag, then the value itself
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(status)
        // For example, true writes 1 then 1, false writes 1 then 0, and null writes a single 0;
        // the constructor reads the second int only after a nonzero flag.
        when(isEditable) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeInt(if (isEditable) 1 else 0)
            }
        }
        dest.writeString(text)
        // The constructor reads this back with createStringArrayList, which rebuilds the list from
        // its length and strings and returns null for a null list.
        dest.writeStringList(ids)
        dest.writeString(comments)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResCuisine> {
        override fun createFromParcel(parcel: Parcel): ResCuisine {
            return ResCuisine(parcel)
        }

        override fun newArray(size: Int): Array<ResCuisine?> {
            return arrayOfNulls(size)
        }
    }
}
