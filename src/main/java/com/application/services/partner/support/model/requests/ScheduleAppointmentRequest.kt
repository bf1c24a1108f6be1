package com.application.services.partner.support.model.requests

/** Request body of SupportAPI's call of the same name; its fields come with the screens that fill it. */
class ScheduleAppointmentRequest
