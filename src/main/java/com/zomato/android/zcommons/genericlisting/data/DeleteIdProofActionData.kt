/*
 * Holds the postback params string that Gson maps from the JSON key postback_params.
 */
package com.zomato.android.zcommons.genericlisting.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DeleteIdProofActionData(
    @field:Expose
    @SerializedName("postback_params")
    val postBackParams: String?
)
