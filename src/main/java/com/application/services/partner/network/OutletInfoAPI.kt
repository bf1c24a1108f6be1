package com.application.services.partner.network

/** The outlet's own details. */
interface OutletInfoAPI
