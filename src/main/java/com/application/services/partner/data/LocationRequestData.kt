package com.application.services.partner.data

/** What a location-details request asks about; the app only carries it. */
class LocationRequestData
