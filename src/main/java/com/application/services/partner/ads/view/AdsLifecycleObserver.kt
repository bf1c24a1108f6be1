package com.application.services.partner.ads.view

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.application.services.partner.offer.ui.trackoffer.TrackOffersFragment
import com.application.services.partner.promos.models.network.deliverypromos.DeliveryPromoResult
import com.application.services.partner.promos.view.PromoDetailFragment
import com.application.services.uikit.utils.ViewUtils2

/**
 * The ads and promos pages' observers, one class for several of them: [kind] says which, and what
 * [target] and the value are. 0: the ads home's message (an interest noted, a failed load) is shown.
 * 12: the offer tracking page's loader shows while its list loads.
 * 15: the promo detail page hears how its action went: the server's
 * message is shown, and a promo acted on closes the page (the list that opened it shows the promo
 * as it now stands).
 */
class AdsLifecycleObserver(private val target: Any, private val kind: Int = 0) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val message = (value as String?)?.takeIf { it.isNotBlank() } ?: return
                (target as Fragment).context?.let { ViewUtils2.showToast(it, message) }
            }
            12 -> {
                val fragment = target as TrackOffersFragment
                val loading = value as Boolean? ?: return
                fragment.binding?.trackOffersProgressBar?.visibility = if (loading) View.VISIBLE else View.GONE
            }
            15 -> {
                val fragment = target as PromoDetailFragment
                val result = value as DeliveryPromoResult? ?: return
                val context = fragment.context ?: return
                result.message?.takeIf { it.isNotBlank() }?.let { ViewUtils2.showToast(context, it) }
                if (result.isSuccess) {
                    fragment.parentFragmentManager.popBackStack()
                }
            }
        }
    }
}
