package com.application.services.partner.zmfeaturetour.ui.home

/**
 * Reloads the tour data when invoked.
 */
class ReloadOnChange(val homeFragment: TourHomeFragment) : Function1<Int, Unit> {
    /**
     * The Int value is ignored, so any event triggers a full reload.
     */
    override fun invoke(value: Int) {
        homeFragment.loadTourData()
    }
}
