package com.application.services.partner.offer.ui.offerconfigv2

import com.application.services.partner.ui.usecase.onRadioItemSelected
import com.application.services.partner.ui.viewrenderers.TextWithRightRadioModel

/**
 * Marks the chosen radio in the current list. It then applies that option's identity.
 */
suspend fun OfferConfigV2ViewModel.handleRadioSelection(radioResponse: TextWithRightRadioModel) {
    val currentList = this.stateFlow.value.uiList
    val updated = this.radioSelectionUseCase.onRadioItemSelected(
        radioResponse,
        currentList,
    )
    this.updateItemsWith(updated)
    this.applyIdentity(radioResponse.identity)
}
