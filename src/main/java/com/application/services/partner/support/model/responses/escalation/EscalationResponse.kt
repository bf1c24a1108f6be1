package com.application.services.partner.support.model.responses.escalation

import com.google.gson.annotations.SerializedName

/** The support escalation levels (SupportAPI.fetchEscalationData): whom the outlet escalates to, level by level. */
class EscalationResponse(
    @SerializedName("pocs") val pocs: List<EscalationPocsData>? = null,
)
