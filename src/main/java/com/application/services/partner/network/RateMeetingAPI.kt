package com.application.services.partner.network

/** Rating a meeting with the account manager. */
interface RateMeetingAPI
