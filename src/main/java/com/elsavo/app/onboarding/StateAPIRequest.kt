package com.elsavo.app.onboarding

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Gson reads and writes the private field under the JSON key "name".
 */
@Parcelize
data class StateAPIRequest(
    @SerializedName("name")
    private var name: String? = null
) : Parcelable {
}
