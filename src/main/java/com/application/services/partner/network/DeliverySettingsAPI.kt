package com.application.services.partner.network

/** The outlet's delivery settings. */
interface DeliverySettingsAPI
