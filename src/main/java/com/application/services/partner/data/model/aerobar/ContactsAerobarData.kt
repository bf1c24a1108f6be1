package com.application.services.partner.data.model.aerobar

/** State of the contacts aerobar, kept as JSON under "contacts_aerobar_data" in AppPreferences. */
class ContactsAerobarData
