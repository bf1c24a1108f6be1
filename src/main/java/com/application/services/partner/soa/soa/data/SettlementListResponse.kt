package com.application.services.partner.soa.soa.data

import com.application.services.partner.data.model.BaseResponse
import com.google.gson.annotations.SerializedName

/** The outlet's settlements in a date range, newest first. */
class SettlementListResponse(
    @SerializedName("settlements") val settlements: List<Settlement>? = null,
) : BaseResponse()

/** One settlement: its period and payout, and the statements it offers for download. */
class Settlement(
    @SerializedName("title") val title: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("statements") val statements: RequestStatementData? = null,
)
