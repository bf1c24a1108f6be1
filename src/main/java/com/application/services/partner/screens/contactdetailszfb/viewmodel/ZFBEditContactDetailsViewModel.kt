package com.application.services.partner.screens.contactdetailszfb.viewmodel

import androidx.lifecycle.ViewModel
import com.application.services.partner.screens.contactdetailszfb.curators.ManageContactDetailsCurator
import com.application.services.partner.screens.contactdetailszfb.repo.ManageContactDetailsRepo

/** The model of editing one contact (the factory's contact-details view model). */
class ZFBEditContactDetailsViewModel(
    val repo: ManageContactDetailsRepo,
    val curator: ManageContactDetailsCurator,
) : ViewModel()
