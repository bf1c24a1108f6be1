package com.application.services.partner.order.models

/** What the more-help sheet of an order shows; the app only carries it. */
class AdditionalHelpBottomSheetResponse
