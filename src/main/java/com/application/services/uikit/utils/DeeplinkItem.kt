package com.application.services.uikit.utils

/** A list item that opens a deep link when tapped. */
interface DeeplinkItem {
    val deeplink: String?
}
