package com.application.services.partner.screens.onboardingplaceholder

import android.view.View
import com.application.services.partner.ui.activities.BaseActivity

/**
 * Starts a flexible in-app update. Nothing happens when the activity has no update manager.
 */
class PlaceholderActionListener(
    private val activity: BaseActivity,
    private val action: Int
) : View.OnClickListener {

    // 0 is used by the onboarding placeholder, other values by the POS placeholder menu
    override fun onClick(view: View?) {
        when (action) {
            0 -> activity.inAppUpdateManager?.startFlexibleUpdate(activity, false)
            else -> activity.inAppUpdateManager?.startFlexibleUpdate(activity, false)
        }
    }
}
