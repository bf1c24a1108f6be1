package com.application.services.partner.data.model.order

/** Key/value lines a message opens in a dialog; the app only carries it. */
class BreakupInfo
