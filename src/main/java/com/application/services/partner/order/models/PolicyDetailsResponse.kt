package com.application.services.partner.order.models

/** The compensation policy rows of an order; the app only carries it. */
class PolicyDetailsResponse
