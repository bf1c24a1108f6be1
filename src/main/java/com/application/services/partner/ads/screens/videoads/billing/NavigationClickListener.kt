package com.application.services.partner.ads.screens.videoads.billing

import android.view.View
import com.application.services.partner.offer.ui.offerconfigv2.OfferConfigV2Fragment
import com.application.services.partner.offer.ui.offerpreviewv2.OfferPreviewV2Fragment
import com.application.services.partner.ui.fragments.BaseFragment

/**
 * A merged toolbar back-arrow listener (part M's kind): [id] picks what runs against [target].
 * Written for the cases the ads and offers pages pass: 3, the ad preview, goes back through the
 * activity's back handling; 9, the offer config page, goes back; 10, the offer preview, goes back
 * through its own back (which restores the status bar). Other ids are not written.
 */
class NavigationClickListener(private val target: Any, private val id: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (id) {
            3 -> (target as BaseFragment).activity?.onBackPressedDispatcher?.onBackPressed()
            9 -> (target as OfferConfigV2Fragment).activity?.onBackPressedDispatcher?.onBackPressed()
            10 -> (target as OfferPreviewV2Fragment).onBackPressed()
        }
    }
}
