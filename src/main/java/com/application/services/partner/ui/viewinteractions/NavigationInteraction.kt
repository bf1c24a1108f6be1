package com.application.services.partner.ui.viewinteractions

/** The host that the order screens' click actions navigate through: the activity's [ViewHost]. */
typealias NavigationInteraction = ViewHost
