package com.application.services.partner.data.model.order

/** The rider rating a tab submits; the app only carries it. */
class RiderRatingData
