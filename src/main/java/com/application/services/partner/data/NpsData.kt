package com.application.services.partner.data

/** The NPS question the server offers; the NPS page hands it to its view model as it is. */
class NpsData
