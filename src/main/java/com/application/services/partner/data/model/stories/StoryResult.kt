package com.application.services.partner.data.model.stories

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** A campaign's "result": its collection of story pages, in showing order. */
@Parcelize
data class StoryResult(
    @SerializedName("story_collection")
    @Expose
    val storyCollection: StoryCollection?
) : Parcelable

@Parcelize
data class StoryCollection(
    @SerializedName("stories")
    @Expose
    val stories: List<Story>?
) : Parcelable
