package com.application.services.partner.network

/** The outlets the signed-in user may run, for the outlet picker. */
interface ResSelectorAPI
