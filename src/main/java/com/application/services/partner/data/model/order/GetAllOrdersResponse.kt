/*
 * Gson response pairing the order entities from "entities" with the total from "count".
 */
package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetAllOrdersResponse(
    @Expose @SerializedName("entities") val orderEntityList: List<OrderEntity>?,
                   @Expose @SerializedName("count") val count: Int)
