package com.application.services.partner.data.model.stories

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * acknowledge is a non-null Boolean, but Gson skips Kotlin null checks, so a missing key reads as
 * false.
 */
data class StoriesCampaign(
    @Expose
    @SerializedName("ui_object")
    val stories:StoriesResponse?,

    @Expose
    @SerializedName("read_index")
    val readIndex:Int?,

    @Expose
    @SerializedName("asset_id")
    val assetID:Int?,

    @Expose
    @SerializedName("entity_id")
    val entityID:Int?,

    @Expose
    @SerializedName("entity_type")
    val entityType:String?,

    @Expose
    @SerializedName("acknowledge")
    val acknowledge:Boolean,
)

/** Whether any of the campaigns has a story the user has not seen yet (one not acknowledged). */
fun List<StoriesCampaign>.hasAvailableStories(): Boolean = any { !it.acknowledge }
