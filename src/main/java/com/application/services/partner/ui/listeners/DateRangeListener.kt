package com.application.services.partner.ui.listeners

/** The date picker sheet's listener under the package its report screens name. */
typealias DateRangeListener = com.application.services.partner.ui.viewinteractions.DateRangeListener
