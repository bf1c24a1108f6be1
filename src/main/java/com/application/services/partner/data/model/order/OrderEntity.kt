/*
 * Gson model pairing an order id, read from the "tab_id" key, with its optional update timestamp.
 */
package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OrderEntity(
  @SerializedName("tab_id") @Expose val orderId: String?,
  @SerializedName("updated_timestamp") @Expose val updatedAt: String? = null,
)
