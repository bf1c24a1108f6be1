/*
 * Parcelable Gson model holding an animation url and a private repeat flag; @Parcelize generates
 * its Parcel writing and reading.
 */
package com.application.services.partner.data.model.stories

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class LottieAnimation(
    @SerializedName("url")
    @Expose
    val url:String?,

    @SerializedName("repeat")
    @Expose
    private val repeat:Boolean?
) :Parcelable
