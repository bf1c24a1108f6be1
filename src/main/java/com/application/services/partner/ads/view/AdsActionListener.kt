/*
 * Extends the deep link handler contract with a refresh callback for ads screens.
 */
package com.application.services.partner.ads.view

import com.application.services.partner.deeplinkrouter.DeepLinkHandler

interface AdsActionListener: DeepLinkHandler {
    fun onRefresh()
}
