package com.application.services.partner.offer.ui.trackoffer

import com.application.services.partner.offer.viewrenderer.RateCardRVData
import com.application.services.partner.screens.verifyotpbottomsheet.OtpVerificationBottomSheet
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** The stop dialog's positive button: the card's stop waits on the OTP the sheet it opens asks for (the tracking page's model confirms it). */
class DialogActionHandler(private val fragment: TrackOffersFragment, private val item: RateCardRVData?) : () -> Unit {
    override fun invoke() {
        if (!fragment.isAdded) return
        fragment.viewModel.stopOffer(item)
        OtpVerificationBottomSheet.newInstance("growth_track_offers_page").show(fragment.childFragmentManager, OtpVerificationBottomSheet.TAG)
    }
}

/** The tracking list took a new list: a first page (a new filter, a reload) shows from the top. */
class TrackOffersSubmitCallback(private val fragment: TrackOffersFragment, private val items: List<ListItem>?) : Runnable {
    override fun run() {
        if (fragment.viewModel.currentPage != 0 || items.isNullOrEmpty()) return
        fragment.binding?.trackOffersRv?.scrollToPosition(0)
    }
}
