package com.application.services.partner.screens.editcontactdetails.data

import com.application.services.partner.data.model.BaseResponse
import retrofit2.http.Body
import retrofit2.http.POST

/** The service that saves edited contact details. */
interface UpdateContactDetailsAPI {

    /** Saves [edits]: per contact id, each edited field's new value. */
    @POST("merchant-app/contact-details/update")
    suspend fun updateContactDetails(@Body edits: @JvmSuppressWildcards Map<String, Map<String, String>>): BaseResponse
}
