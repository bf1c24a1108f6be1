package com.application.services.partner.screens.contactdetailszfb.curators

/** Turns the manage-contact-details answers into rows; one per factory. */
class ManageContactDetailsCurator
