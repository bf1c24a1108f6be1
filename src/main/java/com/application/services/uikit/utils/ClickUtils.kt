package com.application.services.uikit.utils

/** The click helpers under the name the delivery-staff sheet calls them by. */
typealias ClickUtils = ViewUtils2
