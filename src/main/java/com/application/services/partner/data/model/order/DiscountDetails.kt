/*
 * Describes one order-level discount as Gson reads it from JSON, with each key bound by
 * @SerializedName. Every field is nullable with a null default, so an absent key leaves null;
 * displayCost and totalDiscountAmount are kept as text, not numbers.
 */
package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DiscountDetails(
    @SerializedName("id")
    @Expose
     val id: String? = null,

    @SerializedName("name")
    @Expose
     val name: String? = null,

    @SerializedName("type")
    @Expose
     val type: String? = null,

    @SerializedName("conditionApplied")
    @Expose
     val conditionApplied: String? = null,

    @SerializedName("code")
    @Expose
    val code: String? = null,

    @SerializedName("description")
    @Expose
     val description: String? = null,

    @SerializedName("offers")
    @Expose
    val offers: List<Offer>? = null,

    @SerializedName("displayCost")
    @Expose
    val displayCost:String? = null,

    @SerializedName("totalDiscountAmount")
    @Expose
    val totalDiscountAmount: String? = null,
)
