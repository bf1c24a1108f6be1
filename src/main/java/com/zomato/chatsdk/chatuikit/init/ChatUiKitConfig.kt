package com.zomato.chatsdk.chatuikit.init

/**
 * How the host lays out the chat's bubbles: with a touch-forwarding layout, a long press on a bubble's text goes to
 * the bubble's listener instead of selecting the text.
 */
class ChatUiKitConfig(private val touchForwardingLayout: Boolean = false) {
    fun hasTouchForwardingLayout(): Boolean = touchForwardingLayout
}
