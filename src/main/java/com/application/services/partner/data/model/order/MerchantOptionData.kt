package com.application.services.partner.data.model.order

/** One option row offered to the outlet on an order; the app only carries it. */
class MerchantOptionData
