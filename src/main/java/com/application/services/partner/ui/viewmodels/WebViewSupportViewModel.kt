package com.application.services.partner.ui.viewmodels

import androidx.lifecycle.ViewModel

/**
 * The web page screen: the page shown, and what the alert says when the merchant screenshots it.
 */
class WebViewSupportViewModel : ViewModel() {
    var pageUrl: String? = null
    var screenshotAlertTitle: String? = null
    var screenshotAlertMessage: String? = null
}
