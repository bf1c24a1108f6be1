package com.application.services.partner.screens.contactdetailszfb.viewmodel

import androidx.lifecycle.ViewModel
import com.application.services.partner.screens.contactdetailszfb.repo.ManageContactDetailsRepo
import com.application.services.partner.screens.verifyotpbottomsheet.network.GenericOtpVerificationRepo

/** The model of verifying a contact number by code: the contact calls with the generic code calls. */
class ZFBVerifyOtpViewModel(
    val repo: ManageContactDetailsRepo,
    val otpRepo: GenericOtpVerificationRepo,
) : ViewModel()
