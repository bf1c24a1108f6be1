package com.application.services.partner.network

/** Filter options of the lists. */
interface FiltersAPI
