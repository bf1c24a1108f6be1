package com.application.services.partner.screens.editcontactdetails.data

/** The service that saves edited contact details. */
interface UpdateContactDetailsAPI
