/*
 * Wraps the JSON "discounts" array as discountList, which is null when the key is absent.
 */
package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Discounts(
	@SerializedName("discounts")
	@Expose
	val discountList: List<Discount>? = null,
	)
