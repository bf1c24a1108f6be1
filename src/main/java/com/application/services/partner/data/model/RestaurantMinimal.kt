/*
 * Gson model for a short restaurant summary. `@field:` places each annotation on the backing
 * field, which Gson reads. `@SerializedName` ties each property to its snake_case JSON key.
 */
package com.application.services.partner.data.model

import com.application.services.partner.ui.snippet.model.ClickActionData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-arg constructor. Keys missing from the JSON
 * stay null. Renaming a property such as `activeOrderString` is safe, but changing its
 * `"active_orders"` key breaks parsing.
 */
data class RestaurantMinimal(

	@field:Expose
	@field:SerializedName("delivery_status")
	val deliveryStatus: Int? = null,

	@field:Expose
	@field:SerializedName("disable_delivery_toggle")
	val disableDeliveryToggle: Boolean? = null,

	@field:Expose
	@field:SerializedName("id")
	val id: Int? = null,

	@field:Expose
	@field:SerializedName("name")
	val name: String? = null,

	@field:Expose
	@field:SerializedName("res_off_reason")
	val resOffReason: String? = null,

	@field:Expose
	@field:SerializedName("res_on_time")
	val resOnTime: String? = null,

	@field:Expose
	@field:SerializedName("show_onboarding_screens")
	val showOnboardingScreens: Boolean? = null,

	@field:Expose
	@field:SerializedName("subzone")
	val subzone: String? = null,

	@field:Expose
	@field:SerializedName("thumbnail")
	val thumbnail : String? = null,

	@field:Expose
	@field:SerializedName("active_orders")
	val activeOrderString : String? = null,

    @field:Expose
    @field:SerializedName("click_action")
    val clickAction: ClickActionData? = null,

    @field:Expose
    @field:SerializedName("deeplink")
    val deeplink: String? = null
)
