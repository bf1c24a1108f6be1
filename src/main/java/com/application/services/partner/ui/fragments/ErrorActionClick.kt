package com.application.services.partner.ui.fragments

import android.view.View
import com.application.services.partner.data.ErrorDisplayData
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.utils.openDeepLink

class ErrorActionClick(
    val errorData: ErrorDisplayData?,
    val fragment: SessionExpiredFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        var deepLink = errorData?.button?.deeplink
        // A blank link counts as missing, so it is never opened. Opening a link returns
        // early and skips the activity's session-expired handling.
        if (deepLink != null && deepLink.isBlank()) {
            deepLink = null
        }
        if (deepLink != null) {
            fragment.context?.let { openDeepLink(it, deepLink, null) }
            return
        }
        // No usable deep link: let the hosting activity handle the expired session
        val baseActivity = fragment.activity as? BaseActivity
        if (baseActivity != null) {
            baseActivity.handleSessionExpired()
        }
    }
}
