package com.elsavo.app.v2.orderlising

import com.elsavo.app.v2.notification.utilities.RedirectionController

/** The rating button of the supplies pages: it opens the rating popup. */
object HPNPSManager {
    fun handleNPS(host: Any) {
        RedirectionController.redirect(host, RedirectionController.RedirectionRequest("NPS"))
    }
}
