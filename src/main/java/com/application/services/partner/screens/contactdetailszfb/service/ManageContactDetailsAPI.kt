package com.application.services.partner.screens.contactdetailszfb.service

/** The manage-contact-details (user and number) service. */
interface ManageContactDetailsAPI
