package com.application.services.partner.data.model.order

/** What is recovered from the outlet for an order; the app only carries it. */
class RecoupmentDetails
