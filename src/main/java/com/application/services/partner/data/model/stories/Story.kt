/*
 * Parcelable story page; the storyPageType string selects which typed payload is active, and
 * computed properties expose that payload and its duration.
 */
package com.application.services.partner.data.model.stories

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Story(

    @SerializedName("story_page_type")
    @Expose
    val storyPageType:String?,

    @Expose
    @SerializedName("story_page_type_2")
    val storyPageType2:StoryPageData?,

    @Expose
    @SerializedName("story_page_type_5")
    val storyPageType5:StoryPageData?,
):Parcelable{
    /**
     * For example, "story_page_type_5" returns storyPageType5, while an unknown or null type
     * yields null.
     */
    val currentPageData: StoryPageData?
        get() = when (storyPageType) {
            "story_page_type_2" -> storyPageType2
            "story_page_type_5" -> storyPageType5
            else -> null
        }

    /**
     * Makes the same selection, so it is null whenever currentPageData is null.
     */
    val storyDuration: Float?
        get() = when (storyPageType) {
            "story_page_type_2" -> storyPageType2?.duration
            "story_page_type_5" -> storyPageType5?.duration
            else -> null
        }

}
