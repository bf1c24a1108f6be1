package com.application.services.partner.screens.verifyotp.network

/** The contact-verification code service. */
interface OtpVerificationApi
