package com.application.services.partner.order.models

/** The answer to a request for more help; the app only carries it. */
class AdditionalHelpResponse
