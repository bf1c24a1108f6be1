package com.elsavo.app.v2.beans

/** A price row of an order or cart summary; [isExpanded] tells whether its break-up is open. */
class PricingDetails(var isExpanded: Boolean = false)
