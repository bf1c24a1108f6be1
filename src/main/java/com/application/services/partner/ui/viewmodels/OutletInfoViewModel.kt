package com.application.services.partner.ui.viewmodels

import androidx.lifecycle.ViewModel
import com.application.services.partner.data.repos.OutletInfoRepo

/** The outlet details screen's model. */
class OutletInfoViewModel(private val repo: OutletInfoRepo) : ViewModel()
