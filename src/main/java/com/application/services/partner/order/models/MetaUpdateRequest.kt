package com.application.services.partner.order.models

/** Extra data the app records on an order; sent as built. */
class MetaUpdateRequest
