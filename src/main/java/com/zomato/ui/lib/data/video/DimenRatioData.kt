/*
 * Gson-mapped, serializable pair of a type string and a float ratio; both are private and
 * nullable.
 */
package com.zomato.ui.lib.data.video

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DimenRatioData(
    @SerializedName("type")
    @Expose
    private val type: String? = null,

    @SerializedName("ratio")
    @Expose
    private val ratio: Float? = null
) : Serializable
