package com.application.services.partner.screens.verifyotp.network

import com.application.services.partner.data.Resource
import com.application.services.partner.screens.contactdetailszfb.data.InitiateSFAResponse
import com.application.services.partner.screens.contactdetailszfb.repo.ManageContactDetailsRepo
import com.application.services.partner.screens.verifyotp.model.OtpVerificationResult

/** The contact-verification code calls, through the contact-details calls. */
class OtpVerificationRepo(private val contacts: ManageContactDetailsRepo) {

    /** A new code sent to the same contact: the verification is started again, as the contact screens resend. */
    suspend fun resend(entity: String, contact: String, countryCode: Int, referenceToken: String): Resource<InitiateSFAResponse> =
        if (entity == "email") contacts.initiateEmail(contact, referenceToken, true)
        else contacts.initiatePhone(countryCode, contact, referenceToken, false, "", null, true)

    suspend fun verify(entity: String, otp: String, referenceToken: String): Resource<OtpVerificationResult> =
        contacts.verify(entity, otp, referenceToken).let { Resource(it.status, it.data?.let { OtpVerificationResult(it.dialogData) }, it.message) }
}
