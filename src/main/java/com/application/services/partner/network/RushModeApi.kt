package com.application.services.partner.network

/** Rush mode: the outlet's busy-hours switch. */
interface RushModeApi
