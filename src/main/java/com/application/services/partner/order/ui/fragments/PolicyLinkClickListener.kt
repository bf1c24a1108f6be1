package com.application.services.partner.order.ui.fragments

import android.view.View
import com.application.services.partner.order.models.PolicyDetailsResponse
import com.application.services.partner.utils.openDeepLink

/** Opens the full compensation policy that the sheet's detailed text links to. */
class PolicyLinkClickListener(
    private val sheet: CompensationPolicyBottomSheet,
    private val link: String,
    private val policy: PolicyDetailsResponse,
) : (View) -> Unit {
    override fun invoke(view: View) {
        openDeepLink(sheet.requireContext(), link, null)
    }
}
