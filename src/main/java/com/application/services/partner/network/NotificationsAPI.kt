package com.application.services.partner.network

/** The outlet's notification settings. */
interface NotificationsAPI
