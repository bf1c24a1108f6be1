package com.application.services.partner.ui.viewmodels

import androidx.lifecycle.ViewModel
import com.application.services.partner.data.repos.ResStatusToggleBottomSheetRepo
import com.application.services.partner.ui.usecase.OutletAutoTurnOnUseCase

/** The go-offline sheet's model. */
class ResStatusToggleViewModel(
    private val repo: ResStatusToggleBottomSheetRepo,
    private val outletAutoTurnOnUseCase: OutletAutoTurnOnUseCase,
) : ViewModel()
