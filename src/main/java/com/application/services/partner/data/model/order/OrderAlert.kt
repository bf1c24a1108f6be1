package com.application.services.partner.data.model.order

/** The alert an order raises on arrival; the app only carries it. */
class OrderAlert
