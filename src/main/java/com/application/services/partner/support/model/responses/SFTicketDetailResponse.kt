package com.application.services.partner.support.model.responses

/** One support ticket (SupportAPI.getSFTicketDetail); its fields come with the ticket screen that reads it. */
class SFTicketDetailResponse
