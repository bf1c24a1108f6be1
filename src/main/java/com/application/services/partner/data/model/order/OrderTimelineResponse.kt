package com.application.services.partner.data.model.order

/** The steps an order went through; the app only carries it. */
class OrderTimelineResponse
