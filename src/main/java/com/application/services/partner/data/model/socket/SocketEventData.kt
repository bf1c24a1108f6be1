/*
 * Carries a resIds list, empty by default, and a keyName defaulting to "resIds".
 */
package com.application.services.partner.data.model.socket

data class SocketEventData(
    private val keyName: String = "resIds",
    private var resIds: List<String> = emptyList(),
)
