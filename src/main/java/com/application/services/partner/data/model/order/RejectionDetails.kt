package com.application.services.partner.data.model.order

/** Who rejected an order and why; the app only carries it. */
class RejectionDetails
