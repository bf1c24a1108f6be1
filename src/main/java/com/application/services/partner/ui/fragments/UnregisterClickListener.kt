/*
 * Handles taps on the unregister action of a DisableCustomerInfoBottomSheet. Each tap first sends
 * a tracking event, then runs UnregisterCustomerInfoAction and routes its results to the sheet
 * through DispatchingObserver.
 */
package com.application.services.partner.ui.fragments

import android.view.View
import androidx.lifecycle.liveData
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.screens.contactdetails.DispatchingObserver
import com.application.services.partner.ui.viewmodels.UnregisterCustomerInfoAction
import com.application.services.partner.utils.AppPreferences

class UnregisterClickListener(
    private val sheet: DisableCustomerInfoBottomSheet
) : (View) -> Unit {

    override fun invoke(view: View) {
        AnalyticsEvent2("cx_info_unregister_tap", arrayOf(AppPreferences.getResId())).track()
        sheet.apply {
            viewModel?.let {
                // Nothing runs when the sheet has no view model. A new liveData builder is created
                // for each tap. It is observed with the sheet's view lifecycle, so its results
                // stop arriving once the sheet's view is destroyed.
                liveData(block = UnregisterCustomerInfoAction(it))
                    .observe(viewLifecycleOwner, DispatchingObserver(sheet, 8))
            }
        }
    }
}
