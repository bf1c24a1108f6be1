package com.application.services.partner.data.model.order

/** The party an order is delivered to; the app only carries it. */
class Receiver
