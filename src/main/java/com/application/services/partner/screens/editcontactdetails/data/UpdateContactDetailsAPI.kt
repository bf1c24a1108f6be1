package com.application.services.partner.screens.editcontactdetails.data

import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.screens.verifycontactdetails.model.VerifyContactDetailsData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import retrofit2.http.Body
import retrofit2.http.POST

/** The service that saves edited contact details. */
interface UpdateContactDetailsAPI {

    /** Saves [edits]: per contact id, each edited field's new value. */
    @POST("merchant-app/contact-details/update")
    suspend fun updateContactDetails(@Body edits: @JvmSuppressWildcards Map<String, Map<String, String>>): UpdateContactDetailsResponse
}

/** The save's answer; a saved email or landline that must be verified first comes with its [verification]. */
class UpdateContactDetailsResponse(
    @Expose @SerializedName("verification") val verification: VerifyContactDetailsData? = null,
) : BaseResponse()
