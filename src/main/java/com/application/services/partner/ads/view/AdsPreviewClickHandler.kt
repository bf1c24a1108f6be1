/*
 * Handles a view tap for the preview fragment: it tracks a tap event, stores false under the
 * preview tutorial key, then opens the budget fragment built from campaignValue.
 */
package com.application.services.partner.ads.view

import android.view.View
import com.application.services.partner.utils.AppPreferences
import kotlin.jvm.internal.Lambda

class AdsPreviewClickHandler(val fragment: AdsCreatePreviewFragment) : Lambda<Unit>(1), (View) -> Unit {

    override fun invoke(view: View) {
        with(fragment) {
            trackPreviewPage("ad_campaign_preview_create_tap")
            AppPreferences.storeBoolean("should_show_ads_preview_tutorial", false)
            openFragment(AdsCreateBudgetFragment.newInstance(campaignValue))
        }
    }
}
