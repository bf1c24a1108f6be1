package com.application.services.partner.zmfeaturetour.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A Gson model combining a list of menu items, one TourResData and two titles. Every field is
 * nullable, so an empty JSON object yields all nulls and callers must handle each case.
 */
data class TourMenuData(
    @SerializedName("menuItems") @Expose
    val menuItems: List<TourMenuItemData>? = null,
    @SerializedName("resData") @Expose
    val resData: TourResData? = null,
    @SerializedName("categoryTitle") @Expose
    val categoryTitle: String? = null,
    @SerializedName("subcategoryTitle") @Expose
    val subcategoryTitle: String? = null,
)
