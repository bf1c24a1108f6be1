package com.application.services.partner.support.model.responses

/** Response of SupportAPI's call of the same name; its fields come with the screens that read it. */
class RaiseSFTicketResponse
