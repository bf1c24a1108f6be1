package com.application.services.partner.zmfeaturetour.ui

import com.application.services.partner.zmfeaturetour.model.GoOnlineScreenData

/** What the go-online sheet asks of the tour's host: its texts, and the tour's end when the sheet is done. */
interface OnboardingViewModel {
    val goOnlineScreenData: GoOnlineScreenData?

    /** Ends the tour once the outlet went (or was scheduled to go) online. */
    fun finishTour()

    /** The sheet closed without going online: the tour ends all the same. */
    fun onCloseClicked() = finishTour()
}
