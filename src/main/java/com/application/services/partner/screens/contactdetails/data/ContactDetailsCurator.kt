package com.application.services.partner.screens.contactdetails.data

/** Turns the contact-details answer into the screen's rows; one per view model. */
class ContactDetailsCurator
