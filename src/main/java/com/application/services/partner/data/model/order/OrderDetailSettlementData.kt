/*
 * Gson model for one settlement record of an order; every field is an optional string taken as-is
 * from JSON, so amount and date arrive unparsed and missing keys stay null.
 */
package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OrderDetailSettlementData @JvmOverloads constructor(
  @Expose
  @SerializedName("amount")
  val amount: String? = null,

  @Expose
  @SerializedName("transaction_date")
  val transactionDate: String? = null,

  @Expose
  @SerializedName("type")
  val type: String? = null,

  @Expose
  @SerializedName("utr")
  val utr: String? = null,

  @Expose
  @SerializedName("state")
  val state: String? = null
)
