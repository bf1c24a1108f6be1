package com.application.services.partner.zmfeaturetour.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * itemPrice is kept as a String, so no numeric parsing or validation happens here. Every field
 * defaults to null when its JSON key is absent.
 */
data class TourMenuItemData(
    @SerializedName("itemDesc") @Expose
    val itemDesc: String? = null,
    @SerializedName("itemImageUrl") @Expose
    val itemImageUrl: String? = null,
    @SerializedName("itemName") @Expose
    val itemName: String? = null,
    @SerializedName("itemPrice") @Expose
    val itemPrice: String? = null,
)
