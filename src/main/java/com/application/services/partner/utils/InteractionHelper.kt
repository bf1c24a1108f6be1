package com.application.services.partner.utils

/** The deep link router of a screen's host, under the name the growth staff shell gives it. */
typealias InteractionHelper = DeeplinkRouter
