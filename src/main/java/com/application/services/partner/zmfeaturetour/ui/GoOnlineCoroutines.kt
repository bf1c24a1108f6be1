package com.application.services.partner.zmfeaturetour.ui

import android.view.View
import com.application.services.partner.R
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.zmfeaturetour.databinding.OnboardedGoOnlineBinding
import com.application.services.partner.zmfeaturetour.network.TourAPI
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.ViewUtils2
import com.zomato.commons.network.retrofit.RetrofitHelper
import kotlin.coroutines.cancellation.CancellationException

private val tourApi: TourAPI by lazy { RetrofitHelper.createService(TourAPI::class.java, "Zomato-Android-Merchant") }

/** Asks the server to take the outlet live ([liveAt] null: now); its message, or the failure's. */
private suspend fun goLive(liveAt: String?): Pair<Boolean, String?> = try {
    val response = tourApi.goLive(AppPreferences.getResId(), liveAt)
    (response.status == "success") to response.message
} catch (e: CancellationException) {
    throw e
} catch (e: Exception) {
    false to e.message
}

private fun OnboardedGoOnlineBottomSheet.report(succeeded: Boolean, message: String?) {
    context?.let {
        ViewUtils2.showColoredToast(
            R.color.sushi_merchant_grey_800, it,
            message ?: ResourceUtils2.getString(if (succeeded) com.application.services.partner.zmfeaturetour.R.string.tour_went_online else R.string.something_went_wrong)
        )
    }
    // Once the outlet is live (or will be), the sheet closes and the tour ends.
    if (succeeded) {
        dismissAllowingStateLoss()
        viewModel?.finishTour()
    }
}

/** The sheet's "go online now": takes the outlet live at once. */
suspend fun goOnline(sheet: OnboardedGoOnlineBottomSheet) {
    val (succeeded, message) = goLive(null)
    sheet.report(succeeded, message)
}

/** The sheet's confirmed date and time: the outlet goes live then; the progress overlay goes once answered. */
suspend fun confirmSpecificDate(enabledDate: String, binding: OnboardedGoOnlineBinding, sheet: OnboardedGoOnlineBottomSheet) {
    val (succeeded, message) = goLive(enabledDate)
    binding.flProgress.visibility = View.GONE
    sheet.report(succeeded, message)
}
