package com.application.services.partner.ui.fragments

import android.view.View
import com.application.services.partner.utils.openDeepLink

/**
 * The offline page's status button: opens the status's link when it has one, else the helpline it
 * names ([helplineType] 3 writes to support, any other calls).
 */
class HelplineCtaClickListener(
    private val helplineType: Int?,
    private val fragment: ResDeliveryStatusFragment,
) : (View) -> Unit {
    override fun invoke(view: View) {
        val link = fragment.ctaDeeplink
        if (!link.isNullOrBlank()) {
            openDeepLink(view.context, link, null)
        } else {
            fragment.openHelpline(helplineType == 3)
        }
    }
}
