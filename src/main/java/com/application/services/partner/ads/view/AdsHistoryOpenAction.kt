/*
 * Click handler that ignores the clicked view and opens a new AdsHistoryFragment through the
 * tracking fragment.
 */
package com.application.services.partner.ads.view

import android.view.View

class AdsHistoryOpenAction(val fragment: AdsTrackingFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.openFragment(AdsHistoryFragment())
    }
}
