package com.application.services.partner.network

/** Values the network and analytics layers report about the app. */
object NetworkConstants {
    const val appVersion = "5.16.5"
}
