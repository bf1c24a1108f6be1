package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** What a story page is handed in its arguments: the stories it shows, in order. */
class ZStoryFragmentData(
    @Expose @SerializedName("stories") val storiesList: List<StoryItemData?>? = null
) : Serializable

/** One story of a page: its type and its type's model (ZStoryType4Data for type 4). */
class StoryItemData(
    @Expose @SerializedName("type") val type: String? = null,
    @Expose @SerializedName("data") val data: Any? = null
) : Serializable
