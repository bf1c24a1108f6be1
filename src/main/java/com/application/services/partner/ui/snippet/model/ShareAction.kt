/*
 * Holds the text of a share action, read from JSON through Gson and passed as a Parcelable that
 * carries that single nullable string.
 */
package com.application.services.partner.ui.snippet.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ShareAction (
    @Expose @SerializedName("text") val text: String?
  ) : Parcelable {

  override fun writeToParcel(
      parcel: Parcel,
      flags: Int
  ) {
    // The text is the only parcel field, so createFromParcel reads back one string.
    parcel.writeString(text)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<ShareAction> {
      override fun createFromParcel(parcel: Parcel): ShareAction {
        return ShareAction(parcel.readString())
      }

      override fun newArray(size: Int): Array<ShareAction?> {
        return arrayOfNulls(size)
      }
    }
  }
}
