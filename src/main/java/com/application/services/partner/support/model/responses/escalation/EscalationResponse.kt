package com.application.services.partner.support.model.responses.escalation

/** The support escalation levels (SupportAPI.fetchEscalationData); its fields come with the screen that reads it. */
class EscalationResponse
