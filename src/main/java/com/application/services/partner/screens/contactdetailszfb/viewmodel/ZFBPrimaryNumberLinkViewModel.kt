package com.application.services.partner.screens.contactdetailszfb.viewmodel

import androidx.lifecycle.ViewModel
import com.application.services.partner.screens.contactdetailszfb.repo.ManageContactDetailsRepo

/** The model of linking the primary number. */
class ZFBPrimaryNumberLinkViewModel(val repo: ManageContactDetailsRepo) : ViewModel()
