/*
 * Pairs an optional event name with a SocketEventData payload; both are private and default to
 * null.
 */
package com.application.services.partner.data.model.socket

data class SocketEvent(
  private val name:String? = null, private val data: SocketEventData? = null
)
