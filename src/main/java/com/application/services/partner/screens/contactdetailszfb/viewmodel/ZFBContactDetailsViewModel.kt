package com.application.services.partner.screens.contactdetailszfb.viewmodel

import androidx.lifecycle.ViewModel
import com.application.services.partner.screens.contactdetailszfb.curators.ManageContactDetailsCurator
import com.application.services.partner.screens.contactdetailszfb.repo.ManageContactDetailsRepo

/** The contact-details list's model. */
class ZFBContactDetailsViewModel(
    val repo: ManageContactDetailsRepo,
    val curator: ManageContactDetailsCurator,
) : ViewModel()
