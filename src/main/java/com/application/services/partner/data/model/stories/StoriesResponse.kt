/*
 * Parcelable wrapper whose only field is the JSON "result" object as a StoryResult, null when
 * absent.
 */
package com.application.services.partner.data.model.stories

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class StoriesResponse(
    @SerializedName("result")
    @Expose
    val result:StoryResult?
):Parcelable
