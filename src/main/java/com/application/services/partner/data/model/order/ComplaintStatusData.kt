package com.application.services.partner.data.model.order

/** Where a customer complaint stands, as its card's status shows it; the app only carries it. */
class ComplaintStatusData
