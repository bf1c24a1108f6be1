package com.application.services.partner.ads.screens.videoads.billing

import android.view.View
import com.application.services.partner.ui.fragments.BaseFragment

/**
 * The back arrow of an ads page's toolbar; [actionType] names the page (3: the ad preview). Only
 * the preview's case is written: it goes back through the activity's back handling.
 */
class NavigationClickListener(
    private val fragment: BaseFragment,
    private val actionType: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionType) {
            3 -> fragment.activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }
}
