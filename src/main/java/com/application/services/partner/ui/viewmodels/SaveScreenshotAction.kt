package com.application.services.partner.ui.viewmodels

import com.application.services.partner.R
import com.application.services.uikit.utils.ResourceUtils2
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Picks the screenshot alert for the product a page belongs to: the remote config's
 * "<product>_screenshot_alert_title" and "_message", else the app's own wording.
 */
class SaveScreenshotAction(
    private val productName: String,
    private val viewModel: WebViewSupportViewModel,
) : Runnable {
    override fun run() {
        val config = FirebaseRemoteConfig.getInstance()
        viewModel.screenshotAlertTitle = config.getString("${productName}_screenshot_alert_title")
            .ifBlank { ResourceUtils2.mContext.getString(R.string.screenshot_alert_title) }
        viewModel.screenshotAlertMessage = config.getString("${productName}_screenshot_alert_message")
            .ifBlank { ResourceUtils2.mContext.getString(R.string.screenshot_alert_message, productName) }
    }
}
