/*
 * Gson model holding an optional list of OrderDelayInfo entries read from the "stateMachine" JSON
 * field.
 */
package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OrderDelayStateMachine @JvmOverloads constructor(
  @Expose
  @SerializedName("stateMachine") val stateMachine: List<OrderDelayInfo>? = null
)
