package com.application.services.partner.order.models

/** The answer to an extra-rider request; the app only carries it. */
class AdditionalRiderResponse
