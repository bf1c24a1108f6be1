package com.application.services.partner.ui.snippet.model.clickaction

/** A click that asks for an OTP check; its callers only name its type. */
class OtpVerificationAction
