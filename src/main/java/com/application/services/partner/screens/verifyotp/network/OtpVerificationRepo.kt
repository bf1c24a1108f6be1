package com.application.services.partner.screens.verifyotp.network

import com.application.services.partner.data.repos.BaseRepo

/** The contact-verification code calls. */
class OtpVerificationRepo(private val api: OtpVerificationApi) : BaseRepo()
