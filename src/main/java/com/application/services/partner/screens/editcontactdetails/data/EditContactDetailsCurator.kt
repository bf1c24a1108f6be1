package com.application.services.partner.screens.editcontactdetails.data

/** Turns the contact details into the edit screen's rows; one per view model. */
class EditContactDetailsCurator
