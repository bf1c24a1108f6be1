/*
 * Gson response for the customer-issues list: nullable complaint entities, filter categories, a
 * total count renamed numberOfOrders, and metadata kept mutable after parsing.
 */
package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetAllCustomerIssuesResponse(
    @Expose @SerializedName("entities") val complaints: List<ComplaintsEntity?>?,
    @Expose @SerializedName("filters") val filterCategoryItems: List<FilterCategoryItem>? = null,
    @Expose @SerializedName("count") val numberOfOrders: Int,
    @Expose @SerializedName("meta_data") var metaData: ComplaintsMetaData? = null,
)
