package com.application.services.partner.data.model.order

/** What a blurred order card shows over itself; the app only carries it. */
class BlurredData
