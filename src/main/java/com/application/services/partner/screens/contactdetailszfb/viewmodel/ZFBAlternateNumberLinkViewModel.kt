package com.application.services.partner.screens.contactdetailszfb.viewmodel

import androidx.lifecycle.ViewModel
import com.application.services.partner.screens.contactdetailszfb.repo.ManageContactDetailsRepo

/** The model of linking an alternate number. */
class ZFBAlternateNumberLinkViewModel(val repo: ManageContactDetailsRepo) : ViewModel()
