package com.application.services.partner.support.model.responses.outletdetailsupdatediy

/** Response of the outlet details update; its fields come with the screen that reads it. */
class OutletDetailsResponse
