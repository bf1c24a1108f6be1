package com.application.services.partner.screens.contactdetails.data

/** The contact-details screens' service; what they call joins with those screens. */
interface ContactDetailsApi
