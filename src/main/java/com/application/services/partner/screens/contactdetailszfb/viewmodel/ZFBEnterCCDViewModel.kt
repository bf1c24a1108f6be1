package com.application.services.partner.screens.contactdetailszfb.viewmodel

import androidx.lifecycle.ViewModel
import com.application.services.partner.screens.contactdetailszfb.repo.ManageContactDetailsRepo

/** The model of entering the contact details. */
class ZFBEnterCCDViewModel(val repo: ManageContactDetailsRepo) : ViewModel()
