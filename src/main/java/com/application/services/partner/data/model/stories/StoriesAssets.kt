/*
 * Maps the JSON "stories" array onto campaigns, a nullable list of StoriesCampaign entries.
 */
package com.application.services.partner.data.model.stories

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class StoriesAssets(
    @Expose
    @SerializedName("stories")
    val campaigns:List<StoriesCampaign>?
)
