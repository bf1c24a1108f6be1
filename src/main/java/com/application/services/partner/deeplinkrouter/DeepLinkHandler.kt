package com.application.services.partner.deeplinkrouter

/**
 * A screen or host that takes deep links: the activities, tab fragments and view hosts.
 */
interface DeepLinkHandler : DeepLinkRouter
