package com.application.services.partner.screens.editcontactdetails.data

import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.utils.FileHelper

/** The contact-details save calls; [fileHelper] reads the documents sent with them. */
class EditContactDetailsRepo(
    private val api: UpdateContactDetailsAPI,
    private val fileHelper: FileHelper,
) : BaseRepo() {

    /** Sends the edits; a refused answer (status other than success) is a failure with its message. */
    suspend fun saveEdits(edits: Map<String, Map<String, String>>): Result<UpdateContactDetailsResponse> =
        safeApiCall { api.updateContactDetails(edits) }.mapCatching {
            if (it.status != null && it.status != "success") throw IllegalStateException(it.message)
            it
        }
}
