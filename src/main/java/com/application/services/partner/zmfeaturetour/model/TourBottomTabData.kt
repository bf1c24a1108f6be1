package com.application.services.partner.zmfeaturetour.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A Gson model whose JSON keys match the property names. A key missing from the JSON leaves that
 * property null, and all four may be absent.
 */
data class TourBottomTabData(
  @SerializedName("stepId") @Expose
  val stepId: String? = null,

  @SerializedName("tabIcon") @Expose
  val tabIcon: String? = null,

  @SerializedName("tabImageUrl") @Expose
  val tabImageUrl: String? = null,

  @SerializedName("tabName") @Expose
  val tabName: String? = null,
)
