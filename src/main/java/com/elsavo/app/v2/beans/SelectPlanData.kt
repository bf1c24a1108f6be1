package com.elsavo.app.v2.beans

import com.google.gson.annotations.SerializedName

/** The credit plan picked, by its [id]. */
data class SelectPlanData(
    @SerializedName("PlanId") val id: String? = null,
)
