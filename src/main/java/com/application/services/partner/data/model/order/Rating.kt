package com.application.services.partner.data.model.order

/** The customer's rating of an order; the app only carries it. */
class Rating
