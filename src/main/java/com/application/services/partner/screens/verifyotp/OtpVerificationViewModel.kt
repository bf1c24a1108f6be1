package com.application.services.partner.screens.verifyotp

import androidx.lifecycle.ViewModel
import com.application.services.partner.screens.verifyotp.network.OtpVerificationRepo

/** The contact-verification code screen's model. */
class OtpVerificationViewModel(val repo: OtpVerificationRepo) : ViewModel()
