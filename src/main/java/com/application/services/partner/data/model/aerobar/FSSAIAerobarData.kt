package com.application.services.partner.data.model.aerobar

/** State of the FSSAI aerobar, kept as JSON under "fssai_aerobar_data" in AppPreferences. */
class FSSAIAerobarData
