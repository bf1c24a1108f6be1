/*
 * One discount on a single dish: amount is a required Float with no default, while type and name
 * may be null.
 */
package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DishDiscount(
	@SerializedName("type")
	@Expose
	val type: String? = null,
	@SerializedName("name")
	@Expose
	val name: String? = null,
	@SerializedName("amount")
	@Expose
	val amount: Float,

)
