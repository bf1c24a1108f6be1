package com.application.services.partner.support.model.responses.fssai

/** Response of the FSSAI document checks; its fields come with the screens that read it. */
class FssaiVerificationResponse
