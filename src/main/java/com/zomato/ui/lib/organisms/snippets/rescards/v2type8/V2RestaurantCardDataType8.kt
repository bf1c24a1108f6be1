package com.zomato.ui.lib.organisms.snippets.rescards.v2type8

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/** Restaurant card v2 type 8 from the server: the card's click action and its story's ([storyData]). */
data class V2RestaurantCardDataType8(
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("story_data") val storyData: StoryData = StoryData()
) : BaseSnippetData(), RecyclerItemData, Serializable {

    /** The card's story: what a tap on it opens, and what the tap tracks. */
    class StoryData(
        @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null
    ) : BaseTrackingData(), Serializable
}
