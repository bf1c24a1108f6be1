package com.application.services.uikit.utils

/** A list item that opens a deep link when tapped. */
interface DeeplinkProvider {
    val deeplink: String?
}
