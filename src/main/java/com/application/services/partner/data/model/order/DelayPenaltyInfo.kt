package com.application.services.partner.data.model.order

/** The penalty a late order carries; the app only carries it. */
class DelayPenaltyInfo
