package com.application.services.partner.screens.editcontactdetails.data

import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.utils.FileHelper

/** The contact-details save calls; [fileHelper] reads the documents sent with them. */
class EditContactDetailsRepo(
    private val api: UpdateContactDetailsAPI,
    private val fileHelper: FileHelper,
) : BaseRepo()
