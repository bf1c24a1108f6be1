package com.elsavo.network

/** The supplies module's server paths (relative to the app's server). */
object NetworkConstants {
    const val HP_PAYLOAD_URL = "hp/chat/token"
}
