package com.application.services.partner.ads.view

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.application.services.partner.offer.ui.offerconfigv2.OfferConfigV2Fragment

/**
 * A merged fragment-result listener (part M's kind): [id] picks what runs against [target].
 * Written for the case the offer config page passes: 4, the preview's "preview_v2_success" (the
 * offer went live), closes the config page too. Other ids are not written.
 */
class IndexedResultListener(private val target: Any, private val id: Int) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (id) {
            4 -> (target as OfferConfigV2Fragment).run {
                if (activity?.isFinishing == false) parentFragmentManager.popBackStack()
            }
        }
    }
}
