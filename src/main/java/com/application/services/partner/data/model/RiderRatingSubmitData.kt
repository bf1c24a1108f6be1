/*
 * Gson body for submitting a rider rating: a tab id sent as "tab_id", paired with optional rider
 * rating data.
 */
package com.application.services.partner.data.model

import com.application.services.partner.data.model.order.RiderRatingData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RiderRatingSubmitData(

    @SerializedName("tab_id")
    @Expose
    val id: String,

    @SerializedName("rider_rating_data")
    @Expose
    val riderData: RiderRatingData?
)
