package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The server's "identity" of a snippet or button: an id by which it is told apart from its siblings. */
data class IdentificationData(
    @Expose @SerializedName("id") val id: String? = null
) : Serializable
