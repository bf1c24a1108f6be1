package com.application.services.partner.screens.contactdetails.data

import com.application.services.partner.data.repos.BaseRepo

/** The contact-details calls, shared by the contact-details view models of one factory. */
class ContactDetailsRepo(private val api: ContactDetailsApi) : BaseRepo()
