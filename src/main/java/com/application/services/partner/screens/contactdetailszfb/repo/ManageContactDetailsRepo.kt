package com.application.services.partner.screens.contactdetailszfb.repo

import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.screens.contactdetailszfb.service.ManageContactDetailsAPI

/** The manage-contact-details calls, shared by the five contact-detail view models of one factory. */
class ManageContactDetailsRepo(private val api: ManageContactDetailsAPI) : BaseRepo()
