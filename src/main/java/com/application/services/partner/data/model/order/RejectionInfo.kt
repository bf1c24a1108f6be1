package com.application.services.partner.data.model.order

/** One rejection reason group sent with an order; the app only carries it. */
class RejectionInfo
