package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** An effect drawn over an image: its type ("grayscale" draws it without colour) and the effect's strength where it has one. */
data class ImageEffect(
    @SerializedName("type") @Expose val type: String? = null,
    @SerializedName("value") @Expose val value: Float? = null
) : Serializable
