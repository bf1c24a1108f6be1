/*
 * When invoked, copies the item's rating into the NPS data, when present, then posts a null
 * trigger event.
 */
package com.elsavo.app.v2.nps

class SelectRatingAction(
    private val popup: HPNPSPopup,
    private val selection: HPNPSInteractor.RatingDataItem
) : () -> Unit {
    override fun invoke() {
        popup.viewModel
            .interactor
            .npsData
            ?.selectedRating = selection.rating

        popup.viewModel
            .triggerEvent
            .postValue(null)
    }
}
