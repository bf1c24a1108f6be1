/*
 * Request body using the same JSON keys as StoriesCampaign's asset, entity and read-index fields;
 * all four are private and nullable.
 */
package com.application.services.partner.data.model.stories

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class StoryAckRequest(
    @Expose
    @SerializedName("asset_id")
    private val assetID: Int?,

    @Expose
    @SerializedName("entity_type")
    private val entityType: String?,

    @Expose
    @SerializedName("entity_id")
    private val entityID: Int?,

    @Expose
    @SerializedName("read_index")
    private val readIndex: Int?,
)
